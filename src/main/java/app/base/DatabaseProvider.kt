package app.base

import android.content.Context
import androidx.room.Room
import app.fgi.android.base.AppDatabase

class DatabaseProvider {
    fun getDatabase(context: Context): AppDatabase {
        // The cached instance is returned without locking; a new database is built under one lock
        // for all providers, only while the cache is still null inside it.
        return AppDatabase.instance ?: synchronized(AppDatabase::class.java) {
            AppDatabase.instance?.let { return it }
            // Migrations are tried first; with no matching path Room drops and recreates the
            // database, losing local data.
            val instance = Room.databaseBuilder(context.applicationContext,
             AppDatabase::class.java, "local-database").addMigrations(*AppDatabase.migrations).fallbackToDestructiveMigration().build()
            AppDatabase.instance = instance
            instance
        }
    }
}
