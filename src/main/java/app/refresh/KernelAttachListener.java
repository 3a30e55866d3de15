package app.refresh;

import androidx.annotation.NonNull;

/**
 * 内核依附接口
 */
public interface KernelAttachListener {
    /**
     * 内核依附回调
     *
     * @param refreshKernel refreshKernel
     */
    void onKernelAttached(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshKernel);
}
