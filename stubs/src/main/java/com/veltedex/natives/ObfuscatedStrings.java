// Stand-in for the string-hiding runtime: it decodes nothing.
package com.veltedex.natives;

public final class ObfuscatedStrings {

    public static int probe() {
        return -1;
    }
}
