/*
 * Holds a start and end pair of longs and renders them with text from a companion table that is
 * built once, when the class loads.
 */
package app.data

data class LongPair(val start: Long, val end: Long) {
    override fun toString(): String = "${strings[1]}$start${strings[0]}$end"

    companion object {
        // Decoded string table; each chunk is prefixed by its length.
        @Suppress("UNCHECKED_CAST")
        private val strings: Array<String> = run {
            val table = arrayOfNulls<String>(2)
            var count = 0
            val data = ""
            val length = data.length
            var chunk = 0xB
            var pos = -1
            // The first chunk length comes from the literal. After each chunk, the char at the new
            // position gives the next length, and the loop stops when a whole chunk would run past
            // the data.
            while (pos + chunk < length) {
                pos++
                table[count++] = decode(95, unmask(data.substring(pos, pos + chunk)))
                pos += chunk
                if (pos >= length) break
                chunk = data[pos].code
            }
            table as Array<String>
        }

        private fun unmask(src: String): CharArray {
            val buf = src.toCharArray()
            // Only a one-character chunk gets this extra xor before decoding.
            if (buf.size < 2) buf[0] = (buf[0].code xor 0x68).toChar()
            return buf
        }

        private fun decode(key: Int, buf: CharArray): String {
            for (i in buf.indices) {
                val k = intArrayOf(
                    0x58, 0xC, 0x28, 0x46, 0x57,
                    0x1E, 'h'.code,
                )[i % 7]
                // Each char is xored with the key combined with a seven-entry mask cycled by
                // index, so index 8 uses the same mask entry as index 1.
                buf[i] = (buf[i].code xor (key xor k)).toChar()
            }
            return String(buf).intern()
        }
    }
}
