package unnamed;

/**
 * Where a dialog's button leads: a, when it is clicked.
 */
public abstract class DialogRedirect {
    public abstract void a();
}
