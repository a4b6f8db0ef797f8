/*
 * Rebuilds a ChunkPair from a list with a NamedValue at index 0 and a ChunkRef at index 1.
 */
package app.data

class ListToPairConverter : (List<*>) -> ChunkPair {
    override operator fun invoke(list: List<*>) = list.let {
        val value = it[0] as NamedValue
        val ref = it[1] as ChunkRef
        ChunkPair(value, ref)
    }
}
