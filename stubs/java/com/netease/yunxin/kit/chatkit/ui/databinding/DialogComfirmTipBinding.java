// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): binding of its confirm dialog
// (built in code: content text over Cancel / Confirm).
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogComfirmTipBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvContent;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    private DialogComfirmTipBinding(Context context) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);
        tvContent = new TextView(context);
        tvContent.setGravity(Gravity.CENTER);
        rootView.addView(tvContent);
        LinearLayout buttons = new LinearLayout(context);
        tvCancel = new TextView(context);
        tvCancel.setText(android.R.string.cancel);
        tvCancel.setGravity(Gravity.CENTER);
        tvConfirm = new TextView(context);
        tvConfirm.setText(android.R.string.ok);
        tvConfirm.setGravity(Gravity.CENTER);
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        rootView.addView(buttons);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogComfirmTipBinding inflate(@NonNull LayoutInflater inflater) {
        return new DialogComfirmTipBinding(inflater.getContext());
    }
}
