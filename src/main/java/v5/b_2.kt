package v5

/** A session subscriber. */
interface b_2 {
    val isDataCollectionEnabled: Boolean
}
