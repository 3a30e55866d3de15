/*
 * Binds the rv_item_package_groupm layout, whose root is a RelativeLayout, to two text views.
 * inflate creates the tree unattached, optionally adds it to parent, and passes it to bind. bind
 * resolves tv_name and then tv_text, throwing a NullPointerException that names the first ID it
 * cannot find.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class RvItemPackageGroupmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  public RvItemPackageGroupmBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPackageGroupmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPackageGroupmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root rather than parent.
    View root = inflater.inflate(AppResources.Layout2.rv_item_package_groupm, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPackageGroupmBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If tv_name is missing, the block exits with id still equal to tv_name and tv_text is never
    // searched.
    missingId: {
      id = AppResources.Id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new RvItemPackageGroupmBinding((RelativeLayout) rootView, tvName, tvText);
    }
    // Converts the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
