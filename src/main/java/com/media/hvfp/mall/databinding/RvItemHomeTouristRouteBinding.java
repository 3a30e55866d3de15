/*
 * Binds the tourist-route list item: inflate turns its layout resource into a ConstraintLayout
 * tree, and bind collects six required children into final fields: a collection icon, avatar,
 * video cover, category label, title and user name. A caller that already has the inflated view
 * can call bind directly. Lookup stops at the first absent child and throws a NullPointerException
 * carrying that id's resource name, so bind never returns a partly filled binding.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemHomeTouristRouteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTouristRouteCollection;

  @NonNull
  public final ShapeableImageView sivUserAvatar;

  @NonNull
  public final ShapeableImageView sivVideoCover;

  @NonNull
  public final TextView tvCategoryLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Assigns the views without checks; only bind verifies that they exist.
   */
  public RvItemHomeTouristRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTouristRouteCollection, @NonNull ShapeableImageView sivUserAvatar,
      @NonNull ShapeableImageView sivVideoCover, @NonNull TextView tvCategoryLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivTouristRouteCollection = ivTouristRouteCollection;
    this.sivUserAvatar = sivUserAvatar;
    this.sivVideoCover = sivVideoCover;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemHomeTouristRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemHomeTouristRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than by the inflater, which keeps root as
    // the item view that bind expects. A true flag with a null parent fails at addView.
    View root = inflater.inflate(AppResources.Layout2.rv_item_home_tourist_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemHomeTouristRouteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // Order matters for the error message: the collection icon is searched first and the user name
    // last, so a layout missing both siv_video_cover and tv_title reports siv_video_cover. Lookups
    // search the views under rootView, not rootView itself.
    missingId: {
      id = AppResources.Id.iv_tourist_route_collection;
      ImageView ivTouristRouteCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivTouristRouteCollection == null) {
        break missingId;
      }

      id = AppResources.Id.siv_user_avatar;
      ShapeableImageView sivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivUserAvatar == null) {
        break missingId;
      }

      id = AppResources.Id.siv_video_cover;
      ShapeableImageView sivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (sivVideoCover == null) {
        break missingId;
      }

      id = AppResources.Id.tv_category_label;
      TextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new RvItemHomeTouristRouteBinding((ConstraintLayout) rootView, ivTouristRouteCollection,
          sivUserAvatar, sivVideoCover, tvCategoryLabel, tvTitle, tvUserName);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, and
    // it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
