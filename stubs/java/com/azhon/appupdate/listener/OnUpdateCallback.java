// Stands in for AppUpdate's (azhon) download listener as the app calls it: onResult(progress).
package com.azhon.appupdate.listener;

public interface OnUpdateCallback {
    void onResult(int progress);
}
