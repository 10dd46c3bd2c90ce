package unnamed;

/**
 * Base of a certificate held in this process.
 */
public abstract class CertDataStub implements CertData {
}
