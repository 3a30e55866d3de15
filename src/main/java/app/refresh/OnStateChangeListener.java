package app.refresh;

/**
 * 状态变更监听器
 */
public interface OnStateChangeListener {

    /**
     * 状态变更
     *
     * @param isEmpty     isEmpty
     * @param hasHeader   hasHeader
     */
    void onStateChanged(boolean isEmpty, boolean hasHeader);
}
