/*
 * Checks ProtoField encoding one annotated field: each tagging form, refused specs and values,
 * absent optionals, CHOICE selection, and ANY elements with long lengths.
 */
package com.veltedex.qpatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProtoFieldTest {

    /**
     * The fields left null drive the required, absent and unnumbered-tag cases.
     */
    static class Fields {
        @FieldSpec(type = FieldKind.SEQUENCE, elementType = FieldKind.ANY)
        DefaultConfig normal = new DefaultConfig();
        @FieldSpec(type = FieldKind.SEQUENCE, elementType = FieldKind.ANY, tagNumber = 0, tagging = Tagging.EXPLICIT)
        DefaultConfig explicit = new DefaultConfig();
        @FieldSpec(type = FieldKind.SEQUENCE, elementType = FieldKind.ANY, tagNumber = 2, tagging = Tagging.IMPLICIT)
        DefaultConfig implicit = new DefaultConfig();
        @FieldSpec(type = FieldKind.SEQUENCE, elementType = FieldKind.ANY, tagging = Tagging.IMPLICIT)
        DefaultConfig implicitWithoutNumber;
        @FieldSpec(type = FieldKind.SEQUENCE, elementType = FieldKind.ANY, tagging = Tagging.EXPLICIT)
        DefaultConfig explicitWithoutNumber;
        @FieldSpec(type = FieldKind.SEQUENCE, elementType = FieldKind.ANY)
        DefaultConfig required;
        @FieldSpec(type = FieldKind.SEQUENCE, elementType = FieldKind.ANY, optional = true)
        DefaultConfig absent;
        @FieldSpec(type = FieldKind.SEQUENCE, elementType = FieldKind.ANY, tagNumber = 31, tagging = Tagging.IMPLICIT)
        DefaultConfig highTag = new DefaultConfig();
        @FieldSpec(type = FieldKind.CHOICE, elementType = FieldKind.ANY)
        Choice choice = new Choice();
        @FieldSpec(type = FieldKind.SEQUENCE, elementType = FieldKind.ANY)
        WithAny withAny = new WithAny();
    }

    /**
     * Both members start null, so the choice has no field set until a test assigns one.
     */
    @TypeHint(type = FieldKind.CHOICE)
    static class Choice {
        @FieldSpec(type = FieldKind.ANY, elementType = FieldKind.ANY, optional = true)
        byte[] first;
        @FieldSpec(type = FieldKind.ANY, elementType = FieldKind.ANY, optional = true)
        byte[] second;
    }

    @TypeHint(type = FieldKind.SEQUENCE)
    static class WithAny {
        /**
         * The default {5, 0} is one complete element: tag 5 with length 0.
         */
        @FieldSpec(type = FieldKind.ANY, elementType = FieldKind.ANY)
        byte[] any = {5, 0};
    }

    /**
     * Looks up the field and its FieldSpec by name; building the ProtoField alone can throw, which
     * the unnumbered-tag cases rely on.
     */
    private static ProtoField field(Object target, String name) throws Exception {
        return new ProtoField(target, target.getClass().getDeclaredField(name),
                target.getClass().getDeclaredField(name).getAnnotation(FieldSpec.class));
    }

    private static byte[] encode(Object target, String name) throws Exception {
        return field(target, name).encode();
    }

    @Test
    public void encodesASequenceWithEachTagging() throws Exception {
        Fields fields = new Fields();
        assertArrayEquals(new byte[]{0x30, 0}, encode(fields, "normal"));
        // EXPLICIT wraps the whole 30 00 in a constructed context tag: 0x80 | 0x20 | 0 = 0xA0,
        // length 2.
        assertArrayEquals(new byte[]{(byte) 0xA0, 2, 0x30, 0}, encode(fields, "explicit"));
        // IMPLICIT replaces the identifier with context tag 2, 0x80 | 0x20 | 2 = 0xA2, and keeps
        // the length 0.
        assertArrayEquals(new byte[]{(byte) 0xA2, 0}, encode(fields, "implicit"));
    }

    @Test
    public void refusesTaggingWithoutANumberAndBadValues() {
        Fields fields = new Fields();
        // These two throw while the ProtoField is built, before any encode; a null required value
        // fails only at encode.
        assertThrows(PatchLoadException.class, () -> field(fields, "implicitWithoutNumber"));
        assertThrows(PatchLoadException.class, () -> field(fields, "explicitWithoutNumber"));
        assertThrows(PatchLoadException.class, () -> encode(fields, "required"));
        // Tag number 31 is refused at encode, and the message ends with that number.
        PatchLoadException highTag = assertThrows(PatchLoadException.class, () -> encode(fields, "highTag"));
        assertTrue(highTag.getMessage().endsWith("31"));
    }

    @Test
    public void leavesAnAbsentOptionalFieldOut() throws Exception {
        // A null optional field encodes to null, not to an empty array.
        assertNull(encode(new Fields(), "absent"));
    }

    @Test
    public void encodesTheOneFieldSetInAChoice() throws Exception {
        Fields fields = new Fields();
        // With neither member set, the choice has zero parts and is refused.
        assertThrows(PatchLoadException.class, () -> encode(fields, "choice"));
        fields.choice.second = new byte[]{5, 0};
        // The set member's bytes come out unwrapped, with no tag of the choice's own.
        assertArrayEquals(new byte[]{5, 0}, encode(fields, "choice"));
    }

    @Test
    public void writesAnAnyElementAsGivenAndLongLengths() throws Exception {
        Fields fields = new Fields();
        // The ANY bytes sit inside the SEQUENCE unchanged: 30 02, then 05 00.
        assertArrayEquals(new byte[]{0x30, 2, 5, 0}, encode(fields, "withAny"));
        fields.withAny.any = new byte[200];
        // The 200 bytes form one element, tag 4 with the long length 0x81 197, so 3 header bytes
        // plus 197.
        fields.withAny.any[0] = 4;
        fields.withAny.any[1] = (byte) 0x81;
        fields.withAny.any[2] = (byte) 197;
        byte[] encoded = encode(fields, "withAny");
        // The outer length 200 needs the long form 0x81 0xC8, so 3 header bytes plus 200 make 203.
        assertEquals(203, encoded.length);
        assertArrayEquals(new byte[]{0x30, (byte) 0x81, (byte) 200, 4}, java.util.Arrays.copyOf(encoded, 4));
    }
}
