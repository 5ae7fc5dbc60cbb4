/*
 * Checks the recursive delete visitor against real temporary files: what it removes and keeps,
 * what it counts, orphaned links, and which settings equality looks at.
 */
package com.veltedex.qpatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RecursiveDeleteVisitorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void file(Path path, int size) throws Exception {
        // Creates parent folders first so nested paths can be written in one call.
        Files.createDirectories(path.getParent());
        Files.write(path, new byte[size]);
    }

    @Test
    public void deletesAllButTheExcludedNamesAndReports() throws Exception {
        Path root = folder.getRoot().toPath();
        file(root.resolve("a.txt"), 3);
        file(root.resolve("keep.cfg"), 4);
        file(root.resolve("d1/b.txt"), 5);
        file(root.resolve("d1/d2/c.txt"), 6);
        file(root.resolve("d1/d3/keep.cfg"), 7);
        file(root.resolve("vault/v.txt"), 8);
        AtomicInteger finished = new AtomicInteger();
        DeleteReport report = new DeleteReport(finished::incrementAndGet);

        // Excluding keep.cfg keeps both copies, and excluding vault keeps that folder and
        // everything in it.
        Files.walkFileTree(root, new RecursiveDeleteVisitor(report, null, null, "keep.cfg", "vault"));

        assertFalse(Files.exists(root.resolve("a.txt")));
        assertFalse(Files.exists(root.resolve("d1/b.txt")));
        assertFalse(Files.exists(root.resolve("d1/d2")));
        assertTrue(Files.exists(root.resolve("keep.cfg")));
        assertTrue(Files.exists(root.resolve("d1/d3/keep.cfg")));
        assertTrue(Files.exists(root.resolve("vault/v.txt")));
        // Five files are counted, a, b, c and both keep.cfg, for 3 + 5 + 6 + 4 + 7 = 25 bytes;
        // vault's 8-byte file is never counted.
        assertEquals(5, report.files);
        assertEquals(25, report.bytes);
        // Four folders finish, d2, d3, d1 and the root; d3 counts even though it stays, while
        // vault never finishes.
        assertEquals(4, finished.get());
    }

    @Test
    public void deletesAnOrphanedLink() throws Exception {
        Path root = folder.getRoot().toPath();
        // The link points at a path that does not exist, so only the link itself is there to
        // delete.
        Path link = Files.createSymbolicLink(root.resolve("link"), root.resolve("missing"));
        Files.walkFileTree(root, new RecursiveDeleteVisitor(new DeleteReport(() -> { }), null, null));
        assertFalse(Files.exists(link, LinkOption.NOFOLLOW_LINKS));
    }

    @Test
    public void equalityIgnoresLinkOptionsOnly() {
        DeleteReport report = new DeleteReport(() -> { });
        RecursiveDeleteVisitor visitor = new RecursiveDeleteVisitor(report, null, null, "x");
        RecursiveDeleteVisitor following = new RecursiveDeleteVisitor(report, new LinkOption[0], null, "x");
        // A null and an empty LinkOption array compare equal with matching hash codes, while a
        // different name or an added FORCE_FILTER makes the visitors differ.
        assertEquals(visitor, following);
        assertEquals(visitor.hashCode(), following.hashCode());
        assertNotEquals(visitor, new RecursiveDeleteVisitor(report, null, null, "y"));
        assertNotEquals(visitor, new RecursiveDeleteVisitor(report, null, new PathFilter[]{FilterConstants.FORCE_FILTER}, "x"));
    }
}
