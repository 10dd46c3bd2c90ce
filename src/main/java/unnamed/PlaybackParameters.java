package unnamed;

import androidx.core.util.Preconditions;
import android.os.Bundle;

public final class PlaybackParameters implements BundleConvertible {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    public final float speed;
    public final float pitch;

    /**
     * Speed times 1000, rounded: 1.5 gives 1500, and anything below 0.0005 gives 0.
     */
    private final int speedScaledInt;

    public PlaybackParameters(float speed) {
        this(speed, 1f);
    }

    public PlaybackParameters(float speed, float pitch) {
        // Zero, negative and NaN values are all rejected, because NaN > 0 is false.
        Preconditions.checkArgument(speed > 0);
        Preconditions.checkArgument(pitch > 0);
        this.speed = speed;
        this.pitch = pitch;
        this.speedScaledInt = Math.round(speed * 1000f);
    }

    /**
     * Returns {@code timeUs} multiplied by the speed scaled by 1000.
     */
    public long scaleUs(long timeUs) {
        // The result is 1000 times larger than the scaled time: 2,000,000 at speed 1.5 gives
        // 3,000,000,000. Very large inputs wrap around on long overflow.
        return timeUs * (long) speedScaledInt;
    }

    /**
     * Returns a new {@link PlaybackParameters} which is a copy of this one but with the given {@code
     * speed}.
     *
     * @param speed The new speed for the new instance.
     * @return A new instance with the given {@code speed}.
     */
    public PlaybackParameters withSpeed(float speed) {
        return new PlaybackParameters(speed, pitch);
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackParameters other = (PlaybackParameters) obj;
        // Because both values are positive and never NaN, == agrees with the raw-bit hash below.
        return speed == other.speed && pitch == other.pitch;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + Float.floatToRawIntBits(speed);
        result = 31 * result + Float.floatToRawIntBits(pitch);
        return result;
    }

    @Override
    public String toString() {
        return Util.format("PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
    }

    // BundleConvertible implementation.

    private static final String FIELD_SPEED = Util.keyForField(0);
    private static final String FIELD_PITCH = Util.keyForField(1);

    public static final BundleConvertible.Creator CREATOR =
            bundle -> {
                // Missing keys fall back to 1, the default speed and pitch.
                float speed = bundle.getFloat(FIELD_SPEED, 1f);
                float pitch = bundle.getFloat(FIELD_PITCH, 1f);
                return new PlaybackParameters(speed, pitch);
            };
}
