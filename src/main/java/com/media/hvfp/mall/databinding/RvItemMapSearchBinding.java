/*
 * Holds the views of one search-result row: a LinearLayout root, a category ImageView, a
 * result-name TextView and a plain View. Both inflate overloads end in bind, and callers that
 * already have a row view can call bind directly. bind looks up each child by resource ID in a
 * fixed order. It then either builds the binding or throws, naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class RvItemMapSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView resultNameText;

  @NonNull
  public final View lineView;

  public RvItemMapSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoryImage,
      @NonNull TextView resultNameText, @NonNull View lineView) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.resultNameText = resultNameText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact root passed to the constructor, which for bind-created instances is the
    // view handed to bind.
    return rootView;
  }

  @NonNull
  public static RvItemMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from any container and stays detached until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for it. attachToRoot stays
    // false so that inflate returns the row root, not the parent, and attaching is then done by
    // hand. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(AppResources.Layout2.rv_item_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMapSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // failed.
    missingId: {
      id = AppResources.Id.iv_category;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_tv_search_result_name;
      TextView resultNameText = ViewBindings.findChildViewById(rootView, id);
      if (resultNameText == null) {
        break missingId;
      }

      id = AppResources.Id.v_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast also requires the root to
      // be a LinearLayout, otherwise ClassCastException is thrown.
      return new RvItemMapSearchBinding((LinearLayout) rootView, categoryImage, resultNameText,
          lineView);
    }
    // Example: if the category image is found but the name text is not, id holds the name-text ID
    // here, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
