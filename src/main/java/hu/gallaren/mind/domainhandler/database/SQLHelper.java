/*
 * Creates and upgrades the SQLite database whose name and version come from DomainHandlerSetup. It
 * holds the library's response cache and backend statistics tables, plus any tables added by the
 * optional SQLPreparation hook.
 */
package hu.gallaren.mind.domainhandler.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import hu.gallaren.mind.utils.DomainHandlerSetup;

public class SQLHelper extends SQLiteOpenHelper {

    private final SQLPreparation mPreparation;
    
    public SQLHelper(Context context, SQLPreparation prep) {
        super(context, DomainHandlerSetup.getDatabaseName(), null, DomainHandlerSetup.getDatabaseVersion());
        mPreparation = prep;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite key allows one cached response per URL and post parameter pair.
        db.execSQL("CREATE TABLE gsoncache (url TEXT, postparams TEXT, response TEXT, last_refresh INTEGER, validity INTEGER, last_touched INTEGER, PRIMARY KEY (url, postparams));");
        
        // TODO: id helyett lehetne name-et használni
        db.execSQL("CREATE TABLE backend_stats (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, download_time INTEGER, process_time INTEGER, is_successful INTEGER);");
        
        if (mPreparation != null) {
            mPreparation.onCreateDatabase(db);
        }
    }
    
    
    /**
     * Any version change drops both library tables, losing cached responses and statistics. The
     * hook runs before onCreate rebuilds the tables, and onCreate then reruns the hook's create
     * step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        
        db.execSQL("DROP TABLE IF EXISTS gsoncache");
        db.execSQL("DROP TABLE IF EXISTS backend_stats");
        
        if (mPreparation != null) {
            mPreparation.onUpgradeDatabase(db);
        }
        
        onCreate(db);
    }

}
