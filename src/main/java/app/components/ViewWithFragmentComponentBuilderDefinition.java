/*
 * Names Hilt's view-with-fragment component builder by class name, through an annotation on an
 * empty class.
 */
package app.components;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

@DefineComponentClasses(
        builder = "dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder"
)
public class ViewWithFragmentComponentBuilderDefinition { }
