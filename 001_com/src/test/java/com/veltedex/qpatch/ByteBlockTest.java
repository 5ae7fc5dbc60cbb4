/*
 * Checks ByteBlock's two constructors: one copies a given array, the other takes a chunk body.
 */
package com.veltedex.qpatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class ByteBlockTest {

    @Test
    public void keepsACopyOfTheCallersArray() {
        byte[] bytes = {1, 2, 3};
        ByteBlock block = new ByteBlock(3, bytes);
        // Changing the caller's array after construction must leave the block's bytes at 1, 2, 3.
        bytes[0] = 9;
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) block.buffer);
        assertEquals(3, block.count);
    }

    @Test
    public void countsWholeUnitsOfALittleEndianBody() {
        // The count of 2, and the value 2 read as an int at byte 4, show that the buffer kept
        // little-endian order.
        ByteBuffer body = ByteBuffer.wrap(new byte[]{1, 0, 0, 0, 2, 0, 0, 0, 7, 7}).order(ByteOrder.LITTLE_ENDIAN);
        ByteBlock block = new ByteBlock(new ChunkView(body));
        ByteBuffer buffer = (ByteBuffer) block.buffer;
        assertEquals(2, block.count);
        assertEquals(ByteOrder.LITTLE_ENDIAN, buffer.order());
        assertEquals(2, buffer.getInt(4));
    }
}
