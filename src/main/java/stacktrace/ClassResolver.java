/*
 * Resolves class names to Class objects by falling back through three loading strategies, and
 * returns null rather than throwing when all of them fail.
 */
package stacktrace;


public class ClassResolver implements ClassSource {

    // Tries the context class loader, then the system class loader, then Class.forName.
    @Override
    public Class<?> loadClass(String className) {
        try {
            ClassLoader context = Thread.currentThread().getContextClassLoader();
            if (context != null) {
                return context.loadClass(className);
            }
        } catch (ClassNotFoundException e) {
        } catch (SecurityException e) {
        }
        // Reached when the context loader is absent or fails; each step's lookup failures are
        // caught and ignored so the next step is still tried.
        try {
            ClassLoader loader = ClassLoader.getSystemClassLoader();
            if (loader != null) {
                return loader.loadClass(className);
            }
        } catch (ClassNotFoundException e) {
        } catch (SecurityException e) {
        } catch (IllegalStateException e) {
        } catch (Error e) {
        }
        // Class.forName(String) uses this class's own defining loader; only this last step turns a
        // failure into null.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (LinkageError e) {
            return null;
        }
    }
}
