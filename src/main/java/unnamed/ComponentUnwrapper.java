package unnamed;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Unwraps a stack of component holders until a {@link GeneratedComponent} is reached and casts it to the
 * requested type.
 */
public abstract class ComponentUnwrapper {
  /**
   * Unwraps one holder per recursive call until a Component is reached. A null holder matches
   * neither type and fails with NullPointerException when the message is built.
   */
  public static Object unwrapComponent(
      Object componentHolder, Class<?> cls) {
    if (componentHolder instanceof GeneratedComponent) {
      // cls.cast throws ClassCastException when the component reached is not an instance of cls.
      return (Object) cls.cast(componentHolder);
    } else if (componentHolder instanceof GeneratedComponentManager) {
      return unwrapComponent(((GeneratedComponentManager) componentHolder).generatedComponent(), cls);
    } else {
      throw new IllegalStateException(
          String.format(
              "Given component holder %s does not implement %s or %s",
              componentHolder.getClass(),
              GeneratedComponent.class,
              GeneratedComponentManager.class));
    }
  }
}
