package recycler;

/**
 * 构建配置常量
 */
public final class RecyclerConstants {

    /**
     * 若为false代表发行版apk文件，true则相反
     */
    public static final boolean DEBUG = false;

    /**
     * 包名
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.chad.library";

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";
}
