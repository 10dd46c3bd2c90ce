package unnamed;

import java.util.Random;

/**
 * Random numbers of the platform's generator.
 */
public abstract class PlatformRandom {
    public abstract long nextLong(long from, long until);

    public abstract Random getRandom();
}
