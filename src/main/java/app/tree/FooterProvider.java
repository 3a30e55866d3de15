/*
 * Supplies an optional footer node; getFooterNode may return null.
 */
package app.tree;

import org.jetbrains.annotations.Nullable;

public interface FooterProvider {

    @Nullable
    TreeNode getFooterNode();

}
