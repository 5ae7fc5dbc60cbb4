// Stand-in for the string-hiding runtime: it decodes nothing.
package de.robv.android.xposed;

import de.robv.android.xposed.callbacks.CallbackHelper;

public final class XposedLegacyStringDecoder {

    public static String decode(short[] data, int offset, int length, int key) {
        return CallbackHelper.PLACEHOLDER;
    }
}
