/*
 * Opens the app's Room database in the file evrania.db, registers one schema migration, and hands
 * the database to callers. It can also empty the company, chat message and user tables through an
 * Rx Completable that is passed through a shared compose helper.
 */
package app.chat3;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import io.reactivex.rxjava3.core.Completable;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.local.db.AppDatabase;
import org.evrania.android.presentation.utils.RxExtensionsKt;

public final class DatabaseManager {

    public static final DatabaseManagerCompanion Companion = new DatabaseManagerCompanion();
    /**
     * Upgrades a version 1 database to version 2 by adding the tariff table. IF NOT EXISTS keeps
     * both statements harmless if the table or index already exists. The unique index allows at
     * most one row per non-null company_id.
     */
    private static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("CREATE TABLE IF NOT EXISTS `tariff` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`company_id` INTEGER, " +
                    "`tariff` TEXT NOT NULL)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " +
                    "`index_tariff_company_id` ON `tariff` (`company_id`)");
        }
    };
    private final AppDatabase database;
    public DatabaseManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each DatabaseManager builds its own Room instance over the same file.
        database = Room.databaseBuilder(context, AppDatabase.class, "evrania.db")
                .addMigrations(migration1To2)
                .build();
    }

    /**
     * Holds no members. Its constructor is private, so the static Companion field is its only
     * instance.
     */
    public static final class DatabaseManagerCompanion {

        private DatabaseManagerCompanion() {
        }
    }

    public final AppDatabase getDatabase() {
        return database;
    }

    /**
     * The three deletes run in the order shown once the Completable is subscribed. subscribe is
     * called with no callbacks, so callers get no signal when the deletes finish or fail.
     */
    public final void clearAllTablesAsync() {
        Completable completable = Completable.fromAction(() -> {
            database.companyDao().deleteAll();
            database.chatMessageDao().deleteAll();
            database.userDao().deleteAll();
        });
        Intrinsics.checkNotNullExpressionValue(completable, "fromAction(...)");
        RxExtensionsKt.composeCompletable(completable).subscribe();
    }
}
