/*
 * Room DAO for the company table. It reads every row as an RxJava Single, stores one company, and
 * deletes all companies. getAll reads only when the Single is subscribed. insert and deleteAll run
 * at once on the caller's thread inside a transaction, after Room asserts that no suspending
 * transaction is open.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat3.CompanyDao;

import io.reactivex.rxjava3.core.Single;

import org.evrania.android.data.local.db.entities.CompanyEntity;

/** Room's implementation of CompanyDao. */
public final class CompanyDaoConcrete implements CompanyDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<CompanyEntity> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public CompanyDaoConcrete(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CompanyEntity>(database) {
            @Override
            protected String createQuery() {
                // A row that breaks a uniqueness constraint replaces the existing row rather than
                // raising an error.
                return "INSERT OR REPLACE INTO `company` (`id`,`company`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CompanyEntity entity) {
                // id is bound as a long, and getAll reads it back with getInt.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getCompany());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM company";
            }
        };
    }

    @Override
    public Single<List<CompanyEntity>> getAll() {
        // This query has no bound arguments, so its argument count is 0.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM company", 0);
        return RxRoom.createSingle(() -> {
            Cursor cursor = DBUtil.query(database, statement, false, null);
            try {
                // Column indexes are looked up once before the loop, instead of once per row as in
                // ChatMessageDaoConcrete.
                int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int indexOfCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                List<CompanyEntity> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // An empty table gives an empty list.
                    list.add(new CompanyEntity(cursor.getInt(indexOfId), cursor.getString(indexOfCompany)));
                }
                return list;
            } finally {
                cursor.close();
            }
        });
    }

    @Override
    public void insert(CompanyEntity companyEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The single row is written in its own transaction, which is committed only if the
            // insert does not throw.
            insertionAdapter.insert(companyEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The shared DELETE statement is taken here and given back in finally, after the
        // transaction ends.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every company row.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
