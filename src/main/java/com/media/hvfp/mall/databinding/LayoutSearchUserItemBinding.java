/*
 * Gives typed access to the views of one user row in search results: an avatar image, an attention
 * button, a fans count text and a nickname text inside a ConstraintLayout. Either inflate overload
 * creates the row's view tree and passes it to bind, which finds the four children in a fixed
 * order and throws on the first one absent. getRoot returns the ConstraintLayout so an adapter or
 * parent can hold the row.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;

/**
 * Items of user in result of search
 */
public final class LayoutSearchUserItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final MaterialButton attentionButton;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView nicknameText;

  public LayoutSearchUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull MaterialButton attentionButton,
      @NonNull TextView fansCountText, @NonNull TextView nicknameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.attentionButton = attentionButton;
    this.fansCountText = fansCountText;
    this.nicknameText = nicknameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes cannot be resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the row root, not parent,
    // while still creating layout parameters for parent.
    View root = inflater.inflate(R.layout.layout_search_user_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call has nothing to add
      // the row to.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchUserItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both the avatar and the nickname are
      // missing, the message names iv_image because its check runs first.
      id = R.id.iv_image;
      ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      MaterialButton attentionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (attentionButton == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView fansCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fansCountText == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView nicknameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new LayoutSearchUserItemBinding((ConstraintLayout) rootView, avatarImage,
          attentionButton, fansCountText, nicknameText);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
