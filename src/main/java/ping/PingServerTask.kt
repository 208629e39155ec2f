package ping

import android.util.Base64
import app.server.ServerConfig
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Measures a server's reachability: the ms a TCP connect to its link's host and port takes, -1 when it fails. */
class PingServerTask(private val server: ServerConfig, continuation: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int = try {
        val uri = URI(server.link)
        var host = uri.host
        var port = uri.port
        if (uri.scheme == "vmess") {
            // vmess://<base64 JSON with "add" and "port">
            val json = JSONObject(String(Base64.decode(server.link.substringAfter("://"), Base64.DEFAULT)))
            host = json.getString("add")
            port = json.getString("port").toInt()
        }
        val start = System.nanoTime()
        Socket().use { it.connect(InetSocketAddress(host, port), 3000) }
        ((System.nanoTime() - start) / 1_000_000).toInt()
    } catch (e: Exception) {
        -1
    }
}
