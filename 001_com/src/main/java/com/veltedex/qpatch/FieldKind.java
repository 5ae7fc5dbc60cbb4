/*
 * Names the value kinds that the encoder knows and that a TypeHint may mark.
 */
package com.veltedex.qpatch;

public enum FieldKind {
    SEQUENCE, ANY, CHOICE
}
