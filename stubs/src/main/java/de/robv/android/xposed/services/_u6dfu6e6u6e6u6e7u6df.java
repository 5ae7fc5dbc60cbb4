// Stand-in for the string-hiding runtime: it decodes nothing.
package de.robv.android.xposed.services;

import de.robv.android.xposed.callbacks.CallbackHelper;

public final class _u6dfu6e6u6e6u6e7u6df {

    public static int _ۣۡۨۢ() {
        return -1;
    }

    public static String ۥ۠ۨۥ(short[] data, int offset, int length, int key) {
        return CallbackHelper.PLACEHOLDER;
    }
}
