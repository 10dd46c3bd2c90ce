/*
 * Exposes a Float property on a ViewGroup that stores one alpha value as a view tag and applies it
 * to the group's children. A read comes from the tag, and a write first updates the tag and then
 * sets each child's alpha.
 */
package unnamed;

import nl.melleRa.R;
import android.util.Property;
import android.view.ViewGroup;

public class ChildrenAlphaProperty extends Property {

    public static final Property childrenAlpha;

    private ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    static {
        childrenAlpha = new ChildrenAlphaProperty("childrenAlpha");
    }

    public Float getChildrenAlpha(ViewGroup viewGroup) {
        // A group never written through this property has no tag, so it reads as fully opaque 1.0.
        Float tag = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        if (tag != null) {
            return tag;
        }
        return 1.0f;
    }

    public void setChildrenAlpha(ViewGroup viewGroup, Float f) {
        float floatValue = f.floatValue();
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(floatValue));
        int childCount = viewGroup.getChildCount();
        // Only the children present at this moment receive the alpha; views added later keep their
        // own.
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }

    @Override
    public Object get(Object obj) {
        return getChildrenAlpha((ViewGroup) obj);
    }

    @Override
    public void set(Object obj, Object obj2) {
        setChildrenAlpha((ViewGroup) obj, (Float) obj2);
    }
}
