/*
 * Gives typed references to the views of the travel-purchase dialog layout. Either inflate
 * overload inflates AppResources.Layout2.dialog_video_buy_travel and hands the tree to bind. bind
 * finds sixteen descendants by id, stops at the first absent one, and otherwise passes all of them
 * with the root to the constructor. The resulting object holds only final references and never
 * re-queries the view tree after construction.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.expandtext.ExpandableTextView;
import com.media.hvfp.mall.widget.view.DrawableCenterTextView;

public final class DialogVideoBuyTravelBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind casts the view it receives to RelativeLayout, so a root
   * of any other type fails with ClassCastException before a binding exists.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ExpandableTextView contentText;

  @NonNull
  public final MaterialButton lookDetails;

  @NonNull
  public final TextView personNumber;

  @NonNull
  public final TextView personNumberText;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final DrawableCenterTextView travelCollection;

  @NonNull
  public final TextView travelDetails;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeText;

  /**
   * Declared as a plain View, so any widget carrying view_details satisfies the lookup. The typed
   * fields above require the found view to be of their class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final View viewDetails;

  /**
   * Stores each reference unchanged. bind supplies them only after checking each is non-null, so a
   * direct caller must keep the same non-null contract.
   */
  public DialogVideoBuyTravelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView address, @NonNull ExpandableTextView contentText,
      @NonNull MaterialButton lookDetails, @NonNull TextView personNumber,
      @NonNull TextView personNumberText, @NonNull TextView tag, @NonNull TextView tagText,
      @NonNull TextView time, @NonNull TextView timeText, @NonNull TextView title,
      @NonNull DrawableCenterTextView travelCollection, @NonNull TextView travelDetails,
      @NonNull TextView type, @NonNull TextView typeText, @NonNull View viewDetails) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.address = address;
    this.contentText = contentText;
    this.lookDetails = lookDetails;
    this.personNumber = personNumber;
    this.personNumberText = personNumberText;
    this.tag = tag;
    this.tagText = tagText;
    this.time = time;
    this.timeText = timeText;
    this.title = title;
    this.travelCollection = travelCollection;
    this.travelDetails = travelDetails;
    this.type = type;
    this.typeText = typeText;
    this.viewDetails = viewDetails;
  }

  /**
   * Returns the same root instance that bind received, which is what callers add to a window or
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against
   * and the view stays detached until the caller adds it.
   */
  @NonNull
  public static DialogVideoBuyTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoBuyTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment. A given parent only lets LayoutInflater build
    // layout params that fit that container, and attaching is done by hand below so that bind
    // always receives the layout's own root.
    View root = inflater.inflate(AppResources.Layout2.dialog_video_buy_travel, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of the dialog_video_buy_travel layout. Views are searched among its
   * descendants, and rootView itself is not matched against any id.
   */
  @NonNull
  public static DialogVideoBuyTravelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the exception. Lookups run in this fixed order, so if both tv_address and tv_tag were
    // absent, tv_address is reported because it is checked first.
    missingId: {
      id = AppResources.Id.iv_travel_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.Id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = AppResources.Id.tv_content_text;
      ExpandableTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_look_details;
      MaterialButton lookDetails = ViewBindings.findChildViewById(rootView, id);
      if (lookDetails == null) {
        break missingId;
      }

      id = AppResources.Id.tv_person_number;
      TextView personNumber = ViewBindings.findChildViewById(rootView, id);
      if (personNumber == null) {
        break missingId;
      }

      id = AppResources.Id.tv_person_number_text;
      TextView personNumberText = ViewBindings.findChildViewById(rootView, id);
      if (personNumberText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = AppResources.Id.tv_tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = AppResources.Id.tv_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.Id.tv_travel_collection;
      DrawableCenterTextView travelCollection = ViewBindings.findChildViewById(rootView, id);
      if (travelCollection == null) {
        break missingId;
      }

      id = AppResources.Id.tv_travel_details;
      TextView travelDetails = ViewBindings.findChildViewById(rootView, id);
      if (travelDetails == null) {
        break missingId;
      }

      id = AppResources.Id.tv_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = AppResources.Id.tv_type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = AppResources.Id.view_details;
      View viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast here is the point where a wrong
      // root type surfaces.
      return new DialogVideoBuyTravelBinding((RelativeLayout) rootView, imageView, address,
          contentText, lookDetails, personNumber, personNumberText, tag, tagText, time, timeText,
          title, travelCollection, travelDetails, type, typeText, viewDetails);
    }
    // Turns the numeric id into its full resource name, of the form package:id/tv_address, so the
    // message names the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
