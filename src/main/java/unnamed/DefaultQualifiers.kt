/*
 * Pairs a nullability qualifier with the types it applies to. definitelyNotNull defaults to true
 * only for NOT_NULL, and toString labels the value JavaDefaultQualifiers.
 */
package unnamed

data class DefaultQualifiers(
        val nullabilityQualifier: NullabilityQualifierWithMigrationStatus,
        val qualifierApplicabilityTypes: Collection<*>,
        val definitelyNotNull: Boolean = nullabilityQualifier.qualifier == NullabilityQualifier.NOT_NULL) {

    override fun toString(): String =
            "JavaDefaultQualifiers(nullabilityQualifier=" + nullabilityQualifier + ", qualifierApplicabilityTypes=" +
                    qualifierApplicabilityTypes + ", definitelyNotNull=" + definitelyNotNull + ")"
}
