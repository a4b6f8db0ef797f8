/*
 * Maps a value to one of the two Candidate instances in ProtocolRegistry.instance, or to null. A
 * two-slot name table is built once, when the object initializes, by cutting a packed string into
 * length-prefixed segments and XOR-unmasking each one. invoke then compares its input by equality
 * against the first and second table entries.
 */
package app.data

internal object CandidateResolver : (Any?) -> Candidate<*>? {
    // Decodes the length-prefixed string table.
    private val names = run {
        var i = 0
        val packed = ""
        val length = packed.length
        var count = 9
        var pos = -1
        val decoded = arrayOfNulls<String>(2)

        // The first segment is 9 chars long. After each segment, the char that follows it gives
        // the next segment's length. The pos++ at the top of the next pass steps over that length
        // char: first substring(0, 9), then pos 9 is read as the length, and the next segment
        // starts at 10.
        while (pos + count < length) {

            pos++

            decoded[i++] = decodeString(
                95,
                toKeyedChars(packed.substring(pos, pos + count))
            )

            pos += count

            if (pos >= length) break
            count = packed[pos].code
        }

        decoded
    }

    override fun invoke(value: Any?): Candidate<*>? {
        return when (value) {
            names[0] -> ProtocolRegistry.primaryCandidate(ProtocolRegistry.instance)
            names[1] -> ProtocolRegistry.secondaryCandidate(ProtocolRegistry.instance)
            else -> null
        }
    }

    private fun toKeyedChars(string: String): CharArray {
        val key = string.toCharArray()
        if (key.size < 2) {
            key[0] = (key[0].code xor 0x6a).toChar()
        }
        return key
    }

    private fun decodeString(key: Int, keyedChars: CharArray): String {
        val size = keyedChars.size
        for (i in 0..<size) {
            // The mask repeats every seven positions and is XORed with the key before it is
            // applied.
            val mask = when (i % 7) {
                0 -> 8
                1 -> 67
                2 -> 63
                3 -> 29
                4 -> 40
                5 -> 112
                else -> 106
            }
            keyedChars[i] = (keyedChars[i].code xor (key xor mask)).toChar()
        }
        return String(keyedChars).intern()
    }
}
