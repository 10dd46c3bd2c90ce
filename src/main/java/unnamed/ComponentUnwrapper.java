package unnamed;

/**
 * Unwraps a stack of component holders until a {@link Component} is reached and casts it to the
 * requested type.
 */
public abstract class ComponentUnwrapper {
  /**
   * Unwraps one holder per recursive call until a Component is reached. A null holder matches
   * neither type and fails with NullPointerException when the message is built.
   */
  public static Object unwrapComponent(
      Object componentHolder, Class<?> cls) {
    if (componentHolder instanceof Component) {
      // cls.cast throws ClassCastException when the component reached is not an instance of cls.
      return (Object) cls.cast(componentHolder);
    } else if (componentHolder instanceof GeneratedComponentHolder) {
      return unwrapComponent(((GeneratedComponentHolder) componentHolder).getComponentHolder(), cls);
    } else {
      throw new IllegalStateException(
          String.format(
              "Given component holder %s does not implement %s or %s",
              componentHolder.getClass(),
              Component.class,
              GeneratedComponentHolder.class));
    }
  }
}
