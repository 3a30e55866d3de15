/*
 * Registers Hilt's view-with-fragment component by class name; the empty class only carries the
 * annotation.
 */
package app.components;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

@DefineComponentClasses(
        component = "dagger.hilt.android.components.ViewWithFragmentComponent"
)
public class ViewWithFragmentComponentDefinition { }
