/*
 * Abstract item with a title and a Describable whose description, when non-empty, toString appends
 * in parentheses.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public abstract class BaseItem {
    @NotNull
    public String title;

    @NotNull
    public Describable descriptor;

    @NotNull
    public String describe() {
        return this.getDescriptor().getDescription();
    }

    @NotNull
    public Describable getDescriptor() {
        return descriptor;
    }

    @Override
    @NotNull
    public String toString() {
        String description = describe();
        // Example: title "Tea" with description "hot" gives "Tea (hot)", while an empty
        // description gives just "Tea".
        return (description.length() > 0) ? (this.title + " (" + description + ")") : this.title;
    }
}
