/*
 * Rebuilds a Snapshot from a ten-element list whose positions match the order
 * RecordToListConverter writes.
 */
package app.data

import java.math.BigInteger

class ListToRecordConverter : (List<*>) -> Snapshot {
    override operator fun invoke(list: List<*>) = list.let {
        val number = it[0] as Long
        val amount = it[1] as BigInteger
        val header = it[2] as NamedValue
        // Inputs and outputs arrive as pairs with the codec first; only the second element, the
        // nested list, is kept.
        val inputs = (it[3] as Pair<*, *>).second as List<List<LabeledValue>>
        val range = it[4] as LongPair
        val outputs = (it[5] as Pair<*, *>).second as List<List<LabeledValue>>
        val script = it[6] as ChunkPair
        // Lock time and change may be null, and the nullable casts let null through.
        val lockTime = it[7] as ChunkRef?
        val change = it[8] as ChunkRef?
        val entries = it[9] as List<Entry>
        Snapshot(number, amount, header, inputs, range, outputs, script, lockTime, change, entries)
    }
}
