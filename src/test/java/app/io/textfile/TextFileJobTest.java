/*
 * Plain JUnit tests of TextFile, working in a temporary folder. They check that a file written
 * line by line reads back in order and ends with null, that paths that cannot be opened fail
 * quietly, and that an unknown mode opens neither reader nor writer.
 */
package app.io.textfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextFileJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writtenLinesReadBackAndWriteStartsAfresh() throws Exception {
        String path = new File(folder.getRoot(), "lines.txt").getPath();
        // Writing the file twice shows that "write" mode truncates: "old line" must not come back.
        TextFile old = new TextFile(path, "write");
        old.writeLine("old line");
        old.close();

        TextFile out = new TextFile(path, "write");
        out.writeLine("first");
        out.writeLine("second");
        out.close();

        TextFile in = new TextFile(path, "read");
        assertEquals("first", in.readLine());
        assertEquals("second", in.readLine());
        assertNull(in.readLine());
        in.close();
    }

    @Test
    public void aFileThatCannotBeOpenedReadsNothingAndTakesNoLines() {
        // Reading a missing file gives null. Writing into a missing directory must take lines and
        // close without throwing.
        assertNull(new TextFile(new File(folder.getRoot(), "missing.txt").getPath(), "read").readLine());
        TextFile out = new TextFile(new File(folder.getRoot(), "missing/lines.txt").getPath(), "write");
        out.writeLine("first");
        out.close();
    }

    @Test
    public void anUnknownModeOpensNothing() {
        // Only "read" and "write" open anything; close must still work with both sides null.
        TextFile file = new TextFile(new File(folder.getRoot(), "x.txt").getPath(), "append");
        assertNull(file.reader);
        assertNull(file.writer);
        file.close();
    }
}
