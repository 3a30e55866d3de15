/*
 * Binds the load-more layout: a ConstraintLayout root with open and close rows, each holding an
 * ImageView and a TextView, plus a divider view. inflate builds the layout from its resource and
 * passes the root to bind. bind resolves seven children by ID one after another and returns a
 * binding only when every one is found. The layout field refers to the root itself, not a separate
 * child, so rootView and layout are the same object.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.R;

public final class LoadMoreCommendLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind sets it from the cast root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView moreIvClose;

  @NonNull
  public final ImageView moreIvMore;

  @NonNull
  public final LinearLayout moreLayoutClose;

  @NonNull
  public final LinearLayout moreLayoutOpen;

  @NonNull
  public final TextView moreTvClose;

  @NonNull
  public final TextView moreTvMore;

  /**
   * Typed as a plain View, so any view class found under more_viewLine satisfies the lookup.
   */
  @NonNull
  public final View moreViewLine;

  public LoadMoreCommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView moreIvClose,
      @NonNull ImageView moreIvMore, @NonNull LinearLayout moreLayoutClose,
      @NonNull LinearLayout moreLayoutOpen, @NonNull TextView moreTvClose,
      @NonNull TextView moreTvMore, @NonNull View moreViewLine) {
    this.rootView = rootView;
    this.layout = layout;
    this.moreIvClose = moreIvClose;
    this.moreIvMore = moreIvMore;
    this.moreLayoutClose = moreLayoutClose;
    this.moreLayoutOpen = moreLayoutOpen;
    this.moreTvClose = moreTvClose;
    this.moreTvMore = moreTvMore;
    this.moreViewLine = moreViewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreCommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreCommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation; the view is attached
    // below only when requested.
    View root = inflater.inflate(R.layout.load_more_commend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreCommendLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast once here for the layout field, so a root that is not a ConstraintLayout
      // throws ClassCastException before any lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Lookups run in this order and the first null wins. If more_ivClose and more_ivMore exist
      // but more_layoutClose does not, id stays R.id.more_layoutClose and the later views are
      // never searched.
      id = R.id.more_ivClose;
      ImageView moreIvClose = ViewBindings.findChildViewById(rootView, id);
      if (moreIvClose == null) {
        break missingId;
      }

      id = R.id.more_ivMore;
      ImageView moreIvMore = ViewBindings.findChildViewById(rootView, id);
      if (moreIvMore == null) {
        break missingId;
      }

      id = R.id.more_layoutClose;
      LinearLayout moreLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (moreLayoutClose == null) {
        break missingId;
      }

      id = R.id.more_layoutOpen;
      LinearLayout moreLayoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (moreLayoutOpen == null) {
        break missingId;
      }

      id = R.id.more_tvClose;
      TextView moreTvClose = ViewBindings.findChildViewById(rootView, id);
      if (moreTvClose == null) {
        break missingId;
      }

      id = R.id.more_tvMore;
      TextView moreTvMore = ViewBindings.findChildViewById(rootView, id);
      if (moreTvMore == null) {
        break missingId;
      }

      id = R.id.more_viewLine;
      View moreViewLine = ViewBindings.findChildViewById(rootView, id);
      if (moreViewLine == null) {
        break missingId;
      }

      return new LoadMoreCommendLayoutBinding((ConstraintLayout) rootView, layout, moreIvClose,
          moreIvMore, moreLayoutClose, moreLayoutOpen, moreTvClose, moreTvMore, moreViewLine);
    }
    // getResourceName turns the failing int ID back into its resource name for the message. It
    // throws Resources.NotFoundException itself if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
