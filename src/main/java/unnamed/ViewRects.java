/*
 * Maps a view's bounds into an ancestor ViewGroup's coordinates. prepareMatrix climbs the parent
 * chain recursively, folding each view's scroll, position and transform into one matrix.
 * mapRectToGroup then applies that matrix to the rect and rounds the result. Each thread reuses
 * one Matrix and one RectF through the ThreadLocals.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewRects {
    private static final ThreadLocal matrixCache = new ThreadLocal();
    private static final ThreadLocal rectFCache = new ThreadLocal();

    public static void getDescendantRect(ViewGroup descendant, View view, Rect outRect) {
        // Starts from the view's own bounds; for example, a 100x40 view gives (0,0,100,40) before
        // mapping.
        outRect.set(0, 0, view.getWidth(), view.getHeight());
        mapRectToGroup(descendant, view, outRect);
    }

    private static void prepareMatrix(ViewParent relativeTo, View view, Matrix m) {
        ViewParent parent = view.getParent();
        // Stops at relativeTo, so that view's own scroll and position are left out, and outer
        // ancestors are applied first.
        if (parent instanceof View && parent != relativeTo) {
            View vp = (View) parent;
            prepareMatrix(relativeTo, vp, m);
            // Pre-translating after the recursion nests each child's offset inside its parent's.
            // For example, a parent at left 10 scrolled by 5, with a child at left 20, maps x=0 to
            // 25.
            m.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        m.preTranslate(view.getLeft(), view.getTop());

        if (!view.getMatrix().isIdentity()) {
            m.preConcat(view.getMatrix());
        }
    }

    public static void mapRectToGroup(ViewGroup group, View view, Rect inOutRect) {
        Matrix m = (Matrix) matrixCache.get();
        if (m == null) {
            m = new Matrix();
            matrixCache.set(m);
        } else {
            // Clears the previous call's transform, since the same matrix is reused on this
            // thread.
            m.reset();
        }
        prepareMatrix(group, view, m);

        RectF rectf = (RectF) rectFCache.get();
        if (rectf == null) {
            rectf = new RectF();
            rectFCache.set(rectf);
        }
        rectf.set(inOutRect);
        m.mapRect(rectf);

        // Adding 0.5 before truncating rounds non-negative coordinates to the nearest integer; for
        // example, 12.6 becomes 13.
        inOutRect.set((int) (rectf.left + 0.5f), (int) (rectf.top + 0.5f),
                (int) (rectf.right + 0.5f), (int) (rectf.bottom + 0.5f));
    }
}
