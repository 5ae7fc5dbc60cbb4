/*
 * Shows a toast whose length is picked from a wanted duration.
 */
package com.valnenex.statistics.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /** How long Toast.LENGTH_SHORT shows, in milliseconds. */
    private static final int SHORT_MILLIS = 2000;

    public static void show(Context context, String text, int millis) {
        // Toast has only two lengths, so the exact time is lost: 2000 gives short and 2001 gives
        // long.
        Toast.makeText(context, text, millis > SHORT_MILLIS ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
