package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;

/**
 * A color that is a plain color or a color state list, read from resources.
 */

public final class ComplexColorValue {
    private final ColorStateList colorStateList;
    private final int color;

    private ComplexColorValue(ColorStateList colorStateList, int color) {
        this.colorStateList = colorStateList;
        this.color = color;
    }

    public static ComplexColorValue fromColor(int color) {
        return new ComplexColorValue(null, color);
    }

    /** The color state list of the resource, or null when it has none. */
    public static ComplexColorValue load(Resources resources, int resId, Resources.Theme theme) {
        try {
            ColorStateList list = resources.getColorStateList(resId, theme);
            return new ComplexColorValue(list, list.getDefaultColor());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
