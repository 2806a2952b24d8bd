package hu.gallaren.mind.domainhandler.exception;

/**
 * This exception signals, that the domains were not initialized.
 */
public class DomainsNotInitializedException extends RuntimeException {

    /**
     * Unchecked, so callers do not have to declare or catch it.
     */
    private static final long serialVersionUID = 1165739951420457980L;
}
