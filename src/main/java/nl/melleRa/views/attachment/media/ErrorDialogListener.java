/*
 * Finishes the view model's activity whatever button is clicked; MediaPlayerViewModel attaches it
 * to its error dialog so an error closes the screen.
 */
package nl.melleRa.views.attachment.media;

import unnamed.ConfirmationDialog;

public final class ErrorDialogListener implements ConfirmationDialog.ClickListener {
    final MediaPlayerViewModel viewModel;

    ErrorDialogListener(MediaPlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onButtonClick(final int which) {
        viewModel.getActivity().finish();
    }
}
