/*
 * Binds the dialog_second_comment layout, exposing a close ImageView, a RecyclerView and a comment
 * title TextView under a ConstraintLayout root. inflate builds the tree and calls bind, which
 * finds the three children by id. The binding is returned only if all three are present; otherwise
 * bind throws a NullPointerException that names the first id absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class DialogSecondCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind fetches this as an ImageView, so the layout element with this id must be an ImageView or
   * a subclass of one.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvCommentTitle;

  public DialogSecondCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvCommentTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.mRecyclerView = mRecyclerView;
    this.tvCommentTitle = tvCommentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own top view. When attachToParent is
    // true, the parent gets it through addView below.
    View root = inflater.inflate(AppResources.Layout2.dialog_second_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecondCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = AppResources.Id.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = AppResources.Id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = AppResources.Id.tv_comment_title;
      TextView tvCommentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; all three children are
      // already non-null.
      return new DialogSecondCommentBinding((ConstraintLayout) rootView, btnClose, mRecyclerView,
          tvCommentTitle);
    }
    // getResourceName expands the int id into a readable resource name, so the error shows which
    // view, such as mRecyclerView, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
