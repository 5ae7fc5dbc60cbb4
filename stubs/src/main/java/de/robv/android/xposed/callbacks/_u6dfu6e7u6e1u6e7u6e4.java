// Stand-in for the string-hiding runtime: it decodes nothing.
package de.robv.android.xposed.callbacks;

public final class _u6dfu6e7u6e1u6e7u6e4 {

    public static int _۟ۢۡۧۦ() {
        return -1;
    }

    public static int _ۣ۟ۤۥۧ_3(String data) {
        return 0;
    }

    public static String _۟ۥۦۤ۠(String data) {
        return CallbackHelper.PLACEHOLDER;
    }
}
