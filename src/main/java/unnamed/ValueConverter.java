/*
 * Declares a value conversion plus the Jackson JavaType for each side, built from a TypeFactory;
 * BaseValueConverter adds no members.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;

public interface ValueConverter {
    Object convert(Object value);
    JavaType encode(TypeFactory typeFactory);
    JavaType decode(TypeFactory typeFactory);


  public abstract static class BaseValueConverter implements ValueConverter  {


  }



}
