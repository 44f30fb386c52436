/*
 * Implements AppDatabase for Room. The open delegate creates, drops and checks the thirteen
 * tables, the invalidation tracker watches the same tables, and each DAO accessor lazily builds
 * one DAO bound to this database. Room calls createAllTables on a new file, dropAllTables then
 * createAllTables when the destructive fallback from AppDatabase.init applies, and onOpen on every
 * open. The table names must agree across createAllTables, dropAllTables, the tracker and
 * clearAllTables.
 */
package com.zennerio.core.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import com.zennerio.core.db.dao.WalletDao;
import com.zennerio.core.db.dao.WalletDao_Impl;
import com.zennerio.core.db.dao.WalletChainDao;
import com.zennerio.core.db.dao.WalletChainDao_Impl;
import com.zennerio.core.db.dao.AccountDao;
import com.zennerio.core.db.dao.AccountDao_Impl;
import com.zennerio.core.db.dao.AccountPoolDao;
import com.zennerio.core.db.dao.AccountPoolDao_Impl;
import com.zennerio.core.db.dao.TokenDao;
import com.zennerio.core.db.dao.TokenDao_Impl;
import com.zennerio.core.db.dao.TransactionRecordDao;
import com.zennerio.core.db.dao.TransactionRecordDao_Impl;
import com.zennerio.core.db.dao.RpcDao;
import com.zennerio.core.db.dao.RpcDao_Impl;
import com.zennerio.core.db.dao.SupportedChainDao;
import com.zennerio.core.db.dao.SupportedChainDao_Impl;
import com.zennerio.core.db.dao.ReportCacheDao;
import com.zennerio.core.db.dao.ReportCacheDao_Impl;
import com.zennerio.core.db.dao.WalletBalanceChangesDao;
import com.zennerio.core.db.dao.WalletBalanceChangesDao_Impl;
import com.zennerio.core.db.dao.BookDao;
import com.zennerio.core.db.dao.BookDao_Impl;
import com.zennerio.core.db.dao.DappFavoriteDao;
import com.zennerio.core.db.dao.DappFavoriteDao_Impl;
import com.zennerio.core.db.dao.DappHistoryDao;
import com.zennerio.core.db.dao.DappHistoryDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.reflect.KClass;

