package app.refresh;

/**
 * 刷新内核接口
 */
public interface RefreshKernel extends KernelCallbacks, StateListener {

    /**
     * 移动头部
     *
     * @param header     header
     * @param byUser     byUser
     * @param percent    percent
     * @param offset     offset
     * @param headerHeight    headerHeight
     * @param maxDragHeight    maxDragHeight
     */
    // 移动头部
    void moveHeader(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean byUser, float percent, int offset, int headerHeight, int maxDragHeight);

    /**
     * 动画底部
     *
     * @param header header
     * @param height height
     * @param duration duration
     */
    void animateHeader(com.scwang.smart.refresh.layout.api.RefreshFooter header, int height, int duration);

    /**
     * 设置头部刷新
     *
     * @param header header
     * @param setRefreshing setRefreshing
     */
    void setHeaderRefreshing(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean setRefreshing);

    /**
     * 移动底部
     *
     * @param footer footer
     * @param byUser byUser
     * @param percent percent
     * @param offset offset
     * @param footerHeight footerHeight
     * @param maxDragHeight maxDragHeight
     */
    void moveFooter(com.scwang.smart.refresh.layout.api.RefreshFooter footer, boolean byUser, float percent, int offset, int footerHeight, int maxDragHeight);

    /**
     * 动画头部高度
     *
     * @param header header
     * @param height height
     * @param duration duration
     */
    void animateHeaderTo(com.scwang.smart.refresh.layout.api.RefreshHeader header, int height, int duration);

    /**
     * 设置底部到底
     *
     * @param footer    footer
     * @param noMoreData noMoreData
     */
    void setFooterNoMore(com.scwang.smart.refresh.layout.api.RefreshFooter footer, boolean noMoreData);

    /**
     * 动画底部到高度
     *
     * @param footer footer
     * @param height height
     * @param duration duration
     */
    void animateFooterTo(com.scwang.smart.refresh.layout.api.RefreshFooter footer, int height, int duration);

    /**
     * 动画头部偏移
     *
     * @param header header
     * @param offset offset
     * @param duration duration
     */
    void animateHeaderOffset(com.scwang.smart.refresh.layout.api.RefreshHeader header, int offset, int duration);
}
