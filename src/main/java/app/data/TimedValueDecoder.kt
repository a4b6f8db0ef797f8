/*
 * Rebuilds a TimedValue from timestamp, value and payload in TimedValueEncoder's order, casting
 * each item.
 */
package app.data

import core.Payload

internal object TimedValueDecoder : (List<*>) -> TimedValue {
    override fun invoke(list: List<*>): TimedValue {
        return TimedValue(
            list[0] as Long,
            list[1] as NamedValue,
            list[2] as Payload,
        )
    }
}
