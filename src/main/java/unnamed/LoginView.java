/*
 * Contract a login screen implements: show an error, show or hide progress, show or clear the
 * form, and navigate back.
 */
package unnamed;

public interface LoginView extends BaseView {
    void showError();

    void showProgress();

    void hideProgress();

    void showForm();

    void clearForm();

    void navigateBack();
}
