/*
 * Registers Hilt's singleton component by class name; the class body is empty.
 */
package app.components;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

@DefineComponentClasses(
        component = "dagger.hilt.components.SingletonComponent"
)
public class SingletonComponentDefinition { }
