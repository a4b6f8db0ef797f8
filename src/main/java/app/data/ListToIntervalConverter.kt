package app.data

class ListToIntervalConverter : (List<*>) -> LongPair {
    override operator fun invoke(no: (List<*>)) = no.let {
        val s = it[0] as Long
        val e = it[1] as Long
        LongPair(s, e)
    }
}
