/*
 * Hides the fragment's status view with GONE, so it takes no layout space.
 */
package com.media.hvfp.mall.me

import android.view.View

private class MeHideLoading3(private val fragment: MeFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.statusLayout.statusView.visibility = View.GONE
    }
}
