/*
 * Binds the store card layout, a LinearLayout holding an icon and a RecyclerView, so callers reach
 * both through typed fields. inflate builds the tree and passes it to bind, which resolves the
 * icon and then the list. The first missing view stops binding with an exception naming it; on
 * success getRoot gives the LinearLayout.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.R;

/**
 * @Description:Store card layout.
 */
public final class LayoutStoreCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cardIcon;

  @NonNull
  public final RecyclerView cardRecyclerView;

  public LayoutStoreCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView cardIcon, @NonNull RecyclerView cardRecyclerView) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardRecyclerView = cardRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: with no parent, nothing is attached and the root's layout attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the LinearLayout itself because attachToRoot is false; attaching, if asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_store_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The icon lookup runs first, so when both views are missing the message names
      // store_card_icon.
      id = R.id.store_card_icon;
      AppCompatImageView cardIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.store_card_recycler_view;
      RecyclerView cardRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      // Both lookups succeeded, so the binding never carries a null view; the cast requires a
      // LinearLayout root.
      return new LayoutStoreCardBinding((LinearLayout) rootView, cardIcon, cardRecyclerView);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
