package app.refresh;

/**
 * 内核回调接口
 */
public interface KernelCallbacks extends KernelAttachListener, KernelInitListener {

}
