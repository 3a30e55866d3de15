/*
 * Turns the inflated dialog layout into one object holding typed references to its title bar,
 * close icon, five LinearLayout sections and three plain views. Both inflate overloads load the
 * layout resource and pass the resulting tree to bind. bind finds each child by ID and passes them
 * all to the constructor, and it can also be called directly on a view inflated elsewhere. An
 * instance only stores the references it is given and shares no state with other classes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

/**
 * bind creates an instance only after every lookup succeeds, so each field refers to a live view
 * inside the tree that getRoot returns.
 */
public final class DialogStoreHomeMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llGoodsBrowsingHistory;

  @NonNull
  public final LinearLayout llHelp;

  /**
   * llOne, llTwo and llThree are typed as plain View, unlike the other ll-prefixed fields, so
   * callers get only the base View API on them unless they cast.
   */
  @NonNull
  public final View llOne;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final View llThree;

  @NonNull
  public final View llTwo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  public DialogStoreHomeMoreBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llGoodsBrowsingHistory,
      @NonNull LinearLayout llHelp, @NonNull View llOne, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llStore, @NonNull View llThree, @NonNull View llTwo,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivClose = ivClose;
    this.llAddress = llAddress;
    this.llGoodsBrowsingHistory = llGoodsBrowsingHistory;
    this.llHelp = llHelp;
    this.llOne = llOne;
    this.llOrder = llOrder;
    this.llStore = llStore;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogStoreHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until some caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit the parent's type,
    // while false keeps the root detached; attaching happens below instead. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(AppResources.Layout2.dialog_store_home_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreHomeMoreBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each step writes the ID into id before it searches, so a break leaves id holding the view
    // that failed. For example, if ll_help is absent, the three earlier lookups succeed, id holds
    // ll_help's ID, and control jumps past the return to the error below.
    missingId: {
      id = AppResources.Id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.Id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = AppResources.Id.ll_goods_browsing_History;
      LinearLayout llGoodsBrowsingHistory = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsBrowsingHistory == null) {
        break missingId;
      }

      id = AppResources.Id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = AppResources.Id.ll_one;
      View llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = AppResources.Id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = AppResources.Id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = AppResources.Id.ll_three;
      View llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = AppResources.Id.ll_two;
      View llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = AppResources.Id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups returned views; the cast also requires the
      // bound root to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new DialogStoreHomeMoreBinding((LinearLayout) rootView, ivClose, llAddress,
          llGoodsBrowsingHistory, llHelp, llOne, llOrder, llStore, llThree, llTwo, rlTitle,
          tvTitle);
    }
    // getResourceName returns the package:type/entry form, so the message names the missing view
    // rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
