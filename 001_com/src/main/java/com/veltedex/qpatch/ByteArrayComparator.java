/*
 * Orders byte arrays lexicographically with each byte read as unsigned 0 to 255, and sorts an
 * array that is a prefix of a longer one first; INSTANCE is a shared instance for reuse.
 */
package com.veltedex.qpatch;

import com.veltedex.xp.env.StringCodec;

import de.robv.android.xposed.callbacks.CallbackHelper;

import java.util.Comparator;

public class ByteArrayComparator implements Comparator {
    public static final ByteArrayComparator INSTANCE = new ByteArrayComparator();

    public ByteArrayComparator() {
        if (StringCodec.constantKey() >= 0) {
            Long value = Long.decode(CallbackHelper.decodeLiteral("97rvuJX4KgcYu"));
            System.out.println(value);
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        byte[] left = (byte[]) o1;
        byte[] right = (byte[]) o2;
        int min = Math.min(left.length, right.length);
        for (int i = 0; i < min; i++) {
            // Bytes 0x80 and 0x7F give 128 - 127 = 1, so 0x80 sorts after 0x7F, the opposite of a
            // signed comparison.
            int difference = Byte.toUnsignedInt(left[i]) - Byte.toUnsignedInt(right[i]);
            if (difference != 0) {
                return difference;
            }
        }
        return left.length - right.length;
    }
}
