// Stands in for BottomNavigationViewEx's (com.yh.bottomnavigationex; not on Maven Central) Menu
// helper, in the package the app imports it from: position of an item in its menu, -1 if absent.
package extensions

import android.view.Menu
import android.view.MenuItem

fun Menu.indexOfItem(item: MenuItem): Int {
    for (i in 0 until size()) {
        if (getItem(i) == item) return i
    }
    return -1
}
