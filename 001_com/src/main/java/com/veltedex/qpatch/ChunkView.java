/*
 * Holds a chunk body and returns that one buffer instance, so position and byte-order changes made
 * through one caller are seen by every other.
 */
package com.veltedex.qpatch;

import java.nio.ByteBuffer;

/**
 * The body of a chunk. getBodySlice hands back the same buffer each time, in the order its caller
 * set.
 */
public class ChunkView {
    private final ByteBuffer body;

    public ChunkView(ByteBuffer body) {
        this.body = body;
    }

    public ByteBuffer getBodySlice() {
        return body;
    }
}
