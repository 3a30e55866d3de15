/*
 * Holds typed references to the views of the layout_travel_details layout, whose root is a
 * LinearLayout holding three ShapeableImageViews, two RelativeLayouts, two RecyclerViews and
 * fourteen TextViews. Instances come from inflate, which inflates the layout and passes its root
 * to bind, or from bind on an existing root. bind checks each required child in order and throws
 * with the resource name of the first one missing, so every field of a bound instance refers to a
 * view in that one hierarchy.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

/**
 * Final and immutable once built; getRoot exposes the layout's LinearLayout to code that handles
 * any ViewBinding.
 */
public final class LayoutTravelDetailsBinding implements ViewBinding {
  /**
   * The top-level LinearLayout, filled by bind through a cast of the root view it receives.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final RelativeLayout llNum;

  /**
   * One of two RecyclerViews found only by ID, so swapping the IDs of recyclerView and rlvData in
   * the layout would silently swap which list a caller fills.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTuij;

  @NonNull
  public final RecyclerView rlvData;

  @NonNull
  public final ShapeableImageView sivCollectSc;

  @NonNull
  public final ShapeableImageView sivRuralTourism;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGroupPrice;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumberPeople;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRiqi;

  @NonNull
  public final TextView tvSalesCount;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvTima;

  @NonNull
  public final TextView tvTime;

  /**
   * Assigns each argument to its field without any null or type check; those checks happen only in
   * bind.
   */
  public LayoutTravelDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivHeader, @NonNull RelativeLayout llNum,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTuij,
      @NonNull RecyclerView rlvData, @NonNull ShapeableImageView sivCollectSc,
      @NonNull ShapeableImageView sivRuralTourism, @NonNull TextView tvDescribe,
      @NonNull TextView tvDetail, @NonNull TextView tvDistance, @NonNull TextView tvGroupPrice,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvNumberPeople, @NonNull TextView tvRecommend, @NonNull TextView tvRiqi,
      @NonNull TextView tvSalesCount, @NonNull TextView tvTagName, @NonNull TextView tvTima,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llNum = llNum;
    this.recyclerView = recyclerView;
    this.rlTuij = rlTuij;
    this.rlvData = rlvData;
    this.sivCollectSc = sivCollectSc;
    this.sivRuralTourism = sivRuralTourism;
    this.tvDescribe = tvDescribe;
    this.tvDetail = tvDetail;
    this.tvDistance = tvDistance;
    this.tvGroupPrice = tvGroupPrice;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvNumberPeople = tvNumberPeople;
    this.tvRecommend = tvRecommend;
    this.tvRiqi = tvRiqi;
    this.tvSalesCount = tvSalesCount;
    this.tvTagName = tvTagName;
    this.tvTima = tvTima;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root as a LinearLayout instead of ViewBinding's plain View.
    return rootView;
  }

  @NonNull
  public static LayoutTravelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes go unresolved and the returned view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTravelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the root, while attachToRoot false makes
    // inflate return the layout's root, which bind needs, instead of parent.
    View root = inflater.inflate(AppResources.Layout2.layout_travel_details, parent, false);
    // parent must be non-null when attachToParent is true; it is added by hand here after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout, or the final constructor call throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static LayoutTravelDetailsBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, and only full success returns from inside it, so
    // the code after the block is the single failure path.
    missingId: {
      id = AppResources.Id.iv_header;
      // The generic result is checked against ShapeableImageView at this assignment, so a view of
      // another type under this ID throws ClassCastException.
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = AppResources.Id.ll_num;
      RelativeLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = AppResources.Id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.Id.rl_tuij;
      RelativeLayout rlTuij = ViewBindings.findChildViewById(rootView, id);
      if (rlTuij == null) {
        break missingId;
      }

      id = AppResources.Id.rlvData;
      RecyclerView rlvData = ViewBindings.findChildViewById(rootView, id);
      if (rlvData == null) {
        break missingId;
      }

      id = AppResources.Id.siv_collect_sc;
      ShapeableImageView sivCollectSc = ViewBindings.findChildViewById(rootView, id);
      if (sivCollectSc == null) {
        break missingId;
      }

      id = AppResources.Id.siv_rural_tourism;
      ShapeableImageView sivRuralTourism = ViewBindings.findChildViewById(rootView, id);
      if (sivRuralTourism == null) {
        break missingId;
      }

      id = AppResources.Id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = AppResources.Id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = AppResources.Id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = AppResources.Id.tv_group_price;
      TextView tvGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = AppResources.Id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_number_people;
      TextView tvNumberPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPeople == null) {
        break missingId;
      }

      id = AppResources.Id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // Order matters for reporting: if both tv_riqi and tv_time are missing, the exception names
      // tv_riqi because it is checked first.
      id = AppResources.Id.tv_riqi;
      TextView tvRiqi = ViewBindings.findChildViewById(rootView, id);
      if (tvRiqi == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sales_count;
      TextView tvSalesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesCount == null) {
        break missingId;
      }

      id = AppResources.Id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_tima;
      TextView tvTima = ViewBindings.findChildViewById(rootView, id);
      if (tvTima == null) {
        break missingId;
      }

      id = AppResources.Id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The TextView arguments share one type, so their
      // order must match the constructor's parameters exactly or views land in the wrong fields
      // without any error.
      return new LayoutTravelDetailsBinding((LinearLayout) rootView, ivHeader, llNum, recyclerView,
          rlTuij, rlvData, sivCollectSc, sivRuralTourism, tvDescribe, tvDetail, tvDistance,
          tvGroupPrice, tvLabel, tvName, tvNum, tvNumberPeople, tvRecommend, tvRiqi, tvSalesCount,
          tvTagName, tvTima, tvTime);
    }
    // id is the ID current at the break, so this is the full resource name of the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: the call either builds it with every view or ends
    // in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
