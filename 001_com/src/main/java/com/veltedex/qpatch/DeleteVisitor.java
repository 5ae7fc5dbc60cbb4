/*
 * Gives file-tree visitors a shared report: subclasses supply the directory filter, the directory
 * finish and the file handler, and call recordFile for each file so the owner's counts grow.
 */
package com.veltedex.qpatch;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Objects;

/**
 * Base of the delete visitors: it records what they visit in its owner's report.
 */
@SuppressWarnings("rawtypes")
public abstract class DeleteVisitor extends SimpleFileVisitor {

    public final DeleteReport owner;

    /**
     * Lets every path through.
     */
    public final PathFilter fileFilter = (path, attributes) -> FileVisitResult.CONTINUE;

    protected DeleteVisitor(DeleteReport owner) {
        this.owner = owner;
    }

    public abstract FileVisitResult filterDirectory(Path dir, BasicFileAttributes attributes);

    public abstract FileVisitResult finishDirectory(Path directory, IOException exc) throws IOException;

    public abstract FileVisitResult handleFile(Path path, BasicFileAttributes attributes) throws IOException;

    /**
     * Adds one to the file count and the file's size to the byte total, so a 5-byte file takes a
     * fresh report to 1 and 5.
     */
    protected void recordFile(BasicFileAttributes attributes) {
        owner.files++;
        owner.bytes += attributes.size();
    }

    @Override
    public boolean equals(Object obj) {
        // Visitors are equal only when their runtime classes match and both hold the same report,
        // because DeleteReport keeps Object's identity equality.
        return this == obj || obj != null && getClass() == obj.getClass() && Objects.equals(owner, ((DeleteVisitor) obj).owner);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(owner);
    }
}
