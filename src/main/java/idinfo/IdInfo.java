/*
 * Wraps IdRecord data as IdInfo; fromRecord copies value, type and time, and turns a null record
 * into null.
 */
package idinfo;

import idcore.IdRecord;

public class IdInfo extends IdRecord {
    public IdInfo(String value, String type, long time) {
        super(value, type, time);
    }

    public static IdInfo fromRecord(IdRecord idInfo) {
        return idInfo == null ? null : new IdInfo(idInfo.getValue(), idInfo.getType(), idInfo.getTime());
    }
}
