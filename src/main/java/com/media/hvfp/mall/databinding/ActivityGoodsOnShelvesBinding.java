/*
 * Inflates the activity_goods_on_shelves layout, or wraps a view tree that is already inflated,
 * and exposes its required child views as typed final fields. Control runs from inflate(inflater)
 * through inflate(inflater, parent, attach) to bind(root), and then to the constructor. A caller
 * that already holds the root view can call bind directly. bind looks up 46 child views by
 * resource id and fails as a whole if any one is absent, so a returned binding has every field
 * set. The binding keeps no state of its own beyond these view references.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

/**
 * Every field is final and set once by the constructor, so an instance keeps pointing at the same
 * view objects for its whole life. To bind a fresh inflation, call inflate or bind again and use
 * the new instance.
 */
public final class ActivityGoodsOnShelvesBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind casts the view it receives to
   * RelativeLayout and stores it here, so this is the same object that was passed to bind, not a
   * child of it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The two EditText fields are the only editable inputs in the binding. Their text lives in the
   * views themselves, so reading it later through these references gives the current contents, not
   * a snapshot taken at bind time.
   */
  @NonNull
  public final EditText goodsContentEdit;

  @NonNull
  public final EditText goodsDetailsContentEdit;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout goodsDetailsContainer;

  /**
   * The seven ImageView fields are bound by id only; this class sets no image and no click
   * listener on them.
   */
  @NonNull
  public final ImageView afterSalesAddressExpand;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView expressTemplateExpand;

  @NonNull
  public final ImageView goodsDetailsInfoExpand;

  @NonNull
  public final ImageView goodsDistributionExpand;

  @NonNull
  public final ImageView goodsSpecsInfoExpand;

  @NonNull
  public final ImageView goodsTitleInfoExpand;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * expressRadio and selfPickupRadio are looked up on their own, separately from
   * distributionWayGroup. bind only checks that all three ids exist somewhere under the root, not
   * that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton expressRadio;

  @NonNull
  public final RadioButton selfPickupRadio;

  @NonNull
  public final RadioGroup distributionWayGroup;

  @NonNull
  public final RelativeLayout afterSalesAddressLayout;

  @NonNull
  public final RelativeLayout expressTemplateLayout;

  @NonNull
  public final RelativeLayout goodsCategoryTitleLayout;

  @NonNull
  public final RelativeLayout goodsDetailsTitleLayout;

  @NonNull
  public final RelativeLayout goodsDistributionWayLayout;

  @NonNull
  public final RelativeLayout goodsSpecsLayout;

  @NonNull
  public final RelativeLayout goodsSpecsSelectLayout;

  @NonNull
  public final RelativeLayout goodsTitleLayout;

  /**
   * Both RecyclerView fields come back from bind exactly as inflated. This class sets no adapter
   * or layout manager on them, so callers must configure them before any items can show.
   */
  @NonNull
  public final RecyclerView goodsDetailsImagesList;

  @NonNull
  public final RecyclerView goodsImagesList;

  /**
   * The twenty TextView fields keep whatever text the layout gives them until callers set new
   * text. This binding never writes to them.
   */
  @NonNull
  public final TextView afterSalesAddressText;

  @NonNull
  public final TextView afterSalesAddressTitle;

  @NonNull
  public final TextView expressTemplateText;

  @NonNull
  public final TextView expressTemplateTitle;

  @NonNull
  public final TextView goodsCategoryName;

  @NonNull
  public final TextView goodsCategoryTitle;

  @NonNull
  public final TextView goodsContentSize;

  @NonNull
  public final TextView goodsDetailsContentSize;

  @NonNull
  public final TextView goodsDetailsImageSize;

  @NonNull
  public final TextView goodsDetailsImageTitle;

  @NonNull
  public final TextView goodsDetailsTitle;

  @NonNull
  public final TextView goodsDistributionTitle;

  @NonNull
  public final TextView goodsSpecsName;

  @NonNull
  public final TextView goodsImageText;

  @NonNull
  public final TextView goodsImageSize;

  @NonNull
  public final TextView goodsImagesTip;

  @NonNull
  public final TextView goodsSpecsText;

  @NonNull
  public final TextView goodsSpecsTitle;

  @NonNull
  public final TextView goodsTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as a plain View, so bind accepts whatever view type carries the view_status id. A
   * caller that needs a more specific type must cast it.
   */
  @NonNull
  public final View statusView;

  public ActivityGoodsOnShelvesBinding(@NonNull RelativeLayout rootLayout,
      @NonNull EditText goodsContentEdit, @NonNull EditText goodsDetailsContentEdit,
      @NonNull FrameLayout container, @NonNull FrameLayout goodsDetailsContainer,
      @NonNull ImageView afterSalesAddressExpand, @NonNull ImageView back,
      @NonNull ImageView expressTemplateExpand, @NonNull ImageView goodsDetailsInfoExpand,
      @NonNull ImageView goodsDistributionExpand, @NonNull ImageView goodsSpecsInfoExpand,
      @NonNull ImageView goodsTitleInfoExpand, @NonNull LinearLayout titleLayout,
      @NonNull RadioButton expressRadio, @NonNull RadioButton selfPickupRadio,
      @NonNull RadioGroup distributionWayGroup, @NonNull RelativeLayout afterSalesAddressLayout,
      @NonNull RelativeLayout expressTemplateLayout,
      @NonNull RelativeLayout goodsCategoryTitleLayout,
      @NonNull RelativeLayout goodsDetailsTitleLayout,
      @NonNull RelativeLayout goodsDistributionWayLayout, @NonNull RelativeLayout goodsSpecsLayout,
      @NonNull RelativeLayout goodsSpecsSelectLayout, @NonNull RelativeLayout goodsTitleLayout,
      @NonNull RecyclerView goodsDetailsImagesList, @NonNull RecyclerView goodsImagesList,
      @NonNull TextView afterSalesAddressText, @NonNull TextView afterSalesAddressTitle,
      @NonNull TextView expressTemplateText, @NonNull TextView expressTemplateTitle,
      @NonNull TextView goodsCategoryName, @NonNull TextView goodsCategoryTitle,
      @NonNull TextView goodsContentSize, @NonNull TextView goodsDetailsContentSize,
      @NonNull TextView goodsDetailsImageSize, @NonNull TextView goodsDetailsImageTitle,
      @NonNull TextView goodsDetailsTitle, @NonNull TextView goodsDistributionTitle,
      @NonNull TextView goodsSpecsName, @NonNull TextView goodsImageText,
      @NonNull TextView goodsImageSize, @NonNull TextView goodsImagesTip,
      @NonNull TextView goodsSpecsText, @NonNull TextView goodsSpecsTitle,
      @NonNull TextView goodsTitleText, @NonNull TextView titleText, @NonNull View statusView) {
    // Adding a view to the binding takes a field, a parameter here, an assignment in this list, a
    // lookup in bind and a matching argument in bind's constructor call.
    this.rootLayout = rootLayout;
    this.goodsContentEdit = goodsContentEdit;
    this.goodsDetailsContentEdit = goodsDetailsContentEdit;
    this.container = container;
    this.goodsDetailsContainer = goodsDetailsContainer;
    this.afterSalesAddressExpand = afterSalesAddressExpand;
    this.back = back;
    this.expressTemplateExpand = expressTemplateExpand;
    this.goodsDetailsInfoExpand = goodsDetailsInfoExpand;
    this.goodsDistributionExpand = goodsDistributionExpand;
    this.goodsSpecsInfoExpand = goodsSpecsInfoExpand;
    this.goodsTitleInfoExpand = goodsTitleInfoExpand;
    this.titleLayout = titleLayout;
    this.expressRadio = expressRadio;
    this.selfPickupRadio = selfPickupRadio;
    this.distributionWayGroup = distributionWayGroup;
    this.afterSalesAddressLayout = afterSalesAddressLayout;
    this.expressTemplateLayout = expressTemplateLayout;
    this.goodsCategoryTitleLayout = goodsCategoryTitleLayout;
    this.goodsDetailsTitleLayout = goodsDetailsTitleLayout;
    this.goodsDistributionWayLayout = goodsDistributionWayLayout;
    this.goodsSpecsLayout = goodsSpecsLayout;
    this.goodsSpecsSelectLayout = goodsSpecsSelectLayout;
    this.goodsTitleLayout = goodsTitleLayout;
    this.goodsDetailsImagesList = goodsDetailsImagesList;
    this.goodsImagesList = goodsImagesList;
    this.afterSalesAddressText = afterSalesAddressText;
    this.afterSalesAddressTitle = afterSalesAddressTitle;
    this.expressTemplateText = expressTemplateText;
    this.expressTemplateTitle = expressTemplateTitle;
    this.goodsCategoryName = goodsCategoryName;
    this.goodsCategoryTitle = goodsCategoryTitle;
    this.goodsContentSize = goodsContentSize;
    this.goodsDetailsContentSize = goodsDetailsContentSize;
    this.goodsDetailsImageSize = goodsDetailsImageSize;
    this.goodsDetailsImageTitle = goodsDetailsImageTitle;
    this.goodsDetailsTitle = goodsDetailsTitle;
    this.goodsDistributionTitle = goodsDistributionTitle;
    this.goodsSpecsName = goodsSpecsName;
    this.goodsImageText = goodsImageText;
    this.goodsImageSize = goodsImageSize;
    this.goodsImagesTip = goodsImagesTip;
    this.goodsSpecsText = goodsSpecsText;
    this.goodsSpecsTitle = goodsSpecsTitle;
    this.goodsTitleText = goodsTitleText;
    this.titleText = titleText;
    this.statusView = statusView;
  }

  /**
   * Overrides the ViewBinding method with the narrower RelativeLayout return type, so callers get
   * the root as a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a parent and is not attached to
   * anything, so the caller must attach it.
   */
  @NonNull
  public static ActivityGoodsOnShelvesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsOnShelvesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. A non-null parent here
    // only supplies layout params. Attaching is done by hand below so that this call returns the
    // layout's own root instead of the parent, which bind needs for its RelativeLayout cast.
    View root = inflater.inflate(AppResources.Layout2.activity_goods_on_shelves, parent, false);
    // attachToParent set to true needs a non-null parent, otherwise addView throws
    // NullPointerException. The view is added before bind runs, so it is already attached even if
    // bind then throws for a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsOnShelvesBinding bind(@NonNull View rootView) {
    // Any required view that is absent breaks out to the error below with its id.
    int id;
    // id lives outside the labelled block so that after any break it still holds the id of the
    // lookup that just failed, which the code after the block turns into the error message.
    missingId: {
      // Each step assigns id before its lookup, so the reported name always matches the view that
      // was missing. Lookups run in a fixed order and stop at the first absent view. If several
      // views are missing, only the earliest in this sequence is named: with both tv_title and
      // view_status absent, the message names tv_title.
      id = AppResources.Id.edit_goods_content;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when none has the id. Its generic return type is inferred from the local's
      // declared type. A view of the wrong class therefore fails with ClassCastException at this
      // assignment, not through the missing-id path.
      EditText goodsContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (goodsContentEdit == null) {
        break missingId;
      }

      id = AppResources.Id.edit_goods_details_content;
      EditText goodsDetailsContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsContentEdit == null) {
        break missingId;
      }

      id = AppResources.Id.fl_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResources.Id.fl_goods_details_content;
      FrameLayout goodsDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsContainer == null) {
        break missingId;
      }

      id = AppResources.Id.iv_after_sales_address_expand;
      ImageView afterSalesAddressExpand = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesAddressExpand == null) {
        break missingId;
      }

      id = AppResources.Id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = AppResources.Id.iv_express_template_expand;
      ImageView expressTemplateExpand = ViewBindings.findChildViewById(rootView, id);
      if (expressTemplateExpand == null) {
        break missingId;
      }

      id = AppResources.Id.iv_goods_details_info_expand;
      ImageView goodsDetailsInfoExpand = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsInfoExpand == null) {
        break missingId;
      }

      id = AppResources.Id.iv_goods_distribution_expand;
      ImageView goodsDistributionExpand = ViewBindings.findChildViewById(rootView, id);
      if (goodsDistributionExpand == null) {
        break missingId;
      }

      id = AppResources.Id.iv_goods_specs_info_expand;
      ImageView goodsSpecsInfoExpand = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecsInfoExpand == null) {
        break missingId;
      }

      id = AppResources.Id.iv_goods_title_info_expand;
      ImageView goodsTitleInfoExpand = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleInfoExpand == null) {
        break missingId;
      }

      id = AppResources.Id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The two radio buttons are checked here one by one, before their group at 350, so a missing
      // button is reported ahead of a missing group.
      id = AppResources.Id.rb_express;
      RadioButton expressRadio = ViewBindings.findChildViewById(rootView, id);
      if (expressRadio == null) {
        break missingId;
      }

      id = AppResources.Id.rb_self_pickup;
      RadioButton selfPickupRadio = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupRadio == null) {
        break missingId;
      }

      id = AppResources.Id.rg_distribution_way;
      RadioGroup distributionWayGroup = ViewBindings.findChildViewById(rootView, id);
      if (distributionWayGroup == null) {
        break missingId;
      }

      id = AppResources.Id.rl_after_sales_address;
      RelativeLayout afterSalesAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesAddressLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rl_express_template;
      RelativeLayout expressTemplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expressTemplateLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rl_goods_category_title;
      RelativeLayout goodsCategoryTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsCategoryTitleLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rl_goods_details_title;
      RelativeLayout goodsDetailsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsTitleLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rl_goods_distribution_way;
      RelativeLayout goodsDistributionWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsDistributionWayLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rl_goods_specs;
      RelativeLayout goodsSpecsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecsLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rl_goods_specs_select;
      RelativeLayout goodsSpecsSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecsSelectLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rl_goods_title;
      RelativeLayout goodsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleLayout == null) {
        break missingId;
      }

      // The two image lists are required just like the plain views. An absent RecyclerView stops
      // binding with its id and does not yield a null field.
      id = AppResources.Id.rv_goods_details_images;
      RecyclerView goodsDetailsImagesList = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsImagesList == null) {
        break missingId;
      }

      id = AppResources.Id.rv_goods_images;
      RecyclerView goodsImagesList = ViewBindings.findChildViewById(rootView, id);
      if (goodsImagesList == null) {
        break missingId;
      }

      id = AppResources.Id.tv_after_sales_address;
      TextView afterSalesAddressText = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesAddressText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_after_sales_address_title;
      TextView afterSalesAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesAddressTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_express_template;
      TextView expressTemplateText = ViewBindings.findChildViewById(rootView, id);
      if (expressTemplateText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_express_template_title;
      TextView expressTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (expressTemplateTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_category_name;
      TextView goodsCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (goodsCategoryName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_category_title;
      TextView goodsCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsCategoryTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_content_size;
      TextView goodsContentSize = ViewBindings.findChildViewById(rootView, id);
      if (goodsContentSize == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_details_content_size;
      TextView goodsDetailsContentSize = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsContentSize == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_details_image_size;
      TextView goodsDetailsImageSize = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsImageSize == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_details_image_title;
      TextView goodsDetailsImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsImageTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_details_title;
      TextView goodsDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_distribution_title;
      TextView goodsDistributionTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsDistributionTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_goods_specs_name;
      TextView goodsSpecsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecsName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_image;
      TextView goodsImageText = ViewBindings.findChildViewById(rootView, id);
      if (goodsImageText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_image_size;
      TextView goodsImageSize = ViewBindings.findChildViewById(rootView, id);
      if (goodsImageSize == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_images_tip;
      TextView goodsImagesTip = ViewBindings.findChildViewById(rootView, id);
      if (goodsImagesTip == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_specs_text;
      TextView goodsSpecsText = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecsText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_specs_title;
      TextView goodsSpecsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecsTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_title;
      TextView goodsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Last lookup. view_status is fetched as a plain View, so only its presence is checked here,
      // not its type.
      id = AppResources.Id.view_status;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast of rootView to
      // RelativeLayout is separate from the missing-id logic: a root of any other type throws
      // ClassCastException here, even after every child was found.
      return new ActivityGoodsOnShelvesBinding((RelativeLayout) rootView, goodsContentEdit,
          goodsDetailsContentEdit, container, goodsDetailsContainer, afterSalesAddressExpand, back,
          expressTemplateExpand, goodsDetailsInfoExpand, goodsDistributionExpand,
          goodsSpecsInfoExpand, goodsTitleInfoExpand, titleLayout, expressRadio, selfPickupRadio,
          distributionWayGroup, afterSalesAddressLayout, expressTemplateLayout,
          goodsCategoryTitleLayout, goodsDetailsTitleLayout, goodsDistributionWayLayout,
          goodsSpecsLayout, goodsSpecsSelectLayout, goodsTitleLayout, goodsDetailsImagesList,
          goodsImagesList, afterSalesAddressText, afterSalesAddressTitle, expressTemplateText,
          expressTemplateTitle, goodsCategoryName, goodsCategoryTitle, goodsContentSize,
          goodsDetailsContentSize, goodsDetailsImageSize, goodsDetailsImageTitle, goodsDetailsTitle,
          goodsDistributionTitle, goodsSpecsName, goodsImageText, goodsImageSize, goodsImagesTip,
          goodsSpecsText, goodsSpecsTitle, goodsTitleText, titleText, statusView);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // that number into its package:type/entry name for the message, and throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers of bind and inflate never receive a
    // partial binding. For example, a layout without iv_back gives a message ending in id/iv_back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
