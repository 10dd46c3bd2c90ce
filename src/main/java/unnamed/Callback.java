/*
 * Declares one method that handles a CallbackSource paired with a CallbackTarget.
 */
package unnamed;

interface Callback {
    void handle(CallbackSource source, CallbackTarget target);
}
