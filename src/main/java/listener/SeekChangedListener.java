package listener;

import android.widget.SeekBar;

/**
 * Seek bar events of a video item: progress while dragging, and the position where the drag ended.
 */
public interface SeekChangedListener {
    void onProgressChanged(SeekBar seekBar, int progress);

    default void onStopTracking(int position, int progress) {}

    default void onStopSeek(int position, int progress) {}
}
