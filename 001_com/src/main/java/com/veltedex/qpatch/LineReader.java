package com.veltedex.qpatch;

import android.content.res.XorStringCodec;

import de.robv.android.xposed.callbacks.CallbackHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.lsposed.lspd.service.SecureStringDecoder;

/**
 * Reads lines ending in CR, LF or CRLF from a byte array. Lines that start with a space are joined
 * onto the previous line, and lines are grouped into blocks split by blank lines.
 */
public class LineReader {
    private static final short[] ENCODED = {453, 479};
    public byte[] pending;
    public static final byte[] EMPTY = new byte[0];
    public final byte[] data;
    public int limit;
    public int position;

    public LineReader(byte[] data) {
        int length = data.length;
        this.data = data;
        this.position = 0;
        this.limit = length + 0;
        if (XorStringCodec.probe() <= 0) {
            float parseFloat = Float.parseFloat(SecureStringDecoder.decode("mpUGSgUHChdkKDBWVyapjdHknusY3"));
            System.out.println(parseFloat);
        }
    }

    /**
     * Splits at the first separator and skips two characters after its index. Without a separator,
     * the whole string is the name and the value is empty.
     */
    public static HeaderField parseEntry(String str) {
        int key = CallbackHelper.parseKey("\u06e6\u06e2\u06e8");
        int indexOf = str.indexOf(XorStringCodec.decode(ENCODED,
                0x1aa781 ^ CallbackHelper.parseKey("\u06df\u06e3\u06e5"),
                0x1ac9c0 ^ CallbackHelper.parseKey("\u06e8\u06e7\u06e1"), key ^ 0x1ac053));
        return indexOf == -1 ? new HeaderField(str, "") : new HeaderField(str.substring(0, indexOf), str.substring(indexOf + 2));
    }

    // Joins lines starting with a space onto the previous line; a line read ahead is kept in pending.
    public final String readLogicalLine() {
        byte[] bArr = this.pending;
        byte[] readLine;
        joined:
        {
            // An empty pending line is a blank line read ahead. It is returned now so the block
            // still ends at it.
            if (bArr != null && bArr.length == 0) {
                this.pending = null;
                readLine = EMPTY;
            } else {
                readLine = readLine();
                if (readLine == null) {
                    readLine = this.pending;
                    if (readLine != null) {
                        this.pending = null;
                    }
                } else if (readLine.length != 0) {
                    byte[] bArr3 = this.pending;
                    if (bArr3 != null) {
                        // The pending line is complete unless this line continues it. If it does
                        // not, return the pending line and keep this one for the next call.
                        if (readLine.length == 0 || readLine[0] != 32) {
                            this.pending = readLine;
                            readLine = bArr3;
                            break joined;
                        }
                        this.pending = null;
                        // A continuation drops its leading space, so "ab" followed by " cd" gives
                        // "abcd".
                        byte[] bArr4 = new byte[bArr3.length + (readLine.length - 1)];
                        System.arraycopy(bArr3, 0, bArr4, 0, bArr3.length);
                        System.arraycopy(readLine, 1, bArr4, bArr3.length, readLine.length - 1);
                        readLine = bArr4;
                    }
                    while (true) {
                        bArr = readLine();
                        if (bArr == null) {
                            break joined;
                        }
                        // A blank line ends the logical line and is kept as EMPTY, so the next
                        // call returns "".
                        if (bArr.length == 0) {
                            this.pending = EMPTY;
                            break joined;
                        }
                        if (bArr[0] != 32) {
                            break;
                        }
                        byte[] bArr5 = new byte[readLine.length + (bArr.length - 1)];
                        System.arraycopy(readLine, 0, bArr5, 0, readLine.length);
                        System.arraycopy(bArr, 1, bArr5, readLine.length, bArr.length - 1);
                        readLine = bArr5;
                    }
                    this.pending = bArr;
                } else {
                    // For a blank line with a line pending, the pending line is returned first and
                    // the blank one is kept for the next call.
                    readLine = this.pending;
                    if (readLine != null) {
                        this.pending = EMPTY;
                    } else {
                        readLine = EMPTY;
                    }
                }
            }
        }
        // Null only once the data and the pending line are both used up.
        return readLine == null ? null : readLine.length == 0 ? "" : new String(readLine, StandardCharsets.UTF_8);
    }

    /**
     * Returns the bytes before the terminator, and counts CR followed by LF as one terminator. A
     * last line with no terminator is returned as is, and null comes only once position reaches
     * limit. For example, "a\r\nb" gives "a", then "b", then null.
     */
    public final byte[] readLine() {
        int i = this.position;
        if (i >= this.limit) {
            return null;
        }
        int i2 = i;
        int i3;
        int next;
        while (true) {
            i3 = this.limit;
            if (i2 >= i3) {
                i2 = -1;
                next = -1;
                break;
            }
            byte b = this.data[i2];
            if (b == 13) {
                next = i2 + 1;
                if (next < i3 && this.data[next] == 10) {
                    next++;
                }
                break;
            }
            if (b == 10) {
                next = i2 + 1;
                break;
            }
            i2++;
        }
        if (i2 == -1) {
            i2 = i3;
        } else {
            i3 = next;
        }
        this.position = i3;
        return i2 == i ? EMPTY : Arrays.copyOfRange(this.data, i, i2);
    }

    /**
     * Skips leading blank lines, then collects entries until a blank line or the end of data. The
     * length runs to the current position, which already covers any line read ahead.
     */
    public LocaleEntries readBlock() {
        String readLogicalLine;
        String readLogicalLine2;
        int i;
        do {
            i = this.position;
            readLogicalLine = readLogicalLine();
            if (readLogicalLine == null) {
                return null;
            }
        } while (readLogicalLine.length() == 0);
        ArrayList arrayList = new ArrayList();
        do {
            arrayList.add(parseEntry(readLogicalLine));
            readLogicalLine2 = readLogicalLine();
            readLogicalLine = readLogicalLine2;
        } while (readLogicalLine2 != null && readLogicalLine2.length() != 0);
        return new LocaleEntries(i, this.position - i, arrayList);
    }
}
