/*
 * Wraps a buffered source and keeps a running total of the bytes that each read passes through.
 */
package app.data

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource

class CountingSource(source: BufferedSource) : ForwardingSource(source) {
    var bytesRead = 0L; private set

    override fun read(sink: Buffer, byteCount: Long): Long {
        val r = delegate.read(sink, byteCount)
        // End of stream returns -1 without adding to the total.
        if (r == -1L) return -1
        bytesRead += r
        return r
    }
}
