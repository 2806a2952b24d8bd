package hu.gallaren.parking.core.domain.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RouteRegisterCommentDao {
    /**
     * Prefix match, newest first, at most six rows; an empty query gives instr 1 and matches
     * every comment.
     */
    @Query("select * from comments where instr (comment, :query) = 1 order by id desc Limit 6")
    fun findCommentsByQuery(query: String): List<RouteRegisterComment>

    /**
     * REPLACE overwrites an existing row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(comment: RouteRegisterComment)

    @Query("delete from comments")
    fun deleteAllComment()
}
