/*
 * Binds a list item for a subject entry inside a FrameLayout root: a cover image, a play icon, a
 * stamp label in its own frame, an article info container, and title and content texts. Both
 * inflate overloads end in bind. bind resolves the seven children in a fixed order and builds the
 * binding only when every lookup succeeds. Otherwise it throws for the first id not found, and
 * later ids are not checked.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class RvItemCollectionSubjectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout articleInfo;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView stamp;

  @NonNull
  public final FrameLayout stampLayout;

  @NonNull
  public final TextView title;

  /**
   * The parameters follow the lookup order in bind, starting with stampLayout, rather than the
   * order in which the fields are declared.
   */
  public RvItemCollectionSubjectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout stampLayout, @NonNull ImageView cover, @NonNull ImageView playIcon,
      @NonNull LinearLayout articleInfo, @NonNull TextView content, @NonNull TextView stamp,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.articleInfo = articleInfo;
    this.content = content;
    this.playIcon = playIcon;
    this.stamp = stamp;
    this.stampLayout = stampLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCollectionSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCollectionSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root stays detached and is returned through bind; with true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(AppResources.Layout2.rv_item_collection_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCollectionSubjectBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup stores its id first and then breaks on null, so the code after this block
    // always knows which view was absent.
    missingId: {
      // stampLayout is checked first, so if it is absent no other child is looked up and fl_stamp
      // is what gets reported.
      id = AppResources.Id.fl_stamp;
      FrameLayout stampLayout = ViewBindings.findChildViewById(rootView, id);
      if (stampLayout == null) {
        break missingId;
      }

      id = AppResources.Id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = AppResources.Id.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // articleInfo is exposed as a LinearLayout, so a view of another type under ll_article_info
      // fails on assignment.
      id = AppResources.Id.ll_article_info;
      LinearLayout articleInfo = ViewBindings.findChildViewById(rootView, id);
      if (articleInfo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResources.Id.tv_stamp;
      TextView stamp = ViewBindings.findChildViewById(rootView, id);
      if (stamp == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other root
      // type.
      return new RvItemCollectionSubjectBinding((FrameLayout) rootView, stampLayout, cover,
          playIcon, articleInfo, content, stamp, title);
    }
    // Example: if only tv_content is absent, the first four lookups pass, id is left at
    // tv_content, and the message ends with its package:id/tv_content name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
