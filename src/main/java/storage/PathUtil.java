package storage;

import java.io.File;

import util.StringUtils;

public final class PathUtil {
    /**
     * clearProperty removes the system property and always returns "", so this always reads the
     * .SystemConfig file.
     */
    public static String getConfigOrPath(String propertyName) {
        String property = "";
        try {
            property = SystemPropertyUtil.clearProperty(propertyName);
        } catch (Throwable ignored) {
        }
        return StringUtils.isEmpty(property) ? ConfigFiles.read(".SystemConfig" + File.separator + propertyName) : property;
    }
}
