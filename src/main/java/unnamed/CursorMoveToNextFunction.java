/*
 * Stateless singleton function that advances the given Cursor by one row and returns, boxed,
 * whether that row exists.
 */
package unnamed;

import android.database.Cursor;

final class CursorMoveToNextFunction implements EventStore.b {
    private static final CursorMoveToNextFunction instance = new CursorMoveToNextFunction();

    public static EventStore.b getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return Boolean.valueOf(((Cursor) input).moveToNext());
    }

    private CursorMoveToNextFunction() {
    }
}
