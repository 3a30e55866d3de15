/*
 * Binds the first-launch dialog layout, AppResources.Layout2.dialog_first_launcher, to five typed
 * child references under a LinearLayout root. Callers either inflate it or pass an existing tree
 * to bind. bind finds btn_enter, btn_exit, layout_to_do, tv_note and tv_privacy_tips in that order
 * and returns the binding only if all are present. Otherwise it throws with the first missing id's
 * name.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;

public final class DialogFirstLauncherBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnEnter;

    /**
     * Typed as TextView, not a button class, so the view at btn_exit may be any TextView or
     * subclass.
     */
    @NonNull
    public final TextView btnExit;

    @NonNull
    public final LinearLayout layoutToDo;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvPrivacyTips;

    /**
     * btnExit, tvNote and tvPrivacyTips are all TextViews, so they are matched only by position;
     * bind passes them in this order.
     */
    public DialogFirstLauncherBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnEnter, @NonNull TextView btnExit, @NonNull LinearLayout layoutToDo, @NonNull TextView tvNote, @NonNull TextView tvPrivacyTips) {
        this.rootView = rootView;
        this.btnEnter = btnEnter;
        this.btnExit = btnExit;
        this.layoutToDo = layoutToDo;
        this.tvNote = tvNote;
        this.tvPrivacyTips = tvPrivacyTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFirstLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFirstLauncherBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup. If, say, layout_to_do is missing, btn_enter and
        // btn_exit are found, the chain stops there, and the thrown message names layout_to_do.
        id = AppResources.Id.btn_enter;
        MaterialButton btnEnter = ViewBindings.findChildViewById(rootView, id);
        if (btnEnter != null) {
            id = AppResources.Id.btn_exit;
            TextView btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit != null) {
                id = AppResources.Id.layout_to_do;
                LinearLayout layoutToDo = ViewBindings.findChildViewById(rootView, id);
                if (layoutToDo != null) {
                    id = AppResources.Id.tv_note;
                    TextView tvNote = ViewBindings.findChildViewById(rootView, id);
                    if (tvNote != null) {
                        id = AppResources.Id.tv_privacy_tips;
                        TextView tvPrivacyTips = ViewBindings.findChildViewById(rootView, id);
                        if (tvPrivacyTips != null) {

                            // The root is cast to LinearLayout, so a layout with another top
                            // element throws ClassCastException here.
                            return new DialogFirstLauncherBinding((LinearLayout) rootView, btnEnter, btnExit, layoutToDo, tvNote, tvPrivacyTips);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogFirstLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Inflating with attachToRoot false keeps the returned view the inflated layout. It is
        // added to parent afterwards only when attachToParent is true, which requires a non-null
        // parent.
        root = inflater.inflate(AppResources.Layout2.dialog_first_launcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
