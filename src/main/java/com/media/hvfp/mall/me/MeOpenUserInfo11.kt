/*
 * Starts UserInfoActivity from the fragment with no extras, since the bundle passed to putExtras
 * is empty.
 */
package com.media.hvfp.mall.me

import android.content.Intent
import androidx.core.os.bundleOf
import com.media.hvfp.mall.me.activity.UserInfoActivity

private class MeOpenUserInfo11(private val fragment: MeFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.context, UserInfoActivity::class.java)
            .putExtras(bundleOf())
        fragment.startActivity(intent)
    }
}
