package unnamed

/**
 * Where a declaration stands in source; NO_SOURCE when it has none.
 */
interface SourceElement {
    companion object {
        val NO_SOURCE: SourceElement = object : SourceElement {}
    }
}
