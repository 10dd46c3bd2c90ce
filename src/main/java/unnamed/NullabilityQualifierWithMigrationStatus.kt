/*
 * Pairs a nullability qualifier with a warning-only flag, which is false by default.
 */
package unnamed

data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityQualifier,
    val isForWarningOnly: Boolean = false
)
