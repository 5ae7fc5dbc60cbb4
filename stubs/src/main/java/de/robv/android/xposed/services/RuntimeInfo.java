// Stand-in for the string-hiding runtime: it decodes nothing.
package de.robv.android.xposed.services;

import de.robv.android.xposed.callbacks.CallbackHelper;

public final class RuntimeInfo {

    public static String decodeLiteral(String data) {
        return CallbackHelper.PLACEHOLDER;
    }
}
