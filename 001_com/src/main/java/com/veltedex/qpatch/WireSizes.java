/*
 * Maps tag classes and kinds to the numbers written into an identifier byte.
 */
package com.veltedex.qpatch;

public final class WireSizes {

    /**
     * The class bits of the identifier byte, before they are shifted into its top two bits.
     */
    public static int tagClassOf(Cardinality cls) {
        switch (cls) {
            case UNIVERSAL:
                return 0;
            case CONTEXT_SPECIFIC:
                return 2;
            default:
                // AUTOMATIC lands here, so it must be settled to a real class before this is
                // called.
                throw new IllegalArgumentException(String.valueOf(cls));
        }
    }

    /**
     * The universal tag number of a kind.
     */
    public static int tagNumberOf(FieldKind kind) {
        // Only SEQUENCE has a number here; ANY and CHOICE throw.
        if (kind != FieldKind.SEQUENCE) {
            throw new IllegalArgumentException(String.valueOf(kind));
        }
        return 16;
    }
}
