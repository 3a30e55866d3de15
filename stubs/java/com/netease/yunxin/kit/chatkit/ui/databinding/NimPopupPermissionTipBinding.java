// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): binding of its permission-explanation
// popup (built in code: permission name over its description).
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NimPopupPermissionTipBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvPermissionText;
    public final TextView tvTvPermissionTip;

    private NimPopupPermissionTipBinding(Context context) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);
        tvPermissionText = new TextView(context);
        tvTvPermissionTip = new TextView(context);
        rootView.addView(tvPermissionText);
        rootView.addView(tvTvPermissionTip);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NimPopupPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
        return new NimPopupPermissionTipBinding(inflater.getContext());
    }
}
