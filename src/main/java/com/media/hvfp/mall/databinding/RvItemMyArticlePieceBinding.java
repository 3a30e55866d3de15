/*
 * Holds the views of one article row: a FrameLayout root with a cover ImageView, an info
 * LinearLayout, and content, review and title TextViews. inflate turns the layout resource into a
 * view tree and passes it to bind. bind looks up the five children in declaration order and stops
 * at the first ID with no matching view. The constructor only stores references, so a binding made
 * by bind always refers to views inside the bound root.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class RvItemMyArticlePieceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout articleInfoLayout;

  /**
   * Like the other child fields, this refers to a view inside rootView, not a copy, so changes
   * made through it show in the row.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView titleText;

  public RvItemMyArticlePieceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView coverImage, @NonNull LinearLayout articleInfoLayout,
      @NonNull TextView contentText, @NonNull TextView reviewText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.articleInfoLayout = articleInfoLayout;
    this.contentText = contentText;
    this.reviewText = reviewText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, the view that a caller attaches to a list or container.
    return rootView;
  }

  @NonNull
  public static RvItemMyArticlePieceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent, which leaves the row unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMyArticlePieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets the parent for layout params, but attachToRoot is false so the returned value
    // is the row root rather than the parent. That root is what bind expects. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(AppResources.Layout2.rv_item_my_article_piece, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMyArticlePieceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // Each failed lookup breaks here with id still set to the ID just tried, so the code after the
    // block knows which child was absent.
    missingId: {
      id = AppResources.Id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = AppResources.Id.ll_article_info;
      LinearLayout articleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleInfoLayout == null) {
        break missingId;
      }

      id = AppResources.Id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_review;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      // The title is looked up last. If the cover, info layout, content and review are all found
      // but the title is not, id ends up holding the title ID and that name is reported.
      id = AppResources.Id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; rootView must also be a FrameLayout, or the
      // cast throws ClassCastException.
      return new RvItemMyArticlePieceBinding((FrameLayout) rootView, coverImage, articleInfoLayout,
          contentText, reviewText, titleText);
    }
    // The failing ID is resolved to its resource name before throwing, so the exception message
    // identifies the layout element to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
