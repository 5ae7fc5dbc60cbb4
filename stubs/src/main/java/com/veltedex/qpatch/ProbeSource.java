// Stand-in for the string-hiding runtime: it decodes nothing.
package com.veltedex.qpatch;

public final class ProbeSource {

    public static int probe() {
        return -1;
    }
}
