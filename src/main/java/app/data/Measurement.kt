/*
 * Immutable record of a count, timestamp, enabled flag, duration and a Source, with value equality
 * across all five fields. The companion fills a six-slot text table once at class load from two
 * packed strings. Each string is sliced into length-prefixed pieces and decoded with its own seed.
 * toString then interleaves those pieces with the field values.
 */
package app.data

import core.Source

class Measurement(private val count: Int, private val timestamp: Long, private val enabled: Boolean, private val duration: Long, private val source: Source) {

    fun getCount(): Int = count

    fun getTimestamp(): Long = timestamp

    fun isEnabled(): Boolean = enabled

    fun getSource(): Source = source

    override fun hashCode(): Int {
        var result = count
        // The Long fields are narrowed to their low 32 bits here. Equal records still hash alike,
        // because equals compares the full values and narrowing is deterministic.
        result = 31 * result + timestamp.toInt()
        result = 31 * result + if (enabled) 0 else 1
        result = 31 * result + duration.toInt()
        return 31 * result + source.hashCode()
    }

    override fun toString(): String {
        return StringBuilder().append(STRINGS[1]).append(count).append(STRINGS[3]).append(timestamp)
            .append(STRINGS[4]).append(enabled).append(STRINGS[5]).append(duration)
            .append(STRINGS[0]).append(source).toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other is Measurement) {
            count == other.count &&
                    timestamp == other.timestamp &&
                    enabled == other.enabled &&
                    duration == other.duration &&
                    source == other.source
        } else {
            false
        }
    }

    companion object {
        // Text pieces, decoded once from two packed forms with different seeds.
        private val STRINGS: Array<String?>

        init {
            // index carries on across both loops, so pieces from the second packed string fill the
            // slots after those from the first.
            val table = arrayOfNulls<String>(6)
            var index = 0
            var packed = ""
            var length = packed.length
            var chunk = '\b'.code
            var pos = -1
            while (pos + chunk < length) {
                pos++
                table[index++] = decode(111, unmask(packed.substring(pos, pos + chunk)))
                pos += chunk
                if (pos >= length) {
                    break
                }
                chunk = packed[pos].code
            }
            // The second pass restarts slicing at position -1 with its own first chunk length of
            // 14 and decodes with seed 47 instead of 111.
            packed = ""
            length = packed.length
            chunk = '\u000e'.code
            pos = -1
            // As in the first pass, the test guarantees that pos + 1 + chunk does not exceed the
            // string length before substring is called.
            while (pos + chunk < length) {
                pos++
                table[index++] = decode(47, unmask(packed.substring(pos, pos + chunk)))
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
            // Only single-character pieces receive this extra XOR with 0x16 before the positional
            // decode.
            if (chars.size < 2) {
                chars[0] = (chars[0].code xor 0x16).toChar()
            }
            return chars
        }

        private fun decode(seed: Int, chars: CharArray): String {
            for (j in chars.indices) {
                val key = when (j % 7) {
                    0 -> 77
                    1 -> 44
                    2 -> 71
                    3 -> 127
                    4 -> 20
                    5 -> 17
                    else -> 22
                }
                chars[j] = (chars[j].code xor (seed xor key)).toChar()
            }
            // Interning returns the JVM's pooled instance for equal text, so each decoded piece is
            // shared rather than duplicated.
            return String(chars).intern()
        }
    }
}
