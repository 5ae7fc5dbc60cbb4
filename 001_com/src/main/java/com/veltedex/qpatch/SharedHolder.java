/*
 * Holds one static reference, instance, which any code can set; it starts as null and nothing here
 * assigns it.
 */
package com.veltedex.qpatch;

import android.content.res._u6e8u6e3u6dfu6e0;

import de.robv.android.xposed.services._u6dfu6e6u6e6u6e7u6df;

public class SharedHolder {

    public static SharedHolder instance = null;

    public SharedHolder() {
        if (_u6dfu6e6u6e6u6e7u6df._ۣۡۨۢ() >= 0) {
            Integer i = Integer.valueOf(_u6e8u6e3u6dfu6e0._۟ۥۥۢ("gV3NZukJ4BhHAW20vuV2bhmtpiZo"));
            System.out.println(i);
        }
    }

}
