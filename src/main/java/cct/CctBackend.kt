package cct

import encoders.DataEncoder

/** The CCT transport backend's settings: the request encoder and the read timeout in ms. */
class CctBackend(val encoder: DataEncoder, val readTimeout: Int)
