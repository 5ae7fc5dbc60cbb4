package com.veltedex.qpatch;

/**
 * The order counts: {@link ProtoField#encode()} switches on the ordinal.
 */
public enum Tagging {
    NORMAL, EXPLICIT, IMPLICIT
}
