package app.server

/** How a server config is written; the cards label it by ordinal, so the order stays. */
enum class ConfigFormat {
    LINK, JSON, NPV, CONF, RAW, SIP;

    companion object
}
