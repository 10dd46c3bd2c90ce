/*
 * Marks ClassKeyed types that can also report a Class through getClassType.
 */
package unnamed;

public interface ClassProvider extends ClassKeyed {

  Class getClassType();
}
