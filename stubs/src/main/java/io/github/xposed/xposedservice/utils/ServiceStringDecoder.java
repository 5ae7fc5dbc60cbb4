// Stand-in for the string-hiding runtime: it decodes nothing.
package io.github.xposed.xposedservice.utils;

import de.robv.android.xposed.callbacks.CallbackHelper;

public final class ServiceStringDecoder {

    public static String decodeLiteral(String data) {
        return CallbackHelper.PLACEHOLDER;
    }
}
