package unnamed;

/**
 * A lone surrogate char where UTF-8 was to be written.
 */
final class UnpairedSurrogateException extends IllegalArgumentException {
    UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
