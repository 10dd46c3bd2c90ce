package unnamed;

/**
 * Where a dialog's button leads: a, when it is clicked.
 */
public abstract class e17 {
    public abstract void a();
}
