package f8

/** kotlinx Job. */
typealias w0_2 = kotlinx.coroutines.Job
