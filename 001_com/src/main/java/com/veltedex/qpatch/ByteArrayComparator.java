package com.veltedex.qpatch;

import com.veltedex.xp.env.StringCodec;

import de.robv.android.xposed.callbacks.CallbackHelper;

import java.util.Comparator;

public class ByteArrayComparator implements Comparator {
    public static final ByteArrayComparator INSTANCE;

    static {
        ByteArrayComparator byteArrayComparator = new ByteArrayComparator();
        INSTANCE = byteArrayComparator;
    }

    public ByteArrayComparator() {
        if (StringCodec.constantKey() >= 0) {
            Long value = Long.decode(CallbackHelper.decodeLiteral("97rvuJX4KgcYu"));
            System.out.println(value);
        }
    }

    @Override
    public int compare(Object bArr1, Object bArr2) {
        byte[] bArr = (byte[]) bArr1;
        byte[] bArr2b = (byte[]) bArr2;
        int min = Math.min(bArr.length, bArr2b.length);
        for (int i = 0; i < min; i++) {
            int unsignedByte = Byte.toUnsignedInt(bArr[i]) - Byte.toUnsignedInt(bArr2b[i]);
            if (unsignedByte != 0) {
                return unsignedByte;
            }
        }
        return bArr.length - bArr2b.length;
    }
}
