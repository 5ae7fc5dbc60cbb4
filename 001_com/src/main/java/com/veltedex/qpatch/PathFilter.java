/*
 * Decides from a path and its attributes how a walk should continue.
 */
package com.veltedex.qpatch;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

public interface PathFilter {

    FileVisitResult filter(Path path, BasicFileAttributes attributes);
}
