/*
 * Writes tariff entities through Room. A prepared INSERT OR REPLACE statement is bound field by
 * field from each entity, and every insert runs inside a database transaction.
 */
package app.chat3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import org.evrania.android.data.local.db.entities.TariffEntity;

public final class TariffDaoImpl implements TariffDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter __insertionAdapterOfTariff;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TariffDaoImpl(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfTariff = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL so that SQLite assigns a fresh autoincrement
                // id. For example, an entity with id 0 becomes a new row, while id 7 replaces row
                // 7. OR REPLACE also drops an existing row that has the same company_id under the
                // unique index before inserting.
                return "INSERT OR REPLACE INTO `tariff` (`company_id`,`tariff`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (TariffEntity) entity);
            }

            protected void bind(SupportSQLiteStatement statement, TariffEntity entity) {
                if (entity.getCompanyId() == null) {
                    statement.bindNull(1);
                } else {
                    // The Integer company id is widened to long for binding. A null company is
                    // stored as NULL, and the unique index does not treat NULLs as equal.
                    statement.bindLong(1, entity.getCompanyId().intValue());
                }

                if (entity.getTariff() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTariff());
                }

                statement.bindLong(3, (long) entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM tariff";
            }
        };
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(TariffEntity... tariffs) {
        this.database.assertNotSuspendingTransaction();
        // All entities go in one transaction. If any insert throws, endTransaction runs without
        // setTransactionSuccessful, so every row of the batch is rolled back.
        this.database.beginTransaction();

        try {
            this.__insertionAdapterOfTariff.insert(tariffs);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void insert(TariffEntity tariff) {
        // A single entity goes through the varargs path and gets the same transaction handling.
        insertAll(tariff);
    }
}
