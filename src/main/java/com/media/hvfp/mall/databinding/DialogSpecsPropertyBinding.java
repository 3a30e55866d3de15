/*
 * Exposes the views of the dialog_specs_property layout, rooted in a LinearLayout, as typed
 * fields: a search EditText, a close ImageView, a RecyclerView and a title TextView. inflate
 * delegates to bind, which checks the four children in order and builds the binding only after all
 * are found. The RecyclerView is exposed without an adapter or layout manager, because this class
 * sets neither.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class DialogSpecsPropertyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edittextSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvProperty;

  @NonNull
  public final TextView tvTitle;

  public DialogSpecsPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextSearch, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvProperty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edittextSearch = edittextSearch;
    this.ivClose = ivClose;
    this.rvProperty = rvProperty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecsPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecsPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is the separate step below,
    // and it needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.dialog_specs_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecsPropertyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The search field is checked first, so it is the one reported whenever it is absent,
      // whatever else is missing.
      id = AppResources.Id.edittext_search;
      EditText edittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearch == null) {
        break missingId;
      }

      id = AppResources.Id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.Id.rv_property;
      // A view under rv_property that is not a RecyclerView fails the assignment with
      // ClassCastException rather than taking the missing-view path.
      RecyclerView rvProperty = ViewBindings.findChildViewById(rootView, id);
      if (rvProperty == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The binding is built only after all four lookups succeed. The cast requires the inflated
      // root to be a LinearLayout.
      return new DialogSpecsPropertyBinding((LinearLayout) rootView, edittextSearch, ivClose,
          rvProperty, tvTitle);
    }
    // If, say, only tv_title is absent, id still holds AppResources.Id.tv_title here, and the
    // message ends in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
