/*
 * Three strictness levels, each carrying its lowercase label string.
 */
package unnamed

enum class StrictnessMode(val label: String) {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    val isIgnore
        get() = this == IGNORE

    val isWarn
        get() = this == WARN

    companion object
}
