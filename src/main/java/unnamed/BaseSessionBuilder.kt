/*
 * Sealed builder whose steps each return a BaseSessionBuilder, and whose scheduledTime always
 * returns the builder itself.
 */
package unnamed

sealed class BaseSessionBuilder : AbstractItemKey() {
    abstract fun withSource(source: SessionSource): BaseSessionBuilder
    abstract fun withOptions(options: SessionOptions): BaseSessionBuilder
    abstract fun withFlag(flag: Boolean): BaseSessionBuilder
    final override val scheduledTime: BaseSessionBuilder get() = this
}
