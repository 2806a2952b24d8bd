package hu.gallaren.mind.domainhandler.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * SQLiteOpenHelper kezelésére alkalmazott singleton.
 * 
 * @see SQLHelper
 */
public final class SQLManager {

    private static volatile SQLManager mInstance;
    
    private static volatile SQLHelper mDatabaseHelper;
    
    private final AtomicInteger mOpenCounter = new AtomicInteger();

    private SQLiteDatabase mDatabase;
    
    private SQLManager() {}
    
    /**
     * Ezzel inicializálható a SQLManager, ha a {@link SQLHelper} -t továbbra is használni kell más célokra.
     * 
     * @param dbHelper
     * 
     * @see #getInstance()
     */
    public static void init(SQLHelper dbHelper) {
        // Only the first call has any effect. A later helper is ignored until the process
        // restarts.
        synchronized (SQLManager.class) {
            if (mInstance == null) {
                mInstance = new SQLManager();
                mDatabaseHelper = dbHelper;
            }
        }
    }
    
    /**
     * Visszaadja a SQLManager instance-át.
     * 
     * @return a SQLManager példány
     * 
     * @see #init(SQLHelper)
     */
    public static SQLManager getInstance() {
        synchronized (SQLManager.class) {
            if (mInstance == null) {
                throw new IllegalStateException(SQLManager.class.getSimpleName() + " is not initialized");
            }
        }
        return mInstance;
    }

    /**
     * Visszaadja az adatbázisnyelet, amiből SQL műveleteket végezhetünk. Ha még nem nyitottuk meg az adatbázist,
     * akkor megnyitja.
     * 
     * @return a nyitott adatbázis
     */
    public SQLiteDatabase openDatabase() {
        synchronized (SQLManager.class) {
            if (mOpenCounter.incrementAndGet() == 1) {
                mDatabase = mDatabaseHelper.getWritableDatabase();
            }
        }
        return mDatabase;
    }
    
    /**
     * Bezárja az adatbázist, ha ezzel az utolsó referenciát is zártuk.
     */
    public void closeDatabase() {
        synchronized (SQLManager.class) {
            if (mOpenCounter.decrementAndGet() == 0) {
                mDatabase.close();
            }
        }
    }
}
