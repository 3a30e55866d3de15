/*
 * Holds typed references to the views of the buy-goods dialog layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from
 * AppResources.Layout2.dialog_buy_goods and hand its root to bind. bind resolves fourteen child
 * views by id and either builds the binding through the constructor or throws, naming the first id
 * it could not find. The fields are final and assigned once in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class DialogBuyGoodsBinding implements ViewBinding {

    /**
     * This is the view passed to bind. bind casts it to RelativeLayout, so a layout whose top
     * element is another type ends in ClassCastException before any binding is built.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llGoodsNum;

    @NonNull
    public final LinearLayout llGoodsInfo;

    @NonNull
    public final LinearLayout llSpecsContainer;

    @NonNull
    public final TextView tvStock;

    @NonNull
    public final ImageView ivGoodsMinus;

    @NonNull
    public final TextView tvGoodsNum;

    @NonNull
    public final ImageView ivGoodsIncrease;


    @NonNull
    public final ShapeableImageView sivGoodsImage;

    @NonNull
    public final TextView tvSaleNum;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final ImageView ivClose;

    /**
     * Declared as MaterialButton, so the view found at tv_buy must be that class or a subclass.
     */
    @NonNull
    public final MaterialButton tvBuy;

    @NonNull
    public final ConstraintLayout cstGoods;

    /**
     * The parameters are not in the order the fields are declared. Several share a type (three
     * ImageViews, four LinearLayouts, four TextViews), so swapping two of them would still compile
     * and bind the wrong views. bind must therefore pass its locals exactly in this order.
     */
    public DialogBuyGoodsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout cstGoods,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivGoodsIncrease,
            @NonNull ImageView ivGoodsMinus,
            @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llGoodsInfo,
            @NonNull LinearLayout llGoodsNum,
            @NonNull LinearLayout llSpecsContainer,
            @NonNull ShapeableImageView sivGoodsImage,
            @NonNull MaterialButton tvBuy,
            @NonNull TextView tvGoodsNum,
            @NonNull TextView tvPrice,
            @NonNull TextView tvSaleNum,
            @NonNull TextView tvStock) {
        this.rootView = rootView;
        this.llBottom = llBottom;
        this.llGoodsNum = llGoodsNum;
        this.llGoodsInfo = llGoodsInfo;
        this.llSpecsContainer = llSpecsContainer;
        this.tvStock = tvStock;
        this.ivGoodsMinus = ivGoodsMinus;
        this.tvGoodsNum = tvGoodsNum;
        this.ivGoodsIncrease = ivGoodsIncrease;
        this.sivGoodsImage = sivGoodsImage;
        this.tvSaleNum = tvSaleNum;
        this.tvPrice = tvPrice;
        this.ivClose = ivClose;
        this.tvBuy = tvBuy;
        this.cstGoods = cstGoods;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root instance on every call, never a copy or a new view.
        return rootView;
    }

    @NonNull
    public static DialogBuyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching. The inflated root gets no layout params from a
        // parent and is left detached for the caller to place.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static DialogBuyGoodsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. When a lookup yields null and the nested ifs fall
        // through, it still holds the id of the view that was missing.
        int id;
        id = AppResources.Id.cst_goods;
        // Lookups run in a fixed order and stop at the first null, so later views are never
        // searched. For example, if ll_goods_num is absent, the six lookups before it succeed, id
        // stays AppResources.Id.ll_goods_num, and that is the id reported.
        ConstraintLayout cstGoods = ViewBindings.findChildViewById(rootView, id);
        if (cstGoods != null) {
            id = AppResources.Id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = AppResources.Id.iv_goods_increase;
                ImageView ivIncrease = ViewBindings.findChildViewById(rootView, id);
                if (ivIncrease != null) {
                    id = AppResources.Id.iv_goods_minus;
                    ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
                    if (ivMinus != null) {
                        id = AppResources.Id.ll_bottom;
                        LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
                        if (llBottom != null) {
                            id = AppResources.Id.ll_goods_info;
                            LinearLayout llGoodsInfo  = ViewBindings.findChildViewById(rootView, id);
                            if (llGoodsInfo != null) {
                                id = AppResources.Id.ll_goods_num;
                                LinearLayout llGoodsNum = ViewBindings.findChildViewById(rootView, id);
                                if (llGoodsNum != null) {
                                    id = AppResources.Id.llSpecsContainer;
                                    LinearLayout llSpecsContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (llSpecsContainer != null) {
                                        id = AppResources.Id.siv_goods_image;
                                        ShapeableImageView sivGoodsImage = ViewBindings.findChildViewById(rootView, id);
                                        if (sivGoodsImage != null) {
                                            id = AppResources.Id.tv_buy;
                                            MaterialButton tvBuy = ViewBindings.findChildViewById(rootView, id);
                                            if (tvBuy != null) {
                                                id = AppResources.Id.tv_goods_num;
                                                TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
                                                if (tvGoodsNum != null) {
                                                    id = AppResources.Id.tv_price;
                                                    TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvPrice != null) {
                                                        id = AppResources.Id.tv_sale_num;
                                                        TextView tvSaleNum = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvSaleNum != null) {
                                                            id = AppResources.Id.tv_stock;
                                                            TextView tvStock  = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvStock != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null views. The arguments follow the
                                                                // constructor's parameter order, not the field
                                                                // order.
                                                                return new DialogBuyGoodsBinding((RelativeLayout) rootView, cstGoods, ivClose, ivIncrease, ivMinus, llBottom, llGoodsInfo, llGoodsNum, llSpecsContainer, sivGoodsImage, tvBuy, tvGoodsNum, tvPrice, tvSaleNum, tvStock);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. Converts the numeric id into its resource entry name,
        // so the message names the missing view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null keeps the @NonNull contract on bind's result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogBuyGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Always inflates with attachToRoot false. parent is still passed so the inflater can
        // build the root's layout params from it, and the returned view is the inflated layout
        // itself rather than parent.
        root = inflater.inflate(AppResources.Layout2.dialog_buy_goods, parent, false);
        // Attaching is done by hand. attachToParent true with a null parent makes parent.addView
        // throw NullPointerException, so callers must supply a parent whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. A missing-view exception is therefore raised only once the root
        // has already been added to parent.
        return bind(root);
    }
}
