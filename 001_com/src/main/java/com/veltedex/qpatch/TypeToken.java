/*
 * Wraps the Class that an adapter lookup is keyed on.
 */
package com.veltedex.qpatch;

/**
 * The type an adapter is asked for.
 */
public class TypeToken {
    public final Class<?> type;

    public TypeToken(Class<?> type) {
        this.type = type;
    }
}
