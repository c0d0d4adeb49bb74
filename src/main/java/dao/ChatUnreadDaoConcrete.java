/*
 * Implements ChatUnreadDao, which declares no methods. It only keeps the database and reports an
 * empty converter list.
 */
package dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/** Room's implementation of ChatUnreadDao. */
public final class ChatUnreadDaoConcrete implements ChatUnreadDao {
    private final RoomDatabase database;

    public ChatUnreadDaoConcrete(RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
