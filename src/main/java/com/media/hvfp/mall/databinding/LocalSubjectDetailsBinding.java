/*
 * Binds the seven required children of the subject detail layout to typed final fields under a
 * LinearLayout root: a banner pager with its indicator, a labels view, two recycler lists and two
 * text views. Callers either use inflate, which builds the tree from the layout resource and
 * forwards the root to bind, or call bind directly on a tree they inflated themselves. bind checks
 * the children in a fixed order and stops at the first absent one, so a binding it returns has
 * every field set.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.banner.BannerViewPager;
import com.media.hvfp.mall.widget.view.LabelsView;
import com.zhpan.indicator.IndicatorView;

public final class LocalSubjectDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final RecyclerView travelRecyclerView;

  @NonNull
  public final TextView detailsContentView;

  @NonNull
  public final TextView timeAddressView;

  public LocalSubjectDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerViewPager, @NonNull IndicatorView indicatorView,
      @NonNull LabelsView labelsView, @NonNull RecyclerView goodsRecyclerView,
      @NonNull RecyclerView travelRecyclerView, @NonNull TextView detailsContentView,
      @NonNull TextView timeAddressView) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.indicatorView = indicatorView;
    this.labelsView = labelsView;
    this.goodsRecyclerView = goodsRecyclerView;
    this.travelRecyclerView = travelRecyclerView;
    this.detailsContentView = detailsContentView;
    this.timeAddressView = timeAddressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalSubjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root element's layout parameters
    // against, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalSubjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. Adding the view happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.local_subject_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalSubjectDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // id always holds the id of the lookup in progress, so the message after the block names the
    // view that broke out. For example, if rv_goods and rv_travel both exist but
    // tv_details_content does not, the lookup for tv_time_address never runs.
    missingId: {
      // Field names do not match the ids: home_banner fills bannerViewPager and label_subject
      // fills labelsView. Search by id when changing the layout.
      id = AppResources.Id.home_banner;
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = AppResources.Id.indicator_view;
      // The result is assigned to a typed local, so a view with this id that is not an
      // IndicatorView throws ClassCastException instead of breaking out.
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = AppResources.Id.label_subject;
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = AppResources.Id.rv_goods;
      RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = AppResources.Id.rv_travel;
      RecyclerView travelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (travelRecyclerView == null) {
        break missingId;
      }

      id = AppResources.Id.tv_details_content;
      TextView detailsContentView = ViewBindings.findChildViewById(rootView, id);
      if (detailsContentView == null) {
        break missingId;
      }

      id = AppResources.Id.tv_time_address;
      TextView timeAddressView = ViewBindings.findChildViewById(rootView, id);
      if (timeAddressView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LocalSubjectDetailsBinding((LinearLayout) rootView, bannerViewPager, indicatorView,
          labelsView, goodsRecyclerView, travelRecyclerView, detailsContentView, timeAddressView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
