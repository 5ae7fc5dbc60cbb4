/*
 * Wraps another JsonAdapter so that JSON null is handled here in both directions and every other
 * value goes to the wrapped adapter unchanged.
 */
package com.veltedex.qpatch;

import com.google.gson.stream.JsonToken;

/**
 * A wrapper named by its number. Wrapper 2, from {@link JsonAdapter#nullSafe()}, reads and writes
 * null as JSON null itself and hands every other value to the wrapped adapter.
 */
public final class AdapterWrapper extends JsonAdapter {
    public final JsonAdapter delegate;
    public final int kind;

    public AdapterWrapper(JsonAdapter delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object read(JsonReader in) {
        // The null token is consumed, not only peeked, so the reader moves on to the next value;
        // the nullSafe test reads two array elements in turn this way.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Object value) {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}
