package hu.gallaren.parking.core.domain.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The value property maps to the column freshValue, which queries must name.
 */
@Entity(tableName = "history")
data class EwaybillHistory(@PrimaryKey(autoGenerate = true) val id: Long, @ColumnInfo(name = "freshValue") val value: String, @ColumnInfo val type: String)
