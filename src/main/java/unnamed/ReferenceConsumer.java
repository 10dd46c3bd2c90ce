package unnamed;

/**
 * Takes resolved references.
 */
interface ReferenceConsumer {
    void accept(ResolvedReference value);
}
