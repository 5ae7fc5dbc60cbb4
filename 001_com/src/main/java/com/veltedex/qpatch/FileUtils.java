/*
 * Sets or clears a path's read-only state through whichever attribute view the file system offers,
 * trying POSIX first.
 */
package com.veltedex.qpatch;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.DosFileAttributeView;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Set;

public final class FileUtils {

    /**
     * Passing this shared array makes the attribute lookups act on a link itself, not on its
     * target.
     */
    public static final LinkOption[] NOFOLLOW_OPTIONS = {LinkOption.NOFOLLOW_LINKS};

    /**
     * Sets or clears the read-only state: the owner's write permission on POSIX, the DOS
     * attribute where that is the view.
     */
    public static void setReadOnly(Path path, boolean readOnly, LinkOption... options) throws IOException {
        PosixFileAttributeView posix = Files.getFileAttributeView(path, PosixFileAttributeView.class, options);
        if (posix != null) {
            // Only the owner's write bit changes and the other bits go back as they were read, so
            // a 0644 file becomes 0444 when it is made read-only.
            Set<PosixFilePermission> permissions = posix.readAttributes().permissions();
            if (readOnly) {
                permissions.remove(PosixFilePermission.OWNER_WRITE);
            } else {
                permissions.add(PosixFilePermission.OWNER_WRITE);
            }
            posix.setPermissions(permissions);
        } else {
            Files.getFileAttributeView(path, DosFileAttributeView.class, options).setReadOnly(readOnly);
        }
    }
}
