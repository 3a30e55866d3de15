/*
 * Exposes identifier lookups as static methods that pass the Context straight to IdHelperBase.
 * Methods returning a record wrap it as IdInfo through IdInfo.fromRecord, so a null record stays
 * null. getSyncIdInfo and getGuid are both synchronized on the IdHelper class, so they run one at
 * a time with each other. isSupported lets any exception from the base call propagate.
 */
package idinfo;

import android.content.Context;

import idcore.IdHelperBase;

public class IdHelper extends IdHelperBase {
    public static IdInfo getLegacyIdInfo(Context context) {
        return IdInfo.fromRecord(IdHelperBase.getLegacyIdRecord(context));
    }

    public static String getHelperId(Context context) {
        return IdHelperBase.getHelperId(context);
    }

    public static void init(Context context) {
        IdHelperBase.init(context);
    }

    public static String getVersionId(Context context) {
        return IdHelperBase.getVersionId(context);
    }

    public static synchronized IdInfo getSyncIdInfo(Context context) {
        return IdInfo.fromRecord(IdHelperBase.getSyncIdRecord(context));
    }

    public static IdInfo getIdInfo(Context context) {
        return IdInfo.fromRecord(IdHelperBase.getIdRecord(context));
    }

    public static String getSourceId(Context context) {
        return IdHelperBase.getSourceId(context);
    }

    public static synchronized String getGuid(Context context) {
        return IdHelperBase.getGuid(context);
    }

    public static boolean isSupported(Context context) throws Exception {
        return IdHelperBase.isSupported(context);
    }

    public static String getVendorId(Context context) {
        return IdHelperBase.getVendorId(context);
    }
}
