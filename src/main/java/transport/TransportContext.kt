package transport

typealias TransportContext = com.google.android.datatransport.runtime.TransportContext
