/*
 * Holds static, process-wide configuration for the domain handler: database name, version and size
 * limit, memory cache size, URL base, user agent, retry count, timeout, log level, executor type,
 * HTTP client factory and connection ruler. Every field is static, so a setter changes the value
 * that every later getter call sees anywhere in the process. Until a setter runs, fields hold the
 * DEFAULT_ constants, or null for name, URL base and user agent, 0 for version and false for
 * debug. Only the connection ruler setter checks its argument.
 */
package hu.gallaren.mind.utils;

import hu.gallaren.mind.domainhandler.backend.DefaultInternetConnectionRuler;
import hu.gallaren.mind.domainhandler.backend.InternetConnectionRuler;
import hu.gallaren.mind.log.ILog;

public final class DomainHandlerSetup {
    /**
     * This is the only public default, and it equals ILog's INFO level; the log level field starts
     * from it.
     */
    public static final int DEFAULT_LOG_LEVEL = ILog.INFO;
    private static final ExecutorType DEFAULT_EXECUTOR_TYPE = ExecutorType.SERIAL;
    private static final int DEFAULT_DATABASE_SIZE = 500;
    private static final int DEFAULT_MEMORY_SIZE = 25;
    private static final int DEFAULT_RETRY_COUNTER = 2;
    private static final int DEFAULT_TIMEOUT = 8000;
    /**
     * Stays SERIAL unless setExecutor chooses THREAD_POOL; setExecutor also accepts null.
     */
    private static ExecutorType mExecutorType = DEFAULT_EXECUTOR_TYPE;
    private static String mDatabaseName;
    private static int mDatabaseVersion;
    private static boolean mIsDebug;
    private static String mUrlBase;
    private static String mUserAgent;
    private static int mRetryCounter = DEFAULT_RETRY_COUNTER;
    private static int mLogLevel = DEFAULT_LOG_LEVEL;
    private static int mDatabaseSizeLimit = DEFAULT_DATABASE_SIZE;
    private static int mMemoryCacheSize = DEFAULT_MEMORY_SIZE;
    private static int mTimeout = DEFAULT_TIMEOUT;
    /**
     * The default factory returns a bare OkHttpClient.Builder; setHttpClientCreator replaces it.
     */
    private static HttpClientCreator mHttpClientCreator = new DefaultHttpClientCreator();
    private static InternetConnectionRuler mInternetConnectionRuler = new DefaultInternetConnectionRuler();

    private DomainHandlerSetup() {

    }

    public static String getDatabaseName() {
        return mDatabaseName;
    }

    public static void setDatabaseName(final String databaseName) {
        mDatabaseName = databaseName;
    }

    public static int getDatabaseVersion() {
        return mDatabaseVersion;
    }

    public static void setDatabaseVersion(final int databaseVersion) {
        mDatabaseVersion = databaseVersion;
    }

    public static boolean isDebug() {
        return mIsDebug;
    }

    public static void setDebug(final boolean isDebug) {
        mIsDebug = isDebug;
    }

    public static String getUrlBase() {
        return mUrlBase;
    }

    public static void setUrlBase(final String urlBase) {
        mUrlBase = urlBase;
    }

    public static String getUserAgent() {
        return mUserAgent;
    }

    public static void setUserAgent(final String userAgent) {
        mUserAgent = userAgent;
    }

    public static int getRetryCounter() {
        return mRetryCounter;
    }

    public static void setRetryCounter(final int retryCounter) {
        mRetryCounter = retryCounter;
    }

    public static int getLogLevel() {
        return mLogLevel;
    }

    public static void setLogLevel(final int logLevel) {
        mLogLevel = logLevel;
        // Besides storing the level, this setter pushes it into ILog at once; every other setter
        // only stores its value.
        ILog.setLogLevel(logLevel);
    }

    public static int getDatabaseSizeLimit() {
        return mDatabaseSizeLimit;
    }

    public static void setDatabaseSizeLimit(final int databaseSizeLimit) {
        mDatabaseSizeLimit = databaseSizeLimit;
    }

    public static int getMemoryCacheSize() {
        return mMemoryCacheSize;
    }

    public static void setMemoryCacheSize(final int memoryCacheSize) {
        DomainHandlerSetup.mMemoryCacheSize = memoryCacheSize;
    }

    public static void setExecutor(final ExecutorType executorType) {
        mExecutorType = executorType;
    }

    public static ExecutorType getExecutorType() {
        return mExecutorType;
    }

    public static void setTimeout(final int timeout) {
        mTimeout = timeout;
    }

    public static int getTimeout() {
        return mTimeout;
    }

    /**
     * Accepts null, unlike setInternetConnectionRuler, so getHttpClientCreator returns null after
     * setHttpClientCreator(null).
     */
    public static void setHttpClientCreator(final HttpClientCreator creator) {
        mHttpClientCreator = creator;
    }

    public static HttpClientCreator getHttpClientCreator() {
        return mHttpClientCreator;
    }

    public static InternetConnectionRuler getInternetConnectionRuler() {
        return mInternetConnectionRuler;
    }

    public static void setInternetConnectionRuler(final InternetConnectionRuler internetConnectionRuler) {
        // A null ruler is rejected with a RuntimeException and the previous ruler is kept, so
        // getInternetConnectionRuler never returns null.
        if (internetConnectionRuler == null) {
            throw new RuntimeException("Internet connection ruler null");
        }
        mInternetConnectionRuler = internetConnectionRuler;
    }

    /**
     * SERIAL is the default; MtvApplication selects THREAD_POOL.
     */
    public enum ExecutorType {
        SERIAL,
        THREAD_POOL;
    }
}
