/*
 * Gives typed access to the comment input dialog: a RelativeLayout root with a message EditText, a
 * comment RelativeLayout and a send TextView. inflate builds the tree and hands its root to bind,
 * which looks up three children by id and throws naming the first missing one. Unlike those
 * children, rlRight is taken straight from the root, so rlRight and rootView are the same object.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class DialogInputCommentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvSendComment;

  public DialogInputCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputMessage, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlRight, @NonNull TextView tvSendComment) {
    // rootView and rlRight receive the same object from bind, so changes made through either field
    // apply to the same view.
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.rlComment = rlComment;
    this.rlRight = rlRight;
    this.tvSendComment = tvSendComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.dialog_input_comment, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was missing.
      id = AppResources.Id.et_input_message;
      EditText etInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = AppResources.Id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      // The root layout itself is also exposed as a named child.
      RelativeLayout rlRight = (RelativeLayout) rootView;

      // The rlRight cast above leaves id unchanged; if the root is not a RelativeLayout it throws
      // ClassCastException before this lookup runs.
      id = AppResources.Id.tv_send_comment;
      TextView tvSendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComment == null) {
        break missingId;
      }

      return new DialogInputCommentBinding((RelativeLayout) rootView, etInputMessage, rlComment,
          rlRight, tvSendComment);
    }
    // Reached only through a break; the resource name of the failing id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
