/*
 * Switches MainActivity to the tab at the stored position, then asks its view model to refresh.
 */
package com.media.hvfp.mall

import com.media.mall.MainActivity
import org.almenex.network.base.widget.TabManager

internal class MainActivityOnInitViewTabSwitch(
    private val mainActivity: MainActivity,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        TabManager.switchTab(mainActivity.activity,position, mainActivity.supportFragmentManager)
        // The current time in milliseconds is sent, so successive calls send different values.
        mainActivity.viewModel.sendRefresh(System.currentTimeMillis())
    }
}
