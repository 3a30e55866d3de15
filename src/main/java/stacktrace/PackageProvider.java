/*
 * Looks up a Package by the name ThrowableUtils.getPackageName derives from pkg, ignoring the
 * classLoader argument.
 */
package stacktrace;


public class PackageProvider implements PackageSource {

    @Override
    public Package getPackage(ClassLoader classLoader, String pkg) {
        return Package.getPackage(ThrowableUtils.getPackageName(pkg));
    }
}
