/*
 * Signals that a field could not be read or encoded.
 */
package com.veltedex.qpatch;

public class PatchLoadException extends Exception {

    public PatchLoadException(String message) {
        super(message);
    }
}
