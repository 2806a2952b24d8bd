package hu.gallaren.mind.domainhandler.exception;

/**
 * This exception signals, that an id is not unique
 */
public class NotUniqueIdException extends RuntimeException {

    /**
     * Unchecked, so callers do not have to declare or catch it.
     */
    private static final long serialVersionUID = -4892224852640383513L;
}
