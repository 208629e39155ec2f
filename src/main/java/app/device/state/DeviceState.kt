/*
 * Ready state wraps a DeviceInfo, and UnavailableState is one shared marker.
 */
package app.device.state

import app.device.model.DeviceInfo

data class ReadyState(val info: DeviceInfo)

object UnavailableState
