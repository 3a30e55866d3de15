/*
 * Keeps the bottom navigation bar and the fragment container in step. Each tab index maps to a
 * fragment registered with registerTab. switchTab hides the old fragment and shows or creates the
 * new one in a single FragmentManager, using the tabs, current index, container id and selected id
 * held in this singleton. setup must run after the tabs are registered: it can build the menu,
 * sets the container, configures the bar and shows the first or restored tab. The menu item id of
 * each tab equals its index in tabs, and the icon code depends on that.
 */
package org.almenex.hvfp.base.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.navigation.NavigationBarView
import com.yh.bottomnavigationex.BottomNavigationViewEx
import extensions.indexOfItem
import app.menu.OnNavigationItemListener
import org.almenex.hvfp.base.entity.TabInfoEntity
import logging.Logger

object BodyUtil {
    /**
     * Keyed by tab index; registering the same index again replaces the earlier entry.
     */
    val tabEntities = mutableMapOf<Int, TabInfoEntity>()
    /**
     * -1 means no tab is shown yet, so switchTab has nothing to hide.
     */
    var currentIndex = -1
    var containerId = 0
    var tabs: List<Pair<String, String>> = emptyList()
    var tabCount = 0
    /**
     * Menu item id of the last selected tab, which is also its index into tabs.
     */
    var selectedId = 0
    const val TRANSACTION_TAB_KEY = "TransactionTab"
    const val HOME_FRAGMENT_TAG_KEY = "HomeFragment_Tag_Key"
    const val MALL_FRAGMENT_TAG_KEY = "MallFragment_Tag_Key"
    const val LOCAL_FRAGMENT_TAG_KEY = "LocalFragment_Tag_Key"
    const val ME_FRAGMENT_TAG_KEY = "MeFragment_Tag_Key"
    const val FOR_YOU_FRAGMENT_TAG_KEY = "For_You_Fragment_Tag_Key"
    const val DISCOVER_FRAGMENT_TAG_KEY = "Discover_Fragment_Tag_Key"

    // Lottie asset path and title of each tab, for light and night mode
    val lightTabs = listOf(
        "light/home.json" to "首页",
        "light/recommend.json" to "推荐",
        "light/me.json" to "我的"
    )
    val nightTabs = listOf(
        "night/home.json" to "首页",
        "night/recommend.json" to "推荐",
        "night/me.json" to "我的"
    )

    /**
     * The tag is how switchTab finds the fragment again, so each registered tab needs its own tag.
     */
    fun registerTab(index: Int, fragmentClass: Class<*>, args: Bundle? = null, tag: String) {
        val entity = TabInfoEntity(fragmentClass, args, tag)
        tabEntities[index] = entity
    }

    private fun loadTabIcon(resPath: String, navigationViewEx: BottomNavigationViewEx): LottieDrawable {
        val drawable = LottieDrawable()
        // Loads the asset synchronously on the calling thread, using the application context.
        val compositionResult = LottieCompositionFactory.fromAssetSync(
            navigationViewEx.context.applicationContext,
            resPath
        )
        // The view is the callback, so each animation frame can invalidate it and be redrawn.
        drawable.callback = navigationViewEx
        drawable.setComposition(compositionResult.value)
        return drawable
    }

