/*
 * Immutable value pairing an active flag with an optional stamp, with equality and hash based on
 * both fields. Its toString labels come from a small table that the companion builds once when the
 * class loads, by cutting a packed string into pieces and XOR-decoding each one.
 */
package app.data

class FlaggedStamp(private val active: Boolean, private val stamp: Long?) {

    fun isActive(): Boolean = active

    fun getStamp(): Long? = stamp

    override fun toString(): String {
        return StringBuilder().append(STRINGS[1]).append(active).append(STRINGS[0]).append(stamp).toString()
    }

    override fun hashCode(): Int {
        var result = 0
        // The hash starts from 0 and the flag adds 1 or 0, so FlaggedStamp(true, null) hashes to
        // 31 * 1 + 0 = 31.
        result = 31 * result + if (active) 1 else 0
        return 31 * result + (stamp?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other is FlaggedStamp) {
            active == other.active && stamp == other.stamp
        } else {
            false
        }
    }

    companion object {
        // Text pieces, decoded once from their packed form.
        private val STRINGS: Array<String?>

        init {
            val table = arrayOfNulls<String>(2)
            var index = 0
            val packed = ""
            val length = packed.length
            var chunk = '\u0015'.code
            var pos = -1
            // The character right after each piece holds the next piece's length. This test keeps
            // pos + 1 + chunk within the string, so substring never reads past its end.
            while (pos + chunk < length) {
                pos++
                table[index++] = decode(50, unmask(packed.substring(pos, pos + chunk)))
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
                // Only single-character pieces get this extra XOR; longer pieces are returned
                // unchanged.
                chars[0] = (chars[0].code xor 0x49).toChar()
            }
            return chars
        }

        private fun decode(seed: Int, chars: CharArray): String {
            for (j in chars.indices) {
                val key = when (j % 7) {
                    0 -> 14
                    1 -> 106
                    2 -> 23
                    3 -> 24
                    4 -> 7
                    5 -> 119
                    else -> 73
                }
                // Each character is XORed with the seed combined with a key chosen by its position
                // modulo 7, so positions 0, 7 and 14 share one key.
                chars[j] = (chars[j].code xor (seed xor key)).toChar()
            }
            return String(chars).intern()
        }
    }
}
