package unnamed;

public abstract class ExceptionLogger {

    public static final void log(x05 context, Throwable e) {
        ExceptionHandling.handle(context, e);
    }
}
