package app.refresh;

import androidx.annotation.NonNull;

/**
 * 内核初始化接口
 */
public interface KernelInitListener {

    /**
     * 内核初始化
     *
     * @param refreshKernel refreshKernel
     */
    void onKernelInit(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshKernel);
}
