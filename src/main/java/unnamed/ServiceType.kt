/*
 * Maps integer codes to service types; fromCode falls back to the given default for null or
 * unknown codes.
 */
package unnamed

enum class ServiceType(val code: Int) {
    TEAMS(3),
    AZURE_COMMUNICATION_SERVICE(5),
    MOCK(999)
    ;

    companion object {
        fun fromCode(value: Int?, defaultValue: ServiceType): ServiceType =
            values().firstOrNull { it.code == value } ?: defaultValue
    }
}
