// Stand-in for the string-hiding runtime: it decodes nothing.
package de.robv.android.xposed;

import de.robv.android.xposed.callbacks.CallbackHelper;

public final class XposedStringDecoder {

    public static String decode(short[] data, int offset, int length, int key) {
        return CallbackHelper.PLACEHOLDER;
    }

    public static String decodeLiteral(String data) {
        return CallbackHelper.PLACEHOLDER;
    }
}
