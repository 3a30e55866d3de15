package listener;

import android.view.View;

/**
 * Paging events of VideoEpisodeLayoutManager (one full-screen item per page).
 */
public interface PageSelectionListener {
    default void onFirstItemAttached() {}

    default void onPageSelected(int position) {}

    default void onPageRelease(boolean isNext, int position, View view) {}

    default void onPageDetached(int position) {}
}
