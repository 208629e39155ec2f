package q8;

import java.io.Closeable;

import okhttp3.internal.Util;

/** okhttp's internal helpers. */
public final class d_2 {
    public static void b(Closeable closeable) {
        Util.closeQuietly(closeable);
    }
}
