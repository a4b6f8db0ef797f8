/*
 * Flattens a LabeledFlag into label, flag and value, the order LabeledFlagDecoder reads.
 */
package app.data

internal object LabeledFlagEncoder : (LabeledFlag) -> List<*> {
    override fun invoke(labeledFlag: LabeledFlag): List<*> {
        return listOf(
            labeledFlag.label,
            labeledFlag.flag,
            labeledFlag.value
        )
    }
}
