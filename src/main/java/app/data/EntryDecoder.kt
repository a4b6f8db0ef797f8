/*
 * Rebuilds an Entry from a three-item list in EntryEncoder's order; items of the wrong type throw
 * ClassCastException.
 */
package app.data

internal object EntryDecoder : (List<*>) -> Entry {
    override fun invoke(list: List<*>): Entry {
        return Entry(
            list[0] as Snapshot,
            list[1] as NamedValue,
            list[2] as ChunkRef,
        )
    }
}
