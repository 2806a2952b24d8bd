/*
 * Caches backend responses keyed by URL plus post parameters in two layers: an in-memory LRU map
 * and the gsoncache SQLite table. addDomain writes a response into both layers, then trims the
 * table by one least-recently-touched row when it grows past the configured limit. getDomain and
 * getStoredDomain read through getCachedResponse, which checks memory first and then the table,
 * and hand the raw string to the task's processResponse. Each read hit refreshes last_touched, and
 * that column decides which row is evicted. Cache work runs under a lock on the DomainHandler
 * class, and each database use sits between SQLManager openDatabase and closeDatabase.
 */
package hu.gallaren.mind.domainhandler.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.collection.LruCache;

import hu.gallaren.mind.domainhandler.backend.SingleBackendTask;
import hu.gallaren.mind.domainhandler.database.SQLManager;
import hu.gallaren.mind.log.ILog;
import hu.gallaren.mind.utils.DomainHandlerSetup;

import java.util.TimeZone;

/**
 * This class handles the domain cache, synchronizes with the gson cache table, and reads single domains.
 * It works on a per url basis.
 */
public class DomainHandler {

    private static final String TAG = "DomainHandler";

    /**
     * Lazily created singleton; volatile so the instance written inside the lock is visible to
     * threads that read it after the lock in getInstance.
     */
    private static volatile DomainHandler mInstance = null;

    /**
     * Memory layer of the cache, with its capacity taken from DomainHandlerSetup. LruCache counts
     * entries because sizeOf is not overridden. Lookups depend on GSONCachePrimaryKey equals and
     * hashCode.
     */
    private final LruCache<GSONCachePrimaryKey, GSONCachedResponse> mMemoryCache = new LruCache<>(DomainHandlerSetup.getMemoryCacheSize());

    private DomainHandler() {
    }

    /**
     * Every call takes the class lock, so concurrent first calls still create only one instance.
     */
    public static DomainHandler getInstance() {
        synchronized (DomainHandler.class) {
            if (mInstance == null) {
                mInstance = new DomainHandler();
            }
        }

        return mInstance;
    }

    /**
     * Stores a fresh response in memory and in the table, then trims the table. The database is
     * opened before the class lock is taken and closed after it is released.
     */
    public void addDomain(SavedDomain domain) {
        SQLiteDatabase db = SQLManager.getInstance().openDatabase();

        synchronized (DomainHandler.class) {
            putSavedDomainToTheCache(domain, db);

            int size = getSizeOfCache(db);
            ILog.i(TAG, "Database size: " + size);

            // Only one row is removed per call. For example, with a limit of 100, the insert that
            // makes 101 rows triggers removal of one row, which brings the count back to 100.
            if (size > DomainHandlerSetup.getDatabaseSizeLimit()) {
                // database cache size protection: limit cache size to default defined value
                ILog.i(TAG, "Remove oldest cache item");
                removeOldestCacheItem(db);
            }
        }

        SQLManager.getInstance().closeDatabase();
    }

    /**
     * Replaces any existing entry for the same url and post params. It deletes the entry from
     * memory and from the table, then inserts new copies into both, so the pair never has two
     * rows.
     */
    private void putSavedDomainToTheCache(SavedDomain domain, SQLiteDatabase db) {
        GSONCachePrimaryKey cacheKey = new GSONCachePrimaryKey(domain.getUrl(), domain.getPostParams());
        ILog.i(TAG, "Put saved domain to the cache: " + cacheKey.toString());

        mMemoryCache.remove(cacheKey);
        db.execSQL("DELETE FROM gsoncache WHERE url=? AND postparams=?", new String[]{cacheKey.getUrl(), cacheKey.getPostParams()});

        // This one value fills both timestamp columns of the new row, while the memory copy takes
        // its own getUtcTime reading.
        final String currentTimeStamp = String.valueOf(getUtcTime());

        GSONCachedResponse serverResponse = new GSONCachedResponse(domain.getResponse(), getUtcTime(), domain.getValidityLength());
        if (DomainHandlerSetup.getLogLevel() < ILog.VERBOSE) {
            ILog.i(TAG, "Put GSONCachedResponse to the memory cache: " + cacheKey.toString() + " " + serverResponse.toString());
        }
        mMemoryCache.put(cacheKey, serverResponse);
        ILog.i(TAG, "Memory cache size: " + mMemoryCache.size());

        // The values are positional, so this order must match the gsoncache column order: url,
        // post params, response, timestamp, validity length, timestamp.
        String[] insertParams = new String[]{domain.getUrl(), domain.getPostParams(), domain.getResponse(),
                currentTimeStamp, String.valueOf(domain.getValidityLength()), currentTimeStamp};
        db.execSQL("INSERT INTO gsoncache VALUES(?, ?, ?, ?, ?, ?)", insertParams);
        ILog.i(TAG, "Saved new url response from '" + domain.getUrl() + "'");
    }

    /**
     * Counts the rows in gsoncache and returns 0 if the query yields no row.
     */
    private int getSizeOfCache(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) AS dbsize FROM gsoncache", null);

