/*
 * Inflates a list row layout, holds its title and subtitle text views, and keeps a
 * ThuisartsSubjectItem as a plain field. inflate builds the view and the constructor looks up both
 * text views by id. setItem only stores the item and requests no rebind, so the code that holds
 * the binding has to fill the text views itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nl.melleRa.R;

/**
 * Binding for R.layout.list_item_thuisarts: a subject's title and subtitle, and the subject as the
 * variable item.
 */
public class ItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    private ThuisartsSubjectItem item;

    private ItemBinding(View root) {
        super(null, root, 0);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the row the parent's layout params.
        // Adding it by hand keeps root as the row itself, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.list_item_thuisarts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemBinding(root);
    }

    public void setItem(ThuisartsSubjectItem item) {
        this.item = item;
    }

    public ThuisartsSubjectItem getItem() {
        return item;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
