/*
 * Immutable name-and-value pair, equal and hashed by both fields. toString frames the two fields
 * with text pieces that the companion decodes once when the class loads. It slices a packed string
 * into length-prefixed pieces and XOR-decodes each with seed 112.
 */
package app.data

class NamedValue(private val name: String, private val value: Any?) {

    fun getName(): String = name

    fun getValue(): Any? = value

    override fun toString(): String {
        return StringBuilder().append(STRINGS[1]).append(name).append(STRINGS[0]).append(value).toString()
    }

    override fun hashCode(): Int {
        // A null value adds 0, so an instance with a null value hashes to exactly 31 times its
        // name's hash.
        return 31 * name.hashCode() + (if (value != null) value.hashCode() else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other is NamedValue) {
            name == other.name && value == other.value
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
            var chunk = '\r'.code
            var pos = -1
            // After each piece, pos lands on the character holding the next piece's length. The
            // loop stops when no further piece fits or when that position reaches the end.
            while (pos + chunk < length) {
                pos++
                table[index++] = decode(112, unmask(packed.substring(pos, pos + chunk)))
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
            // Only one-character pieces receive this extra XOR with 0x10 on top of the positional
            // decode.
            if (chars.size < 2) {
                chars[0] = (chars[0].code xor 0x10).toChar()
            }
            return chars
        }

        private fun decode(seed: Int, chars: CharArray): String {
            for (j in chars.indices) {
                val key = when (j % 7) {
                    0 -> 100
                    1 -> 8
                    2 -> 9
                    3 -> 57
                    4 -> 74
                    5 -> 51
                    else -> 16
                }
                chars[j] = (chars[j].code xor (seed xor key)).toChar()
            }
            return String(chars).intern()
        }
    }
}
