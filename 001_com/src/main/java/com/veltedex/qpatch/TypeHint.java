/*
 * Marks a class with the kind that PatchCodec.encodeValue requires it to match before encoding.
 */
package com.veltedex.qpatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as a value of the given kind.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TypeHint {

    FieldKind type();
}
