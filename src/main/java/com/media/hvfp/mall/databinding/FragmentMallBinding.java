/*
 * Wraps the fragment_mall layout, whose only bound view is its ConstraintLayout root; inflate
 * builds the tree and bind casts and stores the root.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.media.mall.AppResources;

public final class FragmentMallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentMallBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching happens here, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.fragment_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child views to look up, so the null test above and this cast are the only
    // checks; the cast throws ClassCastException for any other root type.
    return new FragmentMallBinding((ConstraintLayout) rootView);
  }
}
