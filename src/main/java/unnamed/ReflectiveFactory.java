/*
 * Describes a factory with a type code and a name that builds a ReflectiveResult from an argument
 * list; creation may throw the standard reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface ReflectiveFactory {

  int getType();

  String getName();

  ReflectiveResult createInstance(List arguments) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
