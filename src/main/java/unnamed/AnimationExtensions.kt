package unnamed

import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.animation.Animation

/**
 * Starts the animation on the view unless the user switched animations off.
 */
fun Context.startAnimationIfEnabled(view: View?, animation: Animation) {
    val scale = Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
    if (scale != 0f) view?.startAnimation(animation)
}
