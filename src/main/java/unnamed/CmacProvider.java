package unnamed;

/**
 * Computes CMACs.
 */
public interface CmacProvider {
}
