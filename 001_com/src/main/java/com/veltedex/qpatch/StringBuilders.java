/*
 * Wraps StringBuilder creation from a starting string.
 */
package com.veltedex.qpatch;

public final class StringBuilders {

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
