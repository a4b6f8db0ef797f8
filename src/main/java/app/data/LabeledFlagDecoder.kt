/*
 * Reverses LabeledFlagEncoder; the third item is not cast, so any value or null passes through.
 */
package app.data

internal object LabeledFlagDecoder : (List<*>) -> LabeledFlag {
    override fun invoke(list: List<*>): LabeledFlag {
        return LabeledFlag(
            list[0] as String,
            list[1] as Boolean,
            list[2],
        )
    }
}
