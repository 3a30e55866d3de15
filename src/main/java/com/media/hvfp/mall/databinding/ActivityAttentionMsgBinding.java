/*
 * Wraps the activity_attention_msg layout, a FrameLayout root with one RecyclerView whose ID is
 * rv_msg. inflate builds the layout and passes it to bind, which throws a NullPointerException
 * naming rv_msg if that list is absent and otherwise stores both views.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class ActivityAttentionMsgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvMsg;

  public ActivityAttentionMsgBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvMsg) {
    this.root = rootView;
    this.rvMsg = rvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAttentionMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttentionMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.activity_attention_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttentionMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    missingId: {
      // This is the only required child, so a missing-view error here can only ever name rv_msg.
      id = AppResources.Id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or it throws ClassCastException.
      return new ActivityAttentionMsgBinding((FrameLayout) rootView, rvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
