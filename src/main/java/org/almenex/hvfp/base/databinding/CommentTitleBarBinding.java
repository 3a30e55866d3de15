/*
 * Binds the comment_title_bar layout: a RelativeLayout root holding back and right icon and text
 * groups and a center title. inflate creates the view tree and hands it to bind. bind looks up
 * seven child views by id in a fixed order and builds the binding only if every one is found. The
 * root itself doubles as titleBar, so titleBar needs no id lookup of its own.
 */
package org.almenex.hvfp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class CommentTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView backText;

  @NonNull
  public final AppCompatTextView centerTitle;

  @NonNull
  public final AppCompatTextView rightText;

  @NonNull
  public final LinearLayoutCompat backLayout;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  @NonNull
  public final RelativeLayout titleBar;

  public CommentTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull AppCompatTextView backText, @NonNull AppCompatTextView centerTitle,
      @NonNull AppCompatTextView rightText, @NonNull LinearLayoutCompat backLayout,
      @NonNull LinearLayoutCompat rightLayout, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.rightIcon = rightIcon;
    this.backText = backText;
    this.centerTitle = centerTitle;
    this.rightText = rightText;
    this.backLayout = backLayout;
    this.rightLayout = rightLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the check below does that when asked, and it needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.comment_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentTitleBarBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    // Each step assigns id before it searches, so when a search returns null, id still names that
    // view. The first missing view ends the chain: for example, if actv_back is absent, the four
    // lookups after it are never run.
    missingId: {
      id = AppResources.Id.aciv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = AppResources.Id.aciv_right_iv;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = AppResources.Id.actv_back;
      AppCompatTextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = AppResources.Id.actv_center_title;
      AppCompatTextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = AppResources.Id.actv_right_text;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = AppResources.Id.llc_back;
      LinearLayoutCompat backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = AppResources.Id.llc_right;
      LinearLayoutCompat rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // titleBar is the root cast again, so titleBar and rootView refer to the same object. A root
      // that is not a RelativeLayout throws ClassCastException here, not the missing-view error.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      return new CommentTitleBarBinding((RelativeLayout) rootView, backIcon, rightIcon, backText,
          centerTitle, rightText, backLayout, rightLayout, titleBar);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the message, and it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
