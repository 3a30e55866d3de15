/*
 * Binds the subject-label layout, a LinearLayout holding a delete icon and a tag text, to typed
 * fields. Views are created by inflate and resolved once in bind, so later code reads the fields
 * directly; bind throws if either child is missing, naming the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.R;

/**
 * Subject label tag with a delete icon
 */
public final class LayoutSendSubjectLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deleteTagIcon;

  @NonNull
  public final TextView tagText;

  public LayoutSendSubjectLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteTagIcon, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.deleteTagIcon = deleteTagIcon;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendSubjectLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached label; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendSubjectLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the LinearLayout as the returned view, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.layout_send_subject_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendSubjectLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The icon is checked before the text, so when both are absent the error names
      // iv_delete_tag.
      id = R.id.iv_delete_tag;
      ImageView deleteTagIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Construction only happens after both lookups succeed, so every field of a returned binding
      // is non-null.
      return new LayoutSendSubjectLabelBinding((LinearLayout) rootView, deleteTagIcon, tagText);
    }
    // Reached only through a break, with id still holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
