package app.data

class IntervalToListConverter : (LongPair) -> List<*> {
    override operator fun invoke(no: (LongPair)) = no.let {
        listOf(
            it.start,
            it.end,
        )
    }
}
