/*
 * Wraps Gson's streaming writer and routes each call through JsonReader.call, so an IOException
 * surfaces unchecked.
 */
package com.veltedex.qpatch;

import java.io.Writer;

/**
 * Writes JSON through Gson's writer. An IOException goes on as UncheckedIOException.
 */
public class JsonWriter {
    private final com.google.gson.stream.JsonWriter out;

    public JsonWriter(Writer writer) {
        this.out = new com.google.gson.stream.JsonWriter(writer);
    }

    public void nullValue() {
        // Gson's writer methods return the writer itself, which lets a method reference stand as a
        // Step; flush returns nothing and so needs a lambda.
        JsonReader.call(out::nullValue);
    }

    public void beginObject() {
        JsonReader.call(out::beginObject);
    }

    public void endObject() {
        JsonReader.call(out::endObject);
    }

    /**
     * Finishes the output: what was written reaches the underlying writer.
     */
    public void flush() {
        JsonReader.call(() -> { out.flush(); return null; });
    }
}
