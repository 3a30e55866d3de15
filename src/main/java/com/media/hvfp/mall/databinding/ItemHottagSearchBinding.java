/*
 * Binds item_hottag_search, a LinearLayout root with one TextView found by tv_tag, to final
 * fields. Both inflate overloads end in bind, which throws a NullPointerException naming tv_tag
 * when it is absent.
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

import com.media.mall.R;

public final class ItemHottagSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTag;

  public ItemHottagSearchBinding(@NonNull LinearLayout root, @NonNull TextView tvTag) {
    this.root = root;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHottagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHottagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params; attachToParent true adds the
    // view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hottag_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHottagSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_tag;
      // Cast to TextView at this assignment, so a view of another type under tv_tag throws
      // ClassCastException rather than the missing-id error.
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root cast runs after the lookup; a non-LinearLayout root fails with a
      // ClassCastException.
      return new ItemHottagSearchBinding((LinearLayout) rootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
