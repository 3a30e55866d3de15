/*
 * Binds the main comment layout's views so callers get typed references instead of repeated
 * lookups. Either inflate overload builds the view tree from the layout resource and passes its
 * root to bind. bind looks up seven children in a fixed order and builds the binding only when
 * every one is found. The root must be a ConstraintLayout, and the fields hold the views as found,
 * so the binding works on the live view tree that is on screen.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.expandtext.ExpandableTextView;

public final class LayoutMainCommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTimeView;

  @NonNull
  public final FrameLayout firstCommentLayout;

  @NonNull
  public final TextView firstCommentStamp;

  @NonNull
  public final ShapeableImageView firstUserAvatar;

  /**
   * Typed as the app's ExpandableTextView, so a plain TextView under tv_first_comment fails the
   * typed assignment in bind with a ClassCastException instead of breaking out.
   */
  @NonNull
  public final ExpandableTextView firstCommentText;

  @NonNull
  public final TextView firstNickname;

  @NonNull
  public final TextView firstReply;

  public LayoutMainCommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTimeView, @NonNull FrameLayout firstCommentLayout,
      @NonNull TextView firstCommentStamp, @NonNull ShapeableImageView firstUserAvatar,
      @NonNull ExpandableTextView firstCommentText, @NonNull TextView firstNickname,
      @NonNull TextView firstReply) {
    this.rootView = rootView;
    this.firstTimeView = firstTimeView;
    this.firstCommentLayout = firstCommentLayout;
    this.firstCommentStamp = firstCommentStamp;
    this.firstUserAvatar = firstUserAvatar;
    this.firstCommentText = firstCommentText;
    this.firstNickname = firstNickname;
    this.firstReply = firstReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static LayoutMainCommendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainCommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout's own root, which bind can cast; a
    // non-null parent is still used to build layout params.
    View root = inflater.inflate(AppResources.Layout2.layout_main_commend, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainCommendBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    // When several children are missing, only the first one in this lookup order is reported, and
    // the later ones are not searched.
    missingId: {
      id = AppResources.Id.first_tvTime;
      TextView firstTimeView = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeView == null) {
        break missingId;
      }

      id = AppResources.Id.fl_first_comment;
      FrameLayout firstCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstCommentLayout == null) {
        break missingId;
      }

      id = AppResources.Id.iv_first_comment_stamp;
      TextView firstCommentStamp = ViewBindings.findChildViewById(rootView, id);
      if (firstCommentStamp == null) {
        break missingId;
      }

      id = AppResources.Id.iv_first_user_avatar;
      ShapeableImageView firstUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstUserAvatar == null) {
        break missingId;
      }

      id = AppResources.Id.tv_first_comment;
      ExpandableTextView firstCommentText = ViewBindings.findChildViewById(rootView, id);
      if (firstCommentText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_first_nickname;
      TextView firstNickname = ViewBindings.findChildViewById(rootView, id);
      if (firstNickname == null) {
        break missingId;
      }

      id = AppResources.Id.tv_first_reply;
      TextView firstReply = ViewBindings.findChildViewById(rootView, id);
      if (firstReply == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast then requires a ConstraintLayout
      // root, or it throws ClassCastException.
      return new LayoutMainCommendBinding((ConstraintLayout) rootView, firstTimeView,
          firstCommentLayout, firstCommentStamp, firstUserAvatar, firstCommentText, firstNickname,
          firstReply);
    }
    // id still holds the constant assigned just before the failed lookup. For example, a missing
    // tv_first_nickname puts that id's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
