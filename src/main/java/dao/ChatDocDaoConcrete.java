package dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

import app.chat3.ChatDocDao;
/** Room's implementation of ChatDocDao. */
public final class ChatDocDaoConcrete implements ChatDocDao {
    private final RoomDatabase database;

    public ChatDocDaoConcrete(RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
