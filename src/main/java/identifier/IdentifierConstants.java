/*
 * Compile-time build settings, including a debug flag set to false, a package name, a jar name and
 * a version code of 1.
 */
package identifier;

public final class IdentifierConstants {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String EMPTY_VALUE = "";
    public static final String JAR_NAME = "1.0.0.1.jar";
    public static final String PACKAGE_NAME = "com.vivo.identifier";
    public static final int VERSION_CODE = 1;
}
