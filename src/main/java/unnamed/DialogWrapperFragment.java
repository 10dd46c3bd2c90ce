/*
 * Wraps a prepared Dialog in a DialogFragment so the fragment manager controls when it shows.
 * withDialog stores the dialog and an optional cancel listener, onCreateDialog hands that dialog
 * back, and onCancel forwards cancels to the listener. With no stored dialog, the fragment turns
 * off dialog display and returns a cached empty alert dialog.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class DialogWrapperFragment extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog defaultDialog;

    public static DialogWrapperFragment withDialog(Dialog dialog,
                                                   DialogInterface.OnCancelListener cancelListener) {
        DialogWrapperFragment fragment = new DialogWrapperFragment();
        // A null dialog throws here, before the fragment keeps any state.
        Dialog nonNullDialog = (Dialog) Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Clears the listeners set on the dialog itself, so callers hear of a cancel only through
        // the listener passed in.
        nonNullDialog.setOnCancelListener(null);
        nonNullDialog.setOnDismissListener(null);

        fragment.dialog = nonNullDialog;
        // A null listener leaves the field null, and onCancel then does nothing.
        if (cancelListener != null) {
            fragment.cancelListener = cancelListener;
        }
        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // No dialog was supplied: fall back to an empty one that is not shown.
            setShowsDialog(false);

            // The fallback dialog is built once per fragment and reused on later calls.
            if (defaultDialog == null) {
                // Needs the fragment to be attached to a context; otherwise checkNotNull throws.
                Context context = (Context) Preconditions.checkNotNull(getContext());
                defaultDialog = new AlertDialog.Builder(context).create();
            }
            dialog = defaultDialog;
        }

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
