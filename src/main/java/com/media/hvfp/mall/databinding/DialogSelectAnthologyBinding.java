/*
 * Binds the dialog_select_anthology layout, whose RelativeLayout root holds a collection icon,
 * text and LinearLayout, a title LinearLayout, an episode RecyclerView, and episode title and info
 * text views. The inflate overloads build the tree and call bind, which finds all seven children
 * by id in a fixed order. The binding is returned only when every lookup succeeds; otherwise a
 * NullPointerException names the first id not found. Every field is final and marked NonNull, so
 * callers can use any of them once a binding exists.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class DialogSelectAnthologyBinding implements ViewBinding {
  /**
   * bind casts the passed root to RelativeLayout, so a different top element makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvEpisodeInfo;

  @NonNull
  public final TextView tvEpisodeTitle;

  public DialogSelectAnthologyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCollection, @NonNull LinearLayout llCollection,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvEpisode,
      @NonNull TextView tvCollection, @NonNull TextView tvEpisodeInfo,
      @NonNull TextView tvEpisodeTitle) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.llCollection = llCollection;
    this.llTitle = llTitle;
    this.rvEpisode = rvEpisode;
    this.tvCollection = tvCollection;
    this.tvEpisodeInfo = tvEpisodeInfo;
    this.tvEpisodeTitle = tvEpisodeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAnthologyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAnthologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root even when a parent is given; attachToParent
    // is honoured below through addView.
    View root = inflater.inflate(AppResources.Layout2.dialog_select_anthology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAnthologyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The collection views are looked up first; if several views are absent, only the first one
      // reached is reported.
      id = AppResources.Id.iv_collection;
      ImageView ivCollection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = AppResources.Id.ll_collection;
      LinearLayout llCollection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = AppResources.Id.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = AppResources.Id.rv_episode;
      RecyclerView rvEpisode = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEpisode == null) {
        break missingId;
      }

      id = AppResources.Id.tv_collection;
      TextView tvCollection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = AppResources.Id.tv_episode_info;
      TextView tvEpisodeInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeInfo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_episode_title;
      TextView tvEpisodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the root cast comes last, after every id
      // lookup.
      return new DialogSelectAnthologyBinding((RelativeLayout) rootView, ivCollection, llCollection,
          llTitle, rvEpisode, tvCollection, tvEpisodeInfo, tvEpisodeTitle);
    }
    // Only a break reaches here, with id still set to the failed lookup; getResourceName turns it
    // into the package-qualified name, for example one ending in id/rv_episode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
