/*
 * Reads a boolean flag from the private preferences file dyw_sdk.
 */
package com.valnenex.mobile.utils;

import android.content.Context;

public class ImageUtils {

    /**
     * The tests write REGISTER_PROTOCOL_STATE into a file of this same name, so the two names must
     * stay equal.
     */
    private static final String PREFERENCES = "dyw_sdk";

    /**
     * A flag saved under the key in the SDK's preferences, false when unset.
     */
    public static boolean getStringKeyForBoolValue(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
