/*
 * Binds one field of a target object to its encoding spec and turns the field's current value into
 * tagged bytes. The constructor resolves the tag class, the tag number and the tagging mode, and
 * it rejects implicit or explicit tagging when the spec gives no tag number. encode reads the
 * field and encodes it through PatchCodec by type and element type. It then leaves the bytes as
 * they are, wraps them in an outer element, or rewrites their first byte.
 */
package com.veltedex.qpatch;

import com.veltedex.natives.ObfuscatedStrings;

import de.robv.android.xposed.XposedStringDecoder;
import de.robv.android.xposed.XposedLegacyStringDecoder;
import de.robv.android.xposed.callbacks.CallbackHelper;
import de.robv.android.xposed.services.RuntimeInfo;

import io.github.xposed.xposedservice.utils.ServiceUtilStrings;

import java.lang.reflect.Field;

import org.lsposed.lspd.service.XorStringDecoder;

public final class ProtoField {
    private static final short[] ENCODED = {411, 430, 424, 495, 417, 442, 418, 429, 426, 445, 495, 418, 442, 444, 443,
            495, 429, 426, 495, 444, 447, 426, 428, 422, 425, 422, 426, 427, 495, 440, 423, 426, 417, 495, 443, 430,
            424, 424, 422, 417, 424, 495, 418, 416, 427, 426, 495, 422, 444, 495, 1673, 1726, 1706, 1710, 1714, 1705,
            1726, 1727, 1787, 1725, 1714, 1726, 1719, 1727, 1787, 1717, 1716, 1711, 1787, 1704, 1726, 1711, 1895, 1884,
            1857, 1863, 1858, 1858, 1885, 1856, 1862, 1879, 1878, 1810, 1882, 1883, 1877, 1882, 1810, 1862, 1875, 1877,
            1810, 1884, 1863, 1887, 1872, 1879, 1856, 1800, 1810, 926, 959, 945, 958, 1019, 930, 951, 945, 1019, 952,
            931, 955, 948, 947, 932, 1014, 944, 953, 932, 955, 1014, 952, 953, 930, 1014, 933, 931, 934, 934, 953, 932,
            930, 947, 946, 917, 942, 939, 942, 943, 951, 942, 992, 948, 929, 935, 935, 937, 942, 935, 992, 941, 943,
            932, 933, 1018, 992};
    public final Field field;
    public final Object target;
    public final FieldKind elementType;
    public final int tagNumber;
    public final FieldKind type;
    public final Tagging tagging;
    public final FieldSpec spec;
    /**
     * When false, encode throws on a null field value instead of returning null.
     */
    public final boolean optional;
    /**
     * In the IMPLICIT branch this value is shifted left by six into the top two bits of the first
     * byte, so it is expected to be in the range 0 to 3.
     */
    public final int tagClass;

    public ProtoField(Object target, Field field, FieldSpec fieldSpec) {
        Cardinality cls;
        this.target = target;
        this.field = field;
        this.spec = fieldSpec;
        this.type = fieldSpec.type();
        this.elementType = fieldSpec.elementType();
        cls = fieldSpec.cls();
        // AUTOMATIC with spec tag number 3 becomes CONTEXT_SPECIFIC, and AUTOMATIC with -1 becomes
        // UNIVERSAL.
        if (cls == Cardinality.AUTOMATIC) {
            cls = fieldSpec.tagNumber() != -1 ? Cardinality.CONTEXT_SPECIFIC : Cardinality.UNIVERSAL;
        }
        this.tagClass = WireSizes.tagClassOf(cls);
        // Without a tag number in the spec, the number comes from WireSizes.tagNumberOf(type). ANY
        // and CHOICE get -1 because they have no fixed number.
        this.tagNumber = fieldSpec.tagNumber() != -1 ? fieldSpec.tagNumber() : (this.type == FieldKind.ANY || this.type == FieldKind.CHOICE) ? -1 : WireSizes.tagNumberOf(this.type);
        this.tagging = fieldSpec.tagging();
        // Implicit and explicit tagging need a number given in the spec itself, so the check uses
        // fieldSpec.tagNumber() and not the number derived from the type.
        if ((tagging == Tagging.IMPLICIT || tagging == Tagging.EXPLICIT) && fieldSpec.tagNumber() == -1) {
            int key = CallbackHelper.parseKey("\u06e5\u06e0\u06e4");
            String message = XposedLegacyStringDecoder.decode(ENCODED,
                    0x1abdac ^ CallbackHelper.parseKey("\u06e5\u06e0\u06e7"),
                    0x1aabb1 ^ CallbackHelper.parseKey("\u06e0\u06e5\u06e8"), key ^ 0x1abc66);
            // sneakyThrow never returns, and it lets the checked PatchLoadException leave a
            // constructor that does not declare it; the outer throw only satisfies Java's flow
            // rules.
            throw sneakyThrow(new PatchLoadException(message + tagging));
        }
        optional = fieldSpec.optional();
        if (ObfuscatedStrings.probe() >= 0) {
            Long l = Long.valueOf(RuntimeInfo.decodeLiteral("TpYjmvK2wm2POYUX"));
            System.out.println(l);
        }
    }

