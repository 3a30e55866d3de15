/*
 * Binds the activity_comment_msg layout, whose FrameLayout root must contain the RecyclerView
 * rv_msg. The inflate methods inflate the layout and pass the root to bind. bind finds rv_msg by
 * id and throws, naming that id, if it is absent, so a returned binding never holds a null list.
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

import com.media.mall.R;

public final class ActivityCommentMsgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMsg;

  public ActivityCommentMsgBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvMsg) {
    this.rootView = rootView;
    this.rvMsg = rvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only on request, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Another root type throws ClassCastException rather
      // than the missing-view error.
      return new ActivityCommentMsgBinding((FrameLayout) rootView, rvMsg);
    }
    // This runs only after the break, so id here is R.id.rv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
