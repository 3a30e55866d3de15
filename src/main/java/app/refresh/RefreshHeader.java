package app.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 刷新头部接口
 */
public interface RefreshHeader {

    /**
     * 初始化回调
     *
     * @param context     context
     * @param refreshKernel refreshKernel
     */
    void onInitialize(@NonNull Context context, @NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshKernel);
}
