/*
 * accepts tests an IncomingMessage; onMessage receives one to handle.
 */
package unnamed;

public interface MessageHandler {
    public void onMessage(IncomingMessage incomingMessage);
    public boolean accepts(IncomingMessage incomingMessage);
}
