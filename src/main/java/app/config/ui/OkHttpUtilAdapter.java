package app.config.ui;

import java.io.Closeable;

import okhttp3.internal.Util;

/** okhttp's internal helpers. */
public final class OkHttpUtilAdapter {
    public static void b(Closeable closeable) {
        Util.closeQuietly(closeable);
    }
}
