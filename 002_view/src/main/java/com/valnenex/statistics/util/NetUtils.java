/*
 * Names the type of the active network.
 */
package com.valnenex.statistics.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    /**
     * The active network's type name, such as WIFI or MOBILE, or NONE without one.
     */
    public static String getNetworkStateName(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, and that is the only
        // case that gives NONE; the agreement test expects this name in the address as
        // network=WIFI.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info == null ? "NONE" : info.getTypeName();
    }
}
