package unnamed

/**
 * The rules every new PIN is checked against, in the order their errors are listed.
 */
class PinCodeValidationRules {
    fun getRules(): List<PinCodeRule> = listOf(SameNumbersPinValidator(), PinCodeNotDescendingRule())
}
