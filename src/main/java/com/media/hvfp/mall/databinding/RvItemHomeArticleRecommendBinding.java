/*
 * Binds an image view, two rounded image views and three text views of an item layout rooted at a
 * ConstraintLayout. The inflate overloads create the tree from the layout resource and give its
 * root to bind. bind looks the six views up by id in the order of its steps. It either passes them
 * all to the constructor or throws a NullPointerException naming the first id it could not find.
 * The resulting fields are final, so the binding stays tied to that one view tree.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemHomeArticleRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Plain ImageView, while the cover and avatar are ShapeableImageView. Each lookup's result must
   * match its field type, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView ivArticleCollection;

  @NonNull
  public final ShapeableImageView sivArticleCover;

  @NonNull
  public final ShapeableImageView sivUserAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the six views and the root without checks; bind is what ensures none is null.
   */
  public RvItemHomeArticleRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArticleCollection, @NonNull ShapeableImageView sivArticleCover,
      @NonNull ShapeableImageView sivUserAvatar, @NonNull TextView tvName, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArticleCollection = ivArticleCollection;
    this.sivArticleCover = sivArticleCover;
    this.sivUserAvatar = sivUserAvatar;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemHomeArticleRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not converted into LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemHomeArticleRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return this item's root for bind. Attaching is left to
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.rv_item_home_article_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemHomeArticleRecommendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A null lookup breaks out with id still set. For example, a tree lacking siv_user_avatar
    // passes the first two lookups, then fails naming siv_user_avatar; tv_name, tv_tag and
    // tv_title are never searched.
    missingId: {
      id = AppResources.Id.iv_article_collection;
      ImageView ivArticleCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleCollection == null) {
        break missingId;
      }

      id = AppResources.Id.siv_article_cover;
      ShapeableImageView sivArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (sivArticleCover == null) {
        break missingId;
      }

      id = AppResources.Id.siv_user_avatar;
      ShapeableImageView sivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivUserAvatar == null) {
        break missingId;
      }

      // Lookups search only under rootView, so the same id name used in other item layouts does
      // not clash with this one.
      id = AppResources.Id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new RvItemHomeArticleRecommendBinding((ConstraintLayout) rootView,
          ivArticleCollection, sivArticleCover, sivUserAvatar, tvName, tvTag, tvTitle);
    }
    // Turns the failing numeric id into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
