/*
 * Holds a typed reference to the root FrameLayout of the activity_send_subject layout and to
 * eleven views inside it, among them two text inputs, an image list, a MaterialButton and a
 * TagFlowLayout. The inflate overloads build the view tree and pass it to bind, which does all the
 * lookups. bind searches for each child by id in a fixed order and creates the instance only if
 * all eleven are found; otherwise it throws a NullPointerException naming the first missing id. A
 * tree inflated elsewhere can go straight to bind if its root is a FrameLayout.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.tag.TagFlowLayout;

public final class ActivitySendSubjectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatTextView actvCenterTitle;

  @NonNull
  public final EditText etDynamicContentText;

  @NonNull
  public final EditText etSubjectTitle;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAddLabel;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvLocation;

  /**
   * Despite its prefix this is a MaterialButton, and bind casts it to that type.
   */
  @NonNull
  public final MaterialButton tvSendSubject;

  /**
   * A TagFlowLayout from this app's widget package; bind requires the view with this id to be of
   * that type.
   */
  @NonNull
  public final TagFlowLayout tvTagLabel;

  /**
   * Kept untyped because bind applies no cast to it, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewStatus;

  public ActivitySendSubjectBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatTextView actvCenterTitle,
      @NonNull EditText etDynamicContentText, @NonNull EditText etSubjectTitle,
      @NonNull RecyclerView rvImage, @NonNull TextView tvAddLabel,
      @NonNull TextView tvContentLength, @NonNull TextView tvLocation,
      @NonNull MaterialButton tvSendSubject, @NonNull TagFlowLayout tvTagLabel,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.actvCenterTitle = actvCenterTitle;
    this.etDynamicContentText = etDynamicContentText;
    this.etSubjectTitle = etSubjectTitle;
    this.rvImage = rvImage;
    this.tvAddLabel = tvAddLabel;
    this.tvContentLength = tvContentLength;
    this.tvLocation = tvLocation;
    this.tvSendSubject = tvSendSubject;
    this.tvTagLabel = tvTagLabel;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root has no parent-based layout params and is not attached; the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's own root with layout params
    // sized for the parent; attaching, if wanted, is done just below.
    View root = inflater.inflate(AppResources.Layout2.activity_send_subject, parent, false);
    // A true flag with a null parent would call addView on null, so attaching needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendSubjectBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so it still holds the failing id when control breaks out.
    int id;
    // The lookups run in declaration order, and each one sets id before it searches. If both
    // rv_image and tv_location were absent, the break at rv_image comes first, so only rv_image is
    // reported.
    missingId: {
      id = AppResources.Id.aciv_back;
      // A view with this id of another type makes the cast throw ClassCastException; the same
      // applies to each cast below.
      AppCompatImageView acivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = AppResources.Id.actv_center_title;
      AppCompatTextView actvCenterTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvCenterTitle == null) {
        break missingId;
      }

      id = AppResources.Id.et_dynamic_content_text;
      EditText etDynamicContentText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDynamicContentText == null) {
        break missingId;
      }

      id = AppResources.Id.et_subject_title;
      EditText etSubjectTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSubjectTitle == null) {
        break missingId;
      }

      id = AppResources.Id.rv_image;
      RecyclerView rvImage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_add_label;
      TextView tvAddLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddLabel == null) {
        break missingId;
      }

      id = AppResources.Id.tv_content_length;
      TextView tvContentLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = AppResources.Id.tv_location;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = AppResources.Id.tv_send_subject;
      MaterialButton tvSendSubject = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (tvSendSubject == null) {
        break missingId;
      }

      id = AppResources.Id.tv_tag_label;
      TagFlowLayout tvTagLabel = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvTagLabel == null) {
        break missingId;
      }

      id = AppResources.Id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; the root cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new ActivitySendSubjectBinding((FrameLayout) rootView, acivBack, actvCenterTitle,
          etDynamicContentText, etSubjectTitle, rvImage, tvAddLabel, tvContentLength, tvLocation,
          tvSendSubject, tvTagLabel, viewStatus);
    }
    // Converts the numeric id into its resource name, such as package:id/entry, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
