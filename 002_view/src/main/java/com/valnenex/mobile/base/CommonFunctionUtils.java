/*
 * Gives the host app's version name, read from its own package info.
 */
package com.valnenex.mobile.base;

import android.app.Activity;
import android.content.pm.PackageManager;

public class CommonFunctionUtils {

    /**
     * The game's version name.
     */
    public static String getDywGameVersion(Activity activity) {
        try {
            // versionName is null if the manifest sets none; the lookup is of the app's own
            // package, so NameNotFoundException is only rethrown unchecked.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
