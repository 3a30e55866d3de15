/*
 * Holds typed references to the confirm-receipt dialog's goods image and three TextViews under a
 * ConstraintLayout root. The inflate overloads create
 * AppResources.Layout2.dialog_confirm_receive_goods and delegate to bind. bind finds
 * siv_goods_image, tv_cancel, tv_confirm and tv_tip in that order. It builds the binding only when
 * all four exist and otherwise throws with the name of the first missing id.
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

public final class DialogConfirmReceiveGoodsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView sivGoodsImage;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTip;

    /**
     * Three parameters are TextViews, so cancel, confirm and tip must be passed by position in
     * this order, as bind does. A swap compiles but binds the wrong views.
     */
    public DialogConfirmReceiveGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView sivGoodsImage, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.sivGoodsImage = sivGoodsImage;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmReceiveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmReceiveGoodsBinding bind(@NonNull View rootView) {
        int id;
        // The image is looked up first. If it is missing, the text views are never searched and
        // the message names siv_goods_image.
        id = AppResources.Id.siv_goods_image;
        ShapeableImageView sivGoodsImage = ViewBindings.findChildViewById(rootView, id);
        if (sivGoodsImage != null) {
            id = AppResources.Id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel != null) {
                id = AppResources.Id.tv_confirm;
                TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
                if (tvConfirm != null) {
                    id = AppResources.Id.tv_tip;
                    TextView tvTip = ViewBindings.findChildViewById(rootView, id);
                    if (tvTip != null) {

                        // The cast assumes the layout's top element is a ConstraintLayout;
                        // otherwise ClassCastException is thrown instead of the missing-view
                        // error.
                        return new DialogConfirmReceiveGoodsBinding((ConstraintLayout) rootView, sivGoodsImage, tvCancel, tvConfirm, tvTip);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogConfirmReceiveGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // attachToRoot stays false. addView below attaches only when asked and needs a non-null
        // parent.
        root = inflater.inflate(AppResources.Layout2.dialog_confirm_receive_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
