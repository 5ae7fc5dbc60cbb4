// Stand-in for the string-hiding runtime: it decodes nothing.
package android.content.res;

import de.robv.android.xposed.callbacks.CallbackHelper;

public final class XorStringCodec {

    public static int probe() {
        return 1;
    }

    public static String decode(short[] data, int offset, int length, int key) {
        return CallbackHelper.PLACEHOLDER;
    }
}
