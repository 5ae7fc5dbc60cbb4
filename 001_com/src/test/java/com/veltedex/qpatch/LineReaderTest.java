/*
 * Checks LineReader's three readers: blocks split at blank lines, logical lines that return a
 * pending last line, and raw lines ended by CRLF.
 */
package com.veltedex.qpatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class LineReaderTest {

    private static LineReader reader(String text) {
        return new LineReader(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void readBlockSplitsAtBlankLinesAndJoinsContinuations() {
        // Bytes 0 to 2 are leading blank lines, so the first block starts at 3; its 19 bytes run
        // through the blank line at byte 21, and C begins at 22.
        LineReader reader = reader("\r\n\nA: 1\r\nB: 2\r\n more\n\nC: 3\n");
        LocaleEntries first = reader.readBlock();
        assertEquals(3, first.offset);
        assertEquals(19, first.length);
        assertEquals(2, first.entries.size());
        assertEquals("A: 1", ((HeaderField) first.entries.get(0)).name);
        // The continuation " more" loses its leading space when joined, and the whole line lands
        // in name with an empty value.
        assertEquals("B: 2more", ((HeaderField) first.entries.get(1)).name);
        assertEquals("", ((HeaderField) first.entries.get(1)).value);
        LocaleEntries second = reader.readBlock();
        assertEquals(22, second.offset);
        assertEquals(5, second.length);
        assertEquals(1, second.entries.size());
        assertNull(reader.readBlock());
    }

    @Test
    public void readLogicalLineReturnsThePendingLineAtTheEnd() {
        LineReader reader = reader("a\nb");
        // "b" has no terminator but is still returned once before null.
        assertEquals("a", reader.readLogicalLine());
        assertEquals("b", reader.readLogicalLine());
        assertNull(reader.readLogicalLine());
    }

    @Test
    public void readLineCountsCrLfAsOneTerminator() {
        LineReader reader = reader("a\r\nb");
        assertArrayEquals("a".getBytes(StandardCharsets.UTF_8), reader.readLine());
        assertArrayEquals("b".getBytes(StandardCharsets.UTF_8), reader.readLine());
        assertNull(reader.readLine());
    }
}
