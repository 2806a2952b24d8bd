/*
 * Room DAO for the history table, with a prefix lookup that returns up to six of the newest values
 * of one type, an upsert by id, and deletes of either every row or one type.
 */
package hu.gallaren.parking.core.domain.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EwaybillDao {
    /**
     * An empty query makes instr return 1, so it lists the latest six rows of that type.
     */
    @Query("select * from history where :type = type AND instr (freshValue, :query) = 1  order by id desc Limit 6")
    fun findCommentsByQuery(query: String, type: String): List<EwaybillHistory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ewaybillHistory: EwaybillHistory)

    @Query("delete from history")
    fun deleteAllHistory()

    @Query("delete from history where :type = type")
    fun deleteOneType(type: String)

}
