/*
 * Holds what sendEmail needs: the log and database file paths, plus the recipients, subject and
 * body of the email.
 */
package hu.gallaren.mind.log;

public class LogCollectionData {

    private final String mLogPath;
    private final String mDbPath;
    private final String[] mEmails;
    private final String mEmailSubject;
    private final String mEmailText;

    public LogCollectionData(String logPath, String dbPath, String[] emails, String emailSubject, String emailText) {
        mLogPath = logPath;
        mDbPath = dbPath;
        mEmailSubject = emailSubject;
        mEmailText = emailText;
        // The recipients array is copied here and again in getEmails, so callers cannot change the
        // stored list through either reference.
        mEmails = emails.clone();
    }

    public String getLogPath() {
        return mLogPath;
    }

    public String getDbPath() {
        return mDbPath;
    }

    public String[] getEmails() {
        return mEmails.clone();
    }

    public String getEmailSubject() {
        return mEmailSubject;
    }

    public String getEmailText() {
        return mEmailText;
    }
}
