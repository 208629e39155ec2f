package m

typealias u0_2 = androidx.compose.foundation.MutatePriority
