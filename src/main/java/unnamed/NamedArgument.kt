/*
 * Wraps a value in a NamedArgument subtype chosen by testing its runtime kind, with ValueArgument
 * as the fallback when no specific kind matches.
 */
package unnamed

sealed class NamedArgument(override val name: Name?) : NamedValue {
  companion object Factory {
    // Wraps the value in the argument type that matches its runtime kind.
    fun create(value: Any, nameArg: Name?): NamedArgument {
      // The enum test runs first, so enum values become EnumArgument before the annotation, array
      // and class checks.
      if (EnumUtils.isEnumClass(value::class.java)) {
        return EnumArgument(nameArg, value as Enum<*>)
      } else {
        if (value is Annotation) {
          return AnnotationArgument(nameArg, value)
        } else {
          if (value is Array<*>) {
            return ArrayArgument(nameArg, value)
          } else {
            if (value is Class<*>) {
              return ClassArgument(nameArg, value)
            } else {
              return ValueArgument(nameArg, value)
            }
          }
        }
      }
    }
  }
}
