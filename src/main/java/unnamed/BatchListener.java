/*
 * Receives event batches tagged with a session id, plus flush signals.
 */
package unnamed;

import java.util.List;

public interface BatchListener {

  void onBatch(long sessionId, List events);

  void onFlush();
}
