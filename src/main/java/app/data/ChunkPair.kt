/*
 * Immutable pair of a NamedValue and a ChunkRef, with data-class equality.
 */
package app.data

data class ChunkPair(val value: NamedValue, val ref: ChunkRef)
