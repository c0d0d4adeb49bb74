/*
 * Implements AppDatabase with Room: it creates and checks a SQLite schema of seven tables, opens
 * it through a SupportSQLiteOpenHelper, and hands out one lazily built DAO per DAO type. On a
 * first open, createAllTables builds the tables and indices and stores an identity string. On
 * later opens the helper compares that string, and onValidateSchema compares every table with the
 * layout it expects. onOpen stores the live database and starts the invalidation tracker, which
 * watches the seven tables named in createInvalidationTracker. clearAllTables empties every table
 * in one transaction, then checkpoints and compacts the file.
 */
package org.evrania.android.data.local.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
import app.chat3.TariffDaoImpl;
import app.chat3.UnsentChatMessageDao;
import app.chat3.UnsentChatMessageDaoImpl;
import app.chat3.UserDao;
import app.chat3.UserDaoImpl;

/**
 * The raw List and HashSet uses below would otherwise raise unchecked warnings.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {

  /**
   * Each cached DAO stays null until its accessor first runs. The fields are volatile so that a
   * DAO published inside the synchronized block is seen fully built by threads that read it on the
   * unlocked fast path.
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
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 2. The first string passed after it is the same one
    // createAllTables writes into room_master_table, and the helper compares it with the stored
    // value when an existing file opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // A plain INSERT of an id that already exists fails on the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `user` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The NOT NULL flags here must match the notNull arguments in onValidateSchema: direction,
        // name, position and url are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`id` TEXT NOT NULL, `sendDate` INTEGER NOT NULL, `text` TEXT NOT NULL, `direction` TEXT, `companyId` TEXT NOT NULL, `name` TEXT, `position` TEXT, `url` TEXT, PRIMARY KEY(`id`))");
        // This is a non-unique index on sendDate. Validation expects exactly this name with ASC
        // order, so renaming it here alone makes opening fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_sendDate` ON `chat_messages` (`sendDate`)");
        // The composite key lets one message own several docs, but the same messageId, url and
        // name together form a single row. type is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_docs` (`type` TEXT, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `messageId` TEXT NOT NULL, `companyId` TEXT NOT NULL, PRIMARY KEY(`messageId`, `url`, `name`))");
        // companyId is nullable here, unlike in chat_messages.
        db.execSQL("CREATE TABLE IF NOT EXISTS `unsent_chat_messages` (`text` TEXT NOT NULL, `filesPaths` TEXT, `isImage` TEXT, `companyId` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ever-increasing ids and never reuse the id of a
        // deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tariff` (`company_id` INTEGER, `tariff` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // At most one tariff row may exist per non-null company_id. For example, a second row with
        // company_id 7 fails, while rows with a NULL company_id can repeat because SQLite treats
        // NULLs as distinct in unique indices.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tariff_company_id` ON `tariff` (`company_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `company` (`id` INTEGER NOT NULL, `company` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_new_messages_count` (`id` INTEGER NOT NULL, `newMessagesCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity string that the helper reads on later opens to
        // detect a changed schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b683eb5240ec5affd378360a3c961991')");
      }

      // Drops the seven app tables but leaves room_master_table. Registered callbacks are told of
      // the destructive migration only after every drop has run.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `chat_messages`");
        db.execSQL("DROP TABLE IF EXISTS `chat_docs`");
        db.execSQL("DROP TABLE IF EXISTS `unsent_chat_messages`");
        db.execSQL("DROP TABLE IF EXISTS `tariff`");
        db.execSQL("DROP TABLE IF EXISTS `company`");
        db.execSQL("DROP TABLE IF EXISTS `chat_new_messages_count`");
        // mCallbacks is null when no callback was registered. The loop reads the size once.
        final List _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) _callbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      // The helper runs createAllTables before this, so here only the callbacks are notified.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) _callbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set first so the tracker setup and the callbacks that follow work against
        // the database just opened.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) _callbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers once migrations have run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // For each table in turn, builds the expected TableInfo, reads the actual one with
      // TableInfo.read, and compares them. The first mismatch returns a failure whose message
      // names the table and its entity class and shows both layouts, so later tables are not
      // reported.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are: name, type affinity, notNull, primary key position (0 means
        // not part of the key, 1 and up give the position within it), default value, and a
        // created-from flag.
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysUsers = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(org.evrania.android.data.local.db.entities.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsChatMessages = new HashMap<String, TableInfo.Column>(8);
        _columnsChatMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChatMessages.put("sendDate", new TableInfo.Column("sendDate", "INTEGER", true, 0, null, 1));
        _columnsChatMessages.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("companyId", new TableInfo.Column("companyId", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChatMessages = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesChatMessages = new HashSet<TableInfo.Index>(1);
        // Non-unique and ascending, which matches the CREATE INDEX statement in createAllTables.
        _indicesChatMessages.add(new TableInfo.Index("index_chat_messages_sendDate", false, Arrays.asList("sendDate"), Arrays.asList("ASC")));
        final TableInfo _infoChatMessages = new TableInfo("chat_messages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
        final TableInfo _existingChatMessages = TableInfo.read(db, "chat_messages");
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_messages(org.evrania.android.data.local.db.entities.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessages + "\n"
                  + " Found:\n" + _existingChatMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsChatDocs = new HashMap<String, TableInfo.Column>(5);
        _columnsChatDocs.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        // The positions messageId 1, url 2 and name 3 follow PRIMARY KEY(messageId, url, name).
        // Reordering that key in createAllTables alone makes validation fail.
        _columnsChatDocs.put("name", new TableInfo.Column("name", "TEXT", true, 3, null, 1));
        _columnsChatDocs.put("url", new TableInfo.Column("url", "TEXT", true, 2, null, 1));
        _columnsChatDocs.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
        _columnsChatDocs.put("companyId", new TableInfo.Column("companyId", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysChatDocs = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesChatDocs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatDocs = new TableInfo("chat_docs", _columnsChatDocs, _foreignKeysChatDocs, _indicesChatDocs);
        final TableInfo _existingChatDocs = TableInfo.read(db, "chat_docs");
        if (!_infoChatDocs.equals(_existingChatDocs)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_docs(org.evrania.android.data.local.db.entities.ChatDocEntity).\n"
                  + " Expected:\n" + _infoChatDocs + "\n"
                  + " Found:\n" + _existingChatDocs);
        }
        final HashMap<String, TableInfo.Column> _columnsUnsentChatMessages = new HashMap<String, TableInfo.Column>(5);
        _columnsUnsentChatMessages.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsUnsentChatMessages.put("filesPaths", new TableInfo.Column("filesPaths", "TEXT", false, 0, null, 1));
        _columnsUnsentChatMessages.put("isImage", new TableInfo.Column("isImage", "TEXT", false, 0, null, 1));
        _columnsUnsentChatMessages.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, 1));
        // id is put last, but HashMap order does not matter because the columns are matched by
        // name.
        _columnsUnsentChatMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysUnsentChatMessages = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesUnsentChatMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnsentChatMessages = new TableInfo("unsent_chat_messages", _columnsUnsentChatMessages, _foreignKeysUnsentChatMessages, _indicesUnsentChatMessages);
        final TableInfo _existingUnsentChatMessages = TableInfo.read(db, "unsent_chat_messages");
        if (!_infoUnsentChatMessages.equals(_existingUnsentChatMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "unsent_chat_messages(org.evrania.android.data.local.db.entities.UnsentChatMessageEntity).\n"
                  + " Expected:\n" + _infoUnsentChatMessages + "\n"
                  + " Found:\n" + _existingUnsentChatMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsTariff = new HashMap<String, TableInfo.Column>(3);
        _columnsTariff.put("company_id", new TableInfo.Column("company_id", "INTEGER", false, 0, null, 1));
        _columnsTariff.put("tariff", new TableInfo.Column("tariff", "TEXT", true, 0, null, 1));
        // notNull is true here even though the CREATE statement places NOT NULL after
        // AUTOINCREMENT.
        _columnsTariff.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysTariff = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTariff = new HashSet<TableInfo.Index>(1);
        // The unique flag true mirrors CREATE UNIQUE INDEX. A plain index with the same name would
        // not match.
        _indicesTariff.add(new TableInfo.Index("index_tariff_company_id", true, Arrays.asList("company_id"), Arrays.asList("ASC")));
        final TableInfo _infoTariff = new TableInfo("tariff", _columnsTariff, _foreignKeysTariff, _indicesTariff);
        final TableInfo _existingTariff = TableInfo.read(db, "tariff");
        if (!_infoTariff.equals(_existingTariff)) {
          return new RoomOpenHelper.ValidationResult(false, "tariff(org.evrania.android.data.local.db.entities.TariffEntity).\n"
                  + " Expected:\n" + _infoTariff + "\n"
                  + " Found:\n" + _existingTariff);
        }
        final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(2);
        _columnsCompany.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCompany.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysCompany = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompany = new TableInfo("company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        final TableInfo _existingCompany = TableInfo.read(db, "company");
        if (!_infoCompany.equals(_existingCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "company(org.evrania.android.data.local.db.entities.CompanyEntity).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        final HashMap<String, TableInfo.Column> _columnsChatNewMessagesCount = new HashMap<String, TableInfo.Column>(2);
        _columnsChatNewMessagesCount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatNewMessagesCount.put("newMessagesCount", new TableInfo.Column("newMessagesCount", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysChatNewMessagesCount = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesChatNewMessagesCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatNewMessagesCount = new TableInfo("chat_new_messages_count", _columnsChatNewMessagesCount, _foreignKeysChatNewMessagesCount, _indicesChatNewMessagesCount);
        final TableInfo _existingChatNewMessagesCount = TableInfo.read(db, "chat_new_messages_count");
        if (!_infoChatNewMessagesCount.equals(_existingChatNewMessagesCount)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_new_messages_count(org.evrania.android.data.local.db.entities.ChatNewMessagesCountEntity).\n"
                  + " Expected:\n" + _infoChatNewMessagesCount + "\n"
                  + " Found:\n" + _existingChatNewMessagesCount);
        }
        // Reached only when all seven tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b683eb5240ec5affd378360a3c961991", "5af9aaf98d26d2469693df273392df2e");
    // The file name comes from the configuration. A null name gives the in-memory database that
    // Room builds for its in-memory builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory supplied through the configuration decides which SQLite implementation backs the
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views. The tracker watches only the seven names passed
    // below, so a table added to createAllTables but not listed here would raise no change
    // notifications for its observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users", "chat_messages", "chat_docs", "unsent_chat_messages", "tariff", "company", "chat_new_messages_count");
  }

  /**
   * Maps each DAO interface to the type converter classes it needs, taken from static methods on
   * the concrete DAO classes. Room uses this map to check that those converters were supplied when
   * the database was built.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.emptyList());
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDaoConcrete.getRequiredConverters());
    _typeConvertersMap.put(UnsentChatMessageDao.class, UnsentChatMessageDaoImpl.emptyList());
    _typeConvertersMap.put(ChatDocDao.class, ChatDocDaoConcrete.getRequiredConverters());
    _typeConvertersMap.put(ChatUnreadDao.class, ChatUnreadDaoConcrete.getRequiredConverters());
    _typeConvertersMap.put(ChatNewMessagesCountDao.class, ChatNewMessagesCountDaoConcrete.getRequiredConverters());
    _typeConvertersMap.put(TariffDao.class, TariffDaoImpl.emptyList());
    _typeConvertersMap.put(CompanyDao.class, CompanyDaoConcrete.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are declared.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  /**
   * No auto-migrations exist, so a version change relies on whatever migrations or fallback the
   * builder configured.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  /**
   * Uses double-checked locking: a non-null field returns without locking. Otherwise the method
   * locks this instance and checks again, so two racing threads never both construct a DAO, and
   * both get the same one. The other accessors follow the same pattern.
   */
  @Override
  public UserDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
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
          // The DAO receives this database, which it uses for its queries and transactions.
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
          unsentChatMessageDao = new UnsentChatMessageDaoImpl(this);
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
          tariffDao = new TariffDaoImpl(this);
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

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction. If any execSQL throws, setTransactionSuccessful
      // is skipped and endTransaction rolls everything back.
      super.beginTransaction();
      // DELETE keeps the table definitions and room_master_table intact.
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `chat_messages`");
      _db.execSQL("DELETE FROM `chat_docs`");
      _db.execSQL("DELETE FROM `unsent_chat_messages`");
      // Emptying tariff does not reset its AUTOINCREMENT counter in sqlite_sequence. After ids 1
      // to 5 are deleted, the next insert still gets 6.
      _db.execSQL("DELETE FROM `tariff`");
      _db.execSQL("DELETE FROM `company`");
      _db.execSQL("DELETE FROM `chat_new_messages_count`");
      super.setTransactionSuccessful();
    } finally {
      // This runs even after a failed delete, so the transaction is always closed before the
      // maintenance steps.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file. The cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so the space freed by the deletes is returned.
        _db.execSQL("VACUUM");
      }
    }
  }
}
