/*
 * Binds a ConstraintLayout showing a ShapeableImageView and two TextViews, held as avatar, mark
 * and nickname. Both inflate overloads end in bind, which fetches the three children by id and
 * builds the binding only when all are found. Otherwise it throws with the resource name of the
 * first missing id.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;

public final class LayoutItemTogetherAttentionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from iv_user_image. Field names differ from the layout ids, so match fields to the layout
   * by id, not by field name.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView mark;

  @NonNull
  public final TextView nickname;

  public LayoutItemTogetherAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView mark, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.mark = mark;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTogetherAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTogetherAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_together_attention, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The inflation above never attaches, so this is the only add.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTogetherAttentionBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    // Lookup order is iv_user_image, tv_mark, tv_user_nickname. With tv_mark and tv_user_nickname
    // both missing, only tv_mark is reported.
    missingId: {
      id = R.id.iv_user_image;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutItemTogetherAttentionBinding((ConstraintLayout) rootView, avatar, mark,
          nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
