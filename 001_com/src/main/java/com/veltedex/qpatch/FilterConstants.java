/*
 * Holds one shared PathFilter instance whose identity, not its result, carries the meaning.
 */
package com.veltedex.qpatch;

import java.nio.file.FileVisitResult;

public final class FilterConstants {

    /**
     * Among a visitor's filters, asks it to clear read-only flags before deleting. Matched by
     * identity.
     */
    public static final PathFilter FORCE_FILTER = (path, attributes) -> FileVisitResult.CONTINUE;
}
