/*
 * Binds the rv_item_permission_intro layout, whose LinearLayout root holds a single tv_name text
 * view. inflate creates the tree, adds it to parent only on request, and calls bind. With just one
 * lookup, bind checks it directly and throws a NullPointerException naming tv_name if that view is
 * absent.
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

public final class RvItemPermissionIntroBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  public RvItemPermissionIntroBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPermissionIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPermissionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the LinearLayout itself and not parent.
    View root = inflater.inflate(AppResources.Layout2.rv_item_permission_intro, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPermissionIntroBinding bind(@NonNull View rootView) {
    int id = AppResources.Id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      // The exception message carries the full resource name, ending in ":id/tv_name".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a LinearLayout.
    return new RvItemPermissionIntroBinding((LinearLayout) rootView, tvName);
  }
}
