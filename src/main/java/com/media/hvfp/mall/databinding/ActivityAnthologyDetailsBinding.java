/*
 * Holds typed references to the views of the activity_anthology_details layout so callers can
 * reach them without repeated lookups. Callers get an instance from inflate, which builds the
 * layout from AppResources.Layout2 and passes the new root to bind, or they call bind directly on
 * a view that already exists. bind finds each required child by its AppResources.Id value, stops
 * and throws at the first one not found, and otherwise passes every view to the constructor, which
 * only stores them. The object holds no other state, so the set of views is fixed once it is
 * built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

/**
 * Every public field is final and set once in the constructor, and none is null after bind
 * returns, because bind throws instead of passing on a missing view.
 */
public final class ActivityAnthologyDetailsBinding implements ViewBinding {
  /**
   * This is the layout's top-level container and what getRoot returns; bind fills it by casting
   * the view it was given, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout flDeleteAnthology;

  @NonNull
  public final ImageView ivAnthology;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final ShapeableImageView sivCover;

  /**
   * This is a MaterialButton despite the tv prefix, and tvDeleteAnthology below is one too;
   * changing either to a plain TextView in the layout makes bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton tvAddAnthology;

  @NonNull
  public final TextView tvAnthologyInfo;

  @NonNull
  public final TextView tvAnthologyName;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final MaterialButton tvDeleteAnthology;

  @NonNull
  public final TextView tvDetailsContent;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final View viewLine;

  public ActivityAnthologyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDeleteAnthology, @NonNull ImageView ivAnthology,
      @NonNull ImageView ivCollection, @NonNull LinearLayout llCollection,
      @NonNull RecyclerView rvEpisode, @NonNull ShapeableImageView sivCover,
      @NonNull MaterialButton tvAddAnthology, @NonNull TextView tvAnthologyInfo,
      @NonNull TextView tvAnthologyName, @NonNull TextView tvCollection,
      @NonNull MaterialButton tvDeleteAnthology, @NonNull TextView tvDetailsContent,
      @NonNull TextView tvModify, @NonNull TextView tvTitleTip, @NonNull View viewLine) {
    this.root = rootView;
    this.flDeleteAnthology = flDeleteAnthology;
    this.ivAnthology = ivAnthology;
    this.ivCollection = ivCollection;
    this.llCollection = llCollection;
    this.rvEpisode = rvEpisode;
    this.sivCover = sivCover;
    this.tvAddAnthology = tvAddAnthology;
    this.tvAnthologyInfo = tvAnthologyInfo;
    this.tvAnthologyName = tvAnthologyName;
    this.tvCollection = tvCollection;
    this.tvDeleteAnthology = tvDeleteAnthology;
    this.tvDetailsContent = tvDetailsContent;
    this.tvModify = tvModify;
    this.tvTitleTip = tvTitleTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAnthologyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the root comes back unattached, so
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnthologyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only supplies layout
    // params; attaching is done below so that the returned root is always the inflated view rather
    // than parent.
    View root = inflater.inflate(AppResources.Layout2.activity_anthology_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnthologyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // A successful pass returns from inside this labeled block, and any break jumps to the lines
    // after it, which report the ID still held in id.
    missingId: {
      id = AppResources.Id.fl_delete_anthology;
      // findChildViewById searches the views under rootView and returns null when none has the ID;
      // the result is assigned without a type check, so a view of another class with this ID fails
      // with ClassCastException.
      FrameLayout flDeleteAnthology = ViewBindings.findChildViewById(rootView, id);
      if (flDeleteAnthology == null) {
        break missingId;
      }

      id = AppResources.Id.iv_anthology;
      ImageView ivAnthology = ViewBindings.findChildViewById(rootView, id);
      if (ivAnthology == null) {
        break missingId;
      }

      id = AppResources.Id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = AppResources.Id.ll_collection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = AppResources.Id.rv_episode;
      RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisode == null) {
        break missingId;
      }

      id = AppResources.Id.siv_cover;
      ShapeableImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = AppResources.Id.tv_add_anthology;
      MaterialButton tvAddAnthology = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnthology == null) {
        break missingId;
      }

      id = AppResources.Id.tv_anthology_info;
      TextView tvAnthologyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAnthologyInfo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_anthology_name;
      TextView tvAnthologyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnthologyName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = AppResources.Id.tv_delete_anthology;
      MaterialButton tvDeleteAnthology = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAnthology == null) {
        break missingId;
      }

      id = AppResources.Id.tv_details_content;
      TextView tvDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsContent == null) {
        break missingId;
      }

      id = AppResources.Id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      id = AppResources.Id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups succeed, and the cast requires the layout
      // root to be a ConstraintLayout.
      return new ActivityAnthologyDetailsBinding((ConstraintLayout) rootView, flDeleteAnthology,
          ivAnthology, ivCollection, llCollection, rvEpisode, sivCover, tvAddAnthology,
          tvAnthologyInfo, tvAnthologyName, tvCollection, tvDeleteAnthology, tvDetailsContent,
          tvModify, tvTitleTip, viewLine);
    }
    // For example, if fl_delete_anthology is found but iv_anthology is not, the break happens at
    // the second lookup, the other thirteen are never tried, and getResourceName turns that ID
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
