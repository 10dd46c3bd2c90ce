/*
 * Builds canonical member signature strings that compare as value-equal data objects. Fields join
 * name and descriptor directly, methods separate them with '#', and parameters append '@' and an
 * index.
 */
package unnamed

data class MemberSignature private constructor(val signature: String) {

    companion object {
        /**
         * Always yields the field form, with name and descriptor resolved through the string
         * table.
         */
        fun of(nameResolver: StringTable, signature: ProtocolSignature): MemberSignature {
            return ofField(nameResolver.getString(signature.name), nameResolver.getString(signature.desc))
        }

        fun of(signature: Signature): MemberSignature {
            return when (signature) {
                is Signature.Field -> ofField(signature.name, signature.desc)
                is Signature.Method -> ofMethod(signature.name, signature.desc)
            }
        }

        fun ofMethod(name: String, desc: String) = MemberSignature("$name#$desc")
        fun ofField(name: String, desc: String) = MemberSignature("$name$desc")
        fun ofParameter(signature: MemberSignature, index: Int) = MemberSignature("${signature.signature}@$index")
    }
}
