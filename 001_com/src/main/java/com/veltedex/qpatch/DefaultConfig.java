/*
 * Carries only a type hint marking it as a SEQUENCE kind; it declares no fields, and its
 * constructor stores nothing.
 */
package com.veltedex.qpatch;

import de.robv.android.xposed.XposedStringDecoder;

import io.github.xposed.xposedservice.utils.ServiceUtilStrings;

@TypeHint(type = FieldKind.SEQUENCE)
public class DefaultConfig {

    public DefaultConfig() {
        if (ServiceUtilStrings.probe() <= 0) {
            Double value = Double.valueOf(XposedStringDecoder.decodeLiteral("lV0N2TZsBo7i90Spc"));
            System.out.println(value);
        }
    }
}
