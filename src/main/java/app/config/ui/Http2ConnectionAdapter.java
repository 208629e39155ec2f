package app.config.ui;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

/** okhttp's HTTP/2 connection, as the reader loop reaches it. */
public final class Http2ConnectionAdapter {
    public final Http2Connection c;

    public Http2ConnectionAdapter(Http2Connection c) {
        this.c = c;
    }

    public void a(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        c.close$okhttp(connectionCode, streamCode, cause);
    }
}
