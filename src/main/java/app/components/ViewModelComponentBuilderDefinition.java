/*
 * Names Hilt's view-model component builder by its class name, through an annotation on an empty
 * class.
 */
package app.components;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

@DefineComponentClasses(
        builder = "dagger.hilt.android.internal.builders.ViewModelComponentBuilder"
)
public class ViewModelComponentBuilderDefinition { }
