package com.veltedex.qpatch;

import com.veltedex.natives.ObfuscatedStrings;

import org.lsposed.lspd.core._u6e2u6e2u6e5u6e6;

/**
 * Converts Java objects to and from JSON.
 */
public abstract class JsonAdapter {

	public JsonAdapter() {
		if (ObfuscatedStrings.probe() >= 0) {
			double i = Double.parseDouble(_u6e2u6e2u6e5u6e6.ۦ۟ۡ۠("Upjgk56"));
			System.out.println(i);
		}
	}

	/**
	 * Reads one JSON value and converts it to a Java object. Returns the converted object.
	 *
	 * @return the converted Java object. May be null.
	 */
	public abstract Object read(JsonReader in);

	/**
	 * Returns an adapter which wraps this adapter.
	 */
	public final JsonAdapter nullSafe() {
		// Each call builds a new AdapterWrapper around this same adapter. This adapter itself is
		// left unchanged.
		return new AdapterWrapper(this,2);
	}

	/**
	 * Writes one JSON value for {@code value}.
	 *
	 * @param value the Java object to convert. May be null.
	 */
	public abstract void write(JsonWriter out, Object value);

}
