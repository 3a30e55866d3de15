/*
 * Binds dialog_product_category, whose ConstraintLayout root holds two ImageViews and seven
 * TextViews, to one final field per view plus rootView. The inflate overloads build the tree and
 * delegate to bind, which resolves the nine children by id in a fixed sequence. Only when all nine
 * are found does bind call the constructor. Otherwise the labelled block is left early and a
 * NullPointerException names the first id that was not found. Callers get the views and the root;
 * no listeners or data are set here.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class DialogProductCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFirstCategoryMore;

  @NonNull
  public final ImageView ivSecondCategoryMore;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFirstCategory;

  @NonNull
  public final TextView tvOneLevelTitle;

  @NonNull
  public final TextView tvSecondCategory;

  @NonNull
  public final TextView tvSecondLevelTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public, so a binding can also be built from views obtained elsewhere. bind passes only views
   * it found under the single root it was given.
   */
  public DialogProductCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFirstCategoryMore, @NonNull ImageView ivSecondCategoryMore,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvFirstCategory,
      @NonNull TextView tvOneLevelTitle, @NonNull TextView tvSecondCategory,
      @NonNull TextView tvSecondLevelTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFirstCategoryMore = ivFirstCategoryMore;
    this.ivSecondCategoryMore = ivSecondCategoryMore;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvFirstCategory = tvFirstCategory;
    this.tvOneLevelTitle = tvOneLevelTitle;
    this.tvSecondCategory = tvSecondCategory;
    this.tvSecondLevelTitle = tvSecondLevelTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root has no parent and no layout params taken
    // from one until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent,
    // which lets bind receive the right view.
    View root = inflater.inflate(AppResources.Layout2.dialog_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // Nine lookups run in order. With tv_cancel and tv_title both missing, id holds tv_cancel at
    // the break, and that name ends up in the message.
    missingId: {
      id = AppResources.Id.iv_first_category_more;
      ImageView ivFirstCategoryMore = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstCategoryMore == null) {
        break missingId;
      }

      id = AppResources.Id.iv_second_category_more;
      ImageView ivSecondCategoryMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondCategoryMore == null) {
        break missingId;
      }

      id = AppResources.Id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.Id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = AppResources.Id.tv_first_category;
      TextView tvFirstCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCategory == null) {
        break missingId;
      }

      id = AppResources.Id.tv_one_level_title;
      TextView tvOneLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneLevelTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_second_category;
      TextView tvSecondCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCategory == null) {
        break missingId;
      }

      id = AppResources.Id.tv_second_level_title;
      TextView tvSecondLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLevelTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the field order, so each found view lands in its own field. Swapping two
      // TextView arguments would still compile but would mislabel the views, so keep this order
      // aligned with the constructor.
      return new DialogProductCategoryBinding((ConstraintLayout) rootView, ivFirstCategoryMore,
          ivSecondCategoryMore, tvCancel, tvConfirm, tvFirstCategory, tvOneLevelTitle,
          tvSecondCategory, tvSecondLevelTitle, tvTitle);
    }
    // Only the first missing id is reported, because lookups after the break never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
