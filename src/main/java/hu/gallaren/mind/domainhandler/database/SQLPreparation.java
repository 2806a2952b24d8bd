package hu.gallaren.mind.domainhandler.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * The base hooks do nothing. Subclass and pass the instance to SQLHelper to create or migrate app
 * tables alongside the cache tables.
 */
public class SQLPreparation {

    /**
     * Felülírásakor lehetőséget ad a könyvtáron kívül használt táblák létrehozására.
     * 
     * @param db
     */
    public void onCreateDatabase(SQLiteDatabase db) {}

    /**
     * Felülírásakor lehetőséget ad illesztési logika végrehajtására DB verzió változáskor.
     * 
     * @param db    az adatbázis, amin dolgozunk
     */
    public void onUpgradeDatabase(SQLiteDatabase db) {}

}
