/*
 * Registers Hilt's view component by class name; the class body is empty.
 */
package app.components;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

@DefineComponentClasses(
        component = "dagger.hilt.android.components.ViewComponent"
)
public class ViewComponentDefinition { }
