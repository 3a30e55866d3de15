/*
 * Exposes the views of the dialog_specs_property_value layout, rooted in a LinearLayout, as typed
 * fields: a search EditText, a RecyclerView and three TextViews, one of them reached through
 * tvClose. It shares the edittext_search, rv_property and tv_title ID constants with
 * DialogSpecsPropertyBinding. Unlike that class, it expects a TextView under tv_close and adds
 * tv_finish. inflate and bind follow the same path as the other bindings: inflate, attach only on
 * request, then check each child before construction.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class DialogSpecsPropertyValueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edittextSearch;

  /**
   * Typed as TextView, unlike the ImageView close control in DialogSpecsPropertyBinding, so the
   * two bindings cannot share one layout.
   */
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final RecyclerView rvProperty;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  public DialogSpecsPropertyValueBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextSearch, @NonNull TextView tvClose,
      @NonNull RecyclerView rvProperty, @NonNull TextView tvFinish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edittextSearch = edittextSearch;
    this.tvClose = tvClose;
    this.rvProperty = rvProperty;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecsPropertyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecsPropertyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Passing the parent lets the root's layout params match it, and
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(AppResources.Layout2.dialog_specs_property_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecsPropertyValueBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The search field is looked up first, so its absence is reported ahead of any other missing
      // view.
      id = AppResources.Id.edittext_search;
      EditText edittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearch == null) {
        break missingId;
      }

      // tvClose is found under the tv_close ID. That view in this layout must be a TextView, or
      // the assignment throws ClassCastException. A missing view reports ":id/tv_close".
      id = AppResources.Id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = AppResources.Id.rv_property;
      RecyclerView rvProperty = ViewBindings.findChildViewById(rootView, id);
      if (rvProperty == null) {
        break missingId;
      }

      // tv_finish has no counterpart in DialogSpecsPropertyBinding. A layout without it fails
      // here, after the first three lookups have passed.
      id = AppResources.Id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The binding is built only when all five lookups succeed. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogSpecsPropertyValueBinding((LinearLayout) rootView, edittextSearch, tvClose,
          rvProperty, tvFinish, tvTitle);
    }
    // id still holds the ID of the lookup that failed, so with only tv_finish absent the message
    // ends in ":id/tv_finish".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
