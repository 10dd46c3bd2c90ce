package unnamed

/**
 * One field of a form: its name, its text and how it is validated (null: not validated).
 */
data class FieldInfo(val name: String, val value: String, val type: FormFieldType?)
