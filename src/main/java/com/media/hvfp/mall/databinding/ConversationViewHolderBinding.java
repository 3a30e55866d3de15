/*
 * Binds one conversation list row to typed fields. The row is a FrameLayout root holding an
 * avatar, a name, a message, a time, an unread count, a text view named aitTv and a mute icon.
 * inflate creates the row and passes it to bind, which looks up nine children by id and fails on
 * the first absent one. The root appears twice, as rootView and as rootFrame, and both refer to
 * the same FrameLayout object.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class ConversationViewHolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView aitTv;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final ContactAvatarView avatarView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final TextView nameTv;

  /**
   * Holds the same object as rootView. bind sets it from rootView itself rather than through an id
   * lookup.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView unreadTv;

  public ConversationViewHolderBinding(@NonNull FrameLayout rootView, @NonNull TextView aitTv,
      @NonNull FrameLayout avatarLayout, @NonNull ContactAvatarView avatarView,
      @NonNull FrameLayout contentLayout, @NonNull TextView messageTv,
      @NonNull ImageView muteIcon, @NonNull TextView nameTv, @NonNull FrameLayout rootFrame,
      @NonNull TextView timeTv, @NonNull TextView unreadTv) {
    this.rootView = rootView;
    this.aitTv = aitTv;
    this.avatarLayout = avatarLayout;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.messageTv = messageTv;
    this.muteIcon = muteIcon;
    this.nameTv = nameTv;
    this.rootFrame = rootFrame;
    this.timeTv = timeTv;
    this.unreadTv = unreadTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a row with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the row root, not parent, comes back. parent, when given,
    // only supplies layout params here.
    View root = inflater.inflate(AppResources.Layout2.conversation_view_holder, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child to report it.
    int id;
    missingId: {
      id = AppResources.Id.aitTv;
      TextView aitTv = ViewBindings.findChildViewById(rootView, id);
      if (aitTv == null) {
        break missingId;
      }

      id = AppResources.Id.avatarLayout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = AppResources.Id.avatarView;
      ContactAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = AppResources.Id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.Id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // The id looked up is muteIv while the field is muteIcon. A change to the layout id has to
      // be matched here, not through a field rename.
      id = AppResources.Id.muteIv;
      ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = AppResources.Id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // This is a cast of the root itself, not a child lookup, so id is not updated. A root of the
      // wrong type throws ClassCastException instead of the missing-view error.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = AppResources.Id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = AppResources.Id.unreadTv;
      TextView unreadTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadTv == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the first and ninth constructor
      // arguments are the same FrameLayout.
      return new ConversationViewHolderBinding((FrameLayout) rootView, aitTv, avatarLayout,
          avatarView, contentLayout, messageTv, muteIcon, nameTv, rootFrame, timeTv, unreadTv);
    }
    // If avatarView is absent, id still holds avatarView when the break lands here, so
    // contentLayout and every lookup after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
