package app.inspect

/**
 * An object's location, given as a group and a data offset.
 */
public data class ObjectLocation(val group: Int, val dataOffset: Int?)
