/*
 * Black, full-screen activity that reads a subject id and entry page from its intent and closes at
 * once when the id is absent. Otherwise it hosts one VideoPlayerFragment in the container, adding
 * it only when no fragment with the same tag exists. On recreation this reuses the fragment the
 * FragmentManager restored instead of stacking a second player. The back button finishes the
 * activity.
 */
package com.media.hvfp.mall.player

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.media.hvfp.mall.databinding.ActivityVideoSubjectBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.player.vm.VideoSubjectVM
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import org.almenex.hvfp.base.ext.showActivityToast
import com.media.mall.R

@AndroidEntryPoint
class VideoSubjectActivity : Hilt_VideoSubjectActivity<VideoSubjectVM, ActivityVideoSubjectBinding>() {
    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.black))
    }

    override fun createBinding(): ActivityVideoSubjectBinding {
        return ActivityVideoSubjectBinding.inflate(inflater)
    }

    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // -1 marks a missing extra; page_in also defaults to -1 but is passed on unchecked.
        val subjectId = intent.getIntExtra("subjectId", -1)
        val pageIn = intent.getIntExtra("page_in", -1)
        Logger.log("onInitView", "onInitView:$subjectId")
        // finish() does not end this method, so the return skips all window and fragment setup for
        // a missing id.
        if (subjectId==-1)
        {
            finish()
            showActivityToast("该视频不存在")
            return
        }

        val insetsController = WindowCompat.getInsetsController(
            window, window.decorView
        )
        // False makes the status bar icons light, which suits the black bars set below.
        insetsController.isAppearanceLightStatusBars = false

        window.statusBarColor = ContextCompat.getColor(this, android.R.color.black)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)

        val fragmentManager = supportFragmentManager
        val tag = "VideoSubjectFragment"
        val currentFragment = fragmentManager.findFragmentByTag(tag)

        Logger.log("currentFragment", "currentFragment:$currentFragment")

        if (currentFragment == null) {
            val fragment = VideoPlayerFragment.newInstanceWithHost(4, subjectId,pageIn,1)

            fragmentManager.beginTransaction().add(binding.flContainer.id, fragment, tag)
                .show(fragment)
                .commit()
        }

        binding.ivBack.setDebounceClickListener {
            finish()
        }
    }

    override fun initData() {
    }

    /**
     * Activity-scoped view model, exposed through the base class's viewModel member.
     */
    private val subjectViewModel: VideoSubjectVM by viewModels()
    override val viewModel: VideoSubjectVM
        get() = subjectViewModel
}
