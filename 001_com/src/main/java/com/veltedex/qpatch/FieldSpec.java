/*
 * Annotates a field with how the encoder should write it.
 */
package com.veltedex.qpatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How a field is encoded: its kind, its element kind, its tag class, number and tagging, and
 * whether it may be absent.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldSpec {

    FieldKind type();

    FieldKind elementType();

    Cardinality cls() default Cardinality.AUTOMATIC;

    /**
     * Minus one means no number; with EXPLICIT or IMPLICIT tagging that is refused as soon as the
     * field is set up, as ProtoFieldTest checks.
     */
    int tagNumber() default -1;

    Tagging tagging() default Tagging.NORMAL;

    boolean optional() default false;
}
