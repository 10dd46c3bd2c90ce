/*
 * Holds one ActivationCredentials value that can be set and read back.
 */
package unnamed;

public interface SelectionHolder {

    void setSelection(ActivationCredentials activationCredentials);

    ActivationCredentials getSelection();
}
