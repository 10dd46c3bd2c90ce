/*
 * Records whether something was released and lets callers assert it was not: checkNotReleased
 * throws IllegalStateException while the flag is set. The flag is volatile, so a release on one
 * thread is seen by checks on other threads.
 */
package unnamed;

public abstract class ReleasableGuard {

    abstract void setReleased(boolean z);

    public abstract void checkNotReleased();

    public static ReleasableGuard create() {
        return new ActiveGuard();
    }

    private static class ActiveGuard extends ReleasableGuard {

        private volatile boolean released;

        @Override
        public void setReleased(boolean z) {
            this.released = z;
        }

        @Override
        public void checkNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }

        ActiveGuard() {
            super();
        }
    }

    private ReleasableGuard() {
    }

}
