/*
 * Binds the item_second_comment_title layout, a LinearLayout holding a TextView and a separator
 * View, to typed fields. Callers either inflate the layout, which hands its root to bind, or pass
 * an existing root straight to bind. bind checks that both children exist before it builds an
 * instance.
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

public final class ItemSecondCommentTitleBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final View viewLine;

  public ItemSecondCommentTitleBinding(@NonNull LinearLayout rootView,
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
  public static ItemSecondCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params that suit it. Attaching is
    // done by hand below, so passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_second_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondCommentTitleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being tried, so a break leaves it at the first missing child. For
    // example, if tv_comment_number is found but view_line is not, the exception names view_line.
    missingId: {
      id = R.id.tv_comment_number;
      TextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemSecondCommentTitleBinding((LinearLayout) rootView, tvCommentNumber, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
