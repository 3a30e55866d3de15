/*
 * Binds the layout_item_fans layout, a ConstraintLayout root with a user image and two text views.
 * inflate inflates that layout and passes the result to bind, which looks up iv_user_image,
 * tv_mark and tv_user_nickname in that order. bind throws on the first missing view, so a returned
 * binding always has all three. It looks up the same ids as LayoutItemAttentionBinding except
 * iv_more.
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

public final class LayoutItemFansBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Bound to iv_user_image, the first id bind checks.
     */
    @NonNull
    public final ShapeableImageView userImage;
    /**
     * Bound to tv_mark.
     */
    @NonNull
    public final TextView markText;
    /**
     * Bound to tv_user_nickname.
     */
    @NonNull
    public final TextView nicknameText;

    /**
     * Stores the views without checks; bind is the path that guarantees they are non-null.
     */
    public LayoutItemFansBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView userImage,
            @NonNull TextView markText, @NonNull TextView nicknameText) {
        this.root = rootView;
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
     * Inflates with no parent and does not attach, so the root gets no container layout
     * parameters.
     */
    @NonNull
    public static LayoutItemFansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it.
     */
    @NonNull
    public static LayoutItemFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout2.layout_item_fans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout root of this layout. For example, if iv_user_image and
     * tv_mark are found but tv_user_nickname is not, id still holds tv_user_nickname when the
     * block breaks.
     */
    @NonNull
    public static LayoutItemFansBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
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

            return new LayoutItemFansBinding((ConstraintLayout) rootView, userImage, markText, nicknameText);
        }
        // The numeric id is turned into its resource name so the NullPointerException message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
