package app.config.ui;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.internal.http2.Http2Reader;

/** okhttp's HTTP/2 frame reader, as the reader loop reaches it. */
public final class Http2ReaderAdapter implements Closeable {
    public final Http2Reader r;

    public Http2ReaderAdapter(Http2Reader r) {
        this.r = r;
    }

    public boolean a(boolean requireSettings, Http2Reader.Handler handler) throws IOException {
        return r.nextFrame(requireSettings, handler);
    }

    @Override
    public void close() throws IOException {
        r.close();
    }
}
