/*
 * Wraps the inflated fragment_other_person_piece layout, a FrameLayout root with one required
 * RecyclerView under rv_piece. Both inflate overloads end in bind. bind returns the binding when
 * the list is present and otherwise throws a NullPointerException naming rv_piece.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class FragmentOtherPersonPieceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentOtherPersonPieceBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherPersonPieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherPersonPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout is inflated without attaching so the result is its own root. A true attachToRoot
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(AppResources.Layout2.fragment_other_person_piece, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherPersonPieceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.Id.rv_piece;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The same rv_piece ID is bound here, but under a FrameLayout root, unlike the
      // ConsecutiveScrollerLayout root of the my-send variant. Passing the wrong root type fails
      // at this cast.
      return new FragmentOtherPersonPieceBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
