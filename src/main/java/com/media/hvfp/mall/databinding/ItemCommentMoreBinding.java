/*
 * Binds item_comment_more, a LinearLayout root with two TextViews, to final fields. bind first
 * casts the root for container, then looks up tv_look_all_comment and tv_sub_comment. It throws a
 * NullPointerException naming the first of these two that is absent. Because container is the cast
 * root, root and container are the same object.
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

public final class ItemCommentMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView lookAllComment;

  @NonNull
  public final TextView subComment;

  public ItemCommentMoreBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView lookAllComment, @NonNull TextView subComment) {
    this.root = root;
    this.container = container;
    this.lookAllComment = lookAllComment;
    this.subComment = subComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; the explicit addView for
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a non-LinearLayout root throws
      // ClassCastException before any lookup. That is legal because every break below follows an
      // assignment, which Java's definite-assignment rule needs for the read of id after the
      // block.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_look_all_comment;
      TextView lookAllComment = ViewBindings.findChildViewById(rootView, id);
      if (lookAllComment == null) {
        break missingId;
      }

      id = R.id.tv_sub_comment;
      TextView subComment = ViewBindings.findChildViewById(rootView, id);
      if (subComment == null) {
        break missingId;
      }

      return new ItemCommentMoreBinding((LinearLayout) rootView, container, lookAllComment,
          subComment);
    }
    // Only the two looked-up ids can reach here; the container is never reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
