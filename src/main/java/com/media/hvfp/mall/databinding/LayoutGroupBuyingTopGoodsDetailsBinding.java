/*
 * Holds typed references to the views of the layout_group_buying_top_goods_details layout, so
 * callers can reach them without repeated id lookups. Callers either call inflate, which inflates
 * that layout and then delegates to bind, or call bind directly on a view tree that was already
 * inflated. bind looks up twenty-five child views by id in a fixed order and passes them, with the
 * root cast to ConstraintLayout, to the constructor. The constructor only stores them in public
 * final fields. If any id is absent, bind throws instead of returning a partial binding, so every
 * field of a built instance refers to a view that was found.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.media.hvfp.mall.widget.banner.BannerViewPager;

/**
 * @description 团购商品详情，头部信息bind<br>
 * */
public final class LayoutGroupBuyingTopGoodsDetailsBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the same object getRoot returns, so code that adds this header
     * to a parent container uses this view.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * 商品主图轮播
     * */
    @NonNull
    public final BannerViewPager pager;
    /**
     * 去拼团
     * */
    @NonNull
    public final MaterialButton groupBuyButton;
    /**
     * Bound to the child with id btn_go_store, which bind looks up third.
     */
    @NonNull
    public final MaterialButton storeButton;
    /**
     * 店铺头像
     * */
    @NonNull
    public final ShapeableImageView storeImage;
    /**
     * 拼团信息布局
     * */
    @NonNull
    public final RelativeLayout pintuanLayout;
    /**
     * 团购信息布局
     * */
    @NonNull
    public final RelativeLayout tuangouLayout;
    /**
     * 店铺商品列表
     * */
    @NonNull
    public final RecyclerView storeGoodsList;
    /**
     * Bound to siv_store_image. This is a different view from storeImage (iv_store), although both
     * are ShapeableImageView.
     */
    @NonNull
    public final ShapeableImageView storeLogo;
    /**
     * 门店地址
     * */
    @NonNull
    public final TextView addressText;
    /**
     * 差
     * */
    @NonNull
    public final TextView chaText;
    /**
     * Bound to tv_chanjia, which bind looks up right after tv_cha.
     */
    @NonNull
    public final TextView chanjiaText;
    /**
     * 小时
     * */
    @NonNull
    public final TextView hoursText;
    /**
     * Bound to tv_huodong_name.
     */
    @NonNull
    public final TextView activityNameText;
    /**
     * 分
     * */
    @NonNull
    public final TextView minutesText;
    /**
     * Bound to tv_price. tuangouPriceText is the separate view tv_tuangou_price.
     */
    @NonNull
    public final TextView priceText;
    /**
     * Bound to tv_sale_num.
     */
    @NonNull
    public final TextView saleNumText;
    /**
     * 秒
     * */
    @NonNull
    public final TextView secondsText;
    /**
     * Bound to tv_store_name.
     */
    @NonNull
    public final TextView storeNameText;
    /**
     * Bound to tv_tip_goods_send_time.
     */
    @NonNull
    public final TextView sendTimeTipText;
    /**
     * Bound to tv_tip_goods_store_self_pickup.
     */
    @NonNull
    public final TextView pickupTipText;
    /**
     * 商品标题
     * */
    @NonNull
    public final TextView titleText;
    /**
     * Bound to tv_tuangou_price.
     */
    @NonNull
    public final TextView tuangouPriceText;
    /**
     * 店铺信息box
     * */
    @NonNull
    public final View storeInfoView;
    /**
     * 门店信息背景
     * */
    @NonNull
    public final View storeInfoBgView;
    /**
     * Bound to view_tip, the last id bind checks. Unlike storeInfoView and storeInfoBgView it is
     * typed as ConstraintLayout, so the view behind that id must be one or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout tipLayout;

    public LayoutGroupBuyingTopGoodsDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager pager,
            @NonNull MaterialButton groupBuyButton, @NonNull MaterialButton storeButton,
            @NonNull ShapeableImageView storeImage, @NonNull RelativeLayout pintuanLayout,
            @NonNull RelativeLayout tuangouLayout, @NonNull RecyclerView storeGoodsList,
            @NonNull ShapeableImageView storeLogo, @NonNull TextView addressText, @NonNull TextView chaText,
            @NonNull TextView chanjiaText, @NonNull TextView hoursText, @NonNull TextView activityNameText,
            @NonNull TextView minutesText, @NonNull TextView priceText, @NonNull TextView saleNumText,
            @NonNull TextView secondsText, @NonNull TextView storeNameText, @NonNull TextView sendTimeTipText,
            @NonNull TextView pickupTipText, @NonNull TextView titleText, @NonNull TextView tuangouPriceText,
            @NonNull View storeInfoView, @NonNull View storeInfoBgView, @NonNull ConstraintLayout tipLayout) {
        this.root = rootView;
        this.pager = pager;
        this.groupBuyButton = groupBuyButton;
        this.storeButton = storeButton;
        this.storeImage = storeImage;
        this.pintuanLayout = pintuanLayout;
        this.tuangouLayout = tuangouLayout;
        this.storeGoodsList = storeGoodsList;
        this.storeLogo = storeLogo;
        this.addressText = addressText;
        this.chaText = chaText;
        this.chanjiaText = chanjiaText;
        this.hoursText = hoursText;
        this.activityNameText = activityNameText;
        this.minutesText = minutesText;
        this.priceText = priceText;
        this.saleNumText = saleNumText;
        this.secondsText = secondsText;
        this.storeNameText = storeNameText;
        this.sendTimeTipText = sendTimeTipText;
        this.pickupTipText = pickupTipText;
        this.titleText = titleText;
        this.tuangouPriceText = tuangouPriceText;
        this.storeInfoView = storeInfoView;
        this.storeInfoBgView = storeInfoBgView;
        this.tipLayout = tipLayout;
    }

    /**
     * Returns the stored root, narrowed to ConstraintLayout as the covariant return of
     * ViewBinding.getRoot allows.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container; the caller must add it to one and set parameters as needed.
     */
    @NonNull
    public static LayoutGroupBuyingTopGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout parameters for the root from it. The
     * hard-coded false stops inflate from attaching, so the inflated view returned is always the
     * layout root rather than the parent, and attaching is done here instead.
     */
    @NonNull
    public static LayoutGroupBuyingTopGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout2.layout_group_buying_top_goods_details, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Resolves every required view under rootView and builds the binding, or throws a
     * NullPointerException naming the first id not found. rootView must be the root of this layout
     * and a ConstraintLayout, because it is cast when the binding is built.
     */
    @NonNull
    public static LayoutGroupBuyingTopGoodsDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The labeled block lets each failed lookup jump to the single error path below while id
        // still holds the id that failed. Reaching the return inside the block means every lookup
        // succeeded.
        missingId: {
            // Lookups run in this fixed order, and each reassigns id before searching so the error
            // names the exact view that was absent. For example, if tv_cha is absent but every
            // earlier view is present, control breaks at the tv_cha check and the later ids are
            // never looked up.
            id = AppResources.Id.banner_goods;
            BannerViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = AppResources.Id.bt_qupintuan;
            MaterialButton groupBuyButton = ViewBindings.findChildViewById(rootView, id);
            if (groupBuyButton == null) {
                break missingId;
            }

            id = AppResources.Id.btn_go_store;
            MaterialButton storeButton = ViewBindings.findChildViewById(rootView, id);
            if (storeButton == null) {
                break missingId;
            }

            id = AppResources.Id.iv_store;
            ShapeableImageView storeImage = ViewBindings.findChildViewById(rootView, id);
            if (storeImage == null) {
                break missingId;
            }

            id = AppResources.Id.rl_pintuan;
            RelativeLayout pintuanLayout = ViewBindings.findChildViewById(rootView, id);
            if (pintuanLayout == null) {
                break missingId;
            }

            id = AppResources.Id.rl_tuangou;
            RelativeLayout tuangouLayout = ViewBindings.findChildViewById(rootView, id);
            if (tuangouLayout == null) {
                break missingId;
            }

            id = AppResources.Id.rv_store_goods;
            RecyclerView storeGoodsList = ViewBindings.findChildViewById(rootView, id);
            if (storeGoodsList == null) {
                break missingId;
            }

            id = AppResources.Id.siv_store_image;
            ShapeableImageView storeLogo = ViewBindings.findChildViewById(rootView, id);
            if (storeLogo == null) {
                break missingId;
            }

            id = AppResources.Id.tv_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_cha;
            TextView chaText = ViewBindings.findChildViewById(rootView, id);
            if (chaText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_chanjia;
            TextView chanjiaText = ViewBindings.findChildViewById(rootView, id);
            if (chanjiaText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_hours;
            TextView hoursText = ViewBindings.findChildViewById(rootView, id);
            if (hoursText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_huodong_name;
            TextView activityNameText = ViewBindings.findChildViewById(rootView, id);
            if (activityNameText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_minutes;
            TextView minutesText = ViewBindings.findChildViewById(rootView, id);
            if (minutesText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_sale_num;
            TextView saleNumText = ViewBindings.findChildViewById(rootView, id);
            if (saleNumText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_seconds;
            TextView secondsText = ViewBindings.findChildViewById(rootView, id);
            if (secondsText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_store_name;
            TextView storeNameText = ViewBindings.findChildViewById(rootView, id);
            if (storeNameText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_tip_goods_send_time;
            TextView sendTimeTipText = ViewBindings.findChildViewById(rootView, id);
            if (sendTimeTipText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_tip_goods_store_self_pickup;
            TextView pickupTipText = ViewBindings.findChildViewById(rootView, id);
            if (pickupTipText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_tuangou_price;
            TextView tuangouPriceText = ViewBindings.findChildViewById(rootView, id);
            if (tuangouPriceText == null) {
                break missingId;
            }

            id = AppResources.Id.view_store_info;
            View storeInfoView = ViewBindings.findChildViewById(rootView, id);
            if (storeInfoView == null) {
                break missingId;
            }

            id = AppResources.Id.view_store_info_bg;
            View storeInfoBgView = ViewBindings.findChildViewById(rootView, id);
            if (storeInfoBgView == null) {
                break missingId;
            }

            id = AppResources.Id.view_tip;
            ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }

            // All twenty-five children were found. The root itself is cast, not looked up, so it
            // is not part of the id chain.
            return new LayoutGroupBuyingTopGoodsDetailsBinding((ConstraintLayout) rootView, pager, groupBuyButton,
                    storeButton, storeImage, pintuanLayout, tuangouLayout, storeGoodsList, storeLogo, addressText,
                    chaText, chanjiaText, hoursText, activityNameText, minutesText, priceText, saleNumText,
                    secondsText, storeNameText, sendTimeTipText, pickupTipText, titleText, tuangouPriceText,
                    storeInfoView, storeInfoBgView, tipLayout);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows a readable resource name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, with the resource name appended to
        // the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
