/*
 * Declares the single lookup that maps a TypeToken to its JsonAdapter.
 */
package com.veltedex.qpatch;

/**
 * The registry that finds the adapter for a type. The caller hands it in.
 */
public interface AdapterLookup {

    JsonAdapter getAdapter(TypeToken type);
}
