/*
 * Rebuilds a LongPair from a list with start at index 0 and end at index 1; a non-Long element
 * throws ClassCastException.
 */
package app.data

class ListToIntervalConverter : (List<*>) -> LongPair {
    override operator fun invoke(list: List<*>) = list.let {
        val start = it[0] as Long
        val end = it[1] as Long
        LongPair(start, end)
    }
}
