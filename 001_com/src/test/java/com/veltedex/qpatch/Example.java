/*
 * Runs the library end to end on small in-memory inputs: it reads manifest-style blocks, encodes
 * one explicitly tagged field to DER, parses a JSON object into plain values and deletes a
 * temporary tree around one excluded name.
 */
package com.veltedex.qpatch;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Uses the library as a caller would, on a little input of its own, and prints what came back.
 */
public class Example {

    static class Config {
        @FieldSpec(type = FieldKind.SEQUENCE, elementType = FieldKind.ANY, tagNumber = 0, tagging = Tagging.EXPLICIT)
        DefaultConfig config = new DefaultConfig();
    }

    public static void main(String[] args) throws Exception {
        // The continuation line " the JDK" joins onto Created-By and the blank line ends the first
        // block, so two blocks print.
        LineReader lines = new LineReader("Manifest-Version: 1.0\r\nCreated-By: 17\r\n the JDK\r\n\r\nName: a\n"
                .getBytes(StandardCharsets.UTF_8));
        for (LocaleEntries block; (block = lines.readBlock()) != null; ) {
            System.out.print("block at " + block.offset + ", " + block.length + " bytes:");
            for (Object entry : block.entries) {
                System.out.print(" [" + ((HeaderField) entry).name + "]");
            }
            System.out.println();
        }

        Config config = new Config();
        // The field is an empty DefaultConfig under EXPLICIT tag 0, so the DER printed is A0 02 30
        // 00.
        byte[] der = new ProtoField(config, Config.class.getDeclaredField("config"),
                Config.class.getDeclaredField("config").getAnnotation(FieldSpec.class)).encode();
        StringBuilder hex = new StringBuilder();
        for (byte b : der) {
            hex.append(String.format("%02X ", b));
        }
        System.out.println("DER: " + hex.toString().trim());

        // The lookup returns null because reading needs no other adapter, as ObjectAdapterTest
        // also shows by passing null.
        Object json = new ObjectAdapter(type -> null)
                .read(new JsonReader(new StringReader("{\"name\": \"a\", \"sizes\": [1, 2.5], \"ok\": true, \"none\": null}")));
        System.out.println("JSON: " + json);

        Path root = Files.createTempDirectory("example");
        Files.createDirectories(root.resolve("keep/sub"));
        Files.write(root.resolve("keep/sub/gone.txt"), new byte[3]);
        Files.write(root.resolve("keep/kept.txt"), new byte[5]);
        DeleteReport report = new DeleteReport(() -> System.out.println("a folder is finished"));
        // With null link options and filters and kept.txt excluded, gone.txt and sub are deleted
        // while keep and the root stay; the report sees 2 files and 8 bytes, and the callback
        // fires for sub, keep and the root.
        Files.walkFileTree(root, new RecursiveDeleteVisitor(report, null, null, "kept.txt"));
        System.out.println("deleted around kept.txt: " + report.files + " files, " + report.bytes + " bytes seen; "
                + "left: " + Files.exists(root.resolve("keep/kept.txt")) + ", sub left: " + Files.exists(root.resolve("keep/sub")));
    }
}
