/*
 * Offers two helpers to the encoder: reading a field by reflection, with any failure turned into
 * PatchLoadException, and building one DER element from a tag and parts that are already encoded.
 */
package com.veltedex.qpatch;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

public final class FieldAccess {

    /**
     * The field's current value, private fields included.
     */
    public static Object read(Object target, Field field) throws PatchLoadException {
        try {
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new PatchLoadException("cannot read " + field + ": " + e);
        }
    }

    /**
     * One DER element: the identifier byte, the definite length (short form below 128, long form
     * above), then the parts in order.
     */
    public static byte[] wrap(int tagClass, boolean constructed, int tagNumber, byte[][] parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        // Six spare bytes cover the identifier byte plus a length of up to five bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream(length + 6);
        // Class 0, constructed, tag 16 gives 0x30; class 2, constructed, tag 0 gives 0xA0.
        out.write(tagClass << 6 | (constructed ? 0x20 : 0) | tagNumber);
        if (length < 0x80) {
            out.write(length);
        } else {
            // Counts the bytes the length needs: 200 has 8 significant bits, (8 + 7) / 8 is 1, and
            // the length goes out as 0x81 0xC8.
            int bytes = (Integer.SIZE - Integer.numberOfLeadingZeros(length) + 7) / 8;
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) {
                // write keeps only the low eight bits, so each shift emits one byte, high byte
                // first.
                out.write(length >>> (8 * i));
            }
        }
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
