/*
 * Binds the conversation fragment layout to typed fields. The layout is a LinearLayout root
 * holding a title bar, top and body containers, a bottom container, a divider line, a
 * ConversationView, and empty and error text views. The inflate overloads create the tree and pass
 * its root to bind. bind resolves ten children by id in a fixed order and throws on the first one
 * missing. All fields are final, so each binding stays tied to one inflated tree.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.media.hvfp.mall.msg.nim.ConversationView;
import com.netease.yunxin.kit.common.ui.widgets.TitleBarView;

public final class ConversationFragmentBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it is given to LinearLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final FrameLayout bodyTopLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final View conversationLine;

  @NonNull
  public final ConversationView conversationView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LinearLayout topLayout;

  public ConversationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyLayout, @NonNull FrameLayout bodyTopLayout,
      @NonNull FrameLayout bottomLayout, @NonNull View conversationLine,
      @NonNull ConversationView conversationView, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyTv, @NonNull TextView errorTv, @NonNull TitleBarView titleBar,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bodyTopLayout = bodyTopLayout;
    this.bottomLayout = bottomLayout;
    this.conversationLine = conversationLine;
    this.conversationView = conversationView;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.errorTv = errorTv;
    this.titleBar = titleBar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the returned root is detached and the caller
    // adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root rather than parent.
    // Attaching is done by hand below if requested.
    View root = inflater.inflate(AppResources.Layout2.conversation_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, so callers
      // that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child to report it.
    int id;
    // If emptyLayout is found but empty_tv is not, id is left at empty_tv. The break then skips
    // the constructor call, so the thrown message names empty_tv and no later ids are checked.
    missingId: {
      id = AppResources.Id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = AppResources.Id.bodyTopLayout;
      FrameLayout bodyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyTopLayout == null) {
        break missingId;
      }

      id = AppResources.Id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = AppResources.Id.conversationLine;
      View conversationLine = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine == null) {
        break missingId;
      }

      id = AppResources.Id.conversationView;
      // The result type comes from the variable, so a view with this id but of another class fails
      // with ClassCastException rather than the missing-view error.
      ConversationView conversationView = ViewBindings.findChildViewById(rootView, id);
      if (conversationView == null) {
        break missingId;
      }

      id = AppResources.Id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = AppResources.Id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = AppResources.Id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = AppResources.Id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AppResources.Id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout runs only after all ten children are found.
      return new ConversationFragmentBinding((LinearLayout) rootView, bodyLayout, bodyTopLayout,
          bottomLayout, conversationLine, conversationView, emptyLayout, emptyTv, errorTv, titleBar,
          topLayout);
    }
    // Converts the failed id to its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
