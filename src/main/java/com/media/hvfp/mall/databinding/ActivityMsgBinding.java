/*
 * Binds the activity_msg layout, whose single required child is the fl_container FrameLayout, to a
 * final field. Either inflate overload builds the view tree and hands it to bind, which looks up
 * that child and throws a NullPointerException naming the id when it is absent.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class ActivityMsgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found below the root by id fl_container; bind refuses to build an instance without it.
   */
  @NonNull
  public final FrameLayout flContainer;

  public ActivityMsgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.activity_msg, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.Id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new ActivityMsgBinding((FrameLayout) rootView, flContainer);
    }
    // id still holds fl_container here, the only lookup that can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
