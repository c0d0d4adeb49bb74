/*
 * Room DAO for the chat_messages table. It stores messages in a batch, reads the newest messages
 * for one company as an RxJava Single, and deletes the whole table. It also provides the
 * package-level helpers bindNullable and getNullable, which ChatDocDaoConcrete uses as well.
 * Writes run at once inside a transaction. getMessages binds its query when called, but the query
 * runs only when the Single is subscribed.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat3.ChatMessageDao;

import io.reactivex.rxjava3.core.Single;

import org.evrania.android.data.local.db.entities.ChatMessageEntity;

/** Room's implementation of ChatMessageDao. */
public final class ChatMessageDaoConcrete implements ChatMessageDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ChatMessageEntity> insertionAdapter;
    /**
     * A shared statement, so the compiled DELETE is reused across calls. deleteAll acquires it and
     * releases it.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public ChatMessageDaoConcrete(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ChatMessageEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `chat_messages` (`id`,`sendDate`,`text`,`direction`,`companyId`,`name`,`position`,`url`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ChatMessageEntity entity) {
                // id, text and companyId are bound with bindString. direction, name, position and
                // url go through bindNullable.
                statement.bindString(1, entity.getId());
                // sendDate is stored as a long, and it is the sort key in getMessages.
                statement.bindLong(2, entity.getSendDate());
                statement.bindString(3, entity.getText());
                bindNullable(statement, 4, entity.getDirection());
                statement.bindString(5, entity.getCompanyId());
                bindNullable(statement, 6, entity.getName());
                bindNullable(statement, 7, entity.getPosition());
                bindNullable(statement, 8, entity.getUrl());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM chat_messages";
            }
        };
    }

    /**
     * Binds SQL NULL for a null value and the string otherwise, so optional columns can be stored
     * as NULL.
     */
    static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Throws IllegalArgumentException if the column is missing. Returns null when the stored value
     * is SQL NULL.
     */
    static String getNullable(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public void insertAll(ChatMessageEntity... messages) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(messages);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<ChatMessageEntity>> getMessages(String companyId, int limit) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM chat_messages WHERE companyId = ? ORDER BY sendDate DESC LIMIT ?", 2);
        statement.bindString(1, companyId);
        statement.bindLong(2, limit);
        // The cursor is opened on each subscription, using the arguments bound when getMessages
        // was called.
        return RxRoom.createSingle(() -> {
            Cursor cursor = DBUtil.query(database, statement, false, null);
            try {
                List<ChatMessageEntity> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // sendDate is read directly as a long. Every other field goes through
                    // getNullable.
                    list.add(new ChatMessageEntity(getNullable(cursor, "id"),
                            cursor.getLong(cursor.getColumnIndexOrThrow("sendDate")),
                            getNullable(cursor, "text"), getNullable(cursor, "direction"),
                            getNullable(cursor, "companyId"), getNullable(cursor, "name"),
                            getNullable(cursor, "position"), getNullable(cursor, "url")));
                }
                return list;
            } finally {
                cursor.close();
            }
        });
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the shared holder even if the delete throws.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every message for every company.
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
