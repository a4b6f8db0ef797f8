/*
 * Round-trip tests for the list converters: each value is flattened to a list, its item order is
 * checked, then it is rebuilt and compared by equality. A single shared ChunkRef and the snapshot
 * helper keep the fixtures equal, because ChunkRef compares by identity. The last test checks that
 * a list item of the wrong type throws ClassCastException.
 */
package app.data

import core.Payload
import java.math.BigInteger
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

private val ref = ChunkRef()

/**
 * Builds a fixed Snapshot around the given header. Both the ChunkPair and the ref field use this
 * file's single ChunkRef, so two calls compare equal. ValueTest also uses this helper.
 */
internal fun snapshot(header: NamedValue, entries: List<Entry> = listOf()) = Snapshot(
    1L, BigInteger.TEN, header, listOf(listOf(LabeledValue("in", 5))), LongPair(0, 9),
    listOf(listOf(LabeledValue("out", null))), ChunkPair(header, ref), ref, null, entries,
)

class ConverterTest {
    private val header = NamedValue("header", 7)

    @Test
    fun longPairToListAndBack() {
        val list = IntervalToListConverter()(LongPair(3, 8))
        assertEquals(listOf(3L, 8L), list)
        assertEquals(LongPair(3, 8), ListToIntervalConverter()(list))
    }

    @Test
    fun listToChunkPair() {
        assertEquals(ChunkPair(header, ref), ListToPairConverter()(listOf(header, ref)))
    }

    @Test
    fun snapshotToListAndBack() {
        val full = snapshot(header, listOf(Entry(snapshot(header), NamedValue("entry", 2), ref)))
        val saved = RecordToListConverter()(full)
        // Saved slots 3 and 5 hold the inputs and the outputs, each paired with the pass-through
        // list codec rather than stored as bare lists.
        assertEquals(ProtocolRegistry.listCodec() to full.inputs, saved[3])
        assertEquals(ProtocolRegistry.listCodec() to full.outputs, saved[5])
        assertEquals(full, ListToRecordConverter()(saved))
    }

    @Test
    fun labeledFlagToListAndBack() {
        val flag = LabeledFlag("a", true, 3)
        assertEquals(listOf("a", true, 3), LabeledFlagEncoder(flag))
        assertEquals(flag, LabeledFlagDecoder(LabeledFlagEncoder(flag)))
    }

    @Test
    fun timedValueToListAndBack() {
        val value = TimedValue(5L, header, Payload())
        assertEquals(listOf(5L, header, value.payload), TimedValueEncoder(value))
        assertEquals(value, TimedValueDecoder(TimedValueEncoder(value)))
    }

    @Test
    fun listToFlaggedStamp() {
        assertEquals(FlaggedStamp(true, 4L), FlaggedStampDecoder(listOf(true, 4L)))
        assertEquals(FlaggedStamp(false, null), FlaggedStampDecoder(listOf(false, null)))
    }

    @Test
    fun entryToListAndBack() {
        val entry = Entry(snapshot(header), header, ref)
        assertEquals(listOf(entry.snapshot, header, ref), EntryEncoder(entry))
        assertEquals(entry, EntryDecoder(EntryEncoder(entry)))
    }

    @Test
    fun itemOfTheWrongTypeFails() {
        assertFailsWith<ClassCastException> { ListToIntervalConverter()(listOf(1L, "2")) }
    }
}
