/*
 * Maps integer codes to mismatch kinds; fromCode returns null for unknown codes.
 */
package unnamed

enum class MismatchType(val code: Int) {
    MISMATCH_INVITATION(0);

    companion object {
        fun fromCode(code: Int): MismatchType? {
            return entries.firstOrNull { it.code == code }
        }
    }
}
