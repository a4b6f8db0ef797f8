/*
 * Data record of a Long timestamp, a NamedValue and a Payload.
 */
package app.data

import core.Payload

data class TimedValue(val timestamp: Long, val value: NamedValue, val payload: Payload)
