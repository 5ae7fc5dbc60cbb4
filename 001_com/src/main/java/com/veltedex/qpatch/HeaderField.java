/*
 * Carries one parsed entry as an unchangeable name and value pair.
 */
package com.veltedex.qpatch;

/**
 * One "name/value" entry of a block, as split by {@link LineReader#parseEntry}.
 */
public class HeaderField {
    public final String name;
    public final String value;

    public HeaderField(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
