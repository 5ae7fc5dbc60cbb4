// Stand-in for the string-hiding runtime: it decodes nothing.
package de.robv.android.xposed;

import de.robv.android.xposed.callbacks.CallbackHelper;

public final class _u6dfu6dfu6e4u6e1u6e2 {

    public static String _ۤۦ۠ۤ(String data) {
        return CallbackHelper.PLACEHOLDER;
    }
}
