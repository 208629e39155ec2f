/*
 * Checks three adapters at xhdpi density, where 1 dp is 2 px. GateAdapter maps a rect through a
 * BringIntoViewResponderNode to a child's position, and ScaleAction sets a graphics layer's camera
 * distance. SelectNodeAction runs an OkHttp HTTP/2 reader loop over scripted frames. The readLoop
 * helper opens two client streams, runs the loop and reports the error code the connection wrote
 * back, each stream's failure and whether the source was closed.
 */
package app.serverlist

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.relocation.BringIntoViewResponder
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.config.ui.ScaleAction
import app.config.ui.SelectNodeAction
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.http2.ErrorCode.*
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Reader
import okhttp3.internal.http2.StreamResetException
import okio.*
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class LayerAndReaderTest {
    @Test
    fun childRectAndCameraDistance() {
        val responder = object : BringIntoViewResponder {
            override fun calculateRectForParent(localRect: Rect) = localRect
            override suspend fun bringChildIntoView(localRect: () -> Rect?) {}
        }
        val node = BringIntoViewResponderNode(responder)
        val element = object : ModifierNodeElement<BringIntoViewResponderNode>() {
            override fun create() = node
            override fun update(node: BringIntoViewResponderNode) {}
            override fun hashCode() = 0
            override fun equals(other: Any?) = other === this
        }
        var child: LayoutCoordinates? = null
        var camera = 0f
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The camera distance is read back in dp, and 8 is expected, matching the factor given
            // to ScaleAction.
            Box(element.graphicsLayer { ScaleAction(8f)(this); camera = cameraDistance / density }) {
                // The child is placed 3 px right and 7 px down inside the box.
                Box(Modifier.offset { IntOffset(3, 7) }.size(10.dp).onPlaced { child = it })
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val bounds = { Rect(1f, 2f, 3f, 4f) }
        // The rect (1,2,3,4) is shifted by the child's offset (3,7) to give (4,9,6,11). A node
        // that was never attached gives null.
        assertEquals(Rect(4f, 9f, 6f, 11f), GateAdapter(node, child!!, bounds)())
        assertNull(GateAdapter(BringIntoViewResponderNode(responder), child!!, bounds)())
        assertEquals(8f, camera)
    }

    // Runs the reader loop over [frames]; returns what the connection wrote, the two streams' errors and whether the reader closed.
    private fun readLoop(frames: String): List<Any?> {
        var closed = false
        val source = object : ForwardingSource(Buffer().write(frames.decodeHex())) {
            override fun close() { closed = true }
        }.buffer()
        val sink = Buffer()
        val connection = Http2Connection.Builder(true, TaskRunner.INSTANCE).socket(java.net.Socket(), "t", source, sink).build()
        // Both streams exist before the loop starts, so the loop's outcome must reach them.
        val streams = List(2) { connection.newStream(emptyList(), true) }
        SelectNodeAction(app.config.ui.Http2ConnectionAdapter(connection), app.config.ui.Http2ReaderAdapter(Http2Reader(source, true)))()
        // Each stream's failure becomes its reset ErrorCode, or the raw exception when it is not a
        // reset.
        val errors = streams.map { s -> runCatching { s.takeHeaders() }.exceptionOrNull().let { (it as? StreamResetException)?.errorCode ?: it } }
        // The 8 hex digits after the written GOAWAY prefix are parsed as the connection's error
        // code.
        return listOf(sink.readByteString().hex().substringAfter("00000807000000000000000000", "").take(8).toInt(), errors, closed)
    }

    @Test
    fun http2ReaderLoop() {
        // SETTINGS, then RST_STREAM(5, REFUSED_STREAM), then the end
        assertEquals(listOf(NO_ERROR.httpCode, listOf(CANCEL, REFUSED_STREAM), true), readLoop("00000004000000000000000403000000000500000007"))
        // Empty input lacks the SETTINGS preface. PROTOCOL_ERROR is sent, the source is closed,
        // and both streams fail with the same message.
        val (code, errors, closed) = readLoop("")
        assertEquals(listOf(PROTOCOL_ERROR.httpCode, true), listOf(code, closed))
        assertEquals("Required SETTINGS preface not received", (errors as List<*>).map { (it as IOException).message }.distinct().single())
    }
}
