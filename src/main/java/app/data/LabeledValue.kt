/*
 * Immutable label-and-payload pair whose equality and hash use both fields, with a null payload
 * counting as 0 in the hash. The companion decodes three toString text pieces once at class load,
 * cutting a packed string into length-prefixed pieces and XOR-decoding each with seed 46.
 */
package app.data

class LabeledValue(private val label: String, private val payload: Any?) {

    fun getLabel(): String = label

    fun getPayload(): Any? = payload

    override fun toString(): String {
        return StringBuilder().append(STRINGS[2]).append(label).append(STRINGS[0]).append(payload).toString()
    }

    override fun hashCode(): Int {
        // Equality and hash depend on the payload's own equals and hashCode, so the payload type
        // decides which pairs count as equal.
        return 31 * label.hashCode() + (payload?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other is LabeledValue) {
            label == other.label && payload == other.payload
        } else {
            false
        }
    }

    companion object {
        // Text pieces, decoded once from their packed form.
        private val STRINGS: Array<String?>

        init {
            val table = arrayOfNulls<String>(3)
            var index = 0
            val packed = ""
            val length = packed.length
            var chunk = '\b'.code
            var pos = -1
            while (pos + chunk < length) {
                // pos starts at -1, so this step lands on index 0 for the first piece. On later
                // passes it skips the length character read at the end of the previous pass. With
                // chunk 8, the first piece spans 0 to 7, the next length sits at 8 and that piece
                // starts at 9.
                pos++
                table[index++] = decode(46, unmask(packed.substring(pos, pos + chunk)))
                pos += chunk
                if (pos >= length) {
                    break
                }
                chunk = packed[pos].code
            }
            STRINGS = table
        }

        private fun unmask(s: String): CharArray {
            val chars = s.toCharArray()
            if (chars.size < 2) {
                // Pieces of length one get this additional XOR with 0x7a; longer ones pass through
                // unchanged.
                chars[0] = (chars[0].code xor 0x7a).toChar()
            }
            return chars
        }

        private fun decode(seed: Int, chars: CharArray): String {
            for (j in chars.indices) {
                val key = when (j % 7) {
                    0 -> 52
                    1 -> 32
                    2 -> 19
                    3 -> 48
                    4 -> 107
                    5 -> 13
                    else -> 122
                }
                chars[j] = (chars[j].code xor (seed xor key)).toChar()
            }
            return String(chars).intern()
        }
    }
}
