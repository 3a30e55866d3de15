/*
 * Binds the layout_item_attention_msg layout, a ConstraintLayout root with one image and two text
 * views. inflate inflates that layout and delegates to bind. bind finds iv_msg_image, tv_time and
 * tv_user_nickname in that order, throws on the first absent one, and otherwise passes them to the
 * constructor, which stores them in public final fields.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class LayoutItemAttentionMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Bound to iv_msg_image, the first id bind checks.
     */
    @NonNull
    public final ShapeableImageView messageImage;
    /**
     * 消息时间
     * */
    @NonNull
    public final TextView timeText;
    /**
     * Bound to tv_user_nickname, the id the attention and fans item bindings also use for their
     * nickname views.
     */
    @NonNull
    public final TextView nicknameText;

    /**
     * Stores the views as given; only bind checks that each one exists.
     */
    public LayoutItemAttentionMsgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView messageImage, @NonNull TextView timeText, @NonNull TextView nicknameText) {
        this.root = rootView;
        this.messageImage = messageImage;
        this.timeText = timeText;
        this.nicknameText = nicknameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and does not attach, so the caller must place the root in a
     * container.
     */
    @NonNull
    public static LayoutItemAttentionMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is needed when attachToParent is true, because addView is called on it
     * directly after inflating.
     */
    @NonNull
    public static LayoutItemAttentionMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout2.layout_item_attention_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast throws ClassCastException after all three
     * lookups succeed. For example, if only tv_time is absent, control breaks with id set to
     * tv_time and the message names it.
     */
    @NonNull
    public static LayoutItemAttentionMsgBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = AppResources.Id.iv_msg_image;
            ShapeableImageView messageImage = ViewBindings.findChildViewById(rootView, id);
            if (messageImage == null) {
                break missingId;
            }

            id = AppResources.Id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_user_nickname;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            return new LayoutItemAttentionMsgBinding((ConstraintLayout) rootView, messageImage, timeText,
                    nicknameText);
        }
        // getResourceName converts the failing id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
