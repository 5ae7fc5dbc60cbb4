// Stand-in for the string-hiding runtime: it decodes nothing.
package android.content.res;

import de.robv.android.xposed.callbacks.CallbackHelper;

public final class _u6e8u6e3u6dfu6e0 {

    public static String _۟ۥۥۢ(String data) {
        return CallbackHelper.PLACEHOLDER;
    }
}
