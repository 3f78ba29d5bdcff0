package app.encoding;

import java.io.OutputStream;

/** Counts the bytes written to it and keeps none (the length pass of a nested message). */
public final class ByteCountingStream extends OutputStream {
    public long count;

    @Override
    public void write(int b) {
        count++;
    }

    @Override
    public void write(byte[] b) {
        count += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        count += len;
    }
}
