/*
 * Binds the activity_comment_finish layout, whose LinearLayout root must contain one required
 * view, tv_look_comment. Both inflate methods inflate the layout and hand the root to bind. bind
 * looks that view up and throws if it is absent, so a returned binding always holds both the root
 * and the text view.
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

import com.media.mall.R;

public final class ActivityCommentFinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLookComment;

  public ActivityCommentFinishBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLookComment) {
    this.rootView = rootView;
    this.tvLookComment = tvLookComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached and is added afterwards only on request, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_look_comment;
      TextView tvLookComment = ViewBindings.findChildViewById(rootView, id);
      if (tvLookComment == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here.
      return new ActivityCommentFinishBinding((LinearLayout) rootView, tvLookComment);
    }
    // This is reachable only through the break, so id is always R.id.tv_look_comment at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
