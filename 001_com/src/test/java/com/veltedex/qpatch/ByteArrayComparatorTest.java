/*
 * Checks that byte arrays compare by unsigned byte value, then by length.
 */
package com.veltedex.qpatch;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ByteArrayComparatorTest {

    @Test
    public void ordersUnsignedBytesThenLength() {
        // Read as signed bytes, 0x80 would be -128 and would sort below 0x7F.
        assertTrue(ByteArrayComparator.INSTANCE.compare(new byte[]{(byte) 0x80}, new byte[]{0x7F}) > 0);
        assertTrue(ByteArrayComparator.INSTANCE.compare(new byte[]{1, 2}, new byte[]{1, 2, 3}) < 0);
    }
}
