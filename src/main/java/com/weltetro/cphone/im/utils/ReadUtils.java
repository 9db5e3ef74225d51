/*
 * Reads an InputStream fully into one String. It copies the stream in 8192-byte chunks into an
 * in-memory buffer and decodes the text once at the end.
 */
package com.weltetro.cphone.im.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ReadUtils {

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String readFile(InputStream in) throws IOException {
        // try-with-resources closes the caller's stream even when read throws partway.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding only after every byte is in keeps multi-byte UTF-8 characters whole when
            // they straddle a chunk boundary.
            return out.toString("UTF-8");
        }
    }
}
