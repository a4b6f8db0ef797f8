package app.data

internal object NzEncoder : (Entry) -> List<*> {
    override fun invoke(entry: Entry): List<*> {
        return listOf(
            entry.snapshot,
            entry.value,
            entry.chunk
        )
    }
}
