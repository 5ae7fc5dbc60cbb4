// Stand-in for the string-hiding runtime: it decodes nothing.
package com.veltedex.natives;

import de.robv.android.xposed.callbacks.CallbackHelper;

public final class HexStringDecoder {

    public static String decode(String data) {
        return CallbackHelper.PLACEHOLDER;
    }
}
