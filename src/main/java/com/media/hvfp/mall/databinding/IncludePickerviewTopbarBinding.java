/*
 * Binds the include_pickerview_topbar layout to typed fields: both inflate overloads build the
 * view tree and pass its root to bind, which finds btnCancel, btnSubmit and tvTitle by id in that
 * order. If any is absent, bind throws a NullPointerException naming the first missing id. The
 * container field is not looked up; bind casts the root view for it, so root and container are the
 * same object.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.R;

public final class IncludePickerviewTopbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Same object as root, so it can never be the missing view that bind reports.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvTitle;

  public IncludePickerviewTopbarBinding(@NonNull RelativeLayout root, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull RelativeLayout container, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludePickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attachToRoot stays false
    // so that attaching happens only through addView below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_pickerview_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePickerviewTopbarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById is generic, so its result is cast to Button at this assignment; a view
      // of another type under this id would throw ClassCastException rather than report a missing
      // id.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, after both
      // button lookups have already succeeded.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludePickerviewTopbarBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          container, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
