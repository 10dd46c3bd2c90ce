/*
 * Reads values from a TypedArray only when the XML parser shows the named attribute in the Android
 * namespace, falling back to a caller default or null otherwise. Color reads check the value type:
 * plain color ints become a single color, while other values are loaded as a resource with the
 * given theme.
 */
package unnamed;

import androidx.core.content.res.ColorStateListInflaterCompat;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public abstract class TypedArrayAttributeReader
{
    /**
     * The default applies both when the attribute is absent and when the TypedArray holds no value
     * at that index.
     */
    public static boolean getNamedBoolean(final TypedArray o, final XmlPullParser xmlPullParser, final String s, final int n, final boolean b) {
        if (!hasAttribute(xmlPullParser, s)) {
            return b;
        }
        return o.getBoolean(n, b);
    }
    
    public static int getNamedColor(final TypedArray o, final XmlPullParser xmlPullParser, final String s, final int n, final int n2) {
        if (!hasAttribute(xmlPullParser, s)) {
            return n2;
        }
        return o.getColor(n, n2);
    }
    
    /**
     * Returns null when the attribute is absent.
     */
    public static ColorStateList getNamedColorStateList(final TypedArray typedArray, final XmlPullParser xmlPullParser, final Resources.Theme theme, final String s, final int n) {
        if (!hasAttribute(xmlPullParser, s)) {
            return null;
        }
        final TypedValue typedValue = new TypedValue();
        typedArray.getValue(n, typedValue);
        final int type = typedValue.type;
        // type 2 is an unresolved theme attribute reference
        if (type == 2) {
            throw new UnsupportedOperationException("Failed to resolve attribute at index " + n + ": " + typedValue);
        }
        // types 28..31 are plain color ints
        if (type >= 28 && type <= 31) {
            return toColorStateList(typedValue);
        }
        // Any other type is treated as a resource reference and inflated as a color-state-list
        // with the theme; getResourceId yields 0 if the index holds no reference.
        return ColorStateListInflaterCompat.inflate(typedArray.getResources(), typedArray.getResourceId(n, 0), theme);
    }
    
    private static ColorStateList toColorStateList(final TypedValue typedValue) {
        return ColorStateList.valueOf(typedValue.data);
    }
    
    /**
     * A plain color int is wrapped directly; otherwise ComplexColorValue.load is tried, and a null
     * result falls through to the default. Example: attribute absent, or load returns null, gives
     * fromColor(n2).
     */
    public static ComplexColorValue getNamedComplexColor(final TypedArray typedArray, final XmlPullParser xmlPullParser, final Resources.Theme resources, final String s, final int n, final int n2) {
        if (hasAttribute(xmlPullParser, s)) {
            final TypedValue typedValue = new TypedValue();
            typedArray.getValue(n, typedValue);
            final boolean b = typedValue.type >= 28 && typedValue.type <= 31;
            if (!b) {
                final ComplexColorValue loaded = ComplexColorValue.load(typedArray.getResources(), typedArray.getResourceId(n, 0), resources);
                if (loaded != null) {
                    return loaded;
                }
            }
            else if (b) {
                return ComplexColorValue.fromColor(typedValue.data);
            }
        }
        return ComplexColorValue.fromColor(n2);
    }
    
    public static float getNamedFloat(final TypedArray o, final XmlPullParser xmlPullParser, final String s, final int n, final float n2) {
        if (!hasAttribute(xmlPullParser, s)) {
            return n2;
        }
        return o.getFloat(n, n2);
    }
    
    public static int getNamedInt(final TypedArray o, final XmlPullParser xmlPullParser, final String s, final int n, final int n2) {
        if (!hasAttribute(xmlPullParser, s)) {
            return n2;
        }
        return o.getInt(n, n2);
    }
    
    public static int getNamedResourceId(final TypedArray o, final XmlPullParser xmlPullParser, final String s, final int n, final int n2) {
        if (!hasAttribute(xmlPullParser, s)) {
            return n2;
        }
        return o.getResourceId(n, n2);
    }
    
    public static String getNamedString(final TypedArray typedArray, final XmlPullParser xmlPullParser, final String s, final int n) {
        if (!hasAttribute(xmlPullParser, s)) {
            return null;
        }
        return typedArray.getString(n);
    }
    
    /**
     * Looks up the attribute by name in the Android namespace; a null value means absent.
     */
    public static boolean hasAttribute(final XmlPullParser xmlPullParser, final String s) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", s) != null;
    }
    
    /**
     * Without a theme, attributes resolve from resources alone; with one, theme lookups apply with
     * no default style attribute or resource.
     */
    public static TypedArray obtainStyledAttributes(final Resources resources, final Resources.Theme theme, final AttributeSet set, final int[] array) {
        if (theme == null) {
            return resources.obtainAttributes(set, array);
        }
        return theme.obtainStyledAttributes(set, array, 0, 0);
    }
    
    public static TypedValue peekNamedValue(final TypedArray typedArray, final XmlPullParser xmlPullParser, final String s, final int n) {
        if (!hasAttribute(xmlPullParser, s)) {
            return null;
        }
        // peekValue gives null when the index holds no value.
        return typedArray.peekValue(n);
    }
}
