/*
 * Shows a completion screen with a right-hand title action that closes it and a button that opens
 * GoodsReviewActivity. The button passes on the spuId this screen received. The view model is
 * supplied through Hilt.
 */
package com.media.hvfp.mall.travel

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.media.hvfp.mall.databinding.ActivityCommentFinishBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.store.activity.GoodsReviewActivity
import com.media.hvfp.mall.travel.viewmodel.CommentVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommentFinishActivity :
    Hilt_CommentFinishActivity<CommentVM, ActivityCommentFinishBinding>() {
    /**
     * Resolved lazily by the viewModels delegate on first access.
     */
    override val viewModel: CommentVM by viewModels()

    override fun initData() {

    }

    override fun createBinding(): ActivityCommentFinishBinding =
        ActivityCommentFinishBinding.inflate(inflater)

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("")
        showTitle("完成")
        // A missing "spuId" extra falls back to 0, and that 0 is still forwarded to the review
        // screen.
        val goodsDetailsId = intent.getIntExtra("spuId", 0)
        binding.tvLookComment.setDebounceClickListener {
            // The Int is forwarded under the same "spuId" key it was read from.
            startActivity(
                Intent(
                    this@CommentFinishActivity,
                    GoodsReviewActivity::class.java,
                ).putExtras(bundleOf("spuId" to goodsDetailsId))
            )
        }
    }

    override fun onClickRight(view: View) {
        super.onClickRight(view)
        // Runs the base handling first, then closes this screen.
        finish()
    }

}
