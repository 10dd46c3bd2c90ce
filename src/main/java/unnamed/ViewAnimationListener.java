/*
 * Callbacks receiving the animated View on animation start, end or cancel.
 */
package unnamed;

import android.view.View;

public interface ViewAnimationListener {
   void onAnimationCancel(View view);

   void onAnimationStart(View view);

   void onAnimationEnd(View view);

}
