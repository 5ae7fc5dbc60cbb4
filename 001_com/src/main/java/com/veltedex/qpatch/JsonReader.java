/*
 * Adapts Gson's streaming reader so every token call throws only unchecked exceptions: each call
 * goes through call, which runs a Step and rethrows IOException wrapped. JsonWriter borrows the
 * same helper.
 */
package com.veltedex.qpatch;

import com.google.gson.ToNumberPolicy;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

/**
 * Reads JSON tokens through Gson's reader. An IOException goes on as UncheckedIOException.
 */
public class JsonReader {

    /**
     * Works like a Supplier that may throw IOException; void reader methods run as lambdas that
     * return null so they fit.
     */
    interface Step<T> {
        T run() throws IOException;
    }

    private final com.google.gson.stream.JsonReader in;

    public JsonReader(Reader reader) {
        this.in = new com.google.gson.stream.JsonReader(reader);
    }

    /**
     * Visible within the package so that JsonWriter routes through it too; IOException becomes
     * UncheckedIOException with the original as its cause, and other exceptions pass through
     * unchanged.
     */
    static <T> T call(Step<T> step) {
        try {
            return step.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public JsonToken peek() {
        return call(in::peek);
    }

    public void beginArray() {
        call(() -> { in.beginArray(); return null; });
    }

    public void endArray() {
        call(() -> { in.endArray(); return null; });
    }

    public void beginObject() {
        call(() -> { in.beginObject(); return null; });
    }

    public void endObject() {
        call(() -> { in.endObject(); return null; });
    }

    /**
     * Gives false at the end of the current array or object.
     */
    public boolean hasNext() {
        return call(in::hasNext);
    }

    public String nextName() {
        return call(in::nextName);
    }

    public String nextString() {
        return call(in::nextString);
    }

    /**
     * Reads a number token as it is written, parsed when its value is first asked for.
     */
    public Number nextNumber() {
        return call(() -> ToNumberPolicy.LAZILY_PARSED_NUMBER.readNumber(in));
    }

    public boolean nextBoolean() {
        return call(in::nextBoolean);
    }

    public void nextNull() {
        call(() -> { in.nextNull(); return null; });
    }
}
