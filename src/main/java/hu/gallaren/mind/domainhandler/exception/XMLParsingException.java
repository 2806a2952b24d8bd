package hu.gallaren.mind.domainhandler.exception;

/**
 * This exception signals, that some error occurred during parsing the xml file.
 */
public class XMLParsingException extends Exception {

    /**
     * Checked, unlike the other exceptions here, so callers must handle or declare it.
     */
    private static final long serialVersionUID = -7180979036104149827L;
    
}
