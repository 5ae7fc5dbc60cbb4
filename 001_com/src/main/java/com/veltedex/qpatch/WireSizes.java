package com.veltedex.qpatch;

public final class WireSizes {

    /**
     * The class bits of the identifier byte, before they are shifted into its top two bits.
     */
    public static int wireTypeFor(Cardinality cardinality) {
        switch (cardinality) {
            case UNIVERSAL:
                return 0;
            case CONTEXT_SPECIFIC:
                return 2;
            default:
                throw new IllegalArgumentException(String.valueOf(cardinality));
        }
    }

    /**
     * The universal tag number of a kind.
     */
    public static int sizeOf(FieldKind kind) {
        if (kind != FieldKind.SEQUENCE) {
            throw new IllegalArgumentException(String.valueOf(kind));
        }
        return 16;
    }
}
