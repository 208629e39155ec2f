package model

/** A VPN client app the settings tab offers: its name and Android package. */
data class VpnClient(@JvmField val name: String, @JvmField val packageName: String)
