/*
 * Contract for whatever drives a profile-editing screen: its lifecycle, section loading, item
 * binding and edits, link and item clicks, PIN change and a chosen image.
 */
package unnamed;

import android.net.Uri;
import android.widget.EditText;

public interface EditProfileCallback {
    void start();

    void stop();

    void refresh();

    void loadSections();

    boolean onItemUpdated(ProfileItem profileItem, String typedValue);

    void onItemBound(ProfileItem profileItem, EditText editText);

    void onChangePinCode();

    void onLinkClicked(AccountAction action);

    void onItemSelected(ProfileItem profileItem);

    void onImageSelected(Uri imageUri);
}
