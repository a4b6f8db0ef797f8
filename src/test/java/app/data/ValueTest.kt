/*
 * Tests the value classes' equality, hashing and toString, the resolver's null result for an
 * unknown name, and kindName's error for an unrecognized header.
 */
package app.data

import core.Source
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class ValueTest {
    @Test
    fun resolverGivesNullForAnUnknownName() {
        assertNull(CandidateResolver("unknown"))
    }

    @Test
    fun kindNameFailsForAnUnknownHeader() {
        // The error message must name the unknown header.
        val e = assertFailsWith<IllegalStateException> { snapshot(NamedValue("odd", 1)).kindName() }
        assertTrue("odd" in e.message!!)
    }

    @Test
    fun valuesLoadCompareAndPrint() {
        val source = Source()
        // Each maker builds a value from an int; one shared Source keeps Measurement instances
        // equal.
        val makers = listOf<(Int) -> Any>(
            { LongPair(1, it.toLong()) },
            { NamedValue("a", it) },
            { LabeledValue("x", it) },
            { FlaggedStamp(true, it.toLong()) },
            { Measurement(3, 4L, true, it.toLong(), source) },
            { snapshot(NamedValue("h", it)) },
        )
        // The same input must give equal values and equal hashes, a different input must give
        // unequal values, and the input must appear in toString.
        for (make in makers) {
            val value = make(7)
            assertEquals(value, make(7))
            assertEquals(value.hashCode(), make(7).hashCode())
            assertNotEquals(value, make(8))
            assertTrue("7" in value.toString(), value.toString())
        }
    }
}
