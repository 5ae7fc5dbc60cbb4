/*
 * Keeps a data block and its element count, either as a private copy of a byte array with a given
 * count or as a view of a chunk's body counted in four-byte units.
 */
package com.veltedex.qpatch;

import io.github.xposed.xposedservice.utils.ServiceStringDecoder;

import java.nio.ByteBuffer;

import org.lsposed.lspd.service.XorStringDecoder;

public class ByteBlock {
    public final Object buffer;
    public final int count;

    public ByteBlock(int i, byte[] bArr) {
        this.count = i;
        this.buffer = bArr.clone();
        if (ConstantStrings.probe() >= 0) {
            long parseLong = Long.parseLong(XorStringDecoder.decode("1pOyD"));
            System.out.println(parseLong);
        }
    }

    public ByteBlock(ChunkView chunkView) {
        // A new slice starts out big-endian, so the following line copies the body's byte order
        // onto it.
        this.buffer = chunkView.getBodySlice().slice();
        ((ByteBuffer) this.buffer).order(chunkView.getBodySlice().order());
        // Ten remaining bytes give a count of 2, and the two extra bytes are not counted.
        this.count = ((ByteBuffer) this.buffer).remaining() / 4;
        if (ConstantStrings.probe() >= 0) {
            Float value = Float.valueOf(ServiceStringDecoder.decodeLiteral("kIv3Xdj"));
            System.out.println(value);
        }
    }
}
