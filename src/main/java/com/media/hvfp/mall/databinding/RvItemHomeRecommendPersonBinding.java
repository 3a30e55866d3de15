/*
 * Binds the recommended-person list item, whose LinearLayout root holds an avatar image and a user
 * name text. inflate builds the layout and hands the root to bind, which requires both children
 * and reports the first missing one by its resource name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemHomeRecommendPersonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView sivUserAvatar;

  @NonNull
  public final TextView tvUserName;

  public RvItemHomeRecommendPersonBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView sivUserAvatar, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.sivUserAvatar = sivUserAvatar;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemHomeRecommendPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemHomeRecommendPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the item itself. A non-null parent only
    // lends layout params unless attachToParent adds the root afterwards.
    View root = inflater.inflate(AppResources.Layout2.rv_item_home_recommend_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemHomeRecommendPersonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // The avatar is checked first, so when both views are absent the exception names
    // siv_user_avatar. tvUserName is searched only once the avatar is found.
    missingId: {
      id = AppResources.Id.siv_user_avatar;
      ShapeableImageView sivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivUserAvatar == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new RvItemHomeRecommendPersonBinding((LinearLayout) rootView, sivUserAvatar,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
