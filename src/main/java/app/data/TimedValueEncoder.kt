/*
 * Flattens a TimedValue into timestamp, value and payload, the order TimedValueDecoder expects.
 */
package app.data

internal object TimedValueEncoder : (TimedValue) -> List<*> {
    override fun invoke(timedValue: TimedValue): List<*> {
        return listOf(
            timedValue.timestamp,
            timedValue.value,
            timedValue.payload
        )
    }
}
