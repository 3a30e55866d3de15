/*
 * Names Hilt's view component builder by class name, through an annotation on an empty class.
 */
package app.components;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

@DefineComponentClasses(
        builder = "dagger.hilt.android.internal.builders.ViewComponentBuilder"
)
public class ViewComponentBuilderDefinition { }
