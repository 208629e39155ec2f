package app.config.ui;

import java.io.IOException;

import n4.NodeGroup;

/**
 * kind 0 passes the captured NodeGroup to the callback. kind 1 reads from a connection until the
 * reader stops.
 */
public final class SelectNodeAction implements v7.a_2 {
    public final int kind;
    public final Object callback;
    public final Object node;

    public SelectNodeAction(v7.l_2 callback, NodeGroup node) {
        this.kind = 0;
        this.callback = callback;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((v7.l_2) this.callback).g((NodeGroup) this.node);
                return i7.k_2.a;
            default:
                w8.o_2 connection = (w8.o_2) this.node;
                w8.s_2 reader = (w8.s_2) this.callback;
                // These starting codes are what the finally block reports if an exception other
                // than IOException escapes, with a null exception.
                w8.b_2 connectionErrorCode = w8.b_2.INTERNAL_ERROR;
                w8.b_2 streamErrorCode = connectionErrorCode;
                IOException errorException = null;
                try {
                    // The first read, with true, must succeed before the loop reads with false
                    // until it returns false.
                    if (!reader.a(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (reader.a(false, this)) {
                    }
                    // A clean end reports NO_ERROR for the connection and CANCEL for streams.
                    connectionErrorCode = w8.b_2.NO_ERROR;
                    streamErrorCode = w8.b_2.CANCEL;
                } catch (IOException e) {
                    errorException = e;
                    // Any IOException reports PROTOCOL_ERROR for both and passes the exception on.
                    streamErrorCode = w8.b_2.PROTOCOL_ERROR;
                    connectionErrorCode = streamErrorCode;
                } finally {
                    // Runs on every exit, reporting to the connection before handing the reader to
                    // q8.d_2.b.
                    connection.a(connectionErrorCode, streamErrorCode, errorException);
                    q8.d_2.b(reader);
                }
                return i7.k_2.a;
        }
    }

    public SelectNodeAction(w8.o_2 connection, w8.s_2 reader) {
        this.kind = 1;
        this.node = connection;
        this.callback = reader;
    }
}
