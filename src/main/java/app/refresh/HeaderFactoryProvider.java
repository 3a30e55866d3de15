package app.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 底部创建器接口
 */
public interface HeaderFactoryProvider {

    /**
     * 创建底部
     *
     * @param context   context
     * @param kernel    kernel
     * @return          创建的底部
     */
    @NonNull
    com.scwang.smart.refresh.layout.api.RefreshFooter createHeaderFactory(@NonNull Context context, @NonNull com.scwang.smart.refresh.layout.api.RefreshLayout kernel);
}
