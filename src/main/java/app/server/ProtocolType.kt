package app.server

/** The VPN protocol of a server config; the cards label it by ordinal, so the order stays. */
enum class ProtocolType {
    VLESS, VMESS, TROJAN, WIREGUARD, SHADOWSOCKS, SOCKS;

    companion object
}
