/*
 * Holds the views of one dialog_video_rv_item_buy_goods item: a BannerViewPager, a LinearLayout, a
 * MaterialButton, two DrawableCenterTextViews and four TextViews, under a ConstraintLayout root.
 * The inflate overloads build the tree and pass it to bind. bind finds each id below the root in a
 * fixed order and constructs the binding only when all nine are found. On the first missing id it
 * stops and throws with that id's resource name, and a root of another class fails at the final
 * cast.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.banner.BannerViewPager;
import com.media.hvfp.mall.widget.view.DrawableCenterTextView;

/**
 * Every field is final and set once, so a binding always refers to the views of the tree it was
 * built from.
 */
public final class DialogVideoRvItemBuyGoodsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BannerViewPager goodsBanner;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Typed MaterialButton although its id is tv_buy_goods. The view under that id must be a
     * MaterialButton or a subclass, or the implicit cast in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialButton buyGoodsButton;

    @NonNull
    public final DrawableCenterTextView goodsCollectionText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView saleNumText;

    @NonNull
    public final DrawableCenterTextView storeText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow the field order, and bind passes them in that order. The four TextView
     * parameters share a type, so swapping two of them compiles silently and misassigns fields.
     */
    public DialogVideoRvItemBuyGoodsBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerViewPager goodsBanner, @NonNull LinearLayout bottomLayout,
            @NonNull MaterialButton buyGoodsButton, @NonNull DrawableCenterTextView goodsCollectionText,
            @NonNull TextView infoText, @NonNull TextView priceText, @NonNull TextView saleNumText,
            @NonNull DrawableCenterTextView storeText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.goodsBanner = goodsBanner;
        this.bottomLayout = bottomLayout;
        this.buyGoodsButton = buyGoodsButton;
        this.goodsCollectionText = goodsCollectionText;
        this.infoText = infoText;
        this.priceText = priceText;
        this.saleNumText = saleNumText;
        this.storeText = storeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoRvItemBuyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoRvItemBuyGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies LayoutParams for the root; the returned view is the
        // item root itself.
        View root = inflater.inflate(AppResources.Layout2.dialog_video_rv_item_buy_goods, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree. Lookups skip rootView itself and all fail when rootView is not a
     * ViewGroup.
     */
    @NonNull
    public static DialogVideoRvItemBuyGoodsBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a failed one breaks out with the missing view's id.
        int id;
            missingId:
        {
            // Lookup order decides what is reported: with both banner_goods and tv_price absent,
            // the message names banner_goods.
            id = AppResources.Id.banner_goods;
            BannerViewPager goodsBanner = ViewBindings.findChildViewById(rootView, id);
            if (goodsBanner == null) {
                break missingId;
            }

            id = AppResources.Id.linear_bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = AppResources.Id.tv_buy_goods;
            MaterialButton buyGoodsButton = ViewBindings.findChildViewById(rootView, id);
            if (buyGoodsButton == null) {
                break missingId;
            }

            id = AppResources.Id.tv_goods_collection;
            DrawableCenterTextView goodsCollectionText = ViewBindings.findChildViewById(rootView, id);
            if (goodsCollectionText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_info;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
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

            id = AppResources.Id.tv_store;
            DrawableCenterTextView storeText = ViewBindings.findChildViewById(rootView, id);
            if (storeText == null) {
                break missingId;
            }

            // DialogVideoMoreBinding also looks up tv_title. Each search is scoped to the given
            // rootView, so each binding finds the copy inside its own tree.
            id = AppResources.Id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all nine
            // lookups succeeded.
            return new DialogVideoRvItemBuyGoodsBinding((ConstraintLayout) rootView, goodsBanner, bottomLayout,
                    buyGoodsButton, goodsCollectionText, infoText, priceText, saleNumText, storeText, titleText);
        }
        // getResourceName yields the package:type/name form of the failing id, or throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
