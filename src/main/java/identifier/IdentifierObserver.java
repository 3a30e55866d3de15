/*
 * Content observer that, on each change notification, asks its IdentifierClient to refresh the
 * identifier recorded under its idType and key.
 */
package identifier;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver {
    public static final String TAG = "VMS_IDLG_SDK_Observer";
    public IdentifierClient client;
    public int idType;
    public String key;

    public IdentifierObserver(IdentifierClient client, int idType, String key) {
        // A null Handler means onChange is called directly rather than being posted to a Looper
        // thread.
        super(null);
        this.client = client;
        this.idType = idType;
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (this.client != null) {
            this.client.updateId(this.idType, this.key);
        } else {
            Log.e(TAG, "mIdentifierIdClient is null");
        }
    }
}
