/*
 * Binds the feedback layout, whose root is a ScrollView, to eight typed child fields covering text
 * inputs, a frame, an image list, a tag group, texts and a submit button. inflate produces the
 * view tree and defers to bind. bind resolves the children one at a time by ID and returns a
 * binding only if all eight exist. Otherwise it throws a NullPointerException carrying the missing
 * resource name. Every field is final and set once in the constructor.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.R;
import com.media.hvfp.mall.widget.tag.TagFlowLayout;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatEditText addressInput;

  @NonNull
  public final AppCompatEditText suggestionInput;

  @NonNull
  public final FrameLayout questionDescLayout;

  /**
   * Only the reference is held here. Nothing in this class sets an adapter or layout manager on
   * the list.
   */
  @NonNull
  public final RecyclerView questionImageList;

  /**
   * bind only requires that the view found under tg_question_type be a TagFlowLayout; how the tags
   * are filled is left to the caller.
   */
  @NonNull
  public final TagFlowLayout questionTypeTags;

  @NonNull
  public final TextView questionTypeTitle;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView mustAddressTip;

  public ActivityFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText addressInput, @NonNull AppCompatEditText suggestionInput,
      @NonNull FrameLayout questionDescLayout, @NonNull RecyclerView questionImageList,
      @NonNull TagFlowLayout questionTypeTags, @NonNull TextView questionTypeTitle,
      @NonNull MaterialButton submitButton, @NonNull TextView mustAddressTip) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.suggestionInput = suggestionInput;
    this.questionDescLayout = questionDescLayout;
    this.questionImageList = questionImageList;
    this.questionTypeTags = questionTypeTags;
    this.questionTypeTitle = questionTypeTitle;
    this.submitButton = submitButton;
    this.mustAddressTip = mustAddressTip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case. The returned root is not in any hierarchy until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The single id variable is overwritten before every lookup, so the throw after the block
    // reports whichever lookup failed first. With two views missing, only the earlier one in this
    // order is named.
    int id;
    missingId: {
      id = R.id.et_address;
      AppCompatEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.et_suggestion_content;
      AppCompatEditText suggestionInput = ViewBindings.findChildViewById(rootView, id);
      if (suggestionInput == null) {
        break missingId;
      }

      id = R.id.fl_question_desc;
      FrameLayout questionDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionDescLayout == null) {
        break missingId;
      }

      id = R.id.rv_question_image;
      // Lookup is by ID alone, and the type check happens as the generic result is assigned. A
      // view of the wrong class therefore throws ClassCastException rather than the missing-view
      // error.
      RecyclerView questionImageList = ViewBindings.findChildViewById(rootView, id);
      if (questionImageList == null) {
        break missingId;
      }

      id = R.id.tg_question_type;
      TagFlowLayout questionTypeTags = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeTags == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView questionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_feedback;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_tip_must_address;
      TextView mustAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (mustAddressTip == null) {
        break missingId;
      }

      // The ScrollView cast comes only after all children are found. A root of another class is
      // reported only once a complete set of lookups succeeds.
      return new ActivityFeedbackBinding((ScrollView) rootView, addressInput, suggestionInput,
          questionDescLayout, questionImageList, questionTypeTags, questionTypeTitle, submitButton,
          mustAddressTip);
    }
    // getResourceName maps the ID to its full resource name. For example, when the submit button
    // is absent the message ends in id/tv_submit_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
