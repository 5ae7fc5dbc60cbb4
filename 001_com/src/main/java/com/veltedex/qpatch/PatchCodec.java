/*
 * Turns an annotated object into DER bytes: it checks the class's TypeHint, encodes each FieldSpec
 * field through ProtoField, then wraps the parts as a SEQUENCE or passes a CHOICE's single part
 * through.
 */
package com.veltedex.qpatch;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class PatchCodec {

    /**
     * Encodes a value by its kind. SEQUENCE and CHOICE values are objects of classes marked with
     * that kind; an ANY value is a byte[] holding one whole encoded element.
     */
    public static byte[] encodeValue(Object value, FieldKind type, FieldKind elementType) throws PatchLoadException {
        if (type == FieldKind.ANY) {
            // a copy, so that IMPLICIT tagging does not rewrite the field's own array
            return ((byte[]) value).clone();
        }
        TypeHint hint = value.getClass().getAnnotation(TypeHint.class);
        if (hint == null || hint.type() != type) {
            throw new PatchLoadException(value.getClass().getName() + " is not marked @TypeHint(type = " + type + ")");
        }
        List<byte[]> parts = new ArrayList<>();
        for (Field field : value.getClass().getDeclaredFields()) {
            FieldSpec spec = field.getAnnotation(FieldSpec.class);
            // In a CHOICE, null fields are skipped here, so only the set ones reach ProtoField; if
            // none is set there are zero parts.
            if (spec == null || (type == FieldKind.CHOICE && FieldAccess.read(value, field) == null)) {
                continue;
            }
            byte[] encoded = new ProtoField(value, field, spec).encode();
            // A null result marks an absent optional field, which is left out entirely.
            if (encoded != null) {
                parts.add(encoded);
            }
        }
        if (type == FieldKind.SEQUENCE) {
            // Universal class, constructed, tag 16 gives identifier 0x30, so an object with one
            // ANY field {5, 0} encodes as 30 02 05 00.
            return FieldAccess.wrap(0, true, WireSizes.tagNumberOf(type), parts.toArray(new byte[0][]));
        }
        if (parts.size() != 1) {
            throw new PatchLoadException("a CHOICE needs exactly one field set, not " + parts.size());
        }
        return parts.get(0);
    }
}
