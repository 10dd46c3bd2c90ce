/*
 * Wraps the WindowInsets.Builder copy constructor, so callers get a builder seeded with the given
 * insets' values.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilders {
   public static WindowInsets.Builder newBuilder(WindowInsets insets) {
      WindowInsets.Builder builder = new WindowInsets.Builder(insets);
      return builder;
   }
}
