/*
 * Binds a health-care list row by hand: inflate builds the row detached, attaches it only on
 * request and constructs the binding, which finds the logo and name views once; the data-binding
 * hooks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import nl.melleRa.R;
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo;
import nl.melleRa.ui.widgets.StyledTextView;

/**
 * Binding of list_item_health_care_info: an organisation's logo and name.
 */
public class HealthCareInfoItemBinding extends ViewDataBinding {
    public final ImageView logo;
    public final StyledTextView name;
    private HealthCareInfo item;

    protected HealthCareInfoItemBinding(View root) {
        // The cast picks ViewDataBinding's Object-taking constructor with no component; 0 declares
        // no observed fields, which is why onFieldChange never has work.
        super((Object) null, root, 0);
        this.logo = root.findViewById(R.id.logo);
        this.name = root.findViewById(R.id.name);
    }

    public HealthCareInfo getItem() {
        return item;
    }

    public void setItem(HealthCareInfo item) {
        this.item = item;
        // A null item clears the name; the logo view is not touched here.
        name.setText(item == null ? null : item.getName());
    }

    /** Inflates the row and binds it, without the data-binding mapper of the app's module. */
    public static HealthCareInfoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_health_care_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HealthCareInfoItemBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports every variable as unknown, so the item can only be set through
        // setItem.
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
