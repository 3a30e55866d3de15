/*
 * Binds the five text views of the rv_item_add_specs layout to fields. inflate builds the layout
 * and passes its root to bind. bind finds each TextView by id and constructs the binding, or
 * throws a NullPointerException naming the first id it could not find. The root must be a
 * ConstraintLayout because bind casts it.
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

import com.media.mall.R;

public final class RvItemAddSpecsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSpecsName;

  @NonNull
  public final TextView tvSpecsNameClear;

  @NonNull
  public final TextView tvSpecsNameTitle;

  @NonNull
  public final TextView tvSpecsValue;

  @NonNull
  public final TextView tvSpecsValueTitle;

  public RvItemAddSpecsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSpecsName,
      @NonNull TextView tvSpecsNameClear, @NonNull TextView tvSpecsNameTitle,
      @NonNull TextView tvSpecsValue, @NonNull TextView tvSpecsValueTitle) {
    this.rootView = rootView;
    this.tvSpecsName = tvSpecsName;
    this.tvSpecsNameClear = tvSpecsNameClear;
    this.tvSpecsNameTitle = tvSpecsNameTitle;
    this.tvSpecsValue = tvSpecsValue;
    this.tvSpecsValueTitle = tvSpecsValueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAddSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAddSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind gets the item root. A non-null parent only supplies
    // layout params, and the adding happens next when requested.
    View root = inflater.inflate(R.layout.rv_item_add_specs, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAddSpecsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the order listed, so with both tv_specs_name and tv_specs_value missing, the
    // exception names tv_specs_name.
    missingId: {
      id = R.id.tv_specs_name;
      TextView tvSpecsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecsName == null) {
        break missingId;
      }

      id = R.id.tv_specs_name_clear;
      TextView tvSpecsNameClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecsNameClear == null) {
        break missingId;
      }

      id = R.id.tv_specs_name_title;
      TextView tvSpecsNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecsNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_specs_value;
      TextView tvSpecsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecsValue == null) {
        break missingId;
      }

      id = R.id.tv_specs_value_title;
      TextView tvSpecsValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecsValueTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, and that check
      // is reached only after all five lookups succeed.
      return new RvItemAddSpecsBinding((ConstraintLayout) rootView, tvSpecsName, tvSpecsNameClear,
          tvSpecsNameTitle, tvSpecsValue, tvSpecsValueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
