/*
 * Gives typed access to the hot-label dialog views under a ConstraintLayout root. These are a tag
 * EditText, a close image, a done MaterialButton, a TagFlowLayout of hot tags, a RecyclerView of
 * selected tags, several title and count TextViews and a plain View named viewLine. inflate
 * produces the tree and passes its root to bind. bind looks up the eleven children by id in
 * declaration order and returns a filled binding, or throws naming the first missing id.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.tag.TagFlowLayout;

public final class DialogHotLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAddCustomTag;

  /**
   * Declared as MaterialButton, not TextView; bind casts the view found under tv_done to this
   * type, so the layout must use that class there.
   */
  @NonNull
  public final MaterialButton tvDone;

  /**
   * Declared as TagFlowLayout, and tvSelectTag below as RecyclerView; the layout must use these
   * classes under tv_hot_tag and tv_select_tag or bind fails with ClassCastException.
   */
  @NonNull
  public final TagFlowLayout tvHotTag;

  @NonNull
  public final TextView tvHotTagTitle;

  @NonNull
  public final RecyclerView tvSelectTag;

  @NonNull
  public final TextView tvSelectTagNum;

  @NonNull
  public final TextView tvSelectTagTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Stores the views without checks; only bind guarantees that all eleven are non-null and of the
   * declared types.
   */
  public DialogHotLabelBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTag,
      @NonNull ImageView ivClose, @NonNull TextView tvAddCustomTag, @NonNull MaterialButton tvDone,
      @NonNull TagFlowLayout tvHotTag, @NonNull TextView tvHotTagTitle,
      @NonNull RecyclerView tvSelectTag, @NonNull TextView tvSelectTagNum,
      @NonNull TextView tvSelectTagTitle, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etTag = etTag;
    this.ivClose = ivClose;
    this.tvAddCustomTag = tvAddCustomTag;
    this.tvDone = tvDone;
    this.tvHotTag = tvHotTag;
    this.tvHotTagTitle = tvHotTagTitle;
    this.tvSelectTag = tvSelectTag;
    this.tvSelectTagNum = tvSelectTagNum;
    this.tvSelectTagTitle = tvSelectTagTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.dialog_hot_label, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it holds exactly the id whose view was
      // not found.
      id = AppResources.Id.et_tag;
      EditText etTag = ViewBindings.findChildViewById(rootView, id);
      if (etTag == null) {
        break missingId;
      }

      id = AppResources.Id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.Id.tv_add_custom_tag;
      TextView tvAddCustomTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomTag == null) {
        break missingId;
      }

      id = AppResources.Id.tv_done;
      MaterialButton tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = AppResources.Id.tv_hot_tag;
      TagFlowLayout tvHotTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTag == null) {
        break missingId;
      }

      id = AppResources.Id.tv_hot_tag_title;
      TextView tvHotTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTagTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_select_tag;
      RecyclerView tvSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTag == null) {
        break missingId;
      }

      id = AppResources.Id.tv_select_tag_num;
      TextView tvSelectTagNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTagNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_select_tag_title;
      TextView tvSelectTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTagTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.Id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All lookups succeeded; the cast assumes the layout's root element is a ConstraintLayout.
      return new DialogHotLabelBinding((ConstraintLayout) rootView, etTag, ivClose,
          tvAddCustomTag, tvDone, tvHotTag, tvHotTagTitle, tvSelectTag, tvSelectTagNum,
          tvSelectTagTitle, tvTitle, viewLine);
    }
    // Reached only via break; getResourceName turns the failing id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
