// Stands in for the phone maker's identifier SDK client (OAID/VAID/AAID service of the device):
// it asks the device's identifier content provider and answers null where the device has none
// (every non-vendor device, Robolectric included).
package identifier;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class IdentifierClient {
    public static final int TYPE_OAID = 0;
    public static final int TYPE_VAID = 1;
    public static final int TYPE_AAID = 2;
    public static final int TYPE_UDID = 3;
    private static final String AUTHORITY = "content://com.vivo.vms.IdProvider/IdentifierId";
    private static IdentifierClient instance;

    private final Context context;
    private final Map<String, String> cache = new HashMap<>();

    private IdentifierClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized IdentifierClient getInstance(Context context) {
        if (instance == null) {
            instance = new IdentifierClient(context);
        }
        return instance;
    }

    /** True only where the system says the identifier service is present. */
    public boolean isSupported() {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Object value = props.getMethod("get", String.class, String.class)
                    .invoke(null, "persist.sys.identifierid.supported", "0");
            return "1".equals(value);
        } catch (Throwable t) {
            return false;
        }
    }

    public String getOaid() {
        return read(TYPE_OAID, null);
    }

    public String getVaid() {
        return read(TYPE_VAID, context.getPackageName());
    }

    public String getAppIdentifier(String packageName) {
        return read(TYPE_AAID, packageName);
    }

    public String getUdid(String packageName) {
        return read(TYPE_UDID, packageName);
    }

    /** Called by IdentifierObserver when the provider reports a change: drops and re-reads the id. */
    public void updateId(int idType, String key) {
        synchronized (cache) {
            cache.remove(idType + "/" + key);
        }
        read(idType, key);
    }

    private String read(int idType, String key) {
        String cacheKey = idType + "/" + key;
        synchronized (cache) {
            if (cache.containsKey(cacheKey)) {
                return cache.get(cacheKey);
            }
        }
        if (!isSupported()) {
            return null;
        }
        String[] paths = {"OAID", "VAID", "AAID", "UDID"};
        Uri uri = Uri.parse(AUTHORITY + "/" + paths[idType] + (key == null ? "" : "/" + key));
        String value = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                int column = cursor.getColumnIndex("value");
                value = column >= 0 ? cursor.getString(column) : null;
            }
        } catch (Throwable ignored) {
        }
        synchronized (cache) {
            cache.put(cacheKey, value);
        }
        return value;
    }
}
