package app.fgi.android.base;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import app.base.DatabaseProvider;

/** The app's local Room database ("local-database"): posts and their bookmark flags. */
@Database(entities = {PostEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    /** Cached instance, set by DatabaseProvider. */
    public static volatile AppDatabase instance;
    public static final Migration[] migrations = {};
    public static final DatabaseProvider databaseHolder = new DatabaseProvider();

    public abstract CommonDao commonDao();
}
