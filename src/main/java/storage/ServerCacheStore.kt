package storage

import android.content.Context
import android.content.SharedPreferences
import app.model.FileEntry
import app.profile.ConfigParser
import app.server.ServerConfig
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import n4.NodeGroup
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's repository: the backend's server list, config files and groups, and the update check, with the
 * last answers cached in [prefs] (also the hidden servers' links under "hidden_servers" and the ad unlock flag).
 * The backend's base URL is the setting `backend.url` (a system property), by default a server on this machine.
 */
class ServerCacheStore(private val context: Context) {
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("server_cache", Context.MODE_PRIVATE)
    private val baseUrl = System.getProperty("backend.url", "http://localhost:8765")

    fun setAdUnlocked(unlocked: Boolean) = prefs.edit().putBoolean("ad_unlocked", unlocked).apply()

    fun isAdUnlocked(): Boolean = prefs.getBoolean("ad_unlocked", false)

    /** Saves the list (with its pings) as the backend's JSON shape. */
    fun updateServers(servers: List<ServerConfig>) {
        val array = JSONArray()
        for (s in servers) array.put(JSONObject().put("name", s.name).put("flag", s.flag).put("country", s.source)
            .put("config", s.link).put("type", s.protocol.name).put("config_format", s.format.name)
            .put("premium_only", s.premium).put("created_at", s.timestamp).put("latency", s.latency))
        prefs.edit().putString("servers", array.toString()).apply()
    }

    /** The cached servers, hidden ones left out. */
    fun cachedServers(): List<ServerConfig> = parseServers(prefs.getString("servers", null) ?: "[]")

    fun cachedFiles(): List<FileEntry> = parseFiles(prefs.getString("files", null) ?: "[]")

    /** Fetches the server list, keeps the pings already measured, caches it; hidden servers are left out. */
    suspend fun fetchServers(): List<ServerConfig> {
        val pings = cachedServers().associate { it.link to it.latency }
        val servers = parseServers(get("/servers.json")).map { it.copy(latency = pings[it.link]) }
        updateServers(servers)
        return servers
    }

    suspend fun fetchFiles(): List<FileEntry> {
        val json = get("/files.json")
        prefs.edit().putString("files", json).apply()
        return parseFiles(json)
    }

    suspend fun fetchGroups(): List<NodeGroup> {
        val array = JSONArray(get("/groups.json"))
        return List(array.length()) { array.getJSONObject(it).run { NodeGroup(getLong("id"), getString("name")) } }
    }

    /** The update screen's (title, message) when this build is older than the backend's minimum, else null. */
    suspend fun fetchRequiredUpdate(): Pair<String, String>? {
        val update = JSONObject(get("/update.json"))
        @Suppress("DEPRECATION")
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        return if (version < update.getInt("min_version_code")) update.getString("title") to update.getString("message") else null
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseServers(json: String): List<ServerConfig> {
        val array = JSONArray(json)
        val hidden = prefs.getStringSet("hidden_servers", emptySet())!!
        val pings = (0 until array.length()).mapNotNull { array.optJSONObject(it) }.filter { it.has("latency") }
            .associate { it.getString("config") to it.getInt("latency") }
        return (ConfigParser.parseServers(null, array) as List<ServerConfig>)
            .filter { it.link !in hidden }.map { it.copy(latency = pings[it.link]) }
    }

    private fun parseFiles(json: String): List<FileEntry> {
        val array = JSONArray(json)
        return List(array.length()) {
            val f = array.getJSONObject(it)
            val configs = f.getJSONArray("configs")
            FileEntry(f.getLong("group_id"), f.getString("name"), f.getString("type"), f.optBoolean("encrypted"),
                if (f.has("created_at")) f.getLong("created_at") else null, f.getLong("size"),
                List(configs.length()) { i -> configs.getString(i) })
        }
    }

    private suspend fun get(path: String): String = withContext(Dispatchers.IO) {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        try {
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
