/*
 * Abstract tree node whose subclasses return a child list that may be null.
 */
package app.tree;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class TreeNode {

    @Nullable
    public abstract List<TreeNode> getChildNode();
}
