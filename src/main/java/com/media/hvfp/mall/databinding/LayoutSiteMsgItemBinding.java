/*
 * Holds typed references to one site-message row: an icon, a title, content, a time and a
 * look-details text inside a RelativeLayout. inflate builds the row from its layout and calls
 * bind, which searches for the five children in turn and throws on the first that cannot be found;
 * otherwise it returns a binding whose getRoot is the RelativeLayout.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.R;

/**
 * @Description:site message item
 */
public final class LayoutSiteMsgItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView lookDetailsText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public LayoutSiteMsgItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView contentText, @NonNull TextView lookDetailsText,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentText = contentText;
    this.lookDetailsText = lookDetailsText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSiteMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers without a container: no parent, so nothing is attached and the row is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSiteMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row root; with it true, inflate would return
    // parent and the RelativeLayout cast in bind would fail.
    View root = inflater.inflate(R.layout.layout_site_msg_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSiteMsgItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at any break id names exactly the view that
      // was missing.
      id = R.id.iv_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The id is used exactly as declared in the layout resources; renaming it there requires
      // changing it here too.
      id = R.id.tv_look_detais;
      TextView lookDetailsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lookDetailsText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views, so no field of the binding is null;
      // the cast requires a RelativeLayout root.
      return new LayoutSiteMsgItemBinding((RelativeLayout) rootView, iconImage, contentText,
          lookDetailsText, timeText, titleText);
    }
    // getResourceName converts the numeric id into its full resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