    /**
     * Returns null for an absent optional field, so callers must handle null; a required field
     * with no value throws PatchLoadException.
     */
    public byte[] encode() throws PatchLoadException {
        Object content = FieldAccess.read(target, field);
        byte[] encoded;
        if (content == null) {
            if (!optional) {
                int key = CallbackHelper.parseKey("\u06e5\u06df\u06e7");
                throw new PatchLoadException(ServiceUtilStrings.decode(ENCODED,
                        0x1ab276 ^ CallbackHelper.parseKey("\u06e2\u06df\u06e1"),
                        0x1ab273 ^ CallbackHelper.parseKey("\u06e2\u06e0\u06e3"), key ^ 0x1abb56));
            }
            encoded = null;
        } else {
            encoded = PatchCodec.encodeValue(content, type, elementType);
            // NORMAL keeps the encoding, EXPLICIT wraps it in an outer constructed element, and
            // IMPLICIT rewrites the first byte.
            switch (tagging) {
                case NORMAL:
                    break;
                case EXPLICIT:
                    // The outer element carries this field's class and tag number and is marked
                    // constructed by the true argument, while the inner encoding stays intact.
                    encoded = FieldAccess.wrap(tagClass, true, tagNumber, new byte[][]{encoded});
                    break;
                case IMPLICIT:
                    // the low five bits of the first byte hold the tag number, the top two bits the class
                    if ((encoded[0] & 0x1f) == 0x1f) {
                        int key = CallbackHelper.parseKey("\u06e5\u06e0");
                        throw new PatchLoadException(XposedStringDecoder.decode(ENCODED,
                                0x1ab203 ^ CallbackHelper.parseKey("\u06e2\u06e0\u06e4"),
                                0x1abaa0 ^ CallbackHelper.parseKey("\u06e4\u06e5\u06e3"), key ^ 0xdf4d));
                    }
                    // Numbers from 31 up need the multi-byte form, so only 0 to 30 fit in the
                    // first byte.
                    if (tagNumber >= 0x1f) {
                        int key = CallbackHelper.parseKey("\u06e4\u06e3");
                        StringBuilder builder = StringBuilders.of(ServiceUtilStrings.decode(ENCODED,
                                0x1ac64d ^ CallbackHelper.parseKey("\u06e7\u06e7\u06e5"),
                                0x1ab618 ^ CallbackHelper.parseKey("\u06e3\u06df\u06e1"), key ^ 0xdb4d))
                                .append(tagNumber);
                        throw new PatchLoadException(builder.toString());
                    }
                    // Bit 5, the constructed flag, survives both steps. A first byte of 0x30 with
                    // tag number 2 becomes 0x22, and with tagClass 2 the next step makes it 0xA2.
                    encoded[0] = (byte) ((encoded[0] & ~0x1f) | tagNumber);
                    // The mask 0x3f clears the old class bits 7 and 6 before the new class is
                    // shifted into them.
                    encoded[0] = (byte) ((encoded[0] & 0x3f) | (tagClass << 6));
                    break;
                default: {
                    int key = CallbackHelper.parseKey("\u06e0\u06e5\u06e0");
                    StringBuilder builder = StringBuilders.of(XorStringDecoder.decodeChars(ENCODED,
                            0x1ab387 ^ CallbackHelper.parseKey("\u06e2\u06e5\u06e3"),
                            0x1aab29 ^ CallbackHelper.parseKey("\u06e0\u06e3\u06e2"), key ^ 0x1aa8bb))
                            .append(tagging);
                    // Any other tagging value is reported as an unchecked RuntimeException rather
                    // than as PatchLoadException.
                    throw new RuntimeException(builder.toString());
                }
            }
        }
        return encoded;
    }

    // throws a checked exception from a constructor that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
