/*
 * Provider kinds, each with a fixed numeric code: 100 and 200.
 */
package unnamed;

public enum ProviderType {

    INTERNAL( 100),
    GOOGLE( 200)
    ;

    private final int code;

    ProviderType(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
