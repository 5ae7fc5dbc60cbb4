// Stand-in for the string-hiding runtime: it decodes nothing.
package org.lsposed.lspd.core;

import de.robv.android.xposed.callbacks.CallbackHelper;

public final class _u6e2u6e2u6e5u6e6 {

    public static String ۦ۟ۡ۠(String data) {
        return CallbackHelper.PLACEHOLDER;
    }
}
