/*
 * Lists the tag classes a field may declare, with AUTOMATIC the default.
 */
package com.veltedex.qpatch;

/**
 * The tag class of a field. AUTOMATIC is settled by {@link ProtoField}.
 */
public enum Cardinality {
    AUTOMATIC, UNIVERSAL, CONTEXT_SPECIFIC
}
