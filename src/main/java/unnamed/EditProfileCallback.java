package unnamed;

import android.net.Uri;
import android.widget.EditText;

/**
 * Actions raised by the edit-profile screen, from navigation and saving to field edits and image
 * picks.
 */
public interface EditProfileCallback {
    void onBack();

    void onCancel();

    void onClear();

    void onSave();

    boolean isValid(ProfileItem profileItem, String typedValue);

    void onEditField(ProfileItem profileItem, EditText editText);

    void onDatePicked();

    void onAccountAction(AccountAction action);

    void onItemSelected(ProfileItem profileItem);

    void onImageSelected(Uri imageUri);
}
