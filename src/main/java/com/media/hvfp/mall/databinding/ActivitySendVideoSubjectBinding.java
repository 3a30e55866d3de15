/*
 * Holds a typed reference to the root FrameLayout of the activity_send_video_subject layout and to
 * sixteen views inside it: title and content inputs, cover and video images, label and location
 * texts, a send MaterialButton, a TagFlowLayout and a status view. Both inflate overloads lead to
 * bind, which does all the lookups. bind looks up each child by id in a fixed order and builds the
 * instance only when all sixteen are found. If any is absent, it throws a NullPointerException
 * carrying the resource name of the first id that failed. bind also accepts a tree inflated
 * elsewhere if its root is a FrameLayout.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.tag.TagFlowLayout;

public final class ActivitySendVideoSubjectBinding implements ViewBinding {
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

  /**
   * Typed as a LinearLayout, and bind casts the view with id fl_cover to that type, whatever its
   * prefix suggests.
   */
  @NonNull
  public final LinearLayout flCover;

  @NonNull
  public final ImageView ivDeleteVideo;

  @NonNull
  public final ImageView ivSelectVideoImage;

  /**
   * A ShapeableImageView, so the shape-related API of that material class is available on it.
   */
  @NonNull
  public final ShapeableImageView ivVideoCover;

  /**
   * A RelativeLayout bound from id rl_cover; it is separate from flCover, which has its own id.
   */
  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final TextView tvAddLabel;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvCoverTextTip;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final MaterialButton tvSendSubject;

  /**
   * A TagFlowLayout from this app's widget package; bind requires the view with this id to be of
   * that type.
   */
  @NonNull
  public final TagFlowLayout tvTagLabel;

  /**
   * Left untyped because bind applies no cast to it, so any view class with this id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewStatus;

  public ActivitySendVideoSubjectBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatTextView actvCenterTitle,
      @NonNull EditText etDynamicContentText, @NonNull EditText etSubjectTitle,
      @NonNull LinearLayout flCover, @NonNull ImageView ivDeleteVideo,
      @NonNull ImageView ivSelectVideoImage, @NonNull ShapeableImageView ivVideoCover,
      @NonNull RelativeLayout rlCover, @NonNull TextView tvAddLabel,
      @NonNull TextView tvContentLength, @NonNull TextView tvCoverTextTip,
      @NonNull TextView tvLocation, @NonNull MaterialButton tvSendSubject,
      @NonNull TagFlowLayout tvTagLabel, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.actvCenterTitle = actvCenterTitle;
    this.etDynamicContentText = etDynamicContentText;
    this.etSubjectTitle = etSubjectTitle;
    this.flCover = flCover;
    this.ivDeleteVideo = ivDeleteVideo;
    this.ivSelectVideoImage = ivSelectVideoImage;
    this.ivVideoCover = ivVideoCover;
    this.rlCover = rlCover;
    this.tvAddLabel = tvAddLabel;
    this.tvContentLength = tvContentLength;
    this.tvCoverTextTip = tvCoverTextTip;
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
  public static ActivitySendVideoSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-based layout params and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendVideoSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, with layout params built for
    // the parent when one is given; attaching is a separate step below.
    View root = inflater.inflate(AppResources.Layout2.activity_send_video_subject, parent, false);
    // Asking to attach while passing a null parent would call addView on null, so true requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so an exception from bind leaves the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySendVideoSubjectBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so the value set by the last attempted lookup survives
    // the break and can name the missing view.
    int id;
    // Each lookup assigns id first, searches, and breaks on null, so only the earliest missing id
    // in this order is reported. For example, if fl_cover and tv_cover_text_tip are both absent,
    // the first four lookups succeed, the break happens at fl_cover, and its name goes into the
    // message.
    missingId: {
      id = AppResources.Id.aciv_back;
      // The cast throws ClassCastException if a view with this id has another type, and so does
      // every typed lookup below.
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

      id = AppResources.Id.fl_cover;
      LinearLayout flCover = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = AppResources.Id.iv_delete_video;
      ImageView ivDeleteVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVideo == null) {
        break missingId;
      }

      id = AppResources.Id.iv_select_video_image;
      ImageView ivSelectVideoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectVideoImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_video_cover;
      ShapeableImageView ivVideoCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = AppResources.Id.rl_cover;
      RelativeLayout rlCover = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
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

      id = AppResources.Id.tv_cover_text_tip;
      TextView tvCoverTextTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoverTextTip == null) {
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

      // Reached only when all sixteen lookups return non-null; the root cast throws
      // ClassCastException if the tree's root is not a FrameLayout.
      return new ActivitySendVideoSubjectBinding((FrameLayout) rootView, acivBack, actvCenterTitle,
          etDynamicContentText, etSubjectTitle, flCover, ivDeleteVideo, ivSelectVideoImage,
          ivVideoCover, rlCover, tvAddLabel, tvContentLength, tvCoverTextTip, tvLocation,
          tvSendSubject, tvTagLabel, viewStatus);
    }
    // getResourceName maps the numeric id to a name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
