/*
 * Gives typed access to ten child views of the create-anthology layout plus its FrameLayout root.
 * Either inflate overload builds the tree and calls bind. bind resolves the children by ID in the
 * same order as the fields and returns a binding only when every one is found. Otherwise it throws
 * a NullPointerException that names the first absent ID.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;

public final class ActivityCreateAnthologyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText editAnthologyTitle;

  @NonNull
  public final EditText detailsInput;

  @NonNull
  public final TextView inputNumber;

  @NonNull
  public final LinearLayout introductionLayout;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView coverTextTip;

  @NonNull
  public final TextView coverTitle;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView title;

  /**
   * Stores each argument as given and checks nothing, including whether the views come from one
   * layout. Only bind verifies that the views exist.
   */
  public ActivityCreateAnthologyBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editAnthologyTitle, @NonNull EditText detailsInput,
      @NonNull TextView inputNumber, @NonNull LinearLayout introductionLayout,
      @NonNull ShapeableImageView coverImage, @NonNull TextView coverTextTip,
      @NonNull TextView coverTitle, @NonNull TextView detailsTitle,
      @NonNull MaterialButton saveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.editAnthologyTitle = editAnthologyTitle;
    this.detailsInput = detailsInput;
    this.inputNumber = inputNumber;
    this.introductionLayout = introductionLayout;
    this.coverImage = coverImage;
    this.coverTextTip = coverTextTip;
    this.coverTitle = coverTitle;
    this.detailsTitle = detailsTitle;
    this.saveButton = saveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAnthologyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAnthologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs. Attaching right afterwards gives the same tree as attaching during inflation for a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_create_anthology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAnthologyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_anthology_title;
      // findChildViewById walks the root's descendants and returns null if none has the ID. Its
      // generic result is cast at this assignment, so a match of another view class throws
      // ClassCastException instead of breaking out.
      EditText editAnthologyTitle = ViewBindings.findChildViewById(rootView, id);
      if (editAnthologyTitle == null) {
        break missingId;
      }

      id = R.id.et_details;
      EditText detailsInput = ViewBindings.findChildViewById(rootView, id);
      if (detailsInput == null) {
        break missingId;
      }

      id = R.id.et_input_number;
      TextView inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.layout_introduction;
      LinearLayout introductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (introductionLayout == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_cover_text_tip;
      TextView coverTextTip = ViewBindings.findChildViewById(rootView, id);
      if (coverTextTip == null) {
        break missingId;
      }

      id = R.id.tv_cover_title;
      TextView coverTitle = ViewBindings.findChildViewById(rootView, id);
      if (coverTitle == null) {
        break missingId;
      }

      id = R.id.tv_details_title;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_anthology;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityCreateAnthologyBinding((FrameLayout) rootView, editAnthologyTitle,
          detailsInput, inputNumber, introductionLayout, coverImage, coverTextTip, coverTitle,
          detailsTitle, saveButton, title);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. For example, if
    // siv_cover is absent, the first four views were found and the message names siv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
