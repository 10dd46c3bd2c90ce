package unnamed

import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.animation.Animation

/**
 * Starts the animation on the view, unless the user has switched animations off.
 */
fun startAnimationIfEnabled(context: Context, view: View, animation: Animation) {
    val scale = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
    if (scale != 0f) {
        view.startAnimation(animation)
    }
}
