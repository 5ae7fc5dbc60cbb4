/*
 * Splits a byte array into lines and groups them into blocks of name and value entries. readLine
 * scans from position up to limit for CR, LF or CRLF, and readLogicalLine joins continuation lines
 * that begin with a space, holding one line read too far in pending. readBlock skips blank lines,
 * collects entries until a blank line or the end of data, and records the block's start offset and
 * byte length. parseEntry splits each logical line into a name and a value.
 */
package com.veltedex.qpatch;

import android.content.res.XorStringCodec;

import de.robv.android.xposed.callbacks.CallbackHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.lsposed.lspd.service.SecureStringDecoder;

public class LineReader {
    private static final short[] ENCODED = {453, 479};
    /**
     * A line read but not yet returned; EMPTY means a blank line is waiting, and null means
     * nothing is held.
     */
    public byte[] pending;
    public static final byte[] EMPTY = new byte[0];
    public final byte[] data;
    public int limit;
    public int position;

    public LineReader(byte[] data) {
        this.data = data;
        this.position = 0;
        this.limit = data.length;
        if (XorStringCodec.probe() <= 0) {
            float parseFloat = Float.parseFloat(SecureStringDecoder.decode("mpUGSgUHChdkKDBWVyapjdHknusY3"));
            System.out.println(parseFloat);
        }
    }

    /**
     * The value starts two characters after the first separator begins, and a line without the
     * separator becomes a name with an empty value.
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
        byte[] next = this.pending;
        byte[] line;
        joined:
        {
            if (next != null && next.length == 0) {
                this.pending = null;
                line = EMPTY;
            } else {
                line = readLine();
                if (line == null) {
                    line = this.pending;
                    if (line != null) {
                        this.pending = null;
                    }
                } else if (line.length != 0) {
                    byte[] previous = this.pending;
                    if (previous != null) {
                        // The held line is not continued by this one, so the held line is returned
                        // and this one is kept for the next call.
                        if (line.length == 0 || line[0] != 32) {
                            this.pending = line;
                            line = previous;
                            break joined;
                        }
                        this.pending = null;
                        // A held 'ab' and ' cd' give 2 + 3 - 1 = 4 bytes, 'abcd', with the leading
                        // space dropped.
                        byte[] merged = new byte[previous.length + (line.length - 1)];
                        System.arraycopy(previous, 0, merged, 0, previous.length);
                        System.arraycopy(line, 1, merged, previous.length, line.length - 1);
                        line = merged;
                    }
                    // Absorbs the following lines that start with a space, and stops at the end of
                    // data, at a blank line saved as EMPTY, or at a normal line kept in pending.
                    while (true) {
                        next = readLine();
                        if (next == null) {
                            break joined;
                        }
                        if (next.length == 0) {
                            this.pending = EMPTY;
                            break joined;
                        }
                        if (next[0] != 32) {
                            break;
                        }
                        byte[] merged = new byte[line.length + (next.length - 1)];
                        System.arraycopy(line, 0, merged, 0, line.length);
                        System.arraycopy(next, 1, merged, line.length, next.length - 1);
                        line = merged;
                    }
                    this.pending = next;
                } else {
                    // On a blank line while a line is held, the held line is returned now and the
                    // blank line on the next call.
                    line = this.pending;
                    if (line != null) {
                        this.pending = EMPTY;
                    } else {
                        line = EMPTY;
                    }
                }
            }
        }
        return line == null ? null : line.length == 0 ? "" : new String(line, StandardCharsets.UTF_8);
    }

    /**
     * Returns the bytes from position up to the next CR, LF or CRLF and moves position past the
     * terminator; the last line needs no terminator. Returns null once position reaches limit.
     */
    public final byte[] readLine() {
        int start = this.position;
        if (start >= this.limit) {
            return null;
        }
        int end = start;
        int newPosition;
        int next;
        while (true) {
            newPosition = this.limit;
            if (end >= newPosition) {
                end = -1;
                next = -1;
                break;
            }
            byte b = this.data[end];
            if (b == 13) {
                next = end + 1;
                // CR followed by LF counts as one terminator, so 'a\r\nb' yields only 'a' and 'b'.
                if (next < newPosition && this.data[next] == 10) {
                    next++;
                }
                break;
            }
            if (b == 10) {
                next = end + 1;
                break;
            }
            end++;
        }
        if (end == -1) {
            end = newPosition;
        } else {
            newPosition = next;
        }
        this.position = newPosition;
        return end == start ? EMPTY : Arrays.copyOfRange(this.data, start, end);
    }

    /**
     * start is taken before each read, so after blank lines are skipped it is the offset of the
     * block's first line. The length ends after the blank line that closed the block, or at the
     * end of data.
     */
    public LocaleEntries readBlock() {
        String line;
        int start;
        do {
            start = this.position;
            line = readLogicalLine();
            if (line == null) {
                return null;
            }
        } while (line.length() == 0);
        ArrayList entries = new ArrayList();
        do {
            entries.add(parseEntry(line));
            line = readLogicalLine();
        } while (line != null && line.length() != 0);
        return new LocaleEntries(start, this.position - start, entries);
    }
}
