/*
 * Names Hilt's service component builder by class name, through an annotation on an empty class.
 */
package app.components;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

@DefineComponentClasses(
        builder = "dagger.hilt.android.internal.builders.ServiceComponentBuilder"
)
public class ServiceComponentBuilderDefinition { }
