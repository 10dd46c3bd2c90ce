package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The {@code prefix} field defaults to {@code ""} and the {@code suffix}
 * field defaults to {@code ""}. The {@code enabled} field defaults to {@code true}.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Affix {
  /**
   * Runtime retention lets these members be read through reflection.
   */
  boolean enabled() default true;
  String prefix() default "";
  String suffix() default "";
}
