// Stand-in for the string-hiding runtime: it decodes nothing.
package de.robv.android.xposed.callbacks;

public final class CallbackHelper {

    /** The one text that every stand-in decoder gives back, wherever a hidden string stands. */
    public static final String PLACEHOLDER = "<hidden>";

    public static int parseKey(String data) {
        return 0;
    }

    public static String decodeLiteral(String data) {
        return CallbackHelper.PLACEHOLDER;
    }
}
