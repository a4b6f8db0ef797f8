/*
 * Flattens a LongPair into a two-element list, start first and end second.
 */
package app.data

class IntervalToListConverter : (LongPair) -> List<*> {
    override operator fun invoke(interval: LongPair) = interval.let {
        listOf(
            it.start,
            it.end,
        )
    }
}
