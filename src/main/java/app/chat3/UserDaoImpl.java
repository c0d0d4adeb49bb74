/*
 * Reads and writes the users table through Room and reads back at most one user row. The three
 * read methods run the same SELECT with LIMIT 1 and map the first row into a UserEntity the same
 * way. They differ in how they deliver the result and how they treat an empty table: getUser
 * returns null at once, getUserSingle fails with EmptyResultSetException, and findUser emits
 * nothing until a row exists. Inserts and the delete-all each run in their own transaction.
 */
package app.chat3;

import android.database.Cursor;

import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.evrania.android.data.local.db.entities.UserEntity;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

public final class UserDaoImpl implements UserDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // On a key conflict the existing row is replaced, so writing the same user again
                // updates it instead of failing.
                return "INSERT OR REPLACE INTO `users` (`id`,`user`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (UserEntity) entity);
            }

            protected void bind(SupportSQLiteStatement statement, UserEntity entity) {
                // The id is a primitive and is always bound. Only the user text may be bound as
                // NULL.
                statement.bindLong(1, (long) entity.getId());
                if (entity.getUser() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUser());
                }

            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM users";
            }
        };
    }

    @Override
    public void insertAll(UserEntity... users) {
        this.database.assertNotSuspendingTransaction();
        // All users in the call are written in one transaction. A failure part way leaves no
        // partial batch behind.
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(users);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public Flowable findUser() {
        // This statement is held for the Flowable's whole life, because the query reruns after
        // every change.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM users LIMIT 1", 0);

        // Room reruns the Callable whenever a write invalidates the users table, and the Flowable
        // emits each new result. A null result from an empty table is skipped, because RxJava
        // items cannot be null.
        return RxRoom.createFlowable(this.database, false, (String[]) (new String[]{"users"}), (Callable) (new Callable<UserEntity>() {
            @Override
            public UserEntity call() {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);

                UserEntity user;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                    UserEntity _result = null;
                    String _tmp = null;
                    if (_cursor.moveToFirst()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);

                        // Only the user column is checked for NULL. A NULL there yields an entity
                        // with null user text.
                        if (!_cursor.isNull(_cursorIndexOfUser)) {
                            _tmp = _cursor.getString(_cursorIndexOfUser);
                        }
                        _result = new UserEntity(_tmpId, _tmp);
                    }
                    user = _result;
                } finally {
                    _cursor.close();
                }

                return user;
            }

            @Override
            protected void finalize() {
                // The statement is released only when the Callable is collected, because the
                // Flowable may keep calling it.
                _statement.release();
            }
        }));
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public Single getUserSingle() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM users LIMIT 1", 0);

        // The query runs once per subscription, not at the time of this call.
        return RxRoom.createSingle(new Callable<UserEntity>() {
            @Override
            public UserEntity call() {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);

                UserEntity user;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                    UserEntity _result = null;
                    String _tmp = null;
                    if (_cursor.moveToFirst()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);

                        if (!_cursor.isNull(_cursorIndexOfUser)) {
                            _tmp = _cursor.getString(_cursorIndexOfUser);
                        }

                        _result = new UserEntity(_tmpId, _tmp);
                    }
                    // An empty table makes the Single fail with EmptyResultSetException carrying
                    // the SQL text, instead of emitting null.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    } else {
                        user = _result;
                    }
                } finally {
                    _cursor.close();
                }

                return user;
            }

            @Override
            protected void finalize() {
                // The statement is kept until the Callable is collected, so every subscription can
                // reuse it.
                _statement.release();
            }
        });
    }

    @Override
    public UserEntity getUser() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM users LIMIT 1", 0);
        // Runs on the calling thread and blocks. It returns null when the table has no rows.
        this.database.assertNotSuspendingTransaction();

        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        UserEntity user;
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            UserEntity _result = null;

            String _tmp = null;

            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);

                if (!_cursor.isNull(_cursorIndexOfUser)) {
                    _tmp = _cursor.getString(_cursorIndexOfUser);
                }

                _result = new UserEntity(_tmpId, _tmp);
            }
            user = _result;
        } finally {
            _cursor.close();
            // The statement is used only once, so it goes back to the pool right after the cursor
            // closes, even when mapping fails.
            _statement.release();
        }

        return user;
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The shared DELETE statement is taken from the pool before the transaction and returned
        // in the outer finally. It is released even if starting or ending the transaction throws.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();

        try {
            this.database.beginTransaction();

            try {
                // Removes every user row. The returned count of deleted rows is ignored.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(_stmt);
        }
    }
}
