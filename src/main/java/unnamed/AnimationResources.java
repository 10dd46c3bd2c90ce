package unnamed;

import nl.melleRa.R;

/**
 * The app's animation ids under another name.
 */
public abstract class AnimationResources {
    public static int pin_error = R.anim.pin_error;
}
