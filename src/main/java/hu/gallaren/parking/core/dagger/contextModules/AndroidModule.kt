/*
 * Supplies application-wide bindings built from the application Context: the context itself,
 * resource and preference helpers, the cache directory, a permission helper and two Room
 * databases. It is the only module declared on ApplicationComponent, so DataModule reaches the
 * root graph through its include. All providers here except the Context one are @Singleton.
 */
package hu.gallaren.parking.core.dagger.contextModules

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import hu.gallaren.parking.core.dagger.dataModules.DataModule
import hu.gallaren.parking.core.datasource.local.EwaybillDatabase
import hu.gallaren.parking.core.datasource.local.MtvaDatabase
import hu.gallaren.parking.features.utils.DynamicPermissionHelper
import java.io.File
import javax.inject.Named
import javax.inject.Singleton

@Module(includes = [DataModule::class])
class AndroidModule constructor(
    private val application: Context
) {
    companion object {
        const val ROOT_CACHE_DIR = "demo"
    }

    /**
     * Unscoped, but it always returns the same held Context.
     */
    @Provides
    internal fun provideApplicationContext(): Context {
        return application
    }

    @Singleton
    @Provides
    internal fun provideResourceResolver(): ResourceResolver {
        return ResourceResolver(application)
    }

    @Singleton
    @Provides
    @Named(value = ROOT_CACHE_DIR)
    internal fun provideCacheDir(): File {
        return application.cacheDir
    }

    @Provides
    @Singleton
    internal fun provideAppPrefs(): AppPrefs {
        return AppPrefs(application)
    }

    @Provides
    @Singleton
    internal fun provideRoomDb(): MtvaDatabase {
        // The string is the database file name, so a different name opens a different file.
        return Room.databaseBuilder(application, MtvaDatabase::class.java, "room-db").build()
    }

    @Provides
    @Singleton
    internal fun provideEwaybillRoomDb(): EwaybillDatabase {
        // Kept in a separate file from room-db, so the two databases do not share tables.
        return Room.databaseBuilder(application, EwaybillDatabase::class.java, "ewaybill-db").build()
    }

    @Provides
    @Singleton
    internal fun provideDynamicPermissionHelper(): DynamicPermissionHelper {
        return DynamicPermissionHelper()
    }
}
