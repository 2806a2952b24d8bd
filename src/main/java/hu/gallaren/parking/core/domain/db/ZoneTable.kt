package hu.gallaren.parking.core.domain.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One parking zone; its polygons' points are ZonePoint rows whose zone_id equals id.
 */
@Entity(tableName = "zone_table")
data class ZoneTable(@PrimaryKey val id: String, @ColumnInfo val name: String)
