/*
 * Builds a Firebase Component from the given ComponentArguments.
 */
package unnamed;

import com.google.firebase.components.Component;

public interface ComponentFactory {
  public abstract Component create(ComponentArguments args);
}
