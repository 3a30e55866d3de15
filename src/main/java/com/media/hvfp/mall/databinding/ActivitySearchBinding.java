/*
 * Wraps the inflated search screen so callers get typed, non-null references to its sixteen views
 * instead of looking each one up by id. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or passes an already inflated root straight to
 * bind. bind resolves fifteen child views in a fixed order and throws on the first one it cannot
 * find. Only when every lookup succeeds does it call the constructor, which stores the references
 * in final fields. getRoot then hands back the outer LinearLayout for display.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.tag.TagFlowLayout;

/**
 * activity_search.xml
 */
public final class ActivitySearchBinding implements ViewBinding {

    /**
     * Not looked up by id: this is the very view passed to bind, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final RelativeLayout searchLayout;
    /**
     * Bound from the id paper_tab. Nothing in this class links the tab strip to viewPager, so any
     * pairing between them is left to the caller.
     */
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final RelativeLayout historyRecordLayout;
    @NonNull
    public final RelativeLayout hotSearchLayout;
    @NonNull
    public final TagFlowLayout hotTagLayout;
    @NonNull
    public final TagFlowLayout historyTagLayout;
    /**
     * Held as an ImageView although its id begins tv_. The generic lookup in bind casts to this
     * declared type, so if the widget class in the layout changes and this does not, bind fails at
     * that cast.
     */
    @NonNull
    public final ImageView deleteTagButton;
    @NonNull
    public final TextView historyTipText;
    @NonNull
    public final TextView hotRefreshText;
    @NonNull
    public final TextView hotSearchTipText;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the given views without checking them. Only bind guarantees that each one is non-null
     * and comes from the same tree, so code that calls this directly must keep those rules itself.
     */
    public ActivitySearchBinding(@NonNull LinearLayout rootLayout, @NonNull EditText searchEditText,
        @NonNull ImageView backButton, @NonNull LinearLayout resultLayout,
        @NonNull RelativeLayout searchLayout, @NonNull SlidingTabLayout tabLayout,
        @NonNull RelativeLayout historyRecordLayout, @NonNull RelativeLayout hotSearchLayout,
        @NonNull TagFlowLayout hotTagLayout, @NonNull TagFlowLayout historyTagLayout,
        @NonNull ImageView deleteTagButton, @NonNull TextView historyTipText,
        @NonNull TextView hotRefreshText, @NonNull TextView hotSearchTipText,
        @NonNull TextView searchText, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.searchEditText = searchEditText;
        this.backButton = backButton;
        this.resultLayout = resultLayout;
        this.searchLayout = searchLayout;
        this.tabLayout = tabLayout;
        this.historyRecordLayout = historyRecordLayout;
        this.hotSearchLayout = hotSearchLayout;
        this.hotTagLayout = hotTagLayout;
        this.historyTagLayout = historyTagLayout;
        this.deleteTagButton = deleteTagButton;
        this.historyTipText = historyTipText;
        this.hotRefreshText = hotRefreshText;
        this.hotSearchTipText = hotSearchTipText;
        this.searchText = searchText;
        this.viewPager = viewPager;
    }

    /**
     * Returns the narrower LinearLayout type instead of View, which the ViewBinding interface
     * allows through a covariant return.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Form with no parent: the root gets no layout params from a parent and stays detached, so the
     * caller must add it to the screen itself.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so it can build layout params for the root. Inflating
     * with false makes the inflater return the layout root itself rather than the parent, and
     * attaching happens afterwards through addView. When attachToParent is true, parent must not
     * be null, because addView is called on it.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout2.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root in both branches, so a layout that lacks any required id fails
        // here with the exception from bind.
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after any break, it still holds the id of
        // the lookup that failed.
        int id;
        // Each step sets id before its lookup and breaks out on null, so the first missing view in
        // this order is the one reported and later views are not checked. For example, if both
        // iv_back and viewPager were absent, the message would name iv_back.
        missingId: {
            id = AppResources.Id.edittext_search;
            // findChildViewById searches the descendants of rootView for the id and returns null
            // when none matches. A match is cast to the variable's declared type.
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = AppResources.Id.iv_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = AppResources.Id.ll_result;
            LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = AppResources.Id.ll_search;
            RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = AppResources.Id.paper_tab;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = AppResources.Id.rl_history_record;
            RelativeLayout historyRecordLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyRecordLayout == null) {
                break missingId;
            }

            id = AppResources.Id.rl_hot_search;
            RelativeLayout hotSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotSearchLayout == null) {
                break missingId;
            }

            id = AppResources.Id.tg_hot_search;
            TagFlowLayout hotTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotTagLayout == null) {
                break missingId;
            }

            id = AppResources.Id.tg_search_history;
            TagFlowLayout historyTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyTagLayout == null) {
                break missingId;
            }

            id = AppResources.Id.tv_delete_tag;
            ImageView deleteTagButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteTagButton == null) {
                break missingId;
            }

            id = AppResources.Id.tv_history_text_tip;
            TextView historyTipText = ViewBindings.findChildViewById(rootView, id);
            if (historyTipText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_hot_refresh_tag;
            TextView hotRefreshText = ViewBindings.findChildViewById(rootView, id);
            if (hotRefreshText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_hot_search_text_tip;
            TextView hotSearchTipText = ViewBindings.findChildViewById(rootView, id);
            if (hotSearchTipText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_search;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = AppResources.Id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view. The cast assumes the layout's
            // root is a LinearLayout; any other root type throws ClassCastException here instead
            // of the missing-view error.
            return new ActivitySearchBinding((LinearLayout) rootView, searchEditText, backButton,
                resultLayout, searchLayout, tabLayout, historyRecordLayout, hotSearchLayout,
                hotTagLayout, historyTagLayout, deleteTagButton, historyTipText, hotRefreshText,
                hotSearchTipText, searchText, viewPager);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form, so the message names the absent view rather than showing a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
