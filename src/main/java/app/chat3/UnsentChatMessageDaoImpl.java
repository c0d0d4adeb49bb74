/*
 * Keeps outgoing chat messages in the unsent_chat_messages table through Room. On write, a shared
 * ChatConverters turns each entity's file path list and image flag list into JSON text, and on
 * read it parses them back. Text, company id and id are stored as plain nullable strings. Inserts
 * and deletes run synchronously inside a transaction. The per-company read is deferred into an Rx
 * Single that queries the table when subscribed.
 */
package app.chat3;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
import java.util.concurrent.Callable;

import org.evrania.android.data.local.db.entities.UnsentChatMessageEntity;

import io.reactivex.rxjava3.core.Single;

public final class UnsentChatMessageDaoImpl implements UnsentChatMessageDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;
    /**
     * One converter instance serves both the insert binding and the query mapping, so stored and
     * parsed JSON share one format.
     */
    private final ChatConverters converters = new ChatConverters();
    private final SharedSQLiteStatement deleteAllStatement;

    public UnsentChatMessageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Columns are bound in the listed order (text, filesPaths, isImage, companyId, id)
                // as indexes 1 to 5 below. On a key conflict the stored row is replaced rather
                // than the insert failing.
                return "INSERT OR REPLACE INTO `unsent_chat_messages` (`text`,`filesPaths`,`isImage`,`companyId`,`id`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (UnsentChatMessageEntity) entity);
            }

            protected void bind(SupportSQLiteStatement statement, UnsentChatMessageEntity entity) {
                if (entity.getText() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getText());
                }

                // The path list becomes a JSON array string, for example ["a.jpg","b.pdf"]. A null
                // list is rejected by the converter's parameter check.
                String _tmp = UnsentChatMessageDaoImpl.this.converters.serializeFilePaths(entity.getFilesPaths());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }

                // Flags are stored the same way, for example [true,false].
                String _tmp_1 = UnsentChatMessageDaoImpl.this.converters.serializeImageFlags(entity.isImage());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }

                if (entity.getCompanyId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCompanyId());
                }

                if (entity.getId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getId());
                }

            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Only the id selects the row, so the entity's other fields do not matter. A null
                // id binds NULL, and id = NULL matches no row.
                return "DELETE FROM `unsent_chat_messages` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (UnsentChatMessageEntity) entity);
            }

            protected void bind(SupportSQLiteStatement statement, UnsentChatMessageEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM unsent_chat_messages";
            }
        };
    }

    @Override
    public void insertAll(UnsentChatMessageEntity... messages) {
        // The whole batch commits or rolls back together, because setTransactionSuccessful is
        // reached only if every insert succeeds.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            insertionAdapter.insert(messages);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    // Removes the stored message with the same id.
    @Override
    public void delete(UnsentChatMessageEntity message) {
        // The delete runs inside its own transaction and commits only if handle returns normally.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            deletionAdapter.handle(message);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single getUnsentMessages(String companyId) {
        // Acquires a pooled query with one argument slot. The binding happens now, but the SQL
        // runs only when the returned Single is subscribed.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM unsent_chat_messages WHERE companyId=?", 1);
        // A null companyId binds NULL. Because companyId=NULL is never true in SQL, the Single
        // then emits an empty list.
        if (companyId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, companyId);
        }

        // Each subscription calls this Callable and reads the current rows. When no rows match,
        // the result is an empty list rather than an error.
        return RxRoom.createSingle(new Callable<List<UnsentChatMessageEntity>>() {
            @Override
            public List<UnsentChatMessageEntity> call() {
                Cursor _cursor = DBUtil.query(UnsentChatMessageDaoImpl.this.database, statement, false, null);

                List<UnsentChatMessageEntity> list;
                try {
                    // Column positions are looked up by name once, before the loop. A missing
                    // column throws instead of reading a wrong index.
                    int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    int _cursorIndexOfFilesPaths = CursorUtil.getColumnIndexOrThrow(_cursor, "filesPaths");
                    int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isImage");
                    int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // The list is pre-sized to the cursor's row count.
                    list = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        String _tmp = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);

                        String _tmp_1 = _cursor.isNull(_cursorIndexOfFilesPaths) ? null : _cursor.getString(_cursorIndexOfFilesPaths);
                        // Each row's JSON text is parsed back into lists before the entity is
                        // built.
                        List<String> _tmp_2 = UnsentChatMessageDaoImpl.this.converters.deserializeFilePaths(_tmp_1);
                        String _tmp_3 = _cursor.isNull(_cursorIndexOfIsImage) ? null : _cursor.getString(_cursorIndexOfIsImage);

                        List<Boolean> _tmp_4 = UnsentChatMessageDaoImpl.this.converters.deserializeImageFlags(_tmp_3);
                        String _tmp_5 = _cursor.isNull(_cursorIndexOfCompanyId) ? null : _cursor.getString(_cursorIndexOfCompanyId);

                        String _tmp_6 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);

                        list.add(new UnsentChatMessageEntity(_tmp, _tmp_2, _tmp_4, _tmp_5, _tmp_6));
                    }
                } finally {
                    // The cursor is closed even if mapping a row throws. The query object stays
                    // held so later subscriptions can run it again.
                    _cursor.close();
                }

                return list;
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when this Callable is garbage collected, since
                // the Single may run it again on any later subscription.
                statement.release();
            }
        });
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

}
