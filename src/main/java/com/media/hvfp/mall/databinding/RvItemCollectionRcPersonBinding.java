/*
 * Gives typed access to a list item for a person entry: a recommend image, a round avatar, and
 * three text views for fans, user info and user name. Callers inflate through either overload or
 * bind an existing view. bind checks the five children in a fixed order and builds the binding
 * only if all are present. Otherwise it throws for the first id it could not find, and the checks
 * after it never run.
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

public final class RvItemCollectionRcPersonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView recommendImage;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final TextView userName;

  /**
   * Parameters follow the same order as the lookups in bind, which is how bind passes them.
   */
  public RvItemCollectionRcPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recommendImage, @NonNull ShapeableImageView avatar,
      @NonNull TextView fans, @NonNull TextView userInfo, @NonNull TextView userName) {
    this.rootView = rootView;
    this.recommendImage = recommendImage;
    this.avatar = avatar;
    this.fans = fans;
    this.userInfo = userInfo;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCollectionRcPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCollectionRcPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation so that bind gets the item root; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(AppResources.Layout2.rv_item_collection_rc_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCollectionRcPersonBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup assigns id first and breaks on null, so the shared error path below always
    // reports the id of the failing lookup.
    missingId: {
      // recommendImage is a plain ImageView, while avatar below is a ShapeableImageView; a view of
      // another type under these ids would fail on assignment.
      id = AppResources.Id.iv_recommend_person_image;
      ImageView recommendImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendImage == null) {
        break missingId;
      }

      id = AppResources.Id.siv_user_avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = AppResources.Id.tv_fans;
      TextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new RvItemCollectionRcPersonBinding((ConstraintLayout) rootView, recommendImage,
          avatar, fans, userInfo, userName);
    }
    // If tv_fans and tv_user_name are both absent, only tv_fans is reported, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
