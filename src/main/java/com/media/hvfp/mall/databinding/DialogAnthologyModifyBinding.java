/*
 * Binds the anthology modify dialog, a `LinearLayout` holding three text views for cancel, delete
 * and modify. `inflate` builds the layout detached, optionally adds it to the parent, and passes
 * it to `bind`. `bind` looks up the three views in order and fails with a `NullPointerException`
 * naming the first missing ID.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class DialogAnthologyModifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelAnthology;

  @NonNull
  public final TextView tvDeleteAnthology;

  @NonNull
  public final TextView tvModifyAnthology;

  /**
   * Stores the views without checking them; `bind` is what ensures they are non-null.
   */
  public DialogAnthologyModifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancelAnthology, @NonNull TextView tvDeleteAnthology,
      @NonNull TextView tvModifyAnthology) {
    this.rootView = rootView;
    this.tvCancelAnthology = tvCancelAnthology;
    this.tvDeleteAnthology = tvDeleteAnthology;
    this.tvModifyAnthology = tvModifyAnthology;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnthologyModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnthologyModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When `attachToParent` is true, `parent` must be non-null because the view is added to it
    // here rather than by the inflater.
    View root = inflater.inflate(AppResources.Layout2.dialog_anthology_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnthologyModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with `id` set to the failing view, so the
    // throw below names it; only the first missing view in this order is reported.
    missingId: {
      id = AppResources.Id.tv_cancel_anthology;
      TextView tvCancelAnthology = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnthology == null) {
        break missingId;
      }

      id = AppResources.Id.tv_delete_anthology;
      TextView tvDeleteAnthology = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAnthology == null) {
        break missingId;
      }

      id = AppResources.Id.tv_modify_anthology;
      TextView tvModifyAnthology = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyAnthology == null) {
        break missingId;
      }

      // A root that is not a `LinearLayout` fails here with `ClassCastException`.
      return new DialogAnthologyModifyBinding((LinearLayout) rootView, tvCancelAnthology,
          tvDeleteAnthology, tvModifyAnthology);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