        int size;
        if (cursor.moveToFirst()) {
            size = cursor.getInt(cursor.getColumnIndex("dbsize"));
        } else {
            size = 0;
        }
        cursor.close();

        ILog.i(TAG, "GSON Cache size: " + size);

        return size;
    }

    private void removeOldestCacheItem(SQLiteDatabase db) {
        // Ascending last_touched puts the least recently read or written row first. Nothing is
        // deleted when the table is empty.
        Cursor cursor = db.rawQuery("SELECT * FROM gsoncache ORDER BY last_touched LIMIT 1", null);
        if (cursor.moveToFirst()) {
            String url = cursor.getString(cursor.getColumnIndex("url"));
            String postParams = cursor.getString(cursor.getColumnIndex("postparams"));

            ILog.i(TAG, "Deleting last touched database entry: url='" + url + "', postParams='" + postParams + "'");
            db.execSQL("DELETE FROM gsoncache WHERE url=? AND postparams=?", new String[]{url, postParams});
        }
        cursor.close();
    }

    /**
     * reads a net domain from the cache
     *
     */

    public <T> T getStoredDomain(SingleBackendTask task, Class<T> type) {
        synchronized (DomainHandler.class) {
            // Only tasks that save to the cache are looked up. User validity 0 adds no extra
            // window, and acceptInvalid true lets the database step return an expired row too, so
            // any stored response is returned.
            if (task.saveResponseToCache()) {
                RequestedDomain<T> domain = new RequestedDomain<T>(type, task, 0);
                return getDomain(domain, true);
            }
        }

        return null;
    }

    /**
     * @param requestedDomain Url and expected Type
     * @return null, if the page is stored in the DB, but it is invalid
     */
    public <T> T getDomain(RequestedDomain<T> requestedDomain) {
        // Expired database rows are rejected unless they are still within the request's user
        // validity.
        return getDomain(requestedDomain, false);
    }

    /**
     * @param acceptInvalid   true, if invalid cached responses are accepted too
     */
    public <T> T getDomain(RequestedDomain<T> requestedDomain, boolean acceptInvalid) {
        ILog.i(TAG, "Looking for url '" + requestedDomain.getUrl() + "' in cache (is invalid accepted? " + acceptInvalid + ")");

        synchronized (DomainHandler.class) {
            String response = getCachedResponse(requestedDomain, acceptInvalid);

            if (response != null) {
                try {
                    ILog.i(TAG, "Found cached response: " + response);

                    // The task turns the raw cached string into the result. A missing task throws
                    // instead of returning null.
                    if (requestedDomain.getTask() != null) {
                        return (T) requestedDomain.getTask().processResponse(response);
                    } else {
                        throw new RuntimeException("RequestDomain task variable null");
                    }
                } catch (OutOfMemoryError error) {
                    error.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * @param isAcceptedInvalid if we need accept the invalid response then isAcceptedInvalid is true else false
     * @return cachedResponse String
     */
    public String getCachedResponse(RequestedDomain requestedDomain, boolean isAcceptedInvalid) {
        ILog.i(TAG, "Looking for cached response for url='" + requestedDomain.getUrl() + "' & postParams='" + requestedDomain.getParams() + "'");

        // Memory is checked first. On a miss or an expired memory entry, the table is checked, and
        // a hit there is copied back into memory.
        synchronized (DomainHandler.class) {
            GSONCachedResponse cachedResponse;
            GSONCachePrimaryKey domainKey = new GSONCachePrimaryKey(requestedDomain.getUrl(), requestedDomain.getParams());

            cachedResponse = getDomainFromMemory(domainKey, requestedDomain);
            if (cachedResponse != null) {
                return cachedResponse.getResponse();
            }

            cachedResponse = getDomainFromDatabase(domainKey, requestedDomain, isAcceptedInvalid);
            if (cachedResponse != null) {
                return cachedResponse.getResponse();
            }

            return null;
        }
    }

    /**
     * Returns the memory entry when it is within its stored validity or within the request's user
     * validity; otherwise it drops the entry so the database decides. acceptInvalid is not
     * consulted here.
     */
    private GSONCachedResponse getDomainFromMemory(GSONCachePrimaryKey domainKey, RequestedDomain requestedDomain) {
        ILog.i(TAG, "Get domain fron memory: " + domainKey.toString());
        GSONCachedResponse cached = mMemoryCache.get(domainKey);

        if (cached == null) {
            ILog.i(TAG, "Cache not found in memory, checking database...");
        } else {
            // Example: last refresh 1000, validity 500, user validity 0. At time 1400 the entry is
            // valid (1500 > 1400). At 1600 it is not, unless the user validity is greater than
            // 600.
            boolean isResponseValid = cached.getLastRefresh() + cached.getValidity() > getUtcTime();
            boolean isResponsePartiallyInvalid = cached.getLastRefresh() + requestedDomain.getUserValidity() > getUtcTime();
            if (isResponseValid || isResponsePartiallyInvalid) {
                ILog.i(TAG, "Cache found in memory");
                // Touching last_touched on memory hits keeps the table's eviction order in line
                // with actual reads.
                SQLiteDatabase db = SQLManager.getInstance().openDatabase();
                db.execSQL("UPDATE gsoncache SET last_touched=? WHERE url=? AND postparams=?",
                        new String[]{Long.toString(getUtcTime()), requestedDomain.getUrl(), requestedDomain.getParams()});
                SQLManager.getInstance().closeDatabase();

                return cached;
            } else {
                ILog.i(TAG, "Remove invalid cached item: " + domainKey.toString());
                mMemoryCache.remove(domainKey);
            }
        }

        return null;
    }

    /**
     * Current epoch milliseconds shifted by the default zone's raw offset, with daylight saving
     * not included. Every stored timestamp and every validity check uses this same clock.
     */
    private long getUtcTime() {
        TimeZone timeZone = TimeZone.getDefault();
        return (System.currentTimeMillis() + timeZone.getRawOffset());
    }

    /**
     * Reads only the first row for the key. An accepted row is touched and put into memory with
     * its stored last refresh and validity, so later memory checks expire it at the same moment.
     */
    private GSONCachedResponse getDomainFromDatabase(GSONCachePrimaryKey domainKey, RequestedDomain requestedDomain, boolean isAcceptedInvalid) {
        SQLiteDatabase db = SQLManager.getInstance().openDatabase();
        ILog.i(TAG, "Get domain from database: " + domainKey.toString());
        Cursor cursor = db.rawQuery("SELECT * FROM gsoncache WHERE url=? AND postparams=?", new String[]{requestedDomain.getUrl(), requestedDomain.getParams()});

        try {
            if (cursor.moveToFirst()) {
                ILog.i(TAG, "Cache found in database, checking validity");
                long lastRefresh = cursor.getLong(cursor.getColumnIndex("last_refresh"));
                long validity = cursor.getLong(cursor.getColumnIndex("validity"));

                ILog.i(TAG, "  Last Refresh=" + lastRefresh);
                ILog.i(TAG, "  Validity=" + validity);

                boolean isResponseValid = lastRefresh + validity > getUtcTime();
                boolean isResponsePartiallyInvalid = lastRefresh + requestedDomain.getUserValidity() > getUtcTime();

                // With acceptInvalid set, the row is accepted regardless of its age.
                if (isAcceptedInvalid || isResponseValid || isResponsePartiallyInvalid) {
                    String response = cursor.getString(cursor.getColumnIndex("response"));

                    db.execSQL("UPDATE gsoncache SET last_touched=? WHERE url=? AND postparams=?", new String[]{Long.toString(getUtcTime()), requestedDomain.getUrl(), requestedDomain.getParams()});

                    GSONCachedResponse cachedResponse = new GSONCachedResponse(response, lastRefresh, validity);
                    mMemoryCache.put(domainKey, cachedResponse);

                    return cachedResponse;
                }
            }

            ILog.i(TAG, "Cached response not found");
            return null;
        } finally {
            // Runs on every return path, closing the cursor and releasing the database opened at
            // the top.
            cursor.close();
            SQLManager.getInstance().closeDatabase();
        }
    }

    /**
     * Immutable memory-layer value holding the raw response, its last refresh time and its
     * validity length, all in getUtcTime milliseconds.
     */
    private static class GSONCachedResponse {
        private final String mResponse;
        private final long mLastRefresh;
        private final long mValidity;

        public GSONCachedResponse(String response, long lastRefresh, long validity) {
            mResponse = response;
            mLastRefresh = lastRefresh;
            mValidity = validity;
        }

        public String getResponse() {
            return mResponse;
        }

        public long getLastRefresh() {
            return mLastRefresh;
        }

        public long getValidity() {
            return mValidity;
        }

        @Override
        public String toString() {
            return "GSONCachedResponse{" +
                    "mResponse='" + mResponse + '\'' +
                    ", mLastRefresh=" + mLastRefresh +
                    ", mValidity=" + mValidity +
                    '}';
        }
    }

    /**
     * Cache key made of url and post params; two keys are equal only when both strings match.
     */
    private static class GSONCachePrimaryKey {
        private final String mUrl;
        private final String mPostParams;

        public GSONCachePrimaryKey(String url, String postParams) {
            mUrl = url;
            mPostParams = postParams;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getPostParams() {
            return mPostParams;
        }

        @Override
        public String toString() {
            return "GSONCachePrimaryKey{" +
                    "mUrl='" + mUrl + '\'' +
                    ", mPostParams='" + mPostParams + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof GSONCachePrimaryKey)) {
                return false;
            }

            GSONCachePrimaryKey otherObj = (GSONCachePrimaryKey) obj;
            // Logs every comparison that the memory cache makes.
            ILog.i(TAG, "GSON cache equals current:" + this.toString() + " other: " + otherObj.toString());

            return mUrl.equals(otherObj.getUrl()) && mPostParams.equals(otherObj.getPostParams());
        }

        @Override
        public int hashCode() {
            // Adds the url hash to the hash of the post params hash written as decimal text. Equal
            // keys always get equal codes, as equals requires.
            return mUrl.hashCode() + String.valueOf(mPostParams.hashCode()).hashCode();
        }
    }
}
