/*
 * Implements ChatNewMessagesCountDao, which declares no methods. It therefore only keeps the
 * database and reports that it needs no type converters.
 */
package dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/** Room's implementation of ChatNewMessagesCountDao. */
public final class ChatNewMessagesCountDaoConcrete implements ChatNewMessagesCountDao {
    private final RoomDatabase database;

    public ChatNewMessagesCountDaoConcrete(RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
