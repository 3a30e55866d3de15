package app.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 头部的工厂接口
 */
public interface HeaderFactory {

    /**
     * 创建头部
     *
     * @param context      context
     * @param refreshKernel refreshKernel
     * @return 新创建的头部
     */
    @NonNull
    com.scwang.smart.refresh.layout.api.RefreshHeader createHeader(@NonNull Context context, @NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshKernel);
}
