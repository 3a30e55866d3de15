/*
 * Binds the fragment_local_home layout, a ConstraintLayout root holding a SmartRefreshLayout and a
 * RecyclerView. inflate builds the tree and hands the root to bind, which finds the refresh layout
 * and then the list by id. bind constructs the binding only when both exist. A missing view ends
 * in a NullPointerException naming the first id not found.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLocalHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared with the fully qualified SmartRefreshLayout name although the class is also imported;
   * both refer to the same type.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSubject;

  public FragmentLocalHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSubject) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvSubject = rvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params, but the inflater never attaches the root; attachment
    // below needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.fragment_local_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalHomeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The refresh layout is looked up first, so if both views were missing the error would name
      // refreshLayout rather than rv_subject.
      id = AppResources.Id.refreshLayout;
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rv_subject;
      RecyclerView rvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvSubject == null) {
        break missingId;
      }

      return new FragmentLocalHomeBinding((ConstraintLayout) rootView, refreshLayout, rvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
