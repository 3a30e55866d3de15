/*
 * Binds the fragment_image_text_subject layout, a FrameLayout root holding one RecyclerView.
 * inflate creates the tree and bind looks up the list by id. bind returns a binding when the list
 * exists and throws a NullPointerException naming rv_subject when it does not.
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

public final class FragmentImageTextSubjectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSubject;

  public FragmentImageTextSubjectBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSubject) {
    this.rootView = rootView;
    this.rvSubject = rvSubject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageTextSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageTextSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches the root. The root is added by hand only when
    // attachToParent is true, and in that case a null parent makes addView throw.
    View root = inflater.inflate(AppResources.Layout2.fragment_image_text_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageTextSubjectBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.Id.rv_subject;
      RecyclerView rvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvSubject == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after the child
      // lookup has already passed.
      return new FragmentImageTextSubjectBinding((FrameLayout) rootView, rvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
