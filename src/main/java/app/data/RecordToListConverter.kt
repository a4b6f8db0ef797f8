/*
 * Flattens a Snapshot into a ten-element list in a fixed order that ListToRecordConverter reads
 * back by index.
 */
package app.data

class RecordToListConverter : (Snapshot) -> List<*> {
    override operator fun invoke(snapshot: Snapshot) = snapshot.let {
        // Inputs and outputs are each paired with ProtocolRegistry.listCodec(), and the reverse
        // converter drops that first element.
        listOf(
            it.number,
            it.amount,
            it.header,
            ProtocolRegistry.listCodec() to it.inputs,
            it.range,
            ProtocolRegistry.listCodec() to it.outputs,
            it.script,
            it.lockTime,
            it.change,
            it.entries,
        )
    }
}
