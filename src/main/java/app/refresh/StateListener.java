package app.refresh;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 状态监听接口
 */
public interface StateListener {
    /**
     * 状态转换
     *
     * @param kernel 内核
     * @param last  old
     * @param curr  new
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateTransition(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout kernel, @NonNull RefreshState last, @NonNull RefreshState curr);
}
