/*
 * Stream helpers for writing, copying, reading whole streams into bytes or UTF-8 text, and closing
 * or flushing without throwing. Every read ends in the chunked copy(InputStream, OutputStream).
 * Failures in close and flush are logged rather than raised.
 */
package com.lorroza.android.commons.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public final class IoUtils {
    private static final String TAG = IoUtils.class.getSimpleName();
    private static final int BUFFER_SIZE = 4096;
    private static final Logger LOG = new Logger(TAG);

    // hidden constructor
    private IoUtils() {
    }

    /**
     * Encodes with the platform default charset and flushes the writer, but leaves out open for
     * the caller.
     */
    public static void write(String data, OutputStream out) throws IOException {
        OutputStreamWriter writer = new OutputStreamWriter(out);
        writer.write(data);
        writer.flush();
    }

    public static void write(byte[] data, OutputStream out) throws IOException {
        out.write(data);
        out.flush();
    }

    /**
     * Closes the file stream even when copying fails, but leaves the input stream open for the
     * caller.
     */
    public static void copy(InputStream in, File file) throws IOException {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            copy(in, fos);
        } finally {
            IoUtils.close(fos);
        }
    }

    public static String asString(InputStream in) throws IOException {
        byte[] bytes = asBytes(in);
        return new String(bytes, "UTF-8");
    }

    /**
     * Closing a ByteArrayOutputStream does nothing, so toByteArray still returns the collected
     * bytes after the finally block.
     */
    public static byte[] asBytes(InputStream in) throws IOException {
        ByteArrayOutputStream bout = null;
        try {
            bout = new ByteArrayOutputStream();
            IoUtils.copy(in, bout);
        } finally {
            IoUtils.close(bout);
        }
        return bout.toByteArray();
    }

    public static void close(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException io) {
                LOG.error("Warning. There was an error closing a file: " + io.getMessage());
            }
        }
    }

    public static void flush(Flushable stream) {
        if (stream != null) {
            try {
                stream.flush();
            } catch (IOException io) {
                LOG.error("Warning. There was an error flushing a file: " + io.getMessage());
            }
        }
    }

    /**
     * Moves data in 4096-byte chunks until read returns -1, so 10000 bytes arrive as 4096, 4096
     * and 1808. A read of zero just loops again, and neither stream is closed.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        int read = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        while (true) {
            read = in.read(buffer, 0, BUFFER_SIZE);
            if (read == -1) {
                break;
            }
            out.write(buffer, 0, read);
        }
    }

}
