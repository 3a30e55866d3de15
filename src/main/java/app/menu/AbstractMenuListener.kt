package app.menu

import android.view.MenuItem

/**
 * Accepts every menu item selection; subclasses implement [onMenuItem].
 */
abstract class AbstractMenuListener : OnNavigationItemListener {
    abstract fun onMenuItem(id: Int, menuItem: MenuItem)
    /**
     * Always returns true, ignoring isSelected, and never calls onMenuItem.
     */
    override fun onNavigationItemSelected(id: Int, menu: MenuItem, isSelected: Boolean): Boolean = true

}
