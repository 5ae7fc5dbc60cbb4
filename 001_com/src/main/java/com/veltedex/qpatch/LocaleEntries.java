/*
 * Records one block's byte offset and length in the input, together with its entries, which
 * callers cast to HeaderField.
 */
package com.veltedex.qpatch;

import java.util.List;

/**
 * One block read by {@link LineReader#readBlock}: where it starts in the data, how many bytes it
 * spans and its entries.
 */
public class LocaleEntries {
    public final int offset;
    public final int length;
    public final List entries;

    public LocaleEntries(int offset, int length, List entries) {
        this.offset = offset;
        this.length = length;
        this.entries = entries;
    }
}
