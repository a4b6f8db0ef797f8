package app.data

class RecordToListConverter : (Snapshot) -> List<*> {
    override operator fun invoke(s: (Snapshot)) = s.let {
        listOf(
            it.number,
            it.amount,
            it.header,
            ProtocolRegistry.Companion.listCodec() to it.inputs,
            it.range,
            ProtocolRegistry.Companion.listCodec() to it.outputs,
            it.script,
            it.lockTime,
            it.change,
            it.entries,
        )
    }
}
