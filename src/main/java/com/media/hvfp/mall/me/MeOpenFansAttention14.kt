/*
 * Starts MyFansAttentionActivity from the fragment, passing PageIn 0 and index 0 as extras; index
 * is the only difference from the index-1 launcher.
 */
package com.media.hvfp.mall.me

import android.content.Intent
import androidx.core.os.bundleOf
import com.media.hvfp.mall.me.activity.MyFansAttentionActivity

internal class MeOpenFansAttention14(private val fragment: MeFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.context, MyFansAttentionActivity::class.java)
            .putExtras(bundleOf("PageIn" to 0, "index" to 0))
        fragment.startActivity(intent)
    }
}
