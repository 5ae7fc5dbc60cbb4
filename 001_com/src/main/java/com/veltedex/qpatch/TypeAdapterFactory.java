/*
 * Declares the single hook that builds adapters given a registry.
 */
package com.veltedex.qpatch;

/**
 * Makes an adapter for a type, or null when it does not handle that type.
 */
public interface TypeAdapterFactory {

    JsonAdapter create(AdapterLookup lookup, TypeToken type);
}
