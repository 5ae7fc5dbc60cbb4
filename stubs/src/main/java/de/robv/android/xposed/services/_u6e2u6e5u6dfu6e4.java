// Stand-in for the string-hiding runtime: it decodes nothing.
package de.robv.android.xposed.services;

import de.robv.android.xposed.callbacks.CallbackHelper;

public final class _u6e2u6e5u6dfu6e4 {

    public static String _۟۟ۦۨۨ(short[] data, int offset, int length, int key) {
        return CallbackHelper.PLACEHOLDER;
    }
}
