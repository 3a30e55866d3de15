package app.refresh;

import android.view.View;

/**
 * 内容检查器接口
 */
public interface ContentChecker {

    /**
     * 检查是否可以刷新
     *
     * @param content 控件
     * @return true可以刷新
     */
    boolean canRefresh(View content);

    /**
     * 检查是否可以加载更多
     *
     * @param content 控件
     * @return true可以加载
     */
    boolean canLoadMore(View content);
}
