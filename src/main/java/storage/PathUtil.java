package storage;

import java.io.File;

import util.StringUtils;

public final class PathUtil {
    /**
     * Returns the system property if it is set; otherwise reads the
     * .SystemConfig file.
     */
    public static String getConfigOrPath(String propertyName) {
        String property = "";
        try {
            property = System.getProperty(propertyName, "");
        } catch (Throwable ignored) {
        }
        return StringUtils.isEmpty(property) ? ConfigFiles.read(".SystemConfig" + File.separator + propertyName) : property;
    }
}
