/*
 * Wraps a buffered reader or writer for a text file, chosen by the mode string "read" or "write".
 * Write mode deletes any existing file first, so the append-mode writer starts from an empty file.
 * I/O errors are printed to standard error instead of thrown. The read and write methods do
 * nothing when their stream was never opened.
 */
package app.io.textfile;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class TextFile {
    public BufferedReader reader;
    public BufferedWriter writer;

    /**
     * Any mode other than these two exact lowercase strings opens nothing, and a null mode throws
     * NullPointerException.
     */
    public TextFile(String filepath, String mode) {
        try {
            if (mode.equals("read")) {
                reader = new BufferedReader(new FileReader(filepath));
            } else if (mode.equals("write")) {
                new File(filepath).delete();
                writer = new BufferedWriter(new FileWriter(filepath, true));
            }
        } catch (IOException e) {
            System.err.println("error: "+e);
        }
    }

    public void close() {
        try {
            if (reader != null) {
                reader.close();
            }
            if (writer != null) {
                writer.close();
            }
        } catch (IOException e) {
            System.err.println("error: "+e);
        }
    }

    public void writeLine(String line) {
        try {
            if (writer != null) {
                // Output is buffered, so close must be called for the last lines to reach the
                // file. newLine writes the platform line separator.
                writer.write(line);
                writer.newLine();
            }
        } catch (IOException e) {
            System.err.println("error: "+e);
        }
    }

    /**
     * Returns null at end of file, after a read error and when the file could not be opened.
     */
    public String readLine() {
        String line = null;
        try {
            if (reader != null) {
                // The returned line does not include its line terminator.
                line = reader.readLine();
            }
        } catch (IOException e) {
            System.err.println("error: "+e);
        }
        return line;
    }
}
