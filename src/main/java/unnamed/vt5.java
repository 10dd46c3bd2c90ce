package unnamed;

/**
 * A string constant.
 */
public final class vt5 {
    private final String value;

    public vt5(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return '"' + value + '"';
    }
}
