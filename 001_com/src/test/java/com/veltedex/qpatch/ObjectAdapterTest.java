/*
 * Checks ObjectAdapter on four things: reading JSON into maps, lists and scalars; writing by
 * runtime class through the lookup; the factory's match; and the null-safe wrapper.
 */
package com.veltedex.qpatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ObjectAdapterTest {

    /** Writes a marker and records the values it was given. */
    static class Recording extends JsonAdapter {
        /**
         * Keeps every value the adapter was handed, so tests can tell which writes reached it.
         */
        final List<Object> written = new ArrayList<>();

        @Override
        public Object read(JsonReader in) {
            in.nextString();
            return "recorded";
        }

        @Override
        public void write(JsonWriter out, Object value) {
            written.add(value);
            out.nullValue();
        }
    }

    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }

    private static String write(JsonAdapter adapter, Object value) {
        StringWriter text = new StringWriter();
        JsonWriter out = new JsonWriter(text);
        adapter.write(out, value);
        out.flush();
        return text.toString();
    }

    @Test
    public void readsNestedValuesInOrder() {
        Map<?, ?> map = (Map<?, ?>) new ObjectAdapter(null)
                .read(json("{\"z\": [1, {\"s\": \"x\"}], \"a\": true, \"n\": null, \"d\": 2.5}"));
        // Keys come back in input order, not sorted, and "n" is kept with a null value.
        assertEquals(Arrays.asList("z", "a", "n", "d"), new ArrayList<>(map.keySet()));
        List<?> list = (List<?>) map.get("z");
        // Numbers arrive as Number, so the test converts with intValue and doubleValue instead of
        // checking their class.
        assertEquals(1, ((Number) list.get(0)).intValue());
        assertEquals("x", ((Map<?, ?>) list.get(1)).get("s"));
        assertEquals(Boolean.TRUE, map.get("a"));
        assertTrue(map.containsKey("n"));
        assertNull(map.get("n"));
        assertEquals(2.5, ((Number) map.get("d")).doubleValue(), 0);
    }

    @Test
    public void rejectsANameAndAnEnd() {
        JsonReader object = json("{\"a\": 1}");
        // After beginObject the next token is a name, and after beginArray on [] it is the end;
        // read refuses both with IllegalStateException because neither starts a value.
        object.beginObject();
        assertThrows(IllegalStateException.class, () -> new ObjectAdapter(null).read(object));
        JsonReader array = json("[]");
        array.beginArray();
        assertThrows(IllegalStateException.class, () -> new ObjectAdapter(null).read(array));
    }

    @Test
    public void writesThroughTheAdapterOfTheRuntimeClass() {
        Recording recording = new Recording();
        // The lookup hands back a fresh ObjectAdapter for Object and the recorder for any other
        // type, so Integer 42 goes to the recorder.
        ObjectAdapter adapter = new ObjectAdapter(type -> type.type == Object.class ? new ObjectAdapter(null) : recording);
        // Null is written directly and never passed to the looked-up adapter, so the recorder only
        // ever sees 42.
        assertEquals("null", write(adapter, null));
        // A bare Object instance is written as {} by the Object adapter.
        assertEquals("{}", write(adapter, new Object()));
        assertEquals("null", write(adapter, 42));
        assertEquals(Arrays.asList(42), recording.written);
    }

    @Test
    public void factoryMakesAnObjectAdapterForObjectOnly() {
        // The lookup argument is null here, so the match is decided by type alone.
        assertTrue(ObjectAdapter.FACTORY.create(null, new TypeToken(Object.class)) instanceof ObjectAdapter);
        assertNull(ObjectAdapter.FACTORY.create(null, new TypeToken(String.class)));
    }

    @Test
    public void nullSafeHandlesNullItselfBothWays() {
        Recording recording = new Recording();
        JsonAdapter nullSafe = recording.nullSafe();
        JsonReader in = json("[null, \"s\"]");
        in.beginArray();
        // The null token is consumed, so the next read sees "s" and reaches the recorder.
        assertNull(nullSafe.read(in));
        assertEquals("recorded", nullSafe.read(in));
        assertEquals("null", write(nullSafe, null));
        // Writing null never reaches the recorder; the later "v" arrives as the same instance.
        assertTrue(recording.written.isEmpty());
        write(nullSafe, "v");
        assertSame("v", recording.written.get(0));
    }
}
