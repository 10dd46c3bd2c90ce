/*
 * Reduces a Set-Cookie header to its first name=value pair, dropping the attributes after it.
 */
package unnamed

internal object CookiePairExtractor : (String) -> CharSequence {
    override fun invoke(header: String): CharSequence = firstCookiePair(header)

    private fun firstCookiePair(header: String): CharSequence =
        header.split("; ").first()
}
