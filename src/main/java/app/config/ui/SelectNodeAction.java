/*
 * Serves two roles chosen by the constructor. Built from a callback and a NodeGroup, kind is 0 and
 * invoke hands the group to the callback. Built from a connection and a reader adapter, kind is 1
 * and invoke reads HTTP/2 frames until the reader stops, acting as the frame handler itself and
 * forwarding each frame to frames. It then reports the outcome to the connection and closes the
 * reader.
 */
package app.config.ui;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okhttp3.internal.http2.Http2Reader;
import okhttp3.internal.http2.Settings;
import okio.BufferedSource;
import okio.ByteString;

import n4.NodeGroup;
import okhttp3.internal.Util;

public final class SelectNodeAction implements Function0, Http2Reader.Handler {
    public final int kind;
    /**
     * callback and node are typed Object because their contents depend on kind: for kind 1, node
     * holds the connection and callback the reader.
     */
    public final Object callback;
    public final Object node;

    public SelectNodeAction(Function1 callback, NodeGroup node) {
        this.kind = 0;
        this.callback = callback;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.callback).invoke((NodeGroup) this.node);
                return Unit.INSTANCE;
            default:
                Http2ConnectionAdapter connection = (Http2ConnectionAdapter) this.node;
                Http2ReaderAdapter reader = (Http2ReaderAdapter) this.callback;
                // Both codes start as INTERNAL_ERROR, which is what the connection receives if an
                // exception other than IOException escapes the try; that exception still
                // propagates after the finally block.
                ErrorCode connectionErrorCode = ErrorCode.INTERNAL_ERROR;
                ErrorCode streamErrorCode = connectionErrorCode;
                IOException errorException = null;
                try {
                    // The first read, with true, must succeed, or the loop never starts.
                    if (!reader.a(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Each call reads with this instance as the handler; the loop ends once a
                    // returns false.
                    while (reader.a(false, this)) {
                    }
                    // Reaching the end of input reports NO_ERROR for the connection and CANCEL as
                    // the stream code.
                    connectionErrorCode = ErrorCode.NO_ERROR;
                    streamErrorCode = ErrorCode.CANCEL;
                } catch (IOException e) {
                    errorException = e;
                    // Any IOException, including the missing preface, sets both codes to
                    // PROTOCOL_ERROR and keeps the exception for the report.
                    streamErrorCode = ErrorCode.PROTOCOL_ERROR;
                    connectionErrorCode = streamErrorCode;
                } finally {
                    // Runs on every exit, reporting to the connection before handing the reader to
                    // Util.closeQuietly.
                    connection.a(connectionErrorCode, streamErrorCode, errorException);
                    Util.closeQuietly(reader);
                }
                return Unit.INSTANCE;
        }
    }

    public SelectNodeAction(Http2ConnectionAdapter connection, Http2ReaderAdapter reader) {
        this.kind = 1;
        this.node = connection;
        this.callback = reader;
        // frames is assigned only in this constructor, so the Handler methods below work only on
        // kind-1 instances.
        this.frames = connection.c.new ReaderRunnable(reader.r);
    }

    // Kind 1: the frames the loop reads go on to the connection's own frame handler.
    private Http2Reader.Handler frames;

    @Override
    public void data(boolean inFinished, int streamId, BufferedSource source, int length) throws IOException {
        frames.data(inFinished, streamId, source, length);
    }

    @Override
    public void headers(boolean inFinished, int streamId, int associatedStreamId, List<Header> headerBlock) {
        frames.headers(inFinished, streamId, associatedStreamId, headerBlock);
    }

    @Override
    public void rstStream(int streamId, ErrorCode errorCode) {
        frames.rstStream(streamId, errorCode);
    }

    @Override
    public void settings(boolean clearPrevious, Settings settings) {
        frames.settings(clearPrevious, settings);
    }

    @Override
    public void ackSettings() {
        frames.ackSettings();
    }

    @Override
    public void ping(boolean ack, int payload1, int payload2) {
        frames.ping(ack, payload1, payload2);
    }

    @Override
    public void goAway(int lastGoodStreamId, ErrorCode errorCode, ByteString debugData) {
        frames.goAway(lastGoodStreamId, errorCode, debugData);
    }

    @Override
    public void windowUpdate(int streamId, long windowSizeIncrement) {
        frames.windowUpdate(streamId, windowSizeIncrement);
    }

    @Override
    public void priority(int streamId, int streamDependency, int weight, boolean exclusive) {
        frames.priority(streamId, streamDependency, weight, exclusive);
    }

    @Override
    public void pushPromise(int streamId, int promisedStreamId, List<Header> requestHeaders) throws IOException {
        frames.pushPromise(streamId, promisedStreamId, requestHeaders);
    }

    @Override
    public void alternateService(int streamId, String origin, ByteString protocol, String host, int port, long maxAge) {
        frames.alternateService(streamId, origin, protocol, host, port, maxAge);
    }
}
