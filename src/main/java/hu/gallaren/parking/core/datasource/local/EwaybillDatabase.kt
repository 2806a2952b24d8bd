/*
 * Room database holding only EwaybillHistory rows at schema version 4. exportSchema = false means
 * no schema JSON is written at build time.
 */
package hu.gallaren.parking.core.datasource.local

import androidx.room.Database
import androidx.room.RoomDatabase
import hu.gallaren.parking.core.domain.db.EwaybillDao
import hu.gallaren.parking.core.domain.db.EwaybillHistory

@Database(
    entities = [EwaybillHistory::class],
    version = 4, exportSchema = false
)
abstract class EwaybillDatabase : RoomDatabase() {
    abstract fun ewaybillDao(): EwaybillDao
}
