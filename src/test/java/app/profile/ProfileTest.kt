/*
 * Checks ConfigParser's static helpers, imported through ConfigParser.*, for server-list parsing,
 * byte decoding, piecewise interpolation and protocol encoding. It also checks the roles a
 * ConfigParser instance takes for a given kind number: install result logging, nested scroll and
 * executor behaviour, signature lookup and component wrapping. Two more tests cover readShort on a
 * BaseHashIterator subclass and the views of the object built by h_2. Robolectric provides the log
 * capture and a package manager with an installed package.
 */
package app.profile

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.test.core.app.ApplicationProvider
import app.profile.ConfigParser.*
import app.server.ConfigFormat.*
import app.server.ProtocolType.*
import app.server.ServerConfig
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Test
    fun parsesServers() {
        // The 1 is not an object and is skipped, as is the entry with a blank config. The third
        // entry's blank date and unknown type and format fall back to defaults: name "Server",
        // country "Cloud", VLESS, LINK and a null date. The fourth maps "SS" to SHADOWSOCKS and
        // "Json" to JSON.
        val json = """[1, {"config":" "}, {"config":"a://x","created_at":" ","type":"quic","config_format":"zip"},
            {"config":"c","name":"N","flag":"F","country":"C","type":"SS","config_format":"Json","premium_only":true,"created_at":"t"}]"""
        assertEquals(listOf(ServerConfig("Server", "\ud83c\udf10", "Cloud", "a://x", VLESS, LINK, null, false, null),
            ServerConfig("N", "F", "C", "c", SHADOWSOCKS, JSON, null, true, "t")), parseServers(null, JSONArray(json)))
        // All four socks spellings map to SOCKS. A null type gives VLESS, and a null format gives
        // LINK.
        assertEquals(listOf(VMESS, TROJAN, SHADOWSOCKS, WIREGUARD, SOCKS, SOCKS, SOCKS, SOCKS, VLESS),
            listOf("vmess", "trojan", "shadowsocks", "wireguard", "socks", "socks4", "socks5", "socks5h", null).map(::parseProtocolType))
        assertEquals(listOf(CONF, SIP, NPV, RAW, LINK), listOf("conf", "sip", "npv", "raw", null).map(::parseConfigFormat))
    }

    @Test
    fun decodesInterpolatesAndEncodes() {
        // A \x escape yields its byte and the trailing "1" is dropped. Text without escapes is
        // read as Base64. A bad hex escape or a non-Base64 char gives null.
        assertArrayEquals(byteArrayOf(0x4a), decodeBytes(null, "\\x4a1"))
        assertArrayEquals("hi".toByteArray(), decodeBytes(null, "aGk="))
        assertNull(decodeBytes(null, "\\xzz"))
        assertNull(decodeBytes(null, "a-b"))
        val xs = floatArrayOf(1f, 2f)
        val ys = floatArrayOf(10f, 30f)
        // Through the points (1,10) and (2,30): 1.5 gives 20 by linear interpolation. 0.5 gives 5,
        // scaled from the origin. 4 gives 60, at the last point's ratio. -1.5 gives -20, the
        // negative of the value at 1.5.
        assertEquals(listOf(10f, 20f, 5f, 60f, -20f), listOf(1f, 1.5f, 0.5f, 4f, -1.5f).map { interpolate(it, xs, ys) })
        val protocols = listOf(Protocol.HTTP_1_0, Protocol.HTTP_1_1, Protocol.HTTP_2)
        // HTTP/1.0 is dropped. Each remaining name is encoded with a leading length byte: 8 for
        // "http/1.1" and 2 for "h2".
        assertEquals(listOf("http/1.1", "h2"), toProtocolStrings(protocols))
        assertEquals("\u0008http/1.1\u0002h2", String(encodeStringList(protocols)))
    }

    @Test
    fun libraryRoles() = runBlocking {
        val boom = Exception()
        // Kind 15 logs nothing under this tag. Kind 0 logs code 1 as success, and code 7 as an I/O
        // failure along with its throwable.
        ConfigParser(15).onResultReceived(1, null)
        ConfigParser(0).run { onResultReceived(1, null); onResultReceived(7, boom) }
        assertEquals(listOf("RESULT_INSTALL_SUCCESS" to null, "RESULT_IO_EXCEPTION" to boom),
            ShadowLog.getLogsForTag("ProfileInstaller").map { it.msg to it.throwable })
        val p = ConfigParser(20)
        // Kind 20 consumes nothing on pre-scroll or post-fling, and its get() returns an Executor
        // that runs the task.
        assertEquals(Offset.Zero, p.onPreScroll(Offset(1f, 2f), NestedScrollSource.UserInput))
        assertEquals(Velocity.Zero, p.onPostFling(Velocity(1f, 2f), Velocity(3f, 4f)))
        val task = FutureTask { 1 }
        (p.get() as Executor).execute(task)
        assertEquals(1, task.get(5, SECONDS))
        val pm = ApplicationProvider.getApplicationContext<android.content.Context>().packageManager
        shadowOf(pm).installPackage(PackageInfo().apply { packageName = "x"; signatures = arrayOf(Signature("ab")) })
        // Signatures come from the installed package, and an unknown package raises
        // NameNotFoundException.
        assertArrayEquals(arrayOf(Signature("ab")), p.getSignatures(pm, "x"))
        assertThrows(PackageManager.NameNotFoundException::class.java) { p.getSignatures(pm, "y") }
        assertFalse(p.isEmptyText("x"))
        assertEquals("CompositionErrorContext", p.toString())
    }

    @Test
    fun wrapsNamedComponents() {
        val named = Component.builder(String::class.java).name("n").factory { "v" }.build()
        val plain = Component.of("p", CharSequence::class.java)
        // A named component is replaced by a wrapper with the same name, interfaces and factory
        // result. An unnamed one is passed on as the same instance, and the list keeps its size.
        val out = ConfigParser(0).wrapComponents(ComponentRegistrar { listOf(named, plain) })
        assertSame(plain, out[1])
        val wrapped = out[0] as Component<*>
        assertEquals(listOf("n", named.providedInterfaces, 2), listOf(wrapped.name, wrapped.providedInterfaces, out.size))
        assertEquals("v", wrapped.factory.create(null))
    }

    @Test
    fun readsTableShort() {
        val table = object : BaseHashIterator() {}
        // The reads are offset by lastReturned, 2: index 0 reads bytes 2 and 3 as 4, index 2 reads
        // bytes 4 and 5 as 9, and index 4 runs past the end and gives 0.
        table.map = ByteBuffer.wrap(byteArrayOf(0, 0, 0, 4, 0, 9))
        table.lastReturned = 2
        table.expectedModCount = 4
        assertEquals(listOf(4, 9, 0), listOf(0, 2, 4).map(table::readShort))
        assertEquals(6, ConfigParser.instance.kind)
    }

    @Test
    fun iteratesMapAndValues() {
        val m = h_2()
        m["a"] = 1; m["b"] = 2; m["c"] = 1
        val values = m.values
        assertThrows(UnsupportedOperationException::class.java) { values.add(3) }
        // remove(1) drops only the first entry holding 1, key "a", and leaves "c"=1 in place.
        assertTrue(values.contains(2) && values.remove(1))
        assertEquals(listOf("[b=2, c=1]", "[b, c]", "[2, 1]", 2), listOf(m.entries.toString(), m.keys.toString(), values.toString(), values.size))
        val keys = m.keys.iterator()
        // An iterator remove is rejected before next and again straight after a remove. After next
        // it removes "b".
        assertThrows(IllegalStateException::class.java) { keys.remove() }
        assertEquals("b", keys.next())
        keys.remove()
        assertThrows(IllegalStateException::class.java) { keys.remove() }
        assertEquals(listOf(1), values.toList())
        m["d"] = 3
        // Adding "d" after the iterator was created makes its next call throw.
        assertThrows(ConcurrentModificationException::class.java) { keys.next() }
    }
}
