package stubserver;

/** A business error: answered encrypted as {"IsSuccess":false,"Code":code,"Info":info}. */
final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int code;

    Fail(int code, String info) {
        super(info, null, false, false);
        this.code = code;
    }
}
