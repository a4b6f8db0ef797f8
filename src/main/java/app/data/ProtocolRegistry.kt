/*
 * Holds one shared registry whose two Candidate instances CandidateResolver returns by name. It
 * also exposes a list codec that passes lists through unchanged; the tests expect saved input and
 * output lists to be paired with it.
 */
package app.data

class ProtocolRegistry(val primary: Candidate<*>, val secondary: Candidate<*>) {

    companion object {
        val instance = ProtocolRegistry(Candidate<Any?>(), Candidate<Any?>())

        fun primaryCandidate(registry: ProtocolRegistry): Candidate<*> = registry.primary

        fun secondaryCandidate(registry: ProtocolRegistry): Candidate<*> = registry.secondary

        fun listCodec(): (List<*>) -> List<*> = ListCodec
    }

    // Saves and restores a list as it is.
    private object ListCodec : (List<*>) -> List<*> {
        override fun invoke(list: List<*>): List<*> = list
    }
}
