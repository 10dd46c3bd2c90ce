/*
 * Contract for turning one Request into a Response through execute.
 */
package unnamed;

public interface RequestHandler {
  Response execute(Request request);
}
