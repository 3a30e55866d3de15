/*
 * Binds the calendar dialog layout, AppResources.Layout2.dialog_calendar, to six typed child
 * references under a LinearLayout root. Both inflate overloads build the tree and delegate to
 * bind. bind looks the children up by id in a fixed order and either calls the constructor or
 * throws with the name of the first id it could not find. The two RecyclerView fields are plain
 * references; no adapter or layout manager is set here.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class DialogCalendarBinding implements ViewBinding {

    /**
     * Cast from the view given to bind, so the layout's top element must be a LinearLayout or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;


    @NonNull
    public final RecyclerView rlDangyue;

    @NonNull
    public final RecyclerView rlXiayue;

    @NonNull
    public final TextView tvDangyue;

    @NonNull
    public final TextView tvXiayue;

    @NonNull
    public final TextView tvXuanze;

    @NonNull
    public final ImageView ivClose;


    /**
     * The order is ivClose, then the two RecyclerViews, then three TextViews, matching how bind
     * passes its locals. rlDangyue and rlXiayue share a type, as do the TextViews, so a swap would
     * compile and bind the wrong views.
     */
    public DialogCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rlDangyue, @NonNull RecyclerView rlXiayue, @NonNull TextView tvDangyue, @NonNull TextView tvXiayue, @NonNull TextView tvXuanze) {
        this.rootView = rootView;

        this.ivClose = ivClose;
        this.rlDangyue = rlDangyue;

        this.rlXiayue = rlXiayue;

        this.tvDangyue = tvDangyue;
        this.tvXiayue = tvXiayue;
        this.tvXuanze = tvXuanze;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCalendarBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup so that, on the first null, it holds the failing
        // id. A layout without rl_xiayue, for instance, passes the first two lookups and reports
        // AppResources.Id.rl_xiayue.
        id = AppResources.Id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {

            id = AppResources.Id.rl_dangyue;
            RecyclerView rlDangyue = ViewBindings.findChildViewById(rootView, id);
            if (rlDangyue != null) {

                id = AppResources.Id.rl_xiayue;
                RecyclerView rlXiayue = ViewBindings.findChildViewById(rootView, id);
                if (rlXiayue != null) {
                    id = AppResources.Id.tv_dangyue;
                    TextView tvDangyue = ViewBindings.findChildViewById(rootView, id);
                    if (tvDangyue != null) {
                        id = AppResources.Id.tv_xiayue;
                        TextView tvXiayue = ViewBindings.findChildViewById(rootView, id);
                        if (tvXiayue != null) {
                            id = AppResources.Id.tv_xuanze;
                            TextView tvXuanze = ViewBindings.findChildViewById(rootView, id);
                            if (tvXuanze != null) {

                                return new DialogCalendarBinding((LinearLayout) rootView, ivClose, rlDangyue, rlXiayue, tvDangyue, tvXiayue, tvXuanze);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. Turns the failing id into its entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // attachToRoot is always false here, and parent only supplies layout params. Attaching
        // happens below when requested, which needs a non-null parent.
        root = inflater.inflate(AppResources.Layout2.dialog_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
