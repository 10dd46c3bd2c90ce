/*
 * Empty abstract base that makes its subclasses Serializable without adding any members.
 */
package unnamed;

import java.io.Serializable;

public abstract class BaseSerializable implements Serializable {
}
