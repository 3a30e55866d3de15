/*
 * Keeps one registry of tab fragments by index for the whole process and switches which one is
 * visible inside a single container. Callers register tabs first, then call setup, which picks the
 * starting tab from saved state or index 0. Later switchTab calls hide the current fragment, add
 * or show the target, and cap lifecycles so only the visible tab is resumed. currentIndex is
 * shared across calls and activities, so resetCurrentIndex is needed before a fresh setup can
 * switch to index 0 again.
 */
package org.almenex.network.base.widget

import android.content.Context
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import logging.Logger
import org.almenex.hvfp.base.entity.TabInfoEntity

object TabManager {

    //fragment tag key
    const val HOME_TAG_KEY = "HomeFragment_Tag_Key"
    const val DISCOVER_TAG_KEY = "Discover_Fragment_Tag_Key"
    const val FOR_YOU_TAG_KEY = "For_You_Fragment_Tag_Key"
    const val STORE_TAG_KEY = "StoreFragment_Tag_Key"
    const val ME_TAG_KEY = "MeFragment_Tag_Key"
    const val TRAVEL_TAG_KEY = "TravelFragment_Tag_Key"
    const val LOCAL_TAG_KEY = "LocalFragment_Tag_Key"
    const val MESSAGE_TAG_KEY = "MessageFragment_tag_key"
    const val MALL_TAG_KEY = "MallFragment_Tag_Key"

    //fragment container
    @IdRes private var containerId: Int = 0

    const val TRANSACTION_TAB = "TransactionTab"

    //save fragment tab info
    private val tabs = mutableMapOf<Int, TabInfoEntity>()

    //记录当前的索引
    var currentIndex: Int = -1

    var defaultIndex = 0
    var pendingIndex = 0

    fun registerTab(
        index: Int,
        fragmentClass: Class<*>,
        bundle: Bundle? = null,
        tag: String,
    ) {
        val tab = TabInfoEntity(fragmentClass, bundle, tag)
        tabs[index] = tab
    }

    fun setup(activity: FragmentActivity, @IdRes container: Int, savedInstanceState: Bundle?) {
        containerId = container
        // Restored state reads key "index", defaulting to 0. For saved index 2, currentIndex
        // becomes 2 before the call, so switchTab sees no change and takes the reshow branch.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("index", 0)
            Logger.log(TRANSACTION_TAB, currentIndex.toString())
            switchTab(activity, index = currentIndex, activity.supportFragmentManager, reshow = true)
        }else {
            Logger.log(TRANSACTION_TAB, currentIndex.toString())
            switchTab(activity, index = 0, activity.supportFragmentManager, reshow = false)
        }
    }

    fun switchTab(mContext: Context, index: Int, supportFragmentManager: FragmentManager, reshow: Boolean = false) {
        if (index != currentIndex) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            // A currentIndex of -1 means nothing is shown yet, so the hide step is skipped.
            if (currentIndex != -1){
                val tab = tabs[currentIndex]
                fragmentManager.findFragmentByTag(tab?.tag)?.let {
                    transaction.hide(it)
                    // Capping at STARTED pauses the hidden tab while keeping it added, so only the
                    // shown tab reaches RESUMED.
                    transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
                }
            }

            // An unregistered index commits nothing and leaves currentIndex unchanged.
            tabs[index]?.let { tab ->
                val targetFragment = fragmentManager.findFragmentByTag(tab.tag)
                // The lookup by tag means each tab is instantiated once per FragmentManager; later
                // switches only show it.
                if (targetFragment == null) {
                    val newFragment = fragmentManager.fragmentFactory.
                    instantiate(mContext.classLoader, tab.fragmentClass.name)
                    newFragment.arguments = tab.args
                    transaction.add(containerId, newFragment, tab.tag)
                    transaction.setMaxLifecycle(newFragment, Lifecycle.State.RESUMED)
                }else {
                    transaction.show(targetFragment)
                    transaction.setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
                }
                currentIndex = index
                transaction.commitNow()
                fragmentManager.executePendingTransactions()
            }
        }else if (reshow){
            // Shows the current tab and hides every other fragment the manager holds, registered
            // or not, which rebuilds visibility after recreation.
            tabs[currentIndex]?.let {tab ->
                val tagString = tab.tag
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.findFragmentByTag(tagString)?.let {
                    transaction.show(it)
                    transaction.setMaxLifecycle(it, Lifecycle.State.RESUMED)

                    fragmentManager.fragments.forEach {destF ->
                        if (destF != it) {
                            transaction.hide(destF)
                            transaction.setMaxLifecycle(destF, Lifecycle.State.STARTED)
                        }
                    }

                    transaction.commitNow()
                    fragmentManager.executePendingTransactions()
                }
            }
        }
    }

    /**
     * Setting -1 lets the next switchTab run its full path, even for index 0.
     */
    fun resetCurrentIndex() {
        currentIndex = -1
    }
}
