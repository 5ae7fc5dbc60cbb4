/*
 * Lists how a field's own tag relates to its encoded element.
 */
package com.veltedex.qpatch;

/**
 * How a field's tag is applied to its encoding, as {@link ProtoField#encode()} does it.
 */
public enum Tagging {
    NORMAL, EXPLICIT, IMPLICIT
}
