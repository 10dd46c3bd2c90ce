/*
 * A runtime-retained annotation with an enabled flag that defaults to true and can be read by
 * reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FeatureFlag {
    boolean enabled() default true;
}
