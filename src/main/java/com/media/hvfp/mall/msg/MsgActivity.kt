/*
 * Shows the message screen by hosting a single MsgFragment tagged "msg_fragment" in flContainer.
 * initViews sets the title, then reuses the fragment already registered under that tag or adds a
 * new one.
 */
package com.media.hvfp.mall.msg

import android.os.Bundle
import androidx.activity.viewModels
import com.media.hvfp.mall.databinding.ActivityMsgBinding
import com.media.hvfp.mall.msg.vm.MsgVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MsgActivity : Hilt_MsgActivity<MsgVM, ActivityMsgBinding>() {

    override val viewModel: MsgVM by viewModels()

    override fun initData() { }

    override fun createBinding(): ActivityMsgBinding =
        ActivityMsgBinding.inflate(layoutInflater)

    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("消息")

        // After the activity is recreated, the fragment manager restores the tagged fragment, so
        // adding another would stack a duplicate.
        val existing = supportFragmentManager
            .findFragmentByTag("msg_fragment")

        supportFragmentManager.beginTransaction().apply {
            if (existing != null) {
                show(existing)  // 系统切换回来，直接显示
            } else {
                val fragment = MsgFragment.newInstance(1)
                add(binding.flContainer.id, fragment, "msg_fragment")
                    .show(fragment)
            }
        }.commit()
    }

}
