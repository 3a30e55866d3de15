package app.indicator.config;

/**
 * 构建配置常量
 */
public final class IndicatorConstants {

    /**
     * 若为false代表发行版apk文件，true则相反
     */
    public static final boolean DEBUG = false;

    /**
     * 包名
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.zhpan.indicator";

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";
}
