/*
 * Wraps the travel-details bottom layout: a LinearLayout root holding one RecyclerView that is
 * looked up by ID. Callers either inflate the layout here, which then calls bind, or pass an
 * existing view straight to bind. bind resolves the list child and throws a NullPointerException
 * naming the ID if that child is absent.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.R;

public final class LayoutTravelDetailsBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupBuyingList;

  public LayoutTravelDetailsBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupBuyingList) {
    this.rootView = rootView;
    this.groupBuyingList = groupBuyingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelDetailsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTravelDetailsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters. Attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_travel_details_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelDetailsBottomBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.rlvGroupBuying;
      RecyclerView groupBuyingList = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyingList == null) {
        break missingId;
      }

      return new LayoutTravelDetailsBottomBinding((LinearLayout) rootView, groupBuyingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
