/*
 * With no arguments it prints a usage line and stops. Each file is wrapped as an okio source,
 * counted, buffered and read to the end, so bytesRead equals the file size. The snapshot's only
 * entry wraps the base snapshot, and the last line prints true when the restored value equals the
 * original.
 */
package app.data

import java.io.File
import java.math.BigInteger
import okio.buffer
import okio.source

// The README's example: counts the bytes of each file given, then saves and restores one Snapshot.
fun main(args: Array<String>) {
    if (args.isEmpty()) {
        println("usage: mvn -q test-compile exec:java -Dexec.args=\"FILE...\"")
        return
    }
    for (path in args) {
        val counting = CountingSource(File(path).source().buffer())
        counting.buffer().use { it.readByteArray() }
        println("$path ${counting.bytesRead}")
    }
    val ref = ChunkRef()
    val header = NamedValue("header", 1)
    val inputs = listOf(listOf(LabeledValue("in", 5)))
    val outputs = listOf(listOf(LabeledValue("out", 4)))
    val base = Snapshot(1L, BigInteger.TEN, header, inputs, LongPair(0, 9), outputs, ChunkPair(header, ref), ref, null, listOf())
    val snapshot = base.copy(entries = listOf(Entry(base, NamedValue("entry", 2), ref)))
    val saved = RecordToListConverter()(snapshot)
    println(saved)
    println(ListToRecordConverter()(saved) == snapshot)
}
