package hu.gallaren.mind.domainhandler.exception;

/**
 * This exception signals, that the base url for the Rest backend is not initialized.
 */
public class UrlBaseNotInitalizedException extends RuntimeException {

    /**
     * Unchecked, so callers do not have to declare or catch it.
     */
    private static final long serialVersionUID = -3681104938030372304L;
}
