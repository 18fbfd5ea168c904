/*
 * Checks that the resource table regenerated by aapt matches the committed R.java, so the two
 * never drift apart.
 */
package com.ixvetra.quickplan;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class ResourceTableTest {
    @Test
    public void aaptMakesTheCommittedResourceTable() throws Exception {
        String made = Files.readString(Path.of("target/generated-aapt/com/ixvetra/quickplan/R.java"));
        String committed = Files.readString(Path.of("src/main/java/com/ixvetra/quickplan/R.java"));
        // Drops only a leading block comment and its following whitespace from the generated text;
        // any other difference fails.
        assertEquals(committed, made.replaceFirst("(?s)^/\\*.*?\\*/\\s*", ""));
    }
}
