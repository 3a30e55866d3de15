/*
 * Names Hilt's fragment component builder by its class name, through an annotation on an empty
 * class.
 */
package app.components;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

@DefineComponentClasses(
        builder = "dagger.hilt.android.internal.builders.FragmentComponentBuilder")
public class FragmentComponentBuilderDefinition { }
