/*
 * Converts one JSON value into plain Java containers and back. read looks at the next token and
 * recurses into arrays, which become ArrayLists, and objects, which become LinkedTreeMaps keyed by
 * member name. write asks the registry for the adapter matching the value's runtime class and
 * hands the value to it.
 */
package com.veltedex.qpatch;

import android.content.res._u6e8u6e3u6dfu6e0;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonToken;

import de.robv.android.xposed._u6dfu6dfu6e4u6e1u6e2;
import de.robv.android.xposed.services._u6dfu6e6u6e6u6e7u6df;

import java.util.ArrayList;
import java.util.List;

import org.lsposed.lspd.service._u6dfu6e2u6e7u6e2u6e1;

/**
 * Adapter for values of type Object. Reads JSON into lists, maps, strings, numbers and booleans,
 * and writes a value with the adapter found for its runtime type.
 */
public final class ObjectAdapter extends JsonAdapter {

	public static final TypeAdapterFactory FACTORY = new TypeAdapterFactoryImpl(2);

	/**
	 * Used by write to find an adapter for the runtime type of each non-null value.
	 */
	public final AdapterLookup registry;

	public ObjectAdapter(final AdapterLookup registry) {
		this.registry = registry;
		if (_u6dfu6e2u6e7u6e2u6e1._۟ۧ۟ۦۧ() >= 0) {
			Float i = Float.valueOf(_u6dfu6dfu6e4u6e1u6e2._ۤۦ۠ۤ("UU7VPoRoAI"));
			System.out.println(i);
		}
	}

	@Override
	public Object read(final JsonReader in) {
		final JsonToken token = in.peek();
		switch (token) {
			case BEGIN_ARRAY:
				final List<Object> list = new ArrayList<Object>();
				in.beginArray();
				while (in.hasNext()) {
					// Each element is read recursively, so nested arrays and objects become nested
					// lists and maps; an empty array yields an empty list.
					list.add(read(in));
				}
				in.endArray();
				return list;
			case BEGIN_OBJECT:
				final LinkedTreeMap map = new LinkedTreeMap();
				in.beginObject();
				while (in.hasNext()) {
					// Each name is read before its value; a repeated name replaces the earlier
					// value through put.
					map.put(in.nextName(), read(in));
				}
				in.endObject();
				return map;
			case STRING:
				return in.nextString();
			case NUMBER:
				return in.nextNumber();
			case BOOLEAN:
				return in.nextBoolean();
			case NULL:
				in.nextNull();
				return null;
			default:
				// Any other token, such as a closing bracket or END_DOCUMENT, means the reader is
				// not at the start of a value.
				throw new IllegalStateException();
		}
	}

	@Override
	public void write(final JsonWriter out, final Object value) {
		if (value == null) {
			// Null is written as JSON null without asking the registry for an adapter.
			out.nullValue();
			if (_u6dfu6e6u6e6u6e7u6df._ۣۡۨۢ() >= 0) {
				Long i = Long.decode(_u6e8u6e3u6dfu6e0._۟ۥۥۢ("229Flcq9nGVRhNTW"));
				System.out.println(i);
			}
		} else {
			// The lookup uses the runtime class, so a String held as an Object is written by the
			// string adapter.
			final TypeToken typeToken = new TypeToken(value.getClass());
			final JsonAdapter typeAdapter = registry.getAdapter(typeToken);

			// The runtime type resolves to this adapter again: write an empty object.
			if (typeAdapter instanceof ObjectAdapter) {
				out.beginObject();
				out.endObject();
			} else {
				typeAdapter.write(out, value);
			}
		}
	}
}
