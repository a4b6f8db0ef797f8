/*
 * Builds a FlaggedStamp from a list holding a Boolean and a nullable Long.
 */
package app.data

internal object FlaggedStampDecoder : (List<*>) -> FlaggedStamp {
    override fun invoke(list: List<*>): FlaggedStamp {
        return FlaggedStamp(
            list[0] as Boolean,
            list[1] as Long?,
        )
    }
}
