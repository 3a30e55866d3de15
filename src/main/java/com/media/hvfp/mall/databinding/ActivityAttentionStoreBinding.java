/*
 * Binds the activity_attention_store layout, a FrameLayout root with a SmartRefreshLayout and a
 * RecyclerView below it, to typed fields. inflate builds the layout and passes it to bind. bind
 * checks refreshLayout before rv_attention_store and throws, naming whichever is missing first;
 * otherwise it stores both in the constructor.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAttentionStoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * rvAttentionStore is looked up from rootView separately from this view, so bind finds it
   * wherever it sits under the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAttentionStore;

  public ActivityAttentionStoreBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAttentionStore) {
    this.root = rootView;
    this.refreshLayout = refreshLayout;
    this.rvAttentionStore = rvAttentionStore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAttentionStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttentionStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attaching happens below only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(AppResources.Layout2.activity_attention_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttentionStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    missingId: {
      // This ID constant is camel case, unlike the snake-case IDs elsewhere, and it must match the
      // ID in the layout exactly.
      id = AppResources.Id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rv_attention_store;
      RecyclerView rvAttentionStore = ViewBindings.findChildViewById(rootView, id);
      if (rvAttentionStore == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed, and the cast requires a FrameLayout root.
      return new ActivityAttentionStoreBinding((FrameLayout) rootView, refreshLayout,
          rvAttentionStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
