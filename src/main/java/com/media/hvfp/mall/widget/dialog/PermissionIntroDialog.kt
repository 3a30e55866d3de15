/*
 * Shows a centred, fixed explanation of the location permission, made of a one-entry list in a
 * vertical RecyclerView plus a short text, all built in initView. The close icon reports to the
 * dismiss listener and then dismisses. The enter button only forwards to the item click listener
 * with position 0, so dismissing is left to that listener through the dialog it receives. Touches
 * outside the dialog do not cancel it.
 */
package com.media.hvfp.mall.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogPermissionIntroBinding
import com.media.hvfp.mall.entity.PermissionIntroEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.local.adapter.PermissionIntroAdapter
import org.almenex.hvfp.base.ext.displayMetrics

class PermissionIntroDialog : BaseDialog<DialogPermissionIntroBinding>() {

		private var dismissListener: ((View) -> Unit)? = null
		private var itemClickListener: ((PermissionIntroDialog, View, Int) -> Unit)? = null

		fun setDismissListener(dismissMethod: (View) -> Unit): PermissionIntroDialog {
				this.dismissListener = dismissMethod
				return this
		}

		override fun initView() {

				val introAdapter = PermissionIntroAdapter(AppResources.Layout2.rv_item_permission_intro)

				binding.rvFunc.layoutManager = LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
				val dividerItemDecoration = DividerItemDecoration(appContext, DividerItemDecoration.VERTICAL)
				// If the divider drawable can't be loaded, the decoration keeps its default
				// divider.
				ContextCompat.getDrawable(appContext, AppResources.Drawable2.divider_1dp_gray_200)?.let {
						dividerItemDecoration.setDrawable(it)
				}
				binding.rvFunc.addItemDecoration(dividerItemDecoration);
				binding.rvFunc.adapter = introAdapter

				binding.tvContent.text = "该功能(附近)需要用户当前位置信息"

				val introEntities = arrayListOf<PermissionIntroEntity>()
				introEntities.add(PermissionIntroEntity("定位权限", "1、根据网络位置相信获取大致地理位置信息\n2、通过全球定位系统或网络位置获取精准地理位置信息"))
				introAdapter.setList(introEntities)

				binding.ivClose.setOnClickListener {
						dismissListener?.invoke(it)
						dismiss()
				}

				setDebounceClickListener(binding.btnEnter) {
						// The position is always 0 because the list holds a single entry.
						itemClickListener?.invoke(this, it, 0)
				}
		}

		override fun createBinding(inflater: LayoutInflater): DialogPermissionIntroBinding {
				return DialogPermissionIntroBinding.inflate(inflater)
		}

		override fun getWidth(): Int {
				// Takes three quarters of the screen width, truncated to whole pixels; for
				// example, a display 1080 px wide gives 810.
				return (displayMetrics.widthPixels * 0.75).toInt()
		}

		override fun getGravity(): Int {
				return Gravity.CENTER
		}

		override fun getWindowAnimations(): Int {
				return 0
		}

		override fun getDimAmount(): Float {
				return 0.4f
		}

		/**
		 * Returns the dialog so this call can be chained with setDismissListener.
		 */
		fun setItemClickListener(confirmClick: (PermissionIntroDialog, View, Int) -> Unit): PermissionIntroDialog {
				itemClickListener = confirmClick;
				return this;
		}

		override fun isCanceledOnTouchOutside(): Boolean {
				return false
		}

		/**
		 * Clears the item click listener after base teardown, so the dialog no longer holds the
		 * caller's lambda.
		 */
		override fun onDestroy() {
				super.onDestroy()
				itemClickListener = null
		}
}
