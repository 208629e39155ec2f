package logrequest

// The CCT backend's batch of log requests and its JSON response (datatransport cct).
typealias BatchedLogRequest = com.google.android.datatransport.cct.internal.BatchedLogRequest
typealias LogResponse = com.google.android.datatransport.cct.internal.LogResponse
