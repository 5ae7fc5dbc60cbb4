/*
 * Reads an int from the host application's manifest meta-data.
 */
package com.valnenex.game.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class DywHttpUtils {

    /**
     * An int from the application's meta-data.
     */
    public static int getIntFromMateData(Context context, String key) {
        // Bundle.getInt gives 0 for a missing key, and metaData is null when the app declares no
        // meta-data at all; the package is the app's own, so NameNotFoundException is rethrown
        // unchecked.
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt(key);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
