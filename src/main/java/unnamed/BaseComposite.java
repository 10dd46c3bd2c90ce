/*
 * Abstract type joining three interfaces, adding no members of its own.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseComposite
    implements
    Composition,
    HiltAwareViewModelFactory.ViewModelEntryPoint,
    GeneratedComponent {
}
