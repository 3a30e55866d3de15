/*
 * Binds the place-order screen's layout to typed fields, so callers reach its views without
 * searching by ID. A caller gets an instance through inflate, which builds the view tree from the
 * layout resource, or through bind, when the tree already exists. Both routes end in bind, which
 * finds each child view by its resource ID and passes them, with the root, to the constructor. The
 * references are final and set once, so an instance stays tied to the one tree it was built from.
 * If any child is missing, no object is built and bind throws instead.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Holds one final reference per required view plus the root and has no other state.
 */
public final class ActivityGoodsPlaceOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it must be a FrameLayout because bind casts the passed view to
   * that type, and getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContactMethod;

  @NonNull
  public final FrameLayout flDeliveryMethod;

  /**
   * Field types follow the views' real classes rather than their name prefixes: this fl-named
   * field is a ConstraintLayout, flListNote is a RelativeLayout and rlRgPage is a FrameLayout. If
   * the layout's view class and the declared type disagree, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flExpressDelivery;

  @NonNull
  public final FrameLayout flExpressDeliveryShadow;

  @NonNull
  public final RelativeLayout flListNote;

  @NonNull
  public final FrameLayout flSelfPickDeliveryShadow;

  @NonNull
  public final ImageView ivAddressMore;

  @NonNull
  public final ImageView ivExpressDelivery;

  @NonNull
  public final ImageView ivExpressDeliveryBg;

  @NonNull
  public final ImageView ivGoodsIncrease;

  @NonNull
  public final ImageView ivGoodsMinus;

  @NonNull
  public final ImageView ivSelfPick;

  @NonNull
  public final ImageView ivSelfPickUpMore;

  @NonNull
  public final LinearLayout llGoodsNum;

  @NonNull
  public final RelativeLayout rlBottomSubmitOrder;

  @NonNull
  public final RelativeLayout rlExpressDeliveryPage;

  @NonNull
  public final FrameLayout rlRgPage;

  @NonNull
  public final RelativeLayout rlSelfPickUp;

  @NonNull
  public final RecyclerView rvPayChannel;

  @NonNull
  public final ShapeableImageView sivGoodsImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvAllPriceText;

  @NonNull
  public final TextView tvContactMethod;

  @NonNull
  public final TextView tvContactMethodText;

  @NonNull
  public final TextView tvDeliveryMethod;

  @NonNull
  public final TextView tvDeliveryMethodText;

  @NonNull
  public final TextView tvGoodsDetails;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsTotalPrice;

  @NonNull
  public final TextView tvGoodsTotalPriceText;

  @NonNull
  public final TextView tvListNote;

  @NonNull
  public final TextView tvListNoteText;

  @NonNull
  public final TextView tvListTotalPrice;

  /**
   * A MaterialButton despite the tv prefix; MaterialButton descends from TextView through Button,
   * so text setters still apply alongside button styling.
   */
  @NonNull
  public final MaterialButton tvOrderSettlement;

  @NonNull
  public final TextView tvSelfPickUpAddress;

  /**
   * Declared as ImageView, so TextView methods are not available on it even though the name starts
   * with tv.
   */
  @NonNull
  public final ImageView tvSelfPickUpDistance;

  @NonNull
  public final TextView tvSelfPickUpInfo;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTotalGoods;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLineCoupon;

  public ActivityGoodsPlaceOrderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContactMethod, @NonNull FrameLayout flDeliveryMethod,
      @NonNull ConstraintLayout flExpressDelivery, @NonNull FrameLayout flExpressDeliveryShadow,
      @NonNull RelativeLayout flListNote, @NonNull FrameLayout flSelfPickDeliveryShadow,
      @NonNull ImageView ivAddressMore, @NonNull ImageView ivExpressDelivery,
      @NonNull ImageView ivExpressDeliveryBg, @NonNull ImageView ivGoodsIncrease,
      @NonNull ImageView ivGoodsMinus, @NonNull ImageView ivSelfPick,
      @NonNull ImageView ivSelfPickUpMore, @NonNull LinearLayout llGoodsNum,
      @NonNull RelativeLayout rlBottomSubmitOrder, @NonNull RelativeLayout rlExpressDeliveryPage,
      @NonNull FrameLayout rlRgPage, @NonNull RelativeLayout rlSelfPickUp,
      @NonNull RecyclerView rvPayChannel, @NonNull ShapeableImageView sivGoodsImage,
      @NonNull TextView tvAddress, @NonNull TextView tvAllPrice, @NonNull TextView tvAllPriceText,
      @NonNull TextView tvContactMethod, @NonNull TextView tvContactMethodText,
      @NonNull TextView tvDeliveryMethod, @NonNull TextView tvDeliveryMethodText,
      @NonNull TextView tvGoodsDetails, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvGoodsTotalPrice, @NonNull TextView tvGoodsTotalPriceText,
      @NonNull TextView tvListNote, @NonNull TextView tvListNoteText,
      @NonNull TextView tvListTotalPrice, @NonNull MaterialButton tvOrderSettlement,
      @NonNull TextView tvSelfPickUpAddress, @NonNull ImageView tvSelfPickUpDistance,
      @NonNull TextView tvSelfPickUpInfo, @NonNull TextView tvStoreName,
      @NonNull TextView tvTotalGoods, @NonNull TextView tvUserName,
      @NonNull View viewLineCoupon) {
    this.rootView = rootView;
    this.flContactMethod = flContactMethod;
    this.flDeliveryMethod = flDeliveryMethod;
    this.flExpressDelivery = flExpressDelivery;
    this.flExpressDeliveryShadow = flExpressDeliveryShadow;
    this.flListNote = flListNote;
    this.flSelfPickDeliveryShadow = flSelfPickDeliveryShadow;
    this.ivAddressMore = ivAddressMore;
    this.ivExpressDelivery = ivExpressDelivery;
    this.ivExpressDeliveryBg = ivExpressDeliveryBg;
    this.ivGoodsIncrease = ivGoodsIncrease;
    this.ivGoodsMinus = ivGoodsMinus;
    this.ivSelfPick = ivSelfPick;
    this.ivSelfPickUpMore = ivSelfPickUpMore;
    this.llGoodsNum = llGoodsNum;
    this.rlBottomSubmitOrder = rlBottomSubmitOrder;
    this.rlExpressDeliveryPage = rlExpressDeliveryPage;
    this.rlRgPage = rlRgPage;
    this.rlSelfPickUp = rlSelfPickUp;
    this.rvPayChannel = rvPayChannel;
    this.sivGoodsImage = sivGoodsImage;
    this.tvAddress = tvAddress;
    this.tvAllPrice = tvAllPrice;
    this.tvAllPriceText = tvAllPriceText;
    this.tvContactMethod = tvContactMethod;
    this.tvContactMethodText = tvContactMethodText;
    this.tvDeliveryMethod = tvDeliveryMethod;
    this.tvDeliveryMethodText = tvDeliveryMethodText;
    this.tvGoodsDetails = tvGoodsDetails;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsTotalPrice = tvGoodsTotalPrice;
    this.tvGoodsTotalPriceText = tvGoodsTotalPriceText;
    this.tvListNote = tvListNote;
    this.tvListNoteText = tvListNoteText;
    this.tvListTotalPrice = tvListTotalPrice;
    this.tvOrderSettlement = tvOrderSettlement;
    this.tvSelfPickUpAddress = tvSelfPickUpAddress;
    this.tvSelfPickUpDistance = tvSelfPickUpDistance;
    this.tvSelfPickUpInfo = tvSelfPickUpInfo;
    this.tvStoreName = tvStoreName;
    this.tvTotalGoods = tvTotalGoods;
    this.tvUserName = tvUserName;
    this.viewLineCoupon = viewLineCoupon;
  }

  /**
   * Returns the root passed at construction, typed as FrameLayout rather than View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: nothing is attached, and without a parent the root's layout_ attributes are
   * not turned into layout parameters.
   */
  @NonNull
  public static ActivityGoodsPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root by hand, so LayoutInflater returns the
   * inflated root itself rather than the parent. The parent, when given, still supplies the layout
   * parameters.
   */
  @NonNull
  public static ActivityGoodsPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.activity_goods_place_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view tree from any source. The view must be a FrameLayout or the final cast throws
   * ClassCastException, and that cast runs only after every child lookup succeeds.
   */
  @NonNull
  public static ActivityGoodsPlaceOrderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block avoids deeply nested ifs. Each lookup stores its ID in id before
    // searching, so a break leaves id set to the ID that was not found. For example, if
    // fl_contact_method is found but fl_delivery_method is not, the second break skips the return
    // and the throw below reports fl_delivery_method.
    missingId: {
      id = AppResources.Id.fl_contact_method;
      // findChildViewById searches rootView's descendants but not rootView itself, so an ID placed
      // on the root would not satisfy a lookup. Its generic result is cast to the local's declared
      // type, so a view of another class fails with ClassCastException here.
      FrameLayout flContactMethod = ViewBindings.findChildViewById(rootView, id);
      if (flContactMethod == null) {
        // Stops at the first missing view and makes none of the lookups below it. With several
        // missing views, only the first in this order is reported.
        break missingId;
      }

      id = AppResources.Id.fl_delivery_method;
      FrameLayout flDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (flDeliveryMethod == null) {
        break missingId;
      }

      id = AppResources.Id.fl_express_delivery;
      ConstraintLayout flExpressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (flExpressDelivery == null) {
        break missingId;
      }

      id = AppResources.Id.fl_express_delivery_shadow;
      FrameLayout flExpressDeliveryShadow = ViewBindings.findChildViewById(rootView, id);
      if (flExpressDeliveryShadow == null) {
        break missingId;
      }

      id = AppResources.Id.fl_list_note;
      RelativeLayout flListNote = ViewBindings.findChildViewById(rootView, id);
      if (flListNote == null) {
        break missingId;
      }

      id = AppResources.Id.fl_self_pick_delivery_shadow;
      FrameLayout flSelfPickDeliveryShadow = ViewBindings.findChildViewById(rootView, id);
      if (flSelfPickDeliveryShadow == null) {
        break missingId;
      }

      id = AppResources.Id.iv_address_more;
      ImageView ivAddressMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressMore == null) {
        break missingId;
      }

      id = AppResources.Id.iv_express_delivery;
      ImageView ivExpressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivExpressDelivery == null) {
        break missingId;
      }

      id = AppResources.Id.iv_express_delivery_bg;
      ImageView ivExpressDeliveryBg = ViewBindings.findChildViewById(rootView, id);
      if (ivExpressDeliveryBg == null) {
        break missingId;
      }

      id = AppResources.Id.iv_goods_increase;
      ImageView ivGoodsIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsIncrease == null) {
        break missingId;
      }

      id = AppResources.Id.iv_goods_minus;
      ImageView ivGoodsMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsMinus == null) {
        break missingId;
      }

      id = AppResources.Id.iv_self_pick;
      ImageView ivSelfPick = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfPick == null) {
        break missingId;
      }

      id = AppResources.Id.iv_self_pick_up_more;
      ImageView ivSelfPickUpMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfPickUpMore == null) {
        break missingId;
      }

      id = AppResources.Id.ll_goods_num;
      LinearLayout llGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsNum == null) {
        break missingId;
      }

      // The resource ID is spelled rl_bottom_sumbit_order while the field is rlBottomSubmitOrder;
      // the lookup has to use the ID exactly as the resources declare it.
      id = AppResources.Id.rl_bottom_sumbit_order;
      RelativeLayout rlBottomSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomSubmitOrder == null) {
        break missingId;
      }

      id = AppResources.Id.rl_express_delivery_page;
      RelativeLayout rlExpressDeliveryPage = ViewBindings.findChildViewById(rootView, id);
      if (rlExpressDeliveryPage == null) {
        break missingId;
      }

      id = AppResources.Id.rl_rg_page;
      FrameLayout rlRgPage = ViewBindings.findChildViewById(rootView, id);
      if (rlRgPage == null) {
        break missingId;
      }

      id = AppResources.Id.rl_self_pick_up;
      RelativeLayout rlSelfPickUp = ViewBindings.findChildViewById(rootView, id);
      if (rlSelfPickUp == null) {
        break missingId;
      }

      id = AppResources.Id.rv_pay_channel;
      RecyclerView rvPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvPayChannel == null) {
        break missingId;
      }

      id = AppResources.Id.siv_goods_image;
      ShapeableImageView sivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (sivGoodsImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = AppResources.Id.tv_all_price;
      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_all_price_text;
      TextView tvAllPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPriceText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_contact_method;
      TextView tvContactMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMethod == null) {
        break missingId;
      }

      id = AppResources.Id.tv_contact_method_text;
      TextView tvContactMethodText = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMethodText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_delivery_method;
      TextView tvDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMethod == null) {
        break missingId;
      }

      id = AppResources.Id.tv_delivery_method_text;
      TextView tvDeliveryMethodText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMethodText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_details;
      TextView tvGoodsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetails == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_num;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_total_price;
      TextView tvGoodsTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTotalPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_total_price_text;
      TextView tvGoodsTotalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTotalPriceText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_list_note;
      TextView tvListNote = ViewBindings.findChildViewById(rootView, id);
      if (tvListNote == null) {
        break missingId;
      }

      id = AppResources.Id.tv_list_note_text;
      TextView tvListNoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvListNoteText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_list_total_price;
      TextView tvListTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvListTotalPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_order_settlement;
      MaterialButton tvOrderSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSettlement == null) {
        break missingId;
      }

      id = AppResources.Id.tv_self_pick_up_address;
      TextView tvSelfPickUpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPickUpAddress == null) {
        break missingId;
      }

      // Looked up as an ImageView; this local and the field must stay the same class, or the
      // constructor call below no longer compiles.
      id = AppResources.Id.tv_self_pick_up_distance;
      ImageView tvSelfPickUpDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPickUpDistance == null) {
        break missingId;
      }

      id = AppResources.Id.tv_self_pick_up_info;
      TextView tvSelfPickUpInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPickUpInfo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_total_goods;
      TextView tvTotalGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGoods == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Declared as plain View, so any view class carrying this ID satisfies the lookup without a
      // cast failure.
      id = AppResources.Id.view_line_coupon;
      View viewLineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCoupon == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Arguments follow the constructor's
      // parameter order, so swapping two views of the same type here would still compile but bind
      // the wrong views.
      return new ActivityGoodsPlaceOrderBinding((FrameLayout) rootView, flContactMethod,
          flDeliveryMethod, flExpressDelivery, flExpressDeliveryShadow, flListNote,
          flSelfPickDeliveryShadow, ivAddressMore, ivExpressDelivery, ivExpressDeliveryBg,
          ivGoodsIncrease, ivGoodsMinus, ivSelfPick, ivSelfPickUpMore, llGoodsNum,
          rlBottomSubmitOrder, rlExpressDeliveryPage, rlRgPage, rlSelfPickUp, rvPayChannel,
          sivGoodsImage, tvAddress, tvAllPrice, tvAllPriceText, tvContactMethod,
          tvContactMethodText, tvDeliveryMethod, tvDeliveryMethodText, tvGoodsDetails, tvGoodsName,
          tvGoodsNum, tvGoodsTotalPrice, tvGoodsTotalPriceText, tvListNote, tvListNoteText,
          tvListTotalPrice, tvOrderSettlement, tvSelfPickUpAddress, tvSelfPickUpDistance,
          tvSelfPickUpInfo, tvStoreName, tvTotalGoods, tvUserName, viewLineCoupon);
    }
    // Runs only after a break. getResourceName gives the full name in package:type/entry form, and
    // the message shows that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a binding
    // with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
