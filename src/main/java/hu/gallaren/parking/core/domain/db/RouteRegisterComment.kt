/*
 * A comments table row holds one comment string, keyed by an id that Room generates when given 0.
 */
package hu.gallaren.parking.core.domain.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "comments")
data class RouteRegisterComment(@PrimaryKey(autoGenerate = true) val id: Long, @ColumnInfo val comment: String)
