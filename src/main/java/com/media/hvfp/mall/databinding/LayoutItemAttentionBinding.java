/*
 * Binds the layout_item_attention layout, a ConstraintLayout root holding two images and two text
 * views. inflate inflates that layout and passes the result to bind. bind looks up iv_more,
 * iv_user_image, tv_mark and tv_user_nickname in that order and throws on the first one it cannot
 * find. The constructor just stores the four views and the root in public final fields.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

/**
 * Instances normally come from inflate or bind rather than the constructor, because only bind
 * checks that every view exists.
 */
public final class LayoutItemAttentionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Bound to iv_more, the first id bind checks.
     */
    @NonNull
    public final ImageView moreImage;
    /**
     * Bound to iv_user_image.
     */
    @NonNull
    public final ShapeableImageView userImage;
    /**
     * Bound to tv_mark.
     */
    @NonNull
    public final TextView markText;
    /**
     * Bound to tv_user_nickname. LayoutItemFansBinding and LayoutItemAttentionMsgBinding look up
     * their nickname views by the same id.
     */
    @NonNull
    public final TextView nicknameText;

    /**
     * Stores the views without checks, so callers that bypass bind must pass non-null views that
     * match the layout.
     */
    public LayoutItemAttentionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView moreImage,
            @NonNull ShapeableImageView userImage, @NonNull TextView markText, @NonNull TextView nicknameText) {
        this.root = rootView;
        this.moreImage = moreImage;
        this.userImage = userImage;
        this.markText = markText;
        this.nicknameText = nicknameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and does not attach, leaving placement and layout parameters to the
     * caller.
     */
    @NonNull
    public static LayoutItemAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView. The inflater itself is told not to
     * attach, so the returned binding's root stays the item view, not the parent.
     */
    @NonNull
    public static LayoutItemAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout2.layout_item_attention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout root of this layout. For example, if iv_more is present
     * but iv_user_image is absent, the break leaves id holding iv_user_image and the exception
     * names that id.
     */
    @NonNull
    public static LayoutItemAttentionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = AppResources.Id.iv_more;
            ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
            if (moreImage == null) {
                break missingId;
            }

            id = AppResources.Id.iv_user_image;
            ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }

            id = AppResources.Id.tv_mark;
            TextView markText = ViewBindings.findChildViewById(rootView, id);
            if (markText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_user_nickname;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            return new LayoutItemAttentionBinding((ConstraintLayout) rootView, moreImage, userImage, markText,
                    nicknameText);
        }
        // The numeric id is turned into its resource name so the NullPointerException message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
