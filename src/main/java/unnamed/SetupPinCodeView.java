package unnamed;

public interface SetupPinCodeView extends BaseView {
    LoginState getLoginState();

    void showCodeInput();

    void showMessage(String str);

    void showPinCodeError();

    void showSetupComplete();
}
