/*
 * Holds one record of mixed fields and gives its header a kind label. Both kindName and toString
 * read their text from a companion table, which is decoded once when the class loads, from two
 * data blocks in turn.
 */
package app.data

import java.math.BigInteger

data class Snapshot(
    val number: Long,
    val amount: BigInteger,
    val header: NamedValue,
    val inputs: List<List<LabeledValue>>,
    val range: LongPair,
    val outputs: List<List<LabeledValue>>,
    val script: ChunkPair,
    val lockTime: ChunkRef?,
    val change: ChunkRef?,
    val entries: List<Entry>,
) {
    /**
     * The header name is compared against two table entries, and the paired label is returned. Any
     * other name makes error() throw IllegalStateException, with the name appended to the message.
     */
    fun kindName(): String = when (header.getName()) {
        strings[13] -> strings[5]
        strings[17] -> strings[14]
        else -> error("${strings[2]}${header.getName()}")
    }

    override fun toString(): String =
        "${strings[0]}$number${strings[12]}$amount${strings[3]}$header${strings[4]}$inputs" +
            "${strings[9]}$range${strings[20]}$outputs${strings[8]}$script${strings[16]}$lockTime" +
            "${strings[11]}$change${strings[15]}$entries"

    companion object {
        // Decoded string table; each chunk is prefixed by its length.
        @Suppress("UNCHECKED_CAST")
        private val strings: Array<String> = run {
            val table = arrayOfNulls<String>(22)
            var count = 0
            var data = ""
            var length = data.length
            var chunk = 0x17
            var pos = -1
            var key = 11
            var second = false
            // When the first block runs out, the loop switches once to a second block with its own
            // first chunk length and key. The second flag ends the loop when that block also runs
            // out.
            while (pos + chunk < length) {
                pos++
                table[count++] = decode(key, unmask(data.substring(pos, pos + chunk)))
                pos += chunk
                if (pos < length) {
                    chunk = data[pos].code
                    continue
                }
                if (second) break
                data = ""
                length = data.length
                chunk = '\n'.code
                // Resetting to -1 lets the pos++ at the top of the loop land on index 0 of the new
                // block.
                pos = -1
                key = 80
                second = true
            }
            table as Array<String>
        }

        private fun unmask(src: String): CharArray {
            val buf = src.toCharArray()
            // Only a one-character chunk gets this extra xor before decoding.
            if (buf.size < 2) buf[0] = (buf[0].code xor 0x65).toChar()
            return buf
        }

        private fun decode(key: Int, buf: CharArray): String {
            for (i in buf.indices) {
                val k = intArrayOf(
                    0x3E, 0x2B, 0x58, 0x77, 0x5C,
                    0x4D, 'e'.code,
                )[i % 7]
                // The mask repeats every seven chars, so with key 11, index 7 is xored with the
                // same value as index 0.
                buf[i] = (buf[i].code xor (key xor k)).toChar()
            }
            return String(buf).intern()
        }
    }
}
