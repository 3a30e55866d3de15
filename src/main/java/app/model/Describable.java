/*
 * Single-method interface supplying the non-null description that BaseItem appends in toString.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public interface Describable {

    @NotNull
    String getDescription();
}
