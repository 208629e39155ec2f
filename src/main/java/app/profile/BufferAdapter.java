package app.profile;

import java.io.EOFException;

import okio.Buffer;

/** okio's Buffer under the calls the app makes; b is its size after each call. */
public final class BufferAdapter {
    private final Buffer buffer = new Buffer();
    public long b;

    public void B(int value) {
        buffer.writeByte(value);
        b = buffer.size();
    }

    public void H(String text) {
        buffer.writeUtf8(text);
        b = buffer.size();
    }

    public byte[] m(long byteCount) throws EOFException {
        byte[] bytes = buffer.readByteArray(byteCount);
        b = buffer.size();
        return bytes;
    }
}
