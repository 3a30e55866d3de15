/*
 * Binds the AppResources.Layout2.item_user layout, a LinearLayout root, to one ShapeableImageView
 * stored as avatar. Inflation passes the tree to bind, which fails with a NullPointerException if
 * that child is absent.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  public ItemUserBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params; attachment happens below, and a true flag with a
    // null parent fails there.
    View root = inflater.inflate(AppResources.Layout2.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // With a single required child, one null check replaces the labeled block used for several
    // lookups.
    int id = AppResources.Id.siv;
    ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
    if (avatar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The field named avatar holds the view with id siv. The cast needs a LinearLayout root, or a
    // ClassCastException is thrown.
    return new ItemUserBinding((LinearLayout) rootView, avatar);
  }
}
