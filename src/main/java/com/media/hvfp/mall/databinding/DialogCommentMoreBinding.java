/*
 * Binds the comment-more dialog layout, a LinearLayout root holding a report TextView and a plain
 * View, to typed fields. inflate builds AppResources.Layout2.dialog_comment_more and hands the
 * root to bind. bind looks up tv_report, then viewline, and throws naming the first one missing.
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

import com.media.mall.AppResources;

public final class DialogCommentMoreBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;


    @NonNull
    public final TextView tvReport;

    /**
     * Typed as plain View, so any view class at the viewline id is accepted.
     */
    @NonNull
    public final View viewline;

    public DialogCommentMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReport, @NonNull View viewline) {
        this.rootView = rootView;
        this.tvReport = tvReport;
        this.viewline = viewline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommentMoreBinding bind(@NonNull View rootView) {
        int id;
        id = AppResources.Id.tv_report;
        TextView tvReport = ViewBindings.findChildViewById(rootView, id);
        if (tvReport != null) {
            // Only checked after tv_report was found. If both views are absent, the error names
            // tv_report.
            id = AppResources.Id.viewline;
            View viewline = ViewBindings.findChildViewById(rootView, id);
            if (viewline != null) {

                // The root is cast to LinearLayout; another root type throws ClassCastException
                // here.
                return new DialogCommentMoreBinding((LinearLayout) rootView, tvReport, viewline);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCommentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // parent, if given, only supplies layout params; attaching is done below and needs a
        // non-null parent.
        root = inflater.inflate(AppResources.Layout2.dialog_comment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
