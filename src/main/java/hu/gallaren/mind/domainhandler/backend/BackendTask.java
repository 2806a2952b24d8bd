package hu.gallaren.mind.domainhandler.backend;

import hu.gallaren.mind.log.ILog;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import okhttp3.Request;

/**
 * Az egyes párhuzamosan vagy szekvenciálisan meghívandó (többszálathoz rendelt) feladatokat összefogó ősosztály, mely inicializálja és elindítja a háttér kérés végrehajtását.
 */
public abstract class BackendTask {
    protected static final String METHOD_POST = "POST";
    protected static final String METHOD_GET = "GET";
    protected static final String METHOD_PUT = "PUT";
    protected static final String METHOD_DELETE = "DELETE";
    /**
     * Negative codes so they never clash with real HTTP status codes.
     */
    public static final int STATUS_CODE_CONNECTION_DENIED = -10;
    public static final int STATUS_CODE_TRANSFORMATION_ERROR = -11;
    public static final int STATUS_CODE_UNKNOWN_ERROR = -12;
    public static final int STATUS_CODE_RESPONSE_FROM_CACHE = -13;
    protected final int mRequestCode;
    private BackendTask mNextTask;
    private boolean mIsTaskLastInLine;
    private CompositeBackendTask mCompositeParent;
    private static final String TAG = BackendTask.class.getSimpleName();
    /**
     * Used by the no-argument constructor; tasks built that way all share this request code.
     */
    private static final int REQUEST_UNDEFINED = -1;

    @SuppressWarnings("unused")
    public BackendTask() {
        mRequestCode = REQUEST_UNDEFINED;
    }

    public BackendTask(int requestCode) {
        mRequestCode = requestCode;
    }

    public final void setNextTask(BackendTask nextTask) {
        mNextTask = nextTask;
    }

    public void setParentTask(CompositeBackendTask compositeParent) {
        mCompositeParent = compositeParent;
    }

    public final void setTaskLastInLine(boolean taskLastInLine) {
        mIsTaskLastInLine = taskLastInLine;
    }

    /**
     * Egy háttér-taszk hívja meg végrehajtása végén (ha képes ilyet meghatározni).
     */
    protected final void executionComplete(boolean cachingAllowed, boolean ignoreNetworkRestrictions, boolean success) {

        // The parent is told about every finished task, but only the task marked last ends the
        // whole composite run.
        if (mCompositeParent != null) {
            ILog.i(TAG, "Notifying parent about  task being finished");
            mCompositeParent.reportTaskResult(this, success);

            // The last-task callback must come after this task's own result is reported, or its
            // result is missing from the final lists.
            if (mIsTaskLastInLine) {
                ILog.i(TAG, "Notifying parent about last task being finished");
                mCompositeParent.onLastTaskFinished();
            }

        }
        // The next task is started only after the parent has been notified, so one task runs at a
        // time along the chain.
        if (mNextTask != null) {
            ILog.i(TAG, "Executing next task: " + mNextTask);
            mNextTask.execute(cachingAllowed, ignoreNetworkRestrictions);
        }
    }

    /**
     * Eldönti, hogyan konvertálja át a JSONObject-et adatokká, melyet elküldünk POST-on keresztül
     */
    public PostMode getPostMode() {
        return PostMode.NAME_VALUE_PAIR;
    }

    /**
     * A task végrehajtásáért felel
     */
    public void execute(boolean cachingAllowed) {
        execute(cachingAllowed, false);
    }

    /**
     * A task végrehajtásáért felel
     */
    public void execute() {
        execute(true, false);
    }

    /**
     * A task végrehajtásáért felel.
     */
    public abstract void execute(boolean cachingAllowed, boolean ignoreNetworkRestrictions);

    /**
     * A request post headerjei, amelyeket meg kíván küldeni.
     */
    public ArrayList<BasicNameValuePair> getHeaders() {
        // Null means no body parameters; getPostHeaders then sends an empty string.
        return null;
    }

    /**
     * Azokat a további kéréseket állíthatunk be, melyeket nem 3rd party függvény állít be nekünk.
     *
     * @deprecated Use setRequestProperties(Request.Builder)
     */
    @Deprecated
    protected void setRequestProperties(HttpURLConnection urlConnection) {
        //Overriden if needed.
    }
    
    /**
     * Azokat a további kéréseket állíthatunk be, melyeket nem 3rd party függvény állít be nekünk.
     */
    protected void setRequestProperties(Request.Builder requestBuilder) {
        //Overriden if needed.
    }

    /**
     * A feladat http kérésének módszera.
     */
    public String getHttpMethodName() {
        return METHOD_GET;
    }

    /**
     * The raw post data - if the post mode is RAW_STRING, the raw data should be delivered by this method.
     */
    public String getRawPostData() {
        // Used only when the post mode is RAW_STRING.
        return "";
    }

    public enum PostMode {
        NAME_VALUE_PAIR,
        JSON,
        RAW_STRING
    }

    public enum DataSource {
        INTERNET,
        CACHE
    }

}
