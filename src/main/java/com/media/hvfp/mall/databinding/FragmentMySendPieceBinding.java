/*
 * Wraps the inflated fragment_my_send_piece layout, whose root is a ConsecutiveScrollerLayout, and
 * exposes its one required RecyclerView, found under rv_piece, as a final field. Both inflate
 * overloads lead into bind. bind looks up the child and either builds the binding or throws a
 * NullPointerException naming the missing ID.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.consecutivescroller.ConsecutiveScrollerLayout;

public final class FragmentMySendPieceBinding implements ViewBinding {
  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMySendPieceBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySendPieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySendPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. When
    // attachToRoot is true, the caller must supply a parent, and the root is added to it by hand.
    View root = inflater.inflate(AppResources.Layout2.fragment_my_send_piece, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySendPieceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.Id.rv_piece;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      // A null lookup breaks out of the labeled block with id still set to rv_piece, so the
      // exception below names that ID.
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMySendPieceBinding((ConsecutiveScrollerLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
