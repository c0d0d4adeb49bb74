/*
 * Room DAO for the chat_docs table. It stores a batch of documents in one transaction and reads
 * the documents for a message and company pair. It borrows the null-aware bind and read helpers
 * from ChatMessageDaoConcrete. Both methods run at once on the calling thread.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat3.ChatDocDao;

import org.evrania.android.data.local.db.entities.ChatDocEntity;

/** Room's implementation of ChatDocDao. */
public final class ChatDocDaoConcrete implements ChatDocDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ChatDocEntity> insertionAdapter;

    public ChatDocDaoConcrete(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ChatDocEntity>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE means a row that breaks a uniqueness constraint replaces the existing
                // row instead of raising an error. The column order here matches bind indexes 1 to
                // 5.
                return "INSERT OR REPLACE INTO `chat_docs` (`type`,`name`,`url`,`messageId`,`companyId`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ChatDocEntity entity) {
                // Only type goes through the null-aware helper. The other four columns are bound
                // with bindString.
                ChatMessageDaoConcrete.bindNullable(statement, 1, entity.getType());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getUrl());
                statement.bindString(4, entity.getMessageId());
                statement.bindString(5, entity.getCompanyId());
            }
        };
    }

    @Override
    public void insertAll(ChatDocEntity... docs) {
        // All the documents in one call are committed together or not at all. Three documents, for
        // example, are either all stored or none are.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(docs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ChatDocEntity> getDocs(String messageId, String companyId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM chat_docs WHERE messageId = ? AND companyId = ?", 2);
        statement.bindString(1, messageId);
        statement.bindString(2, companyId);
        // The query runs at once on the caller's thread.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            List<ChatDocEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each field is read by column name, so the table's column order does not matter.
                // No matching rows gives an empty list.
                list.add(new ChatDocEntity(ChatMessageDaoConcrete.getNullable(cursor, "type"),
                        ChatMessageDaoConcrete.getNullable(cursor, "name"), ChatMessageDaoConcrete.getNullable(cursor, "url"),
                        ChatMessageDaoConcrete.getNullable(cursor, "messageId"), ChatMessageDaoConcrete.getNullable(cursor, "companyId")));
            }
            return list;
        } finally {
            // The cursor is closed first. The pooled query is then released and must not be used
            // afterwards.
            cursor.close();
            statement.release();
        }
    }

    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
