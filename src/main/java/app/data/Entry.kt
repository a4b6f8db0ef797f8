/*
 * Data record that ties a Snapshot to a NamedValue and a ChunkRef.
 */
package app.data

data class Entry(val snapshot: Snapshot, val value: NamedValue, val chunk: ChunkRef)
