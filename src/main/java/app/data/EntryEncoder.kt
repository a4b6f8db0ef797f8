/*
 * Flattens an Entry into snapshot, value and chunk, which EntryDecoder reverses.
 */
package app.data

internal object EntryEncoder : (Entry) -> List<*> {
    override fun invoke(entry: Entry): List<*> {
        return listOf(
            entry.snapshot,
            entry.value,
            entry.chunk
        )
    }
}
