package firebase

/** A session subscriber. */
interface SessionSubscriberView {
    val isDataCollectionEnabled: Boolean
}
