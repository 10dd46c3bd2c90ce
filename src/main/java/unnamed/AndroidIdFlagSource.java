package unnamed;

/**
 * Whether the Android id is to be deleted.
 */
public interface AndroidIdFlagSource {
    boolean isAndroidIdDeleteEnabled();
}
