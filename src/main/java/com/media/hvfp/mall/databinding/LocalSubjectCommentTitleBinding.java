/*
 * Wraps the inflated comment-title layout in one object that holds typed references to its text
 * view and its divider view. The inflate methods build the view tree from the layout resource and
 * can add it to a parent. They then pass the root to bind, which finds each required child by id.
 * bind either returns a fully filled binding or throws an exception that names the first child it
 * could not find.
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

import com.media.mall.AppResources;

public final class LocalSubjectCommentTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final View viewLine;

  public LocalSubjectCommentTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommentNumber, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCommentNumber = tvCommentNumber;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalSubjectCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalSubjectCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here with attachToParent false so that the inflater can read layout
    // parameters from it without adding the view. The view is added on the next line only when the
    // caller asks, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.local_subject_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalSubjectCommentTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the first child
    // that was not found. For example, if tv_comment_number is found but view_line is not, id
    // equals view_line at the break and the message names view_line.
    missingId: {
      id = AppResources.Id.tv_comment_number;
      TextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = AppResources.Id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout; any other root type throws
      // ClassCastException at this cast.
      return new LocalSubjectCommentTitleBinding((LinearLayout) rootView, tvCommentNumber,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
