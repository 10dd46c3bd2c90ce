package unnamed

/**
 * What the user typed in one field of a form, under the form's key for it.
 */
data class FormField(val key: String, val value: String, val type: FormFieldType)
