/*
 * Names the snapshot list type that holds ongoing interactions.
 */
package foundation

typealias InteractionStateList = androidx.compose.runtime.snapshots.SnapshotStateList<androidx.compose.foundation.interaction.Interaction>
