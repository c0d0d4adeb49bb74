/*
 * Room database class that declares eight abstract DAO accessors, covering chat messages,
 * documents, unsent messages, unread and new-message counts, companies, users and tariffs.
 */
package org.evrania.android.data.local.db;

import androidx.room.RoomDatabase;

import app.chat3.ChatDocDao;
import app.chat3.ChatMessageDao;
import app.chat3.CompanyDao;
import app.chat3.TariffDao;
import app.chat3.UnsentChatMessageDao;
import app.chat3.UserDao;

import dao.ChatNewMessagesCountDao;
import dao.ChatUnreadDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ChatDocDao chatDocDao();
    public abstract ChatMessageDao chatMessageDao();
    public abstract UnsentChatMessageDao unsentChatMessageDao();
    public abstract ChatUnreadDao chatUnreadDao();
    public abstract CompanyDao companyDao();
    public abstract UserDao userDao();
    public abstract ChatNewMessagesCountDao chatNewMessagesCountDao();
    public abstract TariffDao tariffDao();

    /**
     * The companion has no members of its own and is reachable only through this static field.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {

        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
