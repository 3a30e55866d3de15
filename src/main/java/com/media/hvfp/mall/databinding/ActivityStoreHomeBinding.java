/*
 * Binds the store home layout. The inflate overloads build the tree from the layout resource and
 * pass its root to bind. bind finds sixteen required children by id, in a fixed order, and then
 * calls the constructor with them and the FrameLayout root. The first child it cannot find stops
 * the lookups and raises an exception naming that id, so a binding from bind never holds a missing
 * view. The fields are final references with no further state.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class ActivityStoreHomeBinding implements ViewBinding {
    /**
     * The layout root, cast from the inflated view in bind; flGoods is also a FrameLayout, but it
     * is found among the root's descendants and is never the root itself.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    /**
     * This field is filled from the id coordinator, so field names do not always mirror id names;
     * bind holds the exact mapping.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final EditText edittextSearch;

    @NonNull
    public final FrameLayout flGoods;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvStore;

    @NonNull
    public final ShapeableImageView sivStoreImage;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Typed as MaterialButton, so the view with id tv_attention must be one, or the lookup throws
     * ClassCastException.
     */
    @NonNull
    public final MaterialButton tvAttention;

    @NonNull
    public final TextView tvSalesGoods;

    @NonNull
    public final TextView tvStoreName;

    /**
     * viewHolder and viewStatus are plain View fields, so any view class with the matching id
     * satisfies the lookup, and only its absence fails.
     */
    @NonNull
    public final View viewHolder;

    @NonNull
    public final View viewStatus;

    public ActivityStoreHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbarLayout,
                                    @NonNull CoordinatorLayout coordinatorLayout,
                                    @NonNull EditText edittextSearch, @NonNull FrameLayout flGoods,
                                    @NonNull ImageView ivBack, @NonNull ImageView ivMore,
                                    @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlTitle,
                                    @NonNull RecyclerView rvStore, @NonNull ShapeableImageView sivStoreImage,
                                    @NonNull Toolbar toolbar, @NonNull MaterialButton tvAttention,
                                    @NonNull TextView tvSalesGoods, @NonNull TextView tvStoreName,
                                    @NonNull View viewHolder, @NonNull View viewStatus) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.edittextSearch = edittextSearch;
        this.flGoods = flGoods;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.llTitle = llTitle;
        this.rlTitle = rlTitle;
        this.rvStore = rvStore;
        this.sivStoreImage = sivStoreImage;
        this.toolbar = toolbar;
        this.tvAttention = tvAttention;
        this.tvSalesGoods = tvSalesGoods;
        this.tvStoreName = tvStoreName;
        this.viewHolder = viewHolder;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Supplying parent with attachRoot false gives the root parent-derived layout params while
        // keeping the return value as the layout's own root.
        View root = inflater.inflate(AppResources.Layout2.activity_store_home, parent, false);
        // attachToParent true needs a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment happens before bind, so a missing child throws with root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityStoreHomeBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it holds the id whose view was
        // missing.
        int id;
        missingId:
        {
            // The order of lookups matches the constructor parameters and decides which id is
            // reported. For example, if both rv_store and tv_store_name are absent, the ninth
            // lookup fails first and the message names rv_store.
            id = AppResources.Id.appbar_layout;
            // findChildViewById searches the root's descendants; a view with the right id but the
            // wrong class causes ClassCastException on assignment, not the missing-view path.
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = AppResources.Id.coordinator;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = AppResources.Id.edittext_search;
            EditText edittextSearch = ViewBindings.findChildViewById(rootView, id);
            if (edittextSearch == null) {
                break missingId;
            }

            id = AppResources.Id.fl_goods;
            FrameLayout flGoods = ViewBindings.findChildViewById(rootView, id);
            if (flGoods == null) {
                break missingId;
            }

            id = AppResources.Id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = AppResources.Id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = AppResources.Id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = AppResources.Id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = AppResources.Id.rv_store;
            RecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
            if (rvStore == null) {
                break missingId;
            }

            id = AppResources.Id.siv_store_image;
            ShapeableImageView sivStoreImage = ViewBindings.findChildViewById(rootView, id);
            if (sivStoreImage == null) {
                break missingId;
            }

            // The local is the androidx.appcompat Toolbar, so the element with id toolbar must be
            // that class or a subclass of it.
            id = AppResources.Id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = AppResources.Id.tv_attention;
            MaterialButton tvAttention = ViewBindings.findChildViewById(rootView, id);
            if (tvAttention == null) {
                break missingId;
            }

            id = AppResources.Id.tv_sales_goods;
            TextView tvSalesGoods = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesGoods == null) {
                break missingId;
            }

            id = AppResources.Id.tv_store_name;
            TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            id = AppResources.Id.view_holder;
            // Declared as View, so no class check beyond View applies to this lookup or to
            // view_status below.
            View viewHolder = ViewBindings.findChildViewById(rootView, id);
            if (viewHolder == null) {
                break missingId;
            }

            id = AppResources.Id.view_status;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // If the layout root is not a FrameLayout, this cast throws ClassCastException after
            // all sixteen lookups have succeeded.
            return new ActivityStoreHomeBinding((FrameLayout) rootView, appbarLayout, coordinatorLayout,
                    edittextSearch, flGoods, ivBack, ivMore, llTitle, rlTitle, rvStore, sivStoreImage, toolbar,
                    tvAttention, tvSalesGoods, tvStoreName, viewHolder, viewStatus);
        }
        // getResourceName gives the full name of the missing id for the message, and throws
        // Resources.NotFoundException for an id these resources do not define.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