/**
 * Room's implementation of AppDatabase, in the form of the generated DAOs: it creates the
 * tables the DAO implementations read and write, and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that an instance written inside the synchronized block is fully visible to another
  // thread's unlocked read on the fast path. The other twelve DAO fields follow the same rule.
  private volatile WalletDao _walletDao;

  private volatile WalletChainDao _walletChainDao;

  private volatile AccountDao _accountDao;

  private volatile AccountPoolDao _accountPoolDao;

  private volatile TokenDao _tokenDao;

  private volatile TransactionRecordDao _transactionRecordDao;

  private volatile RpcDao _rpcDao;

  private volatile SupportedChainDao _supportedChainDao;

  private volatile ReportCacheDao _reportCacheDao;

  private volatile WalletBalanceChangesDao _walletBalanceChangesDao;

  private volatile BookDao _bookDao;

  private volatile DappFavoriteDao _dappFavoriteDao;

  private volatile DappHistoryDao _dappHistoryDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 matches @Database(version = 1) on AppDatabase. createAllTables stores this
    // identity string in room_master_table, and Room compares the stored value with it when
    // opening an existing file, so all copies must stay identical.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "d7b3547e0ffca391b63e91c412b8e72f", "d7b3547e0ffca391b63e91c412b8e72f") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Wallet and Account take caller-supplied TEXT keys, so a second row with an existing id
        // conflicts. The DAO's insert strategy decides what happens then.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Wallet` (`id` TEXT NOT NULL, `name` TEXT, `logo` TEXT, `privateKeyIndex` INTEGER NOT NULL, `backUpState` INTEGER NOT NULL, `keys` TEXT, `walletType` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `address` TEXT, `addressType` TEXT, `addressChainIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT tables (WalletChain, Token, TransactionRecord, Rpc, Book) never reuse an
        // id. With rows 1 to 5 and row 5 deleted, the next insert gets 6 rather than 5, because
        // sqlite_sequence remembers the highest id used.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `WalletChain` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `walletId` TEXT, `chainId` TEXT, `chainIndex` INTEGER NOT NULL, `isAdd` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Account` (`id` TEXT NOT NULL, `walletId` TEXT, `accountName` TEXT, `chainIndex` INTEGER NOT NULL, `chainId` TEXT, `accountIndex` INTEGER NOT NULL, `ownerAddress` TEXT, `date` INTEGER NOT NULL, `isReport` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AccountPool` (`id` TEXT NOT NULL, `walletId` TEXT, `chainIndex` INTEGER NOT NULL, `chainId` TEXT, `accountIndex` INTEGER NOT NULL, `ownerAddress` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Token` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `symbol` TEXT, `logoUrl` TEXT, `chainIndex` INTEGER NOT NULL, `chainId` TEXT, `accountId` TEXT, `walletId` TEXT, `balance` TEXT, `decimals` INTEGER NOT NULL, `ownerAddress` TEXT, `contractAddress` TEXT, `date` INTEGER NOT NULL, `visibilityState` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TransactionRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `txn` TEXT, `from_address` TEXT, `to_address` TEXT, `value` TEXT, `fee` TEXT, `method` TEXT, `program_id` TEXT, `timestamp` TEXT, `status` TEXT, `block_number` TEXT, `chain_index` INTEGER NOT NULL, `spender_address` TEXT)");
        // isChecked defaults to 0, so an insert that omits it stores 0. The other NOT NULL INTEGER
        // columns have no default and must be given.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Rpc` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chainId` TEXT, `url` TEXT, `isChecked` INTEGER NOT NULL DEFAULT 0)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SupportedChain` (`chainId` TEXT NOT NULL, `chainIndex` INTEGER NOT NULL, `tokenLogoUrl` TEXT, `chainLogoUrl` TEXT, `name` TEXT, `decimals` INTEGER NOT NULL, `symbol` TEXT, `sort` INTEGER NOT NULL, `explorerUrl` TEXT, `explorerTxPath` TEXT, `explorerAddressPath` TEXT, PRIMARY KEY(`chainId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ReportCache` (`id` TEXT NOT NULL, `walletId` TEXT, `type` TEXT, `message` TEXT, PRIMARY KEY(`id`))");
        // The key is the pair (walletId, date). One walletId can have many rows, one per distinct
        // date value, while a repeated pair conflicts. The balance columns are REAL, stored as
        // floating point.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `WalletBalanceChanges` (`walletId` TEXT NOT NULL, `date` TEXT NOT NULL, `initial_balance` REAL NOT NULL, `current_balance` REAL NOT NULL, `initialBalanceTime` INTEGER NOT NULL, PRIMARY KEY(`walletId`, `date`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT, `remark` TEXT, `chainId` TEXT)");
        // DappFavorite and DappHistory have identical columns and are keyed by link, so each holds
        // at most one row per link. Their date is nullable, unlike the date of Account and Token.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DappFavorite` (`link` TEXT NOT NULL, `icon` TEXT, `chainId` TEXT, `name` TEXT, `desc` TEXT, `date` INTEGER, PRIMARY KEY(`link`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DappHistory` (`link` TEXT NOT NULL, `icon` TEXT, `chainId` TEXT, `name` TEXT, `desc` TEXT, `date` INTEGER, PRIMARY KEY(`link`))");
        SQLite.execSQL(connection, RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE keeps a single row here even if the table already holds one.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd7b3547e0ffca391b63e91c412b8e72f')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the thirteen entity tables. room_master_table is left, and createAllTables
        // then overwrites its row.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Wallet`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `WalletChain`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Account`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AccountPool`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Token`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TransactionRecord`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Rpc`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SupportedChain`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ReportCache`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `WalletBalanceChanges`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Book`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DappFavorite`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DappHistory`");
      }

      // Nothing is seeded, so a new database starts with every table empty.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Sets up change tracking on each open, so observable queries on these tables are notified
        // after writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Clears Room's FTS sync triggers before a migration. None of the tables created above is
        // an FTS table.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // AppDatabase.init registers no migrations and createAutoMigrations returns none, so a
      // version change goes through the destructive fallback instead.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // Version 1 is the only schema, so an opened database always has it.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must cover every entity table, spelled as in the CREATE statements, for queries
    // on those tables to be observable.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Wallet", "WalletChain", "Account", "AccountPool", "Token", "TransactionRecord", "Rpc", "SupportedChain", "ReportCache", "WalletBalanceChanges", "Book", "DappFavorite", "DappHistory");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row but keeps the tables. false says the schema has no foreign keys, so Room
    // need not suspend foreign-key checks while deleting.
    super.performClear(false, "Wallet", "WalletChain", "Account", "AccountPool", "Token", "TransactionRecord", "Rpc", "SupportedChain", "ReportCache", "WalletBalanceChanges", "Book", "DappFavorite", "DappHistory");
  }

  @Override
  @NonNull
  protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    // No DAO needs a converter supplied from outside; each creates its own.
    return new HashMap<KClass<?>, List<KClass<?>>>();
  }

  @Override
  @NonNull
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    // There are no auto-migrations, so this set and the list from createAutoMigrations are both
    // empty.
    return new HashSet<KClass<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> createAutoMigrations(
      @NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // Double-checked lazy creation. The unlocked read returns an existing DAO quickly. Otherwise the
  // lock on this database and the second null check make two threads arriving together build only
  // one WalletDao_Impl.
  @Override
  public WalletDao mWalletDao() {
    if (_walletDao != null) {
      return _walletDao;
    } else {
      synchronized(this) {
        if (_walletDao == null) {
          _walletDao = new WalletDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets the instance seen under it, whether this
        // thread created it or another did first.
        return _walletDao;
      }
    }
  }

  @Override
  public WalletChainDao mWalletChainDao() {
    if (_walletChainDao != null) {
      return _walletChainDao;
    } else {
      synchronized(this) {
        if (_walletChainDao == null) {
          _walletChainDao = new WalletChainDao_Impl(this);
        }
        return _walletChainDao;
      }
    }
  }

  @Override
  public AccountDao mAccountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if (_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public AccountPoolDao mAccountPoolDao() {
    if (_accountPoolDao != null) {
      return _accountPoolDao;
    } else {
      synchronized(this) {
        if (_accountPoolDao == null) {
          _accountPoolDao = new AccountPoolDao_Impl(this);
        }
        return _accountPoolDao;
      }
    }
  }

  @Override
  public TokenDao mTokenDao() {
    if (_tokenDao != null) {
      return _tokenDao;
    } else {
      synchronized(this) {
        if (_tokenDao == null) {
          _tokenDao = new TokenDao_Impl(this);
        }
        return _tokenDao;
      }
    }
  }

  // The name is spelled as in AppDatabase's abstract declaration, and renaming one without the
  // other breaks the override.
  @Override
  public TransactionRecordDao mTranactionRecordDao() {
    if (_transactionRecordDao != null) {
      return _transactionRecordDao;
    } else {
      synchronized(this) {
        if (_transactionRecordDao == null) {
          _transactionRecordDao = new TransactionRecordDao_Impl(this);
        }
        return _transactionRecordDao;
      }
    }
  }

  @Override
  public RpcDao mRpcDao() {
    if (_rpcDao != null) {
      return _rpcDao;
    } else {
      synchronized(this) {
        if (_rpcDao == null) {
          _rpcDao = new RpcDao_Impl(this);
        }
        return _rpcDao;
      }
    }
  }

  @Override
  public SupportedChainDao mSupportedChainDao() {
    if (_supportedChainDao != null) {
      return _supportedChainDao;
    } else {
      synchronized(this) {
        if (_supportedChainDao == null) {
          _supportedChainDao = new SupportedChainDao_Impl(this);
        }
        return _supportedChainDao;
      }
    }
  }

  @Override
  public ReportCacheDao mReportCacheDao() {
    if (_reportCacheDao != null) {
      return _reportCacheDao;
    } else {
      synchronized(this) {
        if (_reportCacheDao == null) {
          _reportCacheDao = new ReportCacheDao_Impl(this);
        }
        return _reportCacheDao;
      }
    }
  }

  @Override
  public WalletBalanceChangesDao mWalletBalanceChangesDao() {
    if (_walletBalanceChangesDao != null) {
      return _walletBalanceChangesDao;
    } else {
      synchronized(this) {
        if (_walletBalanceChangesDao == null) {
          _walletBalanceChangesDao = new WalletBalanceChangesDao_Impl(this);
        }
        return _walletBalanceChangesDao;
      }
    }
  }

  @Override
  public BookDao mBookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if (_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  @Override
  public DappFavoriteDao mDappFavoriteDao() {
    if (_dappFavoriteDao != null) {
      return _dappFavoriteDao;
    } else {
      synchronized(this) {
        if (_dappFavoriteDao == null) {
          _dappFavoriteDao = new DappFavoriteDao_Impl(this);
        }
        return _dappFavoriteDao;
      }
    }
  }

  // Like every accessor above, this ties the DAO to this database object, which AppDatabase.init
  // keeps in AppDatabase.db. Repeated calls through db therefore return the same DAO.
  @Override
  public DappHistoryDao mDappHistoryDao() {
    if (_dappHistoryDao != null) {
      return _dappHistoryDao;
    } else {
      synchronized(this) {
        if (_dappHistoryDao == null) {
          _dappHistoryDao = new DappHistoryDao_Impl(this);
        }
        return _dappHistoryDao;
      }
    }
  }
}
