package app.error;

/**
 * Throwable Provider
 */
public abstract class ThrowableProvider {

    /**
     * 默认构造
     */
    public ThrowableProvider() {
    }

    /**
     * 获取异常
     *
     * @return 异常
     */
    public abstract Throwable getThrowable();
}
