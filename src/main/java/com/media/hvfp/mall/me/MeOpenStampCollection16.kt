/*
 * Starts StampCollectionMsgActivity from the fragment.
 */
package com.media.hvfp.mall.me

import android.content.Intent
import androidx.core.os.bundleOf
import com.media.hvfp.mall.msg.activity.StampCollectionMsgActivity

internal class MeOpenStampCollection16(private val fragment: MeFragment) : () -> Unit {
    override fun invoke() {
        // bundleOf() is empty, so putExtras adds nothing and the activity starts with no extras.
        val intent = Intent(fragment.context, StampCollectionMsgActivity::class.java)
            .putExtras(bundleOf())
        fragment.startActivity(intent)
    }
}
