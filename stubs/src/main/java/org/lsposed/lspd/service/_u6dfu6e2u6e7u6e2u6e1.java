// Stand-in for the string-hiding runtime: it decodes nothing.
package org.lsposed.lspd.service;

public final class _u6dfu6e2u6e7u6e2u6e1 {

    public static int _۟ۧ۟ۦۧ() {
        return -1;
    }
}
