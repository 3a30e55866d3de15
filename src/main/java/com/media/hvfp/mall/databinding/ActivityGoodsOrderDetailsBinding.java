/*
 * Holds typed references to the views of the goods order details screen, looked up once from the
 * activity_goods_order_details layout. The inflate overloads build the view tree, optionally
 * attach it to a parent, and pass its root to bind. bind looks up every required child by resource
 * id in a fixed order. If all are found, it hands them to the constructor positionally. If any is
 * absent, it throws a NullPointerException naming that id. After construction the object only
 * exposes final fields and getRoot, so it keeps no mutable state of its own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;
import com.media.hvfp.mall.widget.countdown.CountdownView;

/**
 * Every field is final and assigned exactly once in the constructor, so a built binding always
 * points at the same view instances as the tree it was bound from. Field names differ from the
 * layout ids (goodsDetailsLayout comes from csl_goods_details, for example), so a layout id is
 * matched to its field through the order of arguments in bind.
 */
public final class ActivityGoodsOrderDetailsBinding implements ViewBinding {
    /**
     * Top of the inflated tree; bind casts the passed root to FrameLayout before storing it here,
     * and getRoot returns it.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Bound from R.id.csl_goods_details.
     */
    @NonNull
    public final ConstraintLayout goodsDetailsLayout;

    /**
     * Bound from R.id.fl_container_pay_channel.
     */
    @NonNull
    public final FrameLayout payChannelContainer;

    @NonNull
    public final ImageView expressPathMore;

    /**
     * Bound from R.id.iv_order_comment; typed as ShapeableImageView, so the layout must declare
     * that class or a subclass of it at this id.
     */
    @NonNull
    public final ShapeableImageView orderComment;

    /**
     * Bound from R.id.iv_verification_qrcode, an image view distinct from verificationQrcodeText
     * below, which uses R.id.tv_verification_qrcode.
     */
    @NonNull
    public final ImageView verificationQrcode;

    /**
     * Bound from R.id.ll_express_path, but the field is a RelativeLayout, so the view at that id
     * must be a RelativeLayout despite the id prefix.
     */
    @NonNull
    public final RelativeLayout expressPathLayout;

    @NonNull
    public final LinearLayout orderFunLayout;

    @NonNull
    public final LinearLayout timeoutTipLayout;

    @NonNull
    public final RelativeLayout userReceiverInfo;

    @NonNull
    public final ShapeableImageView goodsImage;

    @NonNull
    public final TextView addressIcon;

    @NonNull
    public final TextView addressText;

    /**
     * Bound from R.id.tv_after_Sales, whose mixed case is part of the generated resource name.
     */
    @NonNull
    public final MaterialButton afterSalesButton;

    /**
     * This and the other MaterialButton fields come from ids with a tv_ prefix (tv_buy_again and
     * so on); the declared type, not the prefix, decides what the layout must contain.
     */
    @NonNull
    public final MaterialButton buyAgainButton;

    @NonNull
    public final MaterialButton confirmReceiptButton;

    @NonNull
    public final MaterialButton contactMerchantButton;

    @NonNull
    public final TextView contactMethod;

    @NonNull
    public final MaterialButton continuePayButton;

    @NonNull
    public final TextView customer;

    @NonNull
    public final TextView expressPathIcon;

    @NonNull
    public final TextView expressPathText;

    @NonNull
    public final TextView expressTime;

    @NonNull
    public final TextView goodsAllPrice;

    @NonNull
    public final TextView goodsCoupon;

    @NonNull
    public final TextView goodsExpressPrice;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final TextView goodsNum;

    @NonNull
    public final TextView goodsOnePrice;

    @NonNull
    public final TextView goodsSpecs;

    @NonNull
    public final TextView logisticsCompany;

    @NonNull
    public final TextView orderCreateTime;

    @NonNull
    public final TextView orderDeliveryTime;

    @NonNull
    public final TextView orderNotes;

    @NonNull
    public final TextView orderNumber;

    @NonNull
    public final TextView orderPayChannel;

    @NonNull
    public final TextView orderPayTime;

