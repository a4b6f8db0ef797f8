/*
 * Checks that CountingSource forwards reads to the wrapped source and adds up the bytes each read
 * returns.
 */
package app.data

import kotlin.test.Test
import kotlin.test.assertEquals
import okio.Buffer

class CountingSourceTest {
    @Test
    fun countsTheBytesReadThroughIt() {
        val counting = CountingSource(Buffer().writeUtf8("hello world"))
        val sink = Buffer()
        assertEquals(4L, counting.read(sink, 4))
        assertEquals(7L, counting.read(sink, 100))
        // At end of input the read returns -1, and the count does not add it: 4 + 7 = 11.
        assertEquals(-1L, counting.read(sink, 100))
        assertEquals(11L, counting.bytesRead)
        assertEquals("hello world", sink.readUtf8())
    }
}
