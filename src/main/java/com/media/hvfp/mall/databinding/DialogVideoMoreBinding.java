/*
 * Wraps an inflated dialog_video_more layout and exposes its views as final fields, so callers
 * reach the close icon, the five speed RadioButtons and their RadioGroup, the text, icon and
 * layout rows, and three plain divider or background views without repeated lookups. Both inflate
 * overloads create the view tree and hand it to bind. bind resolves every child by id and calls
 * the constructor only after all of them are found. bind can also wrap a tree that was inflated
 * elsewhere. The root must be a ConstraintLayout and all twenty ids must exist below it, or bind
 * throws before any binding exists.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

/**
 * A binding built by bind never holds a null view, so callers can read its fields without null
 * checks.
 */
public final class DialogVideoMoreBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns this same object, so this is the view to put
     * into a dialog or parent.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView copyLinkText;

    @NonNull
    public final TextView fastPlayText;

    @NonNull
    public final LinearLayout playFastLayout;

    @NonNull
    public final TextView notLikeText;

    /**
     * Bound from the id tv_send_wx_circle but typed ImageView. The generic lookup casts on
     * assignment, so the view under that id must be an ImageView or a subclass, or bind throws
     * ClassCastException; the same holds for sendWxFriendIcon.
     */
    @NonNull
    public final ImageView sendWxCircleIcon;

    @NonNull
    public final TextView sendWxCircleText;

    @NonNull
    public final LinearLayout shareWxCircleLayout;

    @NonNull
    public final ImageView sendWxFriendIcon;

    @NonNull
    public final LinearLayout shareWxFriendLayout;

    @NonNull
    public final RadioButton speedFiveRadio;

    @NonNull
    public final RadioButton speedFourRadio;

    @NonNull
    public final RadioButton speedOneRadio;

    @NonNull
    public final RadioButton speedThreeRadio;

    @NonNull
    public final RadioButton speedTwoRadio;

    @NonNull
    public final RadioGroup speedGroup;

    @NonNull
    public final TextView titleText;

    /**
     * These last three fields are typed plain View, so a view of any class under their ids
     * satisfies the lookup.
     */
    @NonNull
    public final View background;

    @NonNull
    public final View line;

    @NonNull
    public final View secondLine;

    /**
     * Stores its arguments as given, with no checks, and its parameter order differs from the
     * field declaration order. Several parameters share a type: five TextViews, five RadioButtons,
     * three LinearLayouts, three ImageViews and three Views. A swapped pair still compiles but
     * wires the wrong view to a field, so bind's argument list must follow this signature exactly.
     */
    public DialogVideoMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
            @NonNull LinearLayout playFastLayout, @NonNull LinearLayout shareWxCircleLayout,
            @NonNull LinearLayout shareWxFriendLayout, @NonNull RadioButton speedFiveRadio,
            @NonNull RadioButton speedFourRadio, @NonNull RadioButton speedOneRadio,
            @NonNull RadioButton speedThreeRadio, @NonNull RadioButton speedTwoRadio,
            @NonNull RadioGroup speedGroup, @NonNull TextView copyLinkText, @NonNull TextView fastPlayText,
            @NonNull TextView notLikeText, @NonNull ImageView sendWxCircleIcon,
            @NonNull TextView sendWxCircleText, @NonNull ImageView sendWxFriendIcon, @NonNull TextView titleText,
            @NonNull View background, @NonNull View line, @NonNull View secondLine) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.playFastLayout = playFastLayout;
        this.shareWxCircleLayout = shareWxCircleLayout;
        this.shareWxFriendLayout = shareWxFriendLayout;
        this.speedFiveRadio = speedFiveRadio;
        this.speedFourRadio = speedFourRadio;
        this.speedOneRadio = speedOneRadio;
        this.speedThreeRadio = speedThreeRadio;
        this.speedTwoRadio = speedTwoRadio;
        this.speedGroup = speedGroup;
        this.copyLinkText = copyLinkText;
        this.fastPlayText = fastPlayText;
        this.notLikeText = notLikeText;
        this.sendWxCircleIcon = sendWxCircleIcon;
        this.sendWxCircleText = sendWxCircleText;
        this.sendWxFriendIcon = sendWxFriendIcon;
        this.titleText = titleText;
        this.background = background;
        this.line = line;
        this.secondLine = secondLine;
    }

    /**
     * The covariant ConstraintLayout return type lets callers use layout-specific methods without
     * casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
     * attributes in the XML are not applied until it is added somewhere with params.
     */
    @NonNull
    public static DialogVideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot as false makes inflate use the parent only to build the root's
        // LayoutParams and return the layout root itself rather than the parent; attaching is then
        // done by hand below.
        View root = inflater.inflate(AppResources.Layout2.dialog_video_more, parent, false);
        // attachToParent true requires a non-null parent, since a null parent makes this addView
        // call throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if an id is missing the root is already in the parent when
        // the exception is thrown.
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches below each direct child of rootView and never
     * matches rootView itself. It returns null when rootView is not a ViewGroup, so for such a
     * root the first lookup fails.
     */
    @NonNull
    public static DialogVideoMoreBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a failed one breaks out with the missing view's id.
        int id;
            // The labeled block works as a forward jump. Success returns from inside it, and every
            // break lands on the error path after it. Only the first miss is reported: if both
            // rb_speed_three and view_line are absent, the message names rb_speed_three because it
            // is checked earlier.
            missingId:
        {
            id = AppResources.Id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = AppResources.Id.ll_play_fast;
            LinearLayout playFastLayout = ViewBindings.findChildViewById(rootView, id);
            if (playFastLayout == null) {
                break missingId;
            }

            id = AppResources.Id.ll_share_wx_circle;
            LinearLayout shareWxCircleLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareWxCircleLayout == null) {
                break missingId;
            }

            id = AppResources.Id.ll_share_wx_friend;
            LinearLayout shareWxFriendLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareWxFriendLayout == null) {
                break missingId;
            }

            id = AppResources.Id.rb_speed_five;
            RadioButton speedFiveRadio = ViewBindings.findChildViewById(rootView, id);
            if (speedFiveRadio == null) {
                break missingId;
            }

            id = AppResources.Id.rb_speed_four;
            RadioButton speedFourRadio = ViewBindings.findChildViewById(rootView, id);
            if (speedFourRadio == null) {
                break missingId;
            }

            id = AppResources.Id.rb_speed_one;
            RadioButton speedOneRadio = ViewBindings.findChildViewById(rootView, id);
            if (speedOneRadio == null) {
                break missingId;
            }

            id = AppResources.Id.rb_speed_three;
            RadioButton speedThreeRadio = ViewBindings.findChildViewById(rootView, id);
            if (speedThreeRadio == null) {
                break missingId;
            }

            id = AppResources.Id.rb_speed_two;
            RadioButton speedTwoRadio = ViewBindings.findChildViewById(rootView, id);
            if (speedTwoRadio == null) {
                break missingId;
            }

            id = AppResources.Id.rg_speed;
            RadioGroup speedGroup = ViewBindings.findChildViewById(rootView, id);
            if (speedGroup == null) {
                break missingId;
            }

            id = AppResources.Id.tv_copy_link;
            TextView copyLinkText = ViewBindings.findChildViewById(rootView, id);
            if (copyLinkText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_fast_play;
            TextView fastPlayText = ViewBindings.findChildViewById(rootView, id);
            if (fastPlayText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_not_like;
            TextView notLikeText = ViewBindings.findChildViewById(rootView, id);
            if (notLikeText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_send_wx_circle;
            ImageView sendWxCircleIcon = ViewBindings.findChildViewById(rootView, id);
            if (sendWxCircleIcon == null) {
                break missingId;
            }

            id = AppResources.Id.tv_send_wx_circle_text;
            TextView sendWxCircleText = ViewBindings.findChildViewById(rootView, id);
            if (sendWxCircleText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_send_wx_friend;
            ImageView sendWxFriendIcon = ViewBindings.findChildViewById(rootView, id);
            if (sendWxFriendIcon == null) {
                break missingId;
            }

            id = AppResources.Id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.Id.view_bg;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = AppResources.Id.view_line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = AppResources.Id.view_line_second;
            View secondLine = ViewBindings.findChildViewById(rootView, id);
            if (secondLine == null) {
                break missingId;
            }

            // The cast is the last check. A root that is not a ConstraintLayout passes every
            // lookup and then throws ClassCastException here.
            return new DialogVideoMoreBinding((ConstraintLayout) rootView, closeIcon, playFastLayout,
                    shareWxCircleLayout, shareWxFriendLayout, speedFiveRadio, speedFourRadio, speedOneRadio,
                    speedThreeRadio, speedTwoRadio, speedGroup, copyLinkText, fastPlayText, notLikeText,
                    sendWxCircleIcon, sendWxCircleText, sendWxFriendIcon, titleText, background, line, secondLine);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message, and throws Resources.NotFoundException instead
        // if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
