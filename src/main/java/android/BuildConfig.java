package android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "org.greenrobot.eventbus.android";
  public static final String BUILD_TYPE = "release";
}
