/*
 * Binds one spec group layout: a LinearLayout holding a group name text and a FlowLayout from the
 * app's widget package. inflate creates the tree and bind resolves both children, so a caller can
 * set the name and add spec views to the flow layout through fields. bind throws with the first
 * missing id rather than return a partly filled binding.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.R;
import com.media.hvfp.mall.widget.view.FlowLayout;

public final class LayoutSpecesGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlowLayout specsLayout;

  @NonNull
  public final TextView groupNameText;

  public LayoutSpecesGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout specsLayout, @NonNull TextView groupNameText) {
    this.rootView = rootView;
    this.specsLayout = specsLayout;
    this.groupNameText = groupNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached group; the caller must add getRoot to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields proper layout parameters while keeping the
    // LinearLayout as the returned view.
    View root = inflater.inflate(R.layout.layout_speces_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecesGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The flow layout is looked up first, so when both views are missing the error names
      // flSpecs.
      id = R.id.flSpecs;
      FlowLayout specsLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (specsLayout == null) {
        break missingId;
      }

      id = R.id.tvSpecGroupName;
      TextView groupNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupNameText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root element type fails here with
      // ClassCastException.
      return new LayoutSpecesGroupBinding((LinearLayout) rootView, specsLayout, groupNameText);
    }
    // id still holds the id set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
