package app.refresh;

import android.view.View;

/**
 * 内容检查器接口
 */
public interface ContentChecker {

    /**
     * 检查是否可以刷新
     *
     * @param p0 控件
     * @return true可以刷新
     */
    boolean canRefresh(View p0);

    /**
     * 检查是否可以加载更多
     *
     * @param p0 控件
     * @return true可以加载
     */
    boolean canLoadMore(View p0);
}
