/*
 * PlatformRandom backed by the calling thread's ThreadLocalRandom, so threads draw without sharing
 * a generator; nextLong takes an inclusive lower and exclusive upper bound.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends PlatformRandom {


    @Override
    public long nextLong(long j, long j2) {
        return ThreadLocalRandom.current().nextLong(j, j2);
    }

    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
