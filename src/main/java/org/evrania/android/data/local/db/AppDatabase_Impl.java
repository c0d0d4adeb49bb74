package org.evrania.android.data.local.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.chat3.ChatDocDao;
import dao.ChatDocDaoConcrete;
import app.chat3.ChatMessageDao;
import dao.ChatMessageDaoConcrete;
import dao.ChatNewMessagesCountDao;
import dao.ChatNewMessagesCountDaoConcrete;
import dao.ChatUnreadDao;
import dao.ChatUnreadDaoConcrete;
import app.chat3.CompanyDao;
import dao.CompanyDaoConcrete;
import app.chat3.TariffDao;
import dao.TariffDaoConcrete;
import app.chat3.UnsentChatMessageDao;
import dao.UnsentChatMessageDaoConcrete;
import app.chat3.UserDao;
import dao.UserDaoConcrete;

/**
 * Room database for the chat, user, company and tariff data. Each DAO is created lazily, at most
 * once per instance, and cached in a volatile field.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {

  /**
   * Volatile so a DAO built under the lock is fully visible to threads that read the field without
   * locking in the accessors below.
   */
  private volatile UserDao userDao;

  private volatile ChatMessageDao chatMessageDao;

  private volatile UnsentChatMessageDao unsentChatMessageDao;

  private volatile ChatDocDao chatDocDao;

  private volatile ChatUnreadDao chatUnreadDao;

  private volatile ChatNewMessagesCountDao chatNewMessagesCountDao;

  private volatile TariffDao tariffDao;

  private volatile CompanyDao companyDao;

  @Override
  protected n4.h_2 h(j4.f_2 configuration) {
    // The schema here appears twice: as SQL in a() and as expected table descriptions in g(). Both
    // must change together or g() reports a mismatch.
    final j4.t_2 _openCallback = new j4.t_2(configuration, new j4.t_2.b_2(2) {
      @Override
      public void a(n4.g_2 db) {
        // IF NOT EXISTS makes each statement a no-op for a table that is already present, so a
        // partially created database can be finished by running this again.
        db.v("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `user` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.v("CREATE TABLE IF NOT EXISTS `chat_messages` (`id` TEXT NOT NULL, `sendDate` INTEGER NOT NULL, `text` TEXT NOT NULL, `direction` TEXT, `companyId` TEXT NOT NULL, `name` TEXT, `position` TEXT, `url` TEXT, PRIMARY KEY(`id`))");
        db.v("CREATE INDEX IF NOT EXISTS `index_chat_messages_sendDate` ON `chat_messages` (`sendDate`)");
        // The key order is messageId, url, name. g() records it as key positions 1, 2 and 3, and
        // type and companyId as 0.
        db.v("CREATE TABLE IF NOT EXISTS `chat_docs` (`type` TEXT, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `messageId` TEXT NOT NULL, `companyId` TEXT NOT NULL, PRIMARY KEY(`messageId`, `url`, `name`))");
        db.v("CREATE TABLE IF NOT EXISTS `unsent_chat_messages` (`text` TEXT NOT NULL, `filesPaths` TEXT, `isImage` TEXT, `companyId` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // company_id may be NULL here, unlike companyId in the chat tables.
        db.v("CREATE TABLE IF NOT EXISTS `tariff` (`company_id` INTEGER, `tariff` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // At most one row per non-null company_id. SQLite lets several rows share NULL in a unique
        // index.
        db.v("CREATE UNIQUE INDEX IF NOT EXISTS `index_tariff_company_id` ON `tariff` (`company_id`)");
        db.v("CREATE TABLE IF NOT EXISTS `company` (`id` INTEGER NOT NULL, `company` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.v("CREATE TABLE IF NOT EXISTS `chat_new_messages_count` (`id` INTEGER NOT NULL, `newMessagesCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash and is not dropped in b().
        db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to the constructor below.
        db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b683eb5240ec5affd378360a3c961991')");
      }

      @Override
      public void b(n4.g_2 db) {
        // Drops the seven data tables, then notifies the registered callbacks after the tables are
        // gone.
        db.v("DROP TABLE IF EXISTS `users`");
        db.v("DROP TABLE IF EXISTS `chat_messages`");
        db.v("DROP TABLE IF EXISTS `chat_docs`");
        db.v("DROP TABLE IF EXISTS `unsent_chat_messages`");
        db.v("DROP TABLE IF EXISTS `tariff`");
        db.v("DROP TABLE IF EXISTS `company`");
        db.v("DROP TABLE IF EXISTS `chat_new_messages_count`");
        // The callback list can be null, so every loop over it checks first.
        final List _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((j4.r_2.b_2) _callbacks.get(_i)).b(db);
          }
        }
      }

      @Override
      public void c(n4.g_2 db) {
        final List _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((j4.r_2.b_2) _callbacks.get(_i)).a(db);
          }
        }
      }

      @Override
      public void d(n4.g_2 db) {
        // The handle is stored before v() and the callbacks run, so anything that reads field a
        // during them finds this database.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.v(db);
        final List _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((j4.r_2.b_2) _callbacks.get(_i)).c(db);
          }
        }
      }

      @Override
      public void e(n4.g_2 db) {
      }

      @Override
      public void f(n4.g_2 db) {
        l4.b_2.a(db);
      }

      @Override
      public j4.t_2.c_2 g(n4.g_2 db) {
        // Each map's initial capacity equals the number of columns in that table. The third
        // argument is true exactly where the SQL says NOT NULL, and the fourth is the column's
        // position in the primary key, with 0 for columns outside the key.
        final HashMap<String, l4.f_2.a_2> _columnsUsers = new HashMap<String, l4.f_2.a_2>(2);
        _columnsUsers.put("id", new l4.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("user", new l4.f_2.a_2("user", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysUsers = new HashSet(0);
        final HashSet<l4.f_2.e_2> _indicesUsers = new HashSet<l4.f_2.e_2>(0);
        final l4.f_2 _infoUsers = new l4.f_2("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final l4.f_2 _existingUsers = l4.f_2.a(db, "users");
        // The first table that differs stops validation. The result carries false and a message
        // with the entity class and both the expected and found layouts.
        if (!_infoUsers.equals(_existingUsers)) {
          return new j4.t_2.c_2(false, "users(org.evrania.android.data.local.db.entities.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, l4.f_2.a_2> _columnsChatMessages = new HashMap<String, l4.f_2.a_2>(8);
        _columnsChatMessages.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsChatMessages.put("sendDate", new l4.f_2.a_2("sendDate", "INTEGER", true, 0, null, 1));
        _columnsChatMessages.put("text", new l4.f_2.a_2("text", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("direction", new l4.f_2.a_2("direction", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("companyId", new l4.f_2.a_2("companyId", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("name", new l4.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("position", new l4.f_2.a_2("position", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("url", new l4.f_2.a_2("url", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChatMessages = new HashSet(0);
        final HashSet<l4.f_2.e_2> _indicesChatMessages = new HashSet<l4.f_2.e_2>(1);
        // This must match the non-unique sendDate index from a(), including its name and ASC
        // order.
        _indicesChatMessages.add(new l4.f_2.e_2("index_chat_messages_sendDate", false, Arrays.asList("sendDate"), Arrays.asList("ASC")));
        final l4.f_2 _infoChatMessages = new l4.f_2("chat_messages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
        final l4.f_2 _existingChatMessages = l4.f_2.a(db, "chat_messages");
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          return new j4.t_2.c_2(false, "chat_messages(org.evrania.android.data.local.db.entities.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessages + "\n"
                  + " Found:\n" + _existingChatMessages);
        }
        final HashMap<String, l4.f_2.a_2> _columnsChatDocs = new HashMap<String, l4.f_2.a_2>(5);
        _columnsChatDocs.put("type", new l4.f_2.a_2("type", "TEXT", false, 0, null, 1));
        // Positions 3, 2 and 1 follow PRIMARY KEY(messageId, url, name). Reordering the key in a()
        // means changing these numbers.
        _columnsChatDocs.put("name", new l4.f_2.a_2("name", "TEXT", true, 3, null, 1));
        _columnsChatDocs.put("url", new l4.f_2.a_2("url", "TEXT", true, 2, null, 1));
        _columnsChatDocs.put("messageId", new l4.f_2.a_2("messageId", "TEXT", true, 1, null, 1));
        _columnsChatDocs.put("companyId", new l4.f_2.a_2("companyId", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysChatDocs = new HashSet(0);
        final HashSet<l4.f_2.e_2> _indicesChatDocs = new HashSet<l4.f_2.e_2>(0);
        final l4.f_2 _infoChatDocs = new l4.f_2("chat_docs", _columnsChatDocs, _foreignKeysChatDocs, _indicesChatDocs);
        final l4.f_2 _existingChatDocs = l4.f_2.a(db, "chat_docs");
        if (!_infoChatDocs.equals(_existingChatDocs)) {
          return new j4.t_2.c_2(false, "chat_docs(org.evrania.android.data.local.db.entities.ChatDocEntity).\n"
                  + " Expected:\n" + _infoChatDocs + "\n"
                  + " Found:\n" + _existingChatDocs);
        }
        final HashMap<String, l4.f_2.a_2> _columnsUnsentChatMessages = new HashMap<String, l4.f_2.a_2>(5);
        _columnsUnsentChatMessages.put("text", new l4.f_2.a_2("text", "TEXT", true, 0, null, 1));
        _columnsUnsentChatMessages.put("filesPaths", new l4.f_2.a_2("filesPaths", "TEXT", false, 0, null, 1));
        _columnsUnsentChatMessages.put("isImage", new l4.f_2.a_2("isImage", "TEXT", false, 0, null, 1));
        // Nullable here, although companyId is NOT NULL in chat_messages and chat_docs.
        _columnsUnsentChatMessages.put("companyId", new l4.f_2.a_2("companyId", "TEXT", false, 0, null, 1));
        _columnsUnsentChatMessages.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysUnsentChatMessages = new HashSet(0);
        final HashSet<l4.f_2.e_2> _indicesUnsentChatMessages = new HashSet<l4.f_2.e_2>(0);
        final l4.f_2 _infoUnsentChatMessages = new l4.f_2("unsent_chat_messages", _columnsUnsentChatMessages, _foreignKeysUnsentChatMessages, _indicesUnsentChatMessages);
        final l4.f_2 _existingUnsentChatMessages = l4.f_2.a(db, "unsent_chat_messages");
        if (!_infoUnsentChatMessages.equals(_existingUnsentChatMessages)) {
          return new j4.t_2.c_2(false, "unsent_chat_messages(org.evrania.android.data.local.db.entities.UnsentChatMessageEntity).\n"
                  + " Expected:\n" + _infoUnsentChatMessages + "\n"
                  + " Found:\n" + _existingUnsentChatMessages);
        }
        final HashMap<String, l4.f_2.a_2> _columnsTariff = new HashMap<String, l4.f_2.a_2>(3);
        _columnsTariff.put("company_id", new l4.f_2.a_2("company_id", "INTEGER", false, 0, null, 1));
        _columnsTariff.put("tariff", new l4.f_2.a_2("tariff", "TEXT", true, 0, null, 1));
        // AUTOINCREMENT is not recorded in this description. Only the type, the NOT NULL flag and
        // key position 1 are compared.
        _columnsTariff.put("id", new l4.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysTariff = new HashSet(0);
        final HashSet<l4.f_2.e_2> _indicesTariff = new HashSet<l4.f_2.e_2>(1);
        // true marks the index as unique, matching CREATE UNIQUE INDEX in a().
        _indicesTariff.add(new l4.f_2.e_2("index_tariff_company_id", true, Arrays.asList("company_id"), Arrays.asList("ASC")));
        final l4.f_2 _infoTariff = new l4.f_2("tariff", _columnsTariff, _foreignKeysTariff, _indicesTariff);
        final l4.f_2 _existingTariff = l4.f_2.a(db, "tariff");
        if (!_infoTariff.equals(_existingTariff)) {
          return new j4.t_2.c_2(false, "tariff(org.evrania.android.data.local.db.entities.TariffEntity).\n"
                  + " Expected:\n" + _infoTariff + "\n"
                  + " Found:\n" + _existingTariff);
        }
        final HashMap<String, l4.f_2.a_2> _columnsCompany = new HashMap<String, l4.f_2.a_2>(2);
        _columnsCompany.put("id", new l4.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCompany.put("company", new l4.f_2.a_2("company", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysCompany = new HashSet(0);
        final HashSet<l4.f_2.e_2> _indicesCompany = new HashSet<l4.f_2.e_2>(0);
        final l4.f_2 _infoCompany = new l4.f_2("company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        final l4.f_2 _existingCompany = l4.f_2.a(db, "company");
        if (!_infoCompany.equals(_existingCompany)) {
          return new j4.t_2.c_2(false, "company(org.evrania.android.data.local.db.entities.CompanyEntity).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        final HashMap<String, l4.f_2.a_2> _columnsChatNewMessagesCount = new HashMap<String, l4.f_2.a_2>(2);
        _columnsChatNewMessagesCount.put("id", new l4.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsChatNewMessagesCount.put("newMessagesCount", new l4.f_2.a_2("newMessagesCount", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysChatNewMessagesCount = new HashSet(0);
        final HashSet<l4.f_2.e_2> _indicesChatNewMessagesCount = new HashSet<l4.f_2.e_2>(0);
        final l4.f_2 _infoChatNewMessagesCount = new l4.f_2("chat_new_messages_count", _columnsChatNewMessagesCount, _foreignKeysChatNewMessagesCount, _indicesChatNewMessagesCount);
        final l4.f_2 _existingChatNewMessagesCount = l4.f_2.a(db, "chat_new_messages_count");
        if (!_infoChatNewMessagesCount.equals(_existingChatNewMessagesCount)) {
          return new j4.t_2.c_2(false, "chat_new_messages_count(org.evrania.android.data.local.db.entities.ChatNewMessagesCountEntity).\n"
                  + " Expected:\n" + _infoChatNewMessagesCount + "\n"
                  + " Found:\n" + _existingChatNewMessagesCount);
        }
        // Reached only when all seven tables match their expected layout.
        return new j4.t_2.c_2(true, null);
      }
    }, "b683eb5240ec5affd378360a3c961991", "5af9aaf98d26d2469693df273392df2e");
    final n4.h_2.b_2 _sqliteConfig = n4.h_2.b_2.a(configuration.a).d(configuration.b).c(_openCallback).b();
    final n4.h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.c_2 g() {
    // No shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These must be exactly the seven data tables created in a(). room_master_table is left out.
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "users", "chat_messages", "chat_docs", "unsent_chat_messages", "tariff", "company", "chat_new_messages_count");
  }

  @Override
  protected Map p() {
    // Maps each DAO interface to the converters its concrete class reports as required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDaoConcrete.getRequiredConverters());
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDaoConcrete.getRequiredConverters());
    _typeConvertersMap.put(UnsentChatMessageDao.class, UnsentChatMessageDaoConcrete.getRequiredConverters());
    _typeConvertersMap.put(ChatDocDao.class, ChatDocDaoConcrete.getRequiredConverters());
    _typeConvertersMap.put(ChatUnreadDao.class, ChatUnreadDaoConcrete.getRequiredConverters());
    _typeConvertersMap.put(ChatNewMessagesCountDao.class, ChatNewMessagesCountDaoConcrete.getRequiredConverters());
    _typeConvertersMap.put(TariffDao.class, TariffDaoConcrete.getRequiredConverters());
    _typeConvertersMap.put(CompanyDao.class, CompanyDaoConcrete.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set o() {
    // Returns a new empty set on every call: no auto-migration specs are declared.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List j(Map autoMigrationSpecs) {
    // Returns a new empty list on every call: no auto-migrations are provided.
    List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public UserDao userDao() {
    // Once the field is set, this path returns without taking the lock.
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and entering this block. Every accessor below follows the same pattern.
        if(userDao == null) {
          userDao = new UserDaoConcrete(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public ChatMessageDao chatMessageDao() {
    if (chatMessageDao != null) {
      return chatMessageDao;
    } else {
      synchronized(this) {
        if(chatMessageDao == null) {
          chatMessageDao = new ChatMessageDaoConcrete(this);
        }
        return chatMessageDao;
      }
    }
  }

  @Override
  public UnsentChatMessageDao unsentChatMessageDao() {
    if (unsentChatMessageDao != null) {
      return unsentChatMessageDao;
    } else {
      synchronized(this) {
        if(unsentChatMessageDao == null) {
          unsentChatMessageDao = new UnsentChatMessageDaoConcrete(this);
        }
        return unsentChatMessageDao;
      }
    }
  }

  @Override
  public ChatDocDao chatDocDao() {
    if (chatDocDao != null) {
      return chatDocDao;
    } else {
      synchronized(this) {
        if(chatDocDao == null) {
          chatDocDao = new ChatDocDaoConcrete(this);
        }
        return chatDocDao;
      }
    }
  }

  @Override
  public ChatUnreadDao chatUnreadDao() {
    if (chatUnreadDao != null) {
      return chatUnreadDao;
    } else {
      synchronized(this) {
        if(chatUnreadDao == null) {
          chatUnreadDao = new ChatUnreadDaoConcrete(this);
        }
        return chatUnreadDao;
      }
    }
  }

  @Override
  public ChatNewMessagesCountDao chatNewMessagesCountDao() {
    if (chatNewMessagesCountDao != null) {
      return chatNewMessagesCountDao;
    } else {
      synchronized(this) {
        if(chatNewMessagesCountDao == null) {
          chatNewMessagesCountDao = new ChatNewMessagesCountDaoConcrete(this);
        }
        return chatNewMessagesCountDao;
      }
    }
  }

  @Override
  public TariffDao tariffDao() {
    if (tariffDao != null) {
      return tariffDao;
    } else {
      synchronized(this) {
        if(tariffDao == null) {
          tariffDao = new TariffDaoConcrete(this);
        }
        return tariffDao;
      }
    }
  }

  @Override
  public CompanyDao companyDao() {
    if (companyDao != null) {
      return companyDao;
    } else {
      synchronized(this) {
        if(companyDao == null) {
          companyDao = new CompanyDaoConcrete(this);
        }
        return companyDao;
      }
    }
  }
}
