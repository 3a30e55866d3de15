/*
 * Wraps one inflated fragment_msg layout: a FrameLayout root and thirteen child views, among them
 * a SmartRefreshLayout from the scwang refresh library. The inflate overloads inflate the layout
 * and hand its root to bind. bind finds each child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. The built object only holds these final
 * references.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A separate child FrameLayout, not rootView, even though both have that type; bind finds it by
   * its own ID among the root's children.
   */
  @NonNull
  public final FrameLayout fragmentContainerInMsg;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llTeenageMode;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Uses the library's SmartRefreshLayout type, so if the view under this ID has any other class,
   * bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCloseTeenageMode;

  @NonNull
  public final TextView tvOrderMsg;

  @NonNull
  public final TextView tvOrderMsgNum;

  @NonNull
  public final TextView tvSaleAfterMsg;

  @NonNull
  public final TextView tvSaleAfterNum;

  @NonNull
  public final TextView tvSysMsg;

  @NonNull
  public final TextView tvSysMsgNum;

  @NonNull
  public final View viewStatus;

  /**
   * Stores the references unchecked; bind is the path that guarantees all of them were found.
   */
  public FragmentMsgBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainerInMsg, @NonNull LinearLayout llMsg,
      @NonNull LinearLayout llTeenageMode, @NonNull LinearLayout llTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCloseTeenageMode,
      @NonNull TextView tvOrderMsg, @NonNull TextView tvOrderMsgNum,
      @NonNull TextView tvSaleAfterMsg, @NonNull TextView tvSaleAfterNum,
      @NonNull TextView tvSysMsg, @NonNull TextView tvSysMsgNum, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.fragmentContainerInMsg = fragmentContainerInMsg;
    this.llMsg = llMsg;
    this.llTeenageMode = llTeenageMode;
    this.llTitle = llTitle;
    this.refreshLayout = refreshLayout;
    this.tvCloseTeenageMode = tvCloseTeenageMode;
    this.tvOrderMsg = tvOrderMsg;
    this.tvOrderMsgNum = tvOrderMsgNum;
    this.tvSaleAfterMsg = tvSaleAfterMsg;
    this.tvSaleAfterNum = tvSaleAfterNum;
    this.tvSysMsg = tvSysMsg;
    this.tvSysMsgNum = tvSysMsgNum;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build the root's LayoutParams; attaching is done below so that root
    // is the inflated layout, not the parent.
    View root = inflater.inflate(AppResources.Layout2.fragment_msg, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so after a break the throw below can name the view that was absent.
    int id;
    // Any failed lookup breaks out to the throw; only reaching the return builds the binding.
    missingId: {
      id = AppResources.Id.fragment_container_in_msg;
      FrameLayout fragmentContainerInMsg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerInMsg == null) {
        break missingId;
      }

      id = AppResources.Id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = AppResources.Id.ll_teenage_mode;
      LinearLayout llTeenageMode = ViewBindings.findChildViewById(rootView, id);
      if (llTeenageMode == null) {
        break missingId;
      }

      id = AppResources.Id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // This ID constant is camelCase, unlike the snake_case ones around it.
      // FragmentMyOrderBinding looks up the same constant.
      id = AppResources.Id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.Id.tv_close_teenage_mode;
      TextView tvCloseTeenageMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTeenageMode == null) {
        break missingId;
      }

      id = AppResources.Id.tv_order_msg;
      TextView tvOrderMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMsg == null) {
        break missingId;
      }

      id = AppResources.Id.tv_order_msg_num;
      TextView tvOrderMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMsgNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sale_after_msg;
      TextView tvSaleAfterMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAfterMsg == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sale_after_num;
      TextView tvSaleAfterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAfterNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sys_msg;
      TextView tvSysMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMsg == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sys_msg_num;
      TextView tvSysMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMsgNum == null) {
        break missingId;
      }

      // view_status is also looked up by FragmentModifyInfoBinding; each search covers only the
      // tree under the given rootView, so each binding finds its own view.
      id = AppResources.Id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other type throws ClassCastException
      // here.
      return new FragmentMsgBinding((FrameLayout) rootView, fragmentContainerInMsg, llMsg,
          llTeenageMode, llTitle, refreshLayout, tvCloseTeenageMode, tvOrderMsg, tvOrderMsgNum,
          tvSaleAfterMsg, tvSaleAfterNum, tvSysMsg, tvSysMsgNum, viewStatus);
    }
    // getResourceName turns the failed int ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