    fun switchTab(
        mContext: Context,
        index: Int,
        supportFragmentManager: FragmentManager,
        refresh: Boolean = false
    ) {
        // For example, with currentIndex 0, switchTab(2) hides tab 0 and shows tab 2. switchTab(0)
        // does nothing unless refresh is true.
        if (index != currentIndex) {
            val transaction = supportFragmentManager.beginTransaction()

            // 隐藏之前Fragment并设置最大状态为STARTED
            if (currentIndex != -1) {
                supportFragmentManager.findFragmentByTag(tabEntities[currentIndex]?.tag)?.let {
                    // The hidden fragment is capped at STARTED, so it pauses but keeps its view
                    // and state.
                    transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
                }
            }

            // 处理目标Fragment
            tabEntities[index]?.let { entity ->
                val fragment = supportFragmentManager.findFragmentByTag(entity.tag)

                // If no fragment has this tag yet, it is created through the manager's factory so
                // that it can be restored by class name later.
                if (fragment == null) {
                    // 创建Fragment
                    supportFragmentManager.fragmentFactory
                        .instantiate(
                            mContext.classLoader,
                            entity.fragmentClass.name
                        )
                        .also { newFragment ->
                            newFragment.arguments = entity.args
                            // containerId must already be set, and setup sets it before its first
                            // switch.
                            transaction.add(containerId, newFragment, entity.tag)
                                .setMaxLifecycle(newFragment, Lifecycle.State.RESUMED)
                        }
                } else {
                    // 显示现有Fragment
                    transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                }

                // If no entity is registered for index, nothing is committed and currentIndex
                // stays unchanged.
                currentIndex = index
                transaction.commitNow()
                // commitNow already ran this transaction synchronously, and this call flushes any
                // other pending ones.
                supportFragmentManager.executePendingTransactions()
            }

        } else if (refresh) {
            // 强制刷新当前Fragment
            tabEntities[currentIndex]?.let { entity ->
                val transaction = supportFragmentManager.beginTransaction()
                // The refresh path hides every other fragment the manager holds, not only the
                // previous tab, which covers fragments restored after recreation.
                supportFragmentManager.findFragmentByTag(entity.tag)?.let { fragment ->
                    transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)

                    // 隐藏其他Fragment
                    supportFragmentManager.fragments.forEach { f ->
                        if (f != fragment) {
                            transaction.hide(f).setMaxLifecycle(f, Lifecycle.State.STARTED)
                        }
                    }

                    transaction.commitNow()
                    supportFragmentManager.executePendingTransactions()
                }
            }
        }
    }

    fun getTabList(activity: FragmentActivity): List<Pair<String, String>> {
        // uiMode also carries the device type, so only the night bits are compared.
        val nightMode = (activity.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        return if (nightMode) {
            nightTabs
        } else {
            lightTabs
        }
    }

    private fun onTabItemSelected(item: MenuItem, navigationViewEx: BottomNavigationViewEx) {
        // Must run before selectedId is overwritten, because updateIcons compares against the
        // previous selection.
        updateIcons(item, navigationViewEx)
        selectedId = item.itemId
    }

    fun resetCurrentIndex() {
        currentIndex = -1
    }

    private fun updateIcon(
        menu: Menu,
        tabs: List<Pair<String, String>>,
        navigationViewEx: BottomNavigationViewEx,
        index: Int
    ) {
        // findItem looks up by item id, which initTabs set equal to the tab index.
        menu.findItem(index)
            .setIcon(loadTabIcon(tabs[index].first, navigationViewEx))
    }

    private fun initTabs(
        activity: FragmentActivity,
        navigationViewEx: BottomNavigationViewEx,
        onNavigationItemSelected: BodyUtil.(index: Int, menu: MenuItem, reselected: Boolean) -> Unit
    ) {
        // Kept in the field so that updateIcons can reload icons later with the same theme.
        tabs = BodyUtil.getTabList(activity)
        with(navigationViewEx.menu) {
            for (index in tabs.indices) {
                // Uses the index as the item id, which lets later code use ids and tab indices
                // interchangeably.
                add(Menu.NONE, index, Menu.NONE, tabs[index].second)
            }
            // Icons are set in a second pass, once every item exists and findItem can locate it.
            for (index in tabs.indices) {
                updateIcon(this, tabs, navigationViewEx, index)
            }
        }

        BodyUtil.bindListeners(navigationViewEx, onNavigationItemSelected)
    }

    fun bindListeners(
        navigationViewEx: BottomNavigationViewEx,
        onNavigationItemSelected: BodyUtil.(index: Int, menu: MenuItem, reselected: Boolean) -> Unit
    ) {
        navigationViewEx.realView.setOnItemSelectedListener(object :
            NavigationBarView.OnItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                onTabItemSelected(item, navigationViewEx)
                // Invokes the caller's callback with this object as receiver, passing the item's
                // position in the menu.
                BodyUtil.onNavigationItemSelected(
                    navigationViewEx.menu.indexOfItem(item),
                    item,
                    false
                )
                return true
            }
        })

        navigationViewEx.realView.setOnItemReselectedListener(object :
            NavigationBarView.OnItemReselectedListener {
            // Reselecting the current tab replays its animation and reports reselected as true.
            override fun onNavigationItemReselected(item: MenuItem) {
                onTabItemSelected(item, navigationViewEx)
                BodyUtil.onNavigationItemSelected(
                    navigationViewEx.menu.indexOfItem(item),
                    item,
                    true
                )
            }
        })


        // Selects item id 0, the first tab added by initTabs.
        navigationViewEx.realView.selectedItemId = 0
    }

    private fun updateIcons(item: MenuItem, navigationViewEx: BottomNavigationViewEx) {
        (item.icon as? LottieDrawable)?.apply { playAnimation() }
        if (item.itemId != selectedId) {
            // The previously selected item gets a freshly loaded drawable, which replaces its
            // played icon.
            navigationViewEx.menu.findItem(selectedId).setIcon(
                loadTabIcon(
                    tabs[selectedId].first,
                    navigationViewEx
                )
            )
        }
    }

    fun setup(
        activity: FragmentActivity,
        @IdRes containerViewId: Int,
        @androidx.annotation.Nullable savedInstanceState: Bundle?,
        navigationViewEx: BottomNavigationViewEx,
        isInitTabs : Boolean = false,
        onNavigationItemSelected: BodyUtil.(index: Int, menu: MenuItem, reselected: Boolean) -> Unit
    ) {
        if (isInitTabs){
            initTabs(activity, navigationViewEx, onNavigationItemSelected)
        }
        containerId = containerViewId
        // Counted after initTabs, so it includes any items just added.
        tabCount = navigationViewEx.allBNItemView.size

        with(navigationViewEx) {
            enableLabelVisibility(false)
            enableAnimation(false)
            enableItemHorizontalTranslation(false)
            // A null tint keeps the Lottie icons in their own colours.
            setItemIconTintList(null)
            allBNItemView.forEach { view ->
                view.setOnLongClickListener { true }
            }

            setMenuListener(object : OnNavigationItemListener {
                override fun onNavigationItemSelected(
                    pos: Int,
                    menuItem: MenuItem,
                    reselected: Boolean
                ): Boolean {
                    // Forwards the event to the caller's callback, with this object as receiver.
                    BodyUtil.onNavigationItemSelected(pos, menuItem, reselected)
                    return true
                }
            })
        }
        if (savedInstanceState != null) {
            // The key defaults to 0 if it is missing from the bundle.
            BodyUtil.currentIndex =
                savedInstanceState?.getInt("index", 0)!!
            Logger.log(TRANSACTION_TAB_KEY, BodyUtil.currentIndex.toString())
            // currentIndex already equals the target here, so switchTab takes the refresh path and
            // hides restored fragments.
            BodyUtil.switchTab(activity, BodyUtil.currentIndex, activity.supportFragmentManager, true)
        } else {
            // The object outlives the activity, so this may log an old value unless
            // resetCurrentIndex ran. If that value is 0, the switch below does nothing.
            Logger.log(TRANSACTION_TAB_KEY, BodyUtil.currentIndex.toString())
            BodyUtil.switchTab(activity, 0, activity.supportFragmentManager)
        }

    }
}
