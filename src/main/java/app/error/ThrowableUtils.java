package app.error;

/**
 * 异常工具
 */
public final class ThrowableUtils {

    /**
     * Use {@link ThrowableProvider} to get a throwable
     *
     * @param provider provider
     * @return throwable
     */
    public static Throwable getThrowable(ThrowableProvider provider) {
        // Delegates to the provider; a null provider throws NullPointerException.
        return provider.getThrowable();
    }
}
