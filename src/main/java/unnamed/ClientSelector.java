/*
 * Stateless singleton whose three methods each pass the map through vu2.f, hand it to
 * MapCasts.select and cast the selected value to a different client type; a non-null value of
 * another type throws ClassCastException.
 */
package unnamed;

import java.util.Map;

public final class ClientSelector {
    public static final ClientSelector INSTANCE = new ClientSelector();

    public final AvailableClientA pickFirstClient(Map availableClients) {
        vu2.f(availableClients, "availableClients");
        return (AvailableClientA) MapCasts.select(availableClients);
    }

    public final AnalyticsSink pickSecondClient(Map availableClients) {
        vu2.f(availableClients, "availableClients");
        return (AnalyticsSink) MapCasts.select(availableClients);
    }

    public final AvailableClientC pickThirdClient(Map availableClients) {
        vu2.f(availableClients, "availableClients");
        return (AvailableClientC) MapCasts.select(availableClients);
    }

   private ClientSelector() {
   }
}
