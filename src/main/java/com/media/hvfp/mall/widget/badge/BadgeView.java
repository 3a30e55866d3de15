/*
 * Declares the contract for a badge tied to a target view, covering its number or text, colours,
 * background, border, gravity, padding, radius, text size, offset and shadow, plus binding and
 * dragging. Every setter except setExactMode, and bindTarget as well, returns a BadgeView so that
 * calls can be chained. Boolean flags named dpValue or dimensionInDp choose dp or pixel units for
 * the size passed in or returned.
 */
package com.media.hvfp.mall.widget.badge;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;

public interface BadgeView {

    interface BadgeDragListener {
        /**
         * These are plain ints, not an enum, so a listener compares dragState against them.
         */
        int STATE_BEGAN = 1;
        int STATE_DRAGGING = 2;
        int STATE_CANCELLED = 3;
        int STATE_RESTORED = 4;
        int STATE_ENDED = 5;
        /**
         * Receives the new state together with the badge and the view that the badge is bound to.
         */
        void onDragStateChanged(int dragState, BadgeView badge,View targetView);
    }

    BadgeView setBadgeNumber(int badgeNumber);
    int getBadgeNumber();
    BadgeView setBadgeText(String badgeText);
    String getBadgeText();
    BadgeView setBadgeTextColor(@ColorInt int badgeTextColor);
    int getBadgeTextColor();
    BadgeView setBadgeBackgroundColor(@ColorInt int badgeBackgroundColor);
    int getBadgeBackgroundColor();
    BadgeView setBadgeBackgroundImage(Drawable backgroundDrawable);
    Drawable getBadgeBackground();
    BadgeView setBadgeBorder(int color, float width, boolean dimensionInDp);
    BadgeView setBadgeGravity(int gravity);
    int getBadgeGravity();
    BadgeView setBadgePadding(float padding, boolean dpValue);
    float getBadgeBoundsPadding(boolean dpValue);
    BadgeView setBadgeRadius(float radius, boolean dpValue);
    float getBadgeScale(boolean dpValue);
    BadgeView setBadgeTextSize(float textSize, boolean dpValue);
    float getBadgeTextSize(boolean dpValue);
    BadgeView setBadgeOffset(float horizontal, float vertical, boolean dpValue);
    float getBadgeCenterOffset(boolean dpValue);
    boolean isBadgeShown();
    BadgeView setShowShadow(boolean showShadow);
    BadgeView bindTarget(View target);
    BadgeView setBadgeBackground(Drawable backgroundDrawable, boolean clipToPadding);
    BadgeView setDragEnabled(boolean isEnabled);
    boolean isDraggable();
    BadgeView setDragListener(BadgeDragListener dragListener);
    boolean isDragging();
    PointF getDragCenter();
    View getTargetView();
    void setExactMode(boolean isEnabled);
}
