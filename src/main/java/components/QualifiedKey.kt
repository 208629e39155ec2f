package components

/** A component key qualified by an annotation (firebase's Qualified), of any type. */
typealias QualifiedKey = com.google.firebase.components.Qualified<*>