    @NonNull
    public final TextView orderReceiveTime;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView orderTextOtherTip;

    @NonNull
    public final TextView orderTextTip;

    /**
     * Bound from R.id.tv_order_timeout and typed as the project's CountdownView rather than a
     * TextView.
     */
    @NonNull
    public final CountdownView orderTimeout;

    @NonNull
    public final TextView orderTotalPrice;

    @NonNull
    public final MaterialButton refundButton;

    @NonNull
    public final MaterialButton returnGoodsButton;

    @NonNull
    public final TextView selfPickUpOrderNumber;

    @NonNull
    public final TextView verificationQrcodeText;

    /**
     * Bound from R.id.view_goods_line as a plain View, so any view class at that id satisfies the
     * lookup.
     */
    @NonNull
    public final View goodsLine;

    /**
     * Bound from R.id.view_line_express_path as a plain View.
     */
    @NonNull
    public final View expressPathLine;

    /**
     * Parameters are matched by position, and most of them are TextView, so swapping two arguments
     * at a call site still compiles but silently points fields at the wrong views; bind passes
     * them in exactly this declared order.
     */
    public ActivityGoodsOrderDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout goodsDetailsLayout, @NonNull FrameLayout payChannelContainer,
      @NonNull ImageView expressPathMore, @NonNull ShapeableImageView orderComment,
      @NonNull ImageView verificationQrcode, @NonNull RelativeLayout expressPathLayout,
      @NonNull LinearLayout orderFunLayout, @NonNull LinearLayout timeoutTipLayout,
      @NonNull RelativeLayout userReceiverInfo, @NonNull ShapeableImageView goodsImage,
      @NonNull TextView addressIcon, @NonNull TextView addressText,
      @NonNull MaterialButton afterSalesButton, @NonNull MaterialButton buyAgainButton,
      @NonNull MaterialButton confirmReceiptButton,
      @NonNull MaterialButton contactMerchantButton, @NonNull TextView contactMethod,
      @NonNull MaterialButton continuePayButton, @NonNull TextView customer,
      @NonNull TextView expressPathIcon, @NonNull TextView expressPathText,
      @NonNull TextView expressTime, @NonNull TextView goodsAllPrice,
      @NonNull TextView goodsCoupon, @NonNull TextView goodsExpressPrice,
      @NonNull TextView goodsName, @NonNull TextView goodsNum, @NonNull TextView goodsOnePrice,
      @NonNull TextView goodsSpecs, @NonNull TextView logisticsCompany,
      @NonNull TextView orderCreateTime, @NonNull TextView orderDeliveryTime,
      @NonNull TextView orderNotes, @NonNull TextView orderNumber,
      @NonNull TextView orderPayChannel, @NonNull TextView orderPayTime,
      @NonNull TextView orderReceiveTime, @NonNull TextView orderStatus,
      @NonNull TextView orderTextOtherTip, @NonNull TextView orderTextTip,
      @NonNull CountdownView orderTimeout, @NonNull TextView orderTotalPrice,
      @NonNull MaterialButton refundButton, @NonNull MaterialButton returnGoodsButton,
      @NonNull TextView selfPickUpOrderNumber, @NonNull TextView verificationQrcodeText,
      @NonNull View goodsLine, @NonNull View expressPathLine) {
        // Plain field copies with no checks; the non-null guarantee rests on callers, which bind
        // meets by breaking out before construction whenever a lookup returns null.
        this.rootView = rootView;
        this.goodsDetailsLayout = goodsDetailsLayout;
        this.payChannelContainer = payChannelContainer;
        this.expressPathMore = expressPathMore;
        this.orderComment = orderComment;
        this.verificationQrcode = verificationQrcode;
        this.expressPathLayout = expressPathLayout;
        this.orderFunLayout = orderFunLayout;
        this.timeoutTipLayout = timeoutTipLayout;
        this.userReceiverInfo = userReceiverInfo;
        this.goodsImage = goodsImage;
        this.addressIcon = addressIcon;
        this.addressText = addressText;
        this.afterSalesButton = afterSalesButton;
        this.buyAgainButton = buyAgainButton;
        this.confirmReceiptButton = confirmReceiptButton;
        this.contactMerchantButton = contactMerchantButton;
        this.contactMethod = contactMethod;
        this.continuePayButton = continuePayButton;
        this.customer = customer;
        this.expressPathIcon = expressPathIcon;
        this.expressPathText = expressPathText;
        this.expressTime = expressTime;
        this.goodsAllPrice = goodsAllPrice;
        this.goodsCoupon = goodsCoupon;
        this.goodsExpressPrice = goodsExpressPrice;
        this.goodsName = goodsName;
        this.goodsNum = goodsNum;
        this.goodsOnePrice = goodsOnePrice;
        this.goodsSpecs = goodsSpecs;
        this.logisticsCompany = logisticsCompany;
        this.orderCreateTime = orderCreateTime;
        this.orderDeliveryTime = orderDeliveryTime;
        this.orderNotes = orderNotes;
        this.orderNumber = orderNumber;
        this.orderPayChannel = orderPayChannel;
        this.orderPayTime = orderPayTime;
        this.orderReceiveTime = orderReceiveTime;
        this.orderStatus = orderStatus;
        this.orderTextOtherTip = orderTextOtherTip;
        this.orderTextTip = orderTextTip;
        this.orderTimeout = orderTimeout;
        this.orderTotalPrice = orderTotalPrice;
        this.refundButton = refundButton;
        this.returnGoodsButton = returnGoodsButton;
        this.selfPickUpOrderNumber = selfPickUpOrderNumber;
        this.verificationQrcodeText = verificationQrcodeText;
        this.goodsLine = goodsLine;
        this.expressPathLine = expressPathLine;
    }

    /**
     * Satisfies ViewBinding, so generic code can reach the root without knowing this concrete
     * type.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout instance on every call, the one given to the constructor,
        // never a copy or a fresh lookup.
        return rootView;
    }

    /**
     * Convenience form for a tree with no parent: it passes null and false, so the root is neither
     * attached nor given layout parameters generated from a parent.
     */
    @NonNull
    public static ActivityGoodsOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload; with attachToParent false the null parent is
        // never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
     * add the root; with false, parent may be null.
     */
    @NonNull
    public static ActivityGoodsOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested, so inflate returns
        // the layout's own root rather than the parent; a non-null parent still lets the inflater
        // build layout parameters for that root.
        View root = inflater.inflate(R.layout.activity_goods_order_details, parent, false);
        // Attaching here, after inflation, keeps root pointing at the layout's top view, which is
        // what bind needs to cast and search.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach; the lookups search beneath root and do not depend on
        // where it sits in the hierarchy.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is a FrameLayout and whose descendants include
     * every id below; it is also the final step of both inflate overloads.
     */
    @NonNull
    public static ActivityGoodsOrderDetailsBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it identifies exactly
        // which view was missing.
        int id;
        // A labelled block used as an early exit: any break skips the constructor call and falls
        // through to the throw after the block. For example, if R.id.tv_goods_name resolves to
        // null, id still equals R.id.tv_goods_name at the break, every later lookup is skipped,
        // and the error message names that resource.
        missingId: {
            // Lookups run in this fixed order and stop at the first null, so when several views
            // are absent only the earliest one in this sequence is reported.
            id = R.id.csl_goods_details;
            // findChildViewById searches beneath rootView and is generic, so the result is checked
            // against the local variable's type; a view of an incompatible class at this id raises
            // ClassCastException here instead of taking the missing-id path.
            ConstraintLayout cslGoodsDetails = ViewBindings.findChildViewById(rootView, id);
            if (cslGoodsDetails == null) {
                break missingId;
            }

            id = R.id.fl_container_pay_channel;
            FrameLayout flContainerPayChannel = ViewBindings.findChildViewById(rootView, id);
            if (flContainerPayChannel == null) {
                break missingId;
            }

            id = R.id.iv_express_path_more;
            ImageView ivExpressPathMore = ViewBindings.findChildViewById(rootView, id);
            if (ivExpressPathMore == null) {
                break missingId;
            }

            id = R.id.iv_order_comment;
            ShapeableImageView ivOrderComment = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderComment == null) {
                break missingId;
            }

            id = R.id.iv_verification_qrcode;
            ImageView ivVerificationQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivVerificationQrcode == null) {
                break missingId;
            }

            // The layout must declare a RelativeLayout at this id, because the local variable, and
            // therefore the cast, is RelativeLayout.
            id = R.id.ll_express_path;
            RelativeLayout llExpressPath = ViewBindings.findChildViewById(rootView, id);
            if (llExpressPath == null) {
                break missingId;
            }

            id = R.id.ll_order_fun;
            LinearLayout llOrderFun = ViewBindings.findChildViewById(rootView, id);
            if (llOrderFun == null) {
                break missingId;
            }

            id = R.id.ll_timeout_tip;
            LinearLayout llTimeoutTip = ViewBindings.findChildViewById(rootView, id);
            if (llTimeoutTip == null) {
                break missingId;
            }

            id = R.id.rl_user_receiver_info;
            RelativeLayout rlUserReceiverInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlUserReceiverInfo == null) {
                break missingId;
            }

            id = R.id.siv_goods_image;
            ShapeableImageView sivGoodsImage = ViewBindings.findChildViewById(rootView, id);
            if (sivGoodsImage == null) {
                break missingId;
            }

            id = R.id.tv_address_icon;
            TextView tvAddressIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressIcon == null) {
                break missingId;
            }

            id = R.id.tv_address_text;
            TextView tvAddressText = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressText == null) {
                break missingId;
            }

            // The id constant must keep this exact mixed-case spelling to match the generated R
            // entry.
            id = R.id.tv_after_Sales;
            // Typed as MaterialButton even though the id uses the tv_ prefix, so the layout must
            // declare a MaterialButton or a subclass at this id.
            MaterialButton tvAfterSales = ViewBindings.findChildViewById(rootView, id);
            if (tvAfterSales == null) {
                break missingId;
            }

            id = R.id.tv_buy_again;
            MaterialButton tvBuyAgain = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyAgain == null) {
                break missingId;
            }

            id = R.id.tv_confirm_receipt;
            MaterialButton tvConfirmReceipt = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmReceipt == null) {
                break missingId;
            }

            id = R.id.tv_contact_merchant;
            MaterialButton tvContactMerchant = ViewBindings.findChildViewById(rootView, id);
            if (tvContactMerchant == null) {
                break missingId;
            }

            id = R.id.tv_contact_method;
            TextView tvContactMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvContactMethod == null) {
                break missingId;
            }

            id = R.id.tv_continue_pay;
            MaterialButton tvContinuePay = ViewBindings.findChildViewById(rootView, id);
            if (tvContinuePay == null) {
                break missingId;
            }

            id = R.id.tv_customer;
            TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomer == null) {
                break missingId;
            }

            id = R.id.tv_express_path_icon;
            TextView tvExpressPathIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvExpressPathIcon == null) {
                break missingId;
            }

            id = R.id.tv_express_path_text;
            TextView tvExpressPathText = ViewBindings.findChildViewById(rootView, id);
            if (tvExpressPathText == null) {
                break missingId;
            }

            id = R.id.tv_express_time;
            TextView tvExpressTime = ViewBindings.findChildViewById(rootView, id);
            if (tvExpressTime == null) {
                break missingId;
            }

            id = R.id.tv_goods_all_price;
            TextView tvGoodsAllPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsAllPrice == null) {
                break missingId;
            }

            id = R.id.tv_goods_coupon;
            TextView tvGoodsCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsCoupon == null) {
                break missingId;
            }

            id = R.id.tv_goods_express_price;
            TextView tvGoodsExpressPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsExpressPrice == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_goods_num;
            TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsNum == null) {
                break missingId;
            }

            id = R.id.tv_goods_one_price;
            TextView tvGoodsOnePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsOnePrice == null) {
                break missingId;
            }

            id = R.id.tv_goods_specs;
            TextView tvGoodsSpecs = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsSpecs == null) {
                break missingId;
            }

            id = R.id.tv_logistics_company;
            TextView tvLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsCompany == null) {
                break missingId;
            }

            id = R.id.tv_order_create_time;
            TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_order_delivery_time;
            TextView tvOrderDeliveryTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDeliveryTime == null) {
                break missingId;
            }

            id = R.id.tv_order_notes;
            TextView tvOrderNotes = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNotes == null) {
                break missingId;
            }

            id = R.id.tv_order_number;
            TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tv_order_pay_channel;
            TextView tvOrderPayChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPayChannel == null) {
                break missingId;
            }

            id = R.id.tv_order_pay_time;
            TextView tvOrderPayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPayTime == null) {
                break missingId;
            }

            id = R.id.tv_order_receive_time;
            TextView tvOrderReceiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderReceiveTime == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_order_text_other_tip;
            TextView tvOrderTextOtherTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTextOtherTip == null) {
                break missingId;
            }

            id = R.id.tv_order_text_tip;
            TextView tvOrderTextTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTextTip == null) {
                break missingId;
            }

            // The view at this id must be the project's CountdownView or a subclass, otherwise the
            // checked cast on assignment fails.
            id = R.id.tv_order_timeout;
            CountdownView tvOrderTimeout = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTimeout == null) {
                break missingId;
            }

            id = R.id.tv_order_total_price;
            TextView tvOrderTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_refund;
            MaterialButton tvRefund = ViewBindings.findChildViewById(rootView, id);
            if (tvRefund == null) {
                break missingId;
            }

            id = R.id.tv_return_goods;
            MaterialButton tvReturnGoods = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnGoods == null) {
                break missingId;
            }

            id = R.id.tv_self_pick_up_order_number;
            TextView tvSelfPickUpOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfPickUpOrderNumber == null) {
                break missingId;
            }

            id = R.id.tv_verification_qrcode;
            TextView tvVerificationQrcode = ViewBindings.findChildViewById(rootView, id);
            if (tvVerificationQrcode == null) {
                break missingId;
            }

            // Typed as plain View, so the cast cannot fail here; only absence of the id can stop
            // binding.
            id = R.id.view_goods_line;
            View viewGoodsLine = ViewBindings.findChildViewById(rootView, id);
            if (viewGoodsLine == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means every preceding variable is
            // non-null.
            id = R.id.view_line_express_path;
            View viewLineExpressPath = ViewBindings.findChildViewById(rootView, id);
            if (viewLineExpressPath == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a FrameLayout; any other root type
            // throws ClassCastException even when all children were found. The arguments follow
            // the constructor's positional order.
            return new ActivityGoodsOrderDetailsBinding((FrameLayout) rootView, cslGoodsDetails,
                flContainerPayChannel, ivExpressPathMore, ivOrderComment, ivVerificationQrcode,
                llExpressPath, llOrderFun, llTimeoutTip, rlUserReceiverInfo, sivGoodsImage,
                tvAddressIcon, tvAddressText, tvAfterSales, tvBuyAgain, tvConfirmReceipt,
                tvContactMerchant, tvContactMethod, tvContinuePay, tvCustomer, tvExpressPathIcon,
                tvExpressPathText, tvExpressTime, tvGoodsAllPrice, tvGoodsCoupon,
                tvGoodsExpressPrice, tvGoodsName, tvGoodsNum, tvGoodsOnePrice, tvGoodsSpecs,
                tvLogisticsCompany, tvOrderCreateTime, tvOrderDeliveryTime, tvOrderNotes,
                tvOrderNumber, tvOrderPayChannel, tvOrderPayTime, tvOrderReceiveTime,
                tvOrderStatus, tvOrderTextOtherTip, tvOrderTextTip, tvOrderTimeout,
                tvOrderTotalPrice, tvRefund, tvReturnGoods, tvSelfPickUpOrderNumber,
                tvVerificationQrcode, viewGoodsLine, viewLineExpressPath);
        }
        // Reached only through a break, with id set to the failed lookup; getResourceName turns
        // the integer into its readable package:type/entry form so the message is useful.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind and inflate never receive a
        // partially filled binding; every returned instance has all fields set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
