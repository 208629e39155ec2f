package app.device.model

/** What the settings tab shows about the device; `available` is false when nothing could be read. */
data class DeviceInfo(val model: String, val androidVersion: String, val network: String?, val available: Boolean)
