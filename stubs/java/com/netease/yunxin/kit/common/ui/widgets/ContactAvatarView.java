// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): a round avatar: the image at the URL,
// or the name's last two characters when there is none.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ContactAvatarView extends FrameLayout {
    private final ImageView image;
    private final TextView initials;

    public ContactAvatarView(Context context) {
        this(context, null);
    }

    public ContactAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initials = new TextView(context);
        initials.setTextColor(Color.WHITE);
        initials.setGravity(Gravity.CENTER);
        addView(initials, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(String avatarUrl, String name) {
        if (avatarUrl != null && !avatarUrl.isEmpty()) {
            initials.setText("");
            Glide.with(this).load(avatarUrl).apply(RequestOptions.circleCropTransform()).into(image);
        } else {
            image.setImageDrawable(null);
            String n = name == null ? "" : name;
            initials.setText(n.length() <= 2 ? n : n.substring(n.length() - 2));
        }
    }
}
