// Stands in for BottomNavigationViewEx's (com.yh.bottomnavigationex; not on Maven Central) item
// listener, in the package the app imports it from (the repo keeps AbstractMenuListener beside it).
package app.menu;

import android.view.MenuItem;

public interface OnNavigationItemListener {
    boolean onNavigationItemSelected(int position, MenuItem menuItem, boolean reselected);
}
