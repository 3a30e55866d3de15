/*
 * Renders a stack frame as text in the familiar ClassName.method(File:line) shape. When requested,
 * it appends the location and version of the frame's class. That class is found through
 * TraceHelper's shared class resolver and package provider.
 */
package stacktrace;


public class StackTraceFormatter implements ElementFormatter {

    @Override
    public String getElementPrefix(StackTraceElement element) {
        // No prefix is put before any element.
        return "";
    }

    @Override
    public String getUnknownSourceText() {
        return "(Unknown Source)";
    }

    @Override
    public String getNativeMethodText() {
        return "(Native Method)";
    }

    // Location and version of the element's class, empty if the class cannot be loaded.
    @Override
    public String getPackageInfo(StackTraceElement element) {
        StringBuilder builder = new StringBuilder();
        String className = element.getClassName();
        Class<?> clazz = TraceHelper.CLASS_RESOLVER.loadClass(className);
        if (clazz != null) {
            builder.append(ThrowableUtils.formatLocation(ThrowableUtils.getLocation(clazz),
                    ThrowableUtils.getPackageVersion(TraceHelper.PACKAGE_PROVIDER, clazz, ThrowableUtils.getPackageName(className))));
        }
        return builder.toString();
    }

    @Override
    public String formatElement(StackTraceElement element, boolean showClassInfo, boolean showPackageInfo) {
        StringBuilder builder = new StringBuilder();
        builder.append(element.getClassName());
        builder.append(".");
        builder.append(element.getMethodName());
        if (element.isNativeMethod()) {
            builder.append(getNativeMethodText());
        } else if (element.getFileName() == null || element.getFileName().length() <= 0) {
            builder.append(getUnknownSourceText());
        } else {
            builder.append("(");
            builder.append(element.getFileName());
            // Negative line numbers are dropped: for example, class X, method m, file X.java and
            // line -1 print as X.m(X.java).
            if (element.getLineNumber() >= 0) {
                builder.append(":");
                builder.append(element.getLineNumber());
            }
            builder.append(")");
        }
        if (showPackageInfo) {
            // Appended straight after the closing parenthesis with no separator added here.
            builder.append(getPackageInfo(element));
        }
        return builder.toString();
    }
}
