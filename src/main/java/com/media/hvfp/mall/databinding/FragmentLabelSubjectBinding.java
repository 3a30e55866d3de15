/*
 * Binds the fragment_label_subject layout, whose FrameLayout root holds one RecyclerView under
 * rv_subject. inflate builds the tree and calls bind. bind returns a binding only if that child is
 * found and otherwise throws a NullPointerException with the id's full resource name.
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

public final class FragmentLabelSubjectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSubject;

  public FragmentLabelSubjectBinding(@NonNull FrameLayout rootView,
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
  public static FragmentLabelSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.fragment_label_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelSubjectBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.Id.rv_subject;
      RecyclerView rvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvSubject == null) {
        break missingId;
      }

      return new FragmentLabelSubjectBinding((FrameLayout) rootView, rvSubject);
    }
    // Reached only when the lookup failed; the message reads "Missing required view with ID: "
    // followed by a name of the form <package>:id/rv_subject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
