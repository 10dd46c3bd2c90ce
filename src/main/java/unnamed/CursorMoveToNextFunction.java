package unnamed;

import android.database.Cursor;

final class CursorMoveToNextFunction implements ka5.b {
    private static final CursorMoveToNextFunction instance = new CursorMoveToNextFunction();

    public static ka5.b getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return Boolean.valueOf(((Cursor) input).moveToNext());
    }

    private CursorMoveToNextFunction() {
    }
}
