/*
 * Builds adapters for the single case chosen by kind.
 */
package com.veltedex.qpatch;

/**
 * A factory named by its number. Factory 2 makes an {@link ObjectAdapter} for the type Object.
 */
public final class TypeAdapterFactoryImpl implements TypeAdapterFactory {
    public final int kind;

    public TypeAdapterFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public JsonAdapter create(AdapterLookup lookup, TypeToken type) {
        // Only the exact Object class matches, so a String token, or any kind other than 2, gives
        // null.
        return kind == 2 && type.type == Object.class ? new ObjectAdapter(lookup) : null;
    }
}
