/*
 * Collects the views of the activity_comment layout into one object of final fields, so callers
 * reach each view without searching again. Both inflate methods inflate the layout and pass its
 * root to bind. A caller can also pass an already inflated root to bind directly. bind looks up
 * every required child by id in a fixed order and throws at the first one that is absent, so a
 * returned binding never holds a null view. The root itself must be a FrameLayout, which the cast
 * in bind enforces.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;
import com.media.hvfp.mall.widget.view.PercentRatingBar;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox cbNotName;

  @NonNull
  public final EditText etCommentContentText;

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final PercentRatingBar prbGoods;

  @NonNull
  public final PercentRatingBar prbLogistics;

  @NonNull
  public final PercentRatingBar prbService;

  @NonNull
  public final PercentRatingBar prbValueForMoney;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvEatService;

  @NonNull
  public final TextView tvGoodsScore;

  @NonNull
  public final TextView tvLogisticsScore;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPersonService;

  @NonNull
  public final TextView tvRouting;

  @NonNull
  public final TextView tvServiceScore;

  @NonNull
  public final MaterialButton tvSubmitCommit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValueForMoney;

  /**
   * Stores the given views as they are, with no lookup or null check. Only bind looks the views up
   * by id under one root and checks that each one is present.
   */
  public ActivityCommentBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbNotName,
      @NonNull EditText etCommentContentText, @NonNull ShapeableImageView ivHeader,
      @NonNull PercentRatingBar prbGoods, @NonNull PercentRatingBar prbLogistics,
      @NonNull PercentRatingBar prbService, @NonNull PercentRatingBar prbValueForMoney,
      @NonNull RecyclerView rvImage, @NonNull TextView tvContentLength,
      @NonNull TextView tvEatService, @NonNull TextView tvGoodsScore,
      @NonNull TextView tvLogisticsScore, @NonNull TextView tvMoney,
      @NonNull TextView tvPersonService, @NonNull TextView tvRouting,
      @NonNull TextView tvServiceScore, @NonNull MaterialButton tvSubmitCommit,
      @NonNull TextView tvTitle, @NonNull TextView tvValueForMoney) {
    this.rootView = rootView;
    this.cbNotName = cbNotName;
    this.etCommentContentText = etCommentContentText;
    this.ivHeader = ivHeader;
    this.prbGoods = prbGoods;
    this.prbLogistics = prbLogistics;
    this.prbService = prbService;
    this.prbValueForMoney = prbValueForMoney;
    this.rvImage = rvImage;
    this.tvContentLength = tvContentLength;
    this.tvEatService = tvEatService;
    this.tvGoodsScore = tvGoodsScore;
    this.tvLogisticsScore = tvLogisticsScore;
    this.tvMoney = tvMoney;
    this.tvPersonService = tvPersonService;
    this.tvRouting = tvRouting;
    this.tvServiceScore = tvServiceScore;
    this.tvSubmitCommit = tvSubmitCommit;
    this.tvTitle = tvTitle;
    this.tvValueForMoney = tvValueForMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the inflated root gets no layout params from a parent and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater can still build layout params from parent without adding the view.
    // Adding the view happens only when asked, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first view that was
    // not found.
    int id;
    // Any break skips the return and falls through to the error path below. Reaching the return
    // means every lookup succeeded.
    missingId: {
      id = R.id.cb_not_name;
      CheckBox cbNotName = ViewBindings.findChildViewById(rootView, id);
      if (cbNotName == null) {
        break missingId;
      }

      id = R.id.et_comment_content_text;
      EditText etCommentContentText = ViewBindings.findChildViewById(rootView, id);
      if (etCommentContentText == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.prb_goods;
      PercentRatingBar prbGoods = ViewBindings.findChildViewById(rootView, id);
      if (prbGoods == null) {
        break missingId;
      }

      id = R.id.prb_logistics;
      PercentRatingBar prbLogistics = ViewBindings.findChildViewById(rootView, id);
      if (prbLogistics == null) {
        break missingId;
      }

      id = R.id.prb_service;
      PercentRatingBar prbService = ViewBindings.findChildViewById(rootView, id);
      if (prbService == null) {
        break missingId;
      }

      id = R.id.prb_value_for_money;
      PercentRatingBar prbValueForMoney = ViewBindings.findChildViewById(rootView, id);
      if (prbValueForMoney == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_content_length;
      TextView tvContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tv_eat_service;
      TextView tvEatService = ViewBindings.findChildViewById(rootView, id);
      if (tvEatService == null) {
        break missingId;
      }

      id = R.id.tv_goods_score;
      TextView tvGoodsScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsScore == null) {
        break missingId;
      }

      id = R.id.tv_logistics_score;
      TextView tvLogisticsScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsScore == null) {
        break missingId;
      }

      // For example, if the layout lacks tv_money, every lookup up to tv_logistics_score succeeds
      // and id is R.id.tv_money at the break. Later views such as tv_person_service are never
      // searched, and the error names tv_money.
      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_person_service;
      TextView tvPersonService = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonService == null) {
        break missingId;
      }

      id = R.id.tv_routing;
      TextView tvRouting = ViewBindings.findChildViewById(rootView, id);
      if (tvRouting == null) {
        break missingId;
      }

      id = R.id.tv_service_score;
      TextView tvServiceScore = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceScore == null) {
        break missingId;
      }

      id = R.id.tv_submit_commit;
      MaterialButton tvSubmitCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_for_money;
      TextView tvValueForMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvValueForMoney == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityCommentBinding((FrameLayout) rootView, cbNotName, etCommentContentText,
          ivHeader, prbGoods, prbLogistics, prbService, prbValueForMoney, rvImage, tvContentLength,
          tvEatService, tvGoodsScore, tvLogisticsScore, tvMoney, tvPersonService, tvRouting,
          tvServiceScore, tvSubmitCommit, tvTitle, tvValueForMoney);
    }
    // Runs only after a break. It turns the numeric id into its resource name so the message can
    // say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message carries that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
