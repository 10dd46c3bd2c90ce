package unnamed

/**
 * Why a PIN was refused.
 */
enum class PinCodeValidationError {
    PIN_CODE_NOT_SAME_NUMBERS,
    PIN_CODE_NOT_DESCENDING,
    PIN_CODE_NOT_EQUAL,
    PIN_CODE_INCORRECT
}
