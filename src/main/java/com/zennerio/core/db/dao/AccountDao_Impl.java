/*
 * Maps rows of the Account table to Account objects and back, and joins Account with Token rows to
 * build AccountSum results. Writes use two statement adapters built once in the constructor, one
 * for insert and one for update, or prepared DELETE statements, and each runs inside
 * DBUtil.performBlocking on the shared RoomDatabase as a write in a transaction. Reads prepare a
 * SELECT, bind arguments in placeholder order, look up result columns by name, and step through
 * the rows to build one object per row. Single-result lookups keep only the first row. Every
 * statement prepared here is closed in a finally block, so it is released whether the work
 * succeeds or throws.
 */
package com.zennerio.core.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zennerio.core.db.RoomTypeConverters;
import com.zennerio.model.db.Account;
import com.zennerio.model.db.AccountSum;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements AccountDao. Each public method blocks the calling thread until its database work
 * finishes, because each one passes its body to DBUtil.performBlocking instead of returning a
 * deferred result.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl implements AccountDao {
  // Every method runs against this database. Its connections are handed to the lambdas given to
  // DBUtil.performBlocking, and statements are prepared on those connections.
  private final RoomDatabase __db;

  // Used only by the three AccountSum reads, to turn the Token.balance text column into a
  // BigInteger. Every other column maps straight to String, int, long or boolean.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  // Holds the INSERT statement and the binding of Account fields to its nine placeholders. Both
  // insert overloads reuse it.
  private final EntityInsertAdapter<Account> __insertAdapterOfAccount;

  // Holds the UPDATE statement keyed on id. Only update(List) uses it, through handleMultiple.
  private final EntityDeleteOrUpdateAdapter<Account> __updateAdapterOfAccount;

  // Builds both adapters once. Every method dereferences the database reference when it calls
  // DBUtil.performBlocking, so the reference must be set here.
  public AccountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binding order must match the column list in createQuery below: placeholder 1 is id, 2 is
    // walletId, and so on up to 9 for isReport. Swapping two text binds would store values in the
    // wrong columns with no error, because both columns accept text.
    this.__insertAdapterOfAccount = new EntityInsertAdapter<Account>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Account entity) {
        // Nullable text fields are bound as SQL NULL rather than passing a null String to
        // bindText. The same null-or-text pattern repeats for walletId, accountName, chainId and
        // ownerAddress.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getWalletId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getWalletId());
        }
        if (entity.getAccountName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAccountName());
        }
        // chainIndex is a primitive int, so it has no null case, and it widens to long for
        // bindLong.
        statement.bindLong(4, entity.getChainIndex());
        if (entity.getChainId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getChainId());
        }
        statement.bindLong(6, entity.getAccountIndex());
        if (entity.getOwnerAddress() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getOwnerAddress());
        }
        // date is a primitive long stored as given, so readers get back exactly this value through
        // getLong.
        statement.bindLong(8, entity.getDate());
        // SQLite has no boolean type, so isReport is stored as 1 for true and 0 for false. The
        // readers below convert it back with a nonzero test.
        final int _tmp = entity.isReport() ? 1 : 0;
        statement.bindLong(9, _tmp);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation, such as a uniqueness conflict, fail this
        // statement with an exception instead of replacing or skipping the row. The nine
        // placeholders line up with the nine bind calls above.
        return "INSERT OR ABORT INTO `Account` (`id`,`walletId`,`accountName`,`chainIndex`,`chainId`,`accountIndex`,`ownerAddress`,`date`,`isReport`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the same nine columns as the insert adapter, then binds the entity's id once more for
    // the WHERE clause.
    this.__updateAdapterOfAccount = new EntityDeleteOrUpdateAdapter<Account>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Account entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getWalletId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getWalletId());
        }
        if (entity.getAccountName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAccountName());
        }
        statement.bindLong(4, entity.getChainIndex());
        if (entity.getChainId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getChainId());
        }
        statement.bindLong(6, entity.getAccountIndex());
        if (entity.getOwnerAddress() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getOwnerAddress());
        }
        statement.bindLong(8, entity.getDate());
        final int _tmp = entity.isReport() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // Placeholder 10 feeds WHERE `id` = ?, so the row is found by the entity's own id, and SET
        // `id` = ? writes the same value back. An entity with a null id binds NULL here; id = NULL
        // is never true in SQL, so the update matches no row and changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Under OR ABORT, a constraint violation during the update fails the statement with an
        // exception. An id that matches no row is not a violation; the statement just changes zero
        // rows.
        return "UPDATE OR ABORT `Account` SET `id` = ?,`walletId` = ?,`accountName` = ?,`chainIndex` = ?,`chainId` = ?,`accountIndex` = ?,`ownerAddress` = ?,`date` = ?,`isReport` = ? WHERE `id` = ?";
      }
    };
  }

  // Returns no converter classes, because the one converter this class uses is created directly in
  // the __roomTypeConverters field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts one account through the insert adapter, so the binding and conflict rules of that
  // adapter apply.
  @Override
  public void insert(final Account account) {
    // The null check runs before any database work, so a null argument fails at once with a
    // NullPointerException and no transaction is opened.
    if (account == null) throw new NullPointerException();
    // The flags are read-only false and in-transaction true, so the insert runs as a write inside
    // a transaction. The lambda returns null because there is no result to pass back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAccount.insert(_connection, account);
      return null;
    });
  }

  // Inserts a list of accounts as one unit of work.
  @Override
  public void insert(final List<Account> accountList) {
    // A null list throws before the database is touched. An empty list passes the check and
    // inserts nothing.
    if (accountList == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // All rows of the list are inserted inside the one transaction opened by performBlocking. If
      // any row hits an OR ABORT conflict, the exception leaves the block and the transaction is
      // not committed, so rows inserted earlier from the same list are not kept.
      __insertAdapterOfAccount.insert(_connection, accountList);
      return null;
    });
  }

  // Rewrites existing accounts, matching each one by its id.
  @Override
  public void update(final List<Account> accountList) {
    // A null list throws before the database is touched. An empty list is accepted and updates
    // nothing.
    if (accountList == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handleMultiple runs the update statement once per entity, in list order, within the single
      // transaction. An entity whose id matches no row just updates zero rows and raises no error.
      __updateAdapterOfAccount.handleMultiple(_connection, accountList);
      return null;
    });
  }

  // Returns each account of the wallet that holds a Token row for the given contract on the given
  // chain, paired with that token's symbol, contract address, decimals and balance.
  @Override
  public List<AccountSum> obtainAccountListByChainIdAndContractAddress(
      final String chainId, final String contractAddress, final String walletId) {
    // The WHERE clause tests Token columns, and the LEFT JOIN fills those columns with NULL for
    // accounts that have no matching token, so those rows fail every test and are dropped, as in
    // an inner join. The contract address match ignores ASCII letter case, chain and wallet must
    // match exactly, and rows come back in ascending accountIndex order.
    final String _sql = "select Account.*,Token.symbol,Token.contractAddress,Token.decimals,Token.balance from Account LEFT JOIN Token ON Account.id=Token.accountId AND Account.id=Token.accountId AND Account.walletId=Token.walletId where Token.chainId=? AND Token.contractAddress COLLATE NOCASE  =? and Token.walletId=? order by Account.accountIndex asc";
    // Runs read-only and without a transaction, the reverse of the write methods. The lambda's
    // return value becomes the method's result.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Arguments are bound in the order of the placeholders in the SQL: chainId,
        // contractAddress, walletId. A null argument binds NULL, and a comparison with NULL is
        // never true, so any null argument gives an empty list.
        int _argIndex = 1;
        if (chainId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainId);
        }
        _argIndex = 2;
        if (contractAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, contractAddress);
        }
        _argIndex = 3;
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        // Column positions are looked up by name once, before stepping, so the row loop does not
        // depend on the table's column order. A name missing from the result throws here rather
        // than producing wrong data later. Account.* supplies the first nine names and the four
        // Token columns follow.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _columnIndexOfAccountName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountName");
        final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAccountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountIndex");
        final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfIsReport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReport");
        final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
        final int _columnIndexOfContractAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractAddress");
        final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
        final int _columnIndexOfBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balance");
        final List<AccountSum> _result = new ArrayList<AccountSum>();
        // step() moves to the next row and returns false after the last one, so the loop builds
        // exactly one AccountSum per result row.
        while (_stmt.step()) {
          final AccountSum _item_1;
          final Account _item;
          final String _tmpId;
          // Each text column is checked with isNull first, so SQL NULL becomes a Java null in the
          // built object.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpWalletId;
          if (_stmt.isNull(_columnIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
          }
          final String _tmpAccountName;
          if (_stmt.isNull(_columnIndexOfAccountName)) {
            _tmpAccountName = null;
          } else {
            _tmpAccountName = _stmt.getText(_columnIndexOfAccountName);
          }
          final int _tmpChainIndex;
          // Integer columns are read as long and narrowed to int, so stored values must fit in an
          // int; the cast keeps only the low 32 bits, so 4294967297 would read as 1. A primitive
          // column read without an isNull check gives 0 when it holds NULL.
          _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
          final String _tmpChainId;
          if (_stmt.isNull(_columnIndexOfChainId)) {
            _tmpChainId = null;
          } else {
            _tmpChainId = _stmt.getText(_columnIndexOfChainId);
          }
          final int _tmpAccountIndex;
          _tmpAccountIndex = (int) (_stmt.getLong(_columnIndexOfAccountIndex));
          final String _tmpOwnerAddress;
          if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
            _tmpOwnerAddress = null;
          } else {
            _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
          }
          final long _tmpDate;
          // date keeps the full long value with no narrowing.
          _tmpDate = _stmt.getLong(_columnIndexOfDate);
          final boolean _tmpIsReport;
          final int _tmp;
          // isReport comes back as the integer the adapters wrote. The nonzero test maps 0 to
          // false, and 1 or any other nonzero value to true.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsReport));
          _tmpIsReport = _tmp != 0;
          // Account is built with its nine fields in the same order the adapters bind them: id,
          // walletId, accountName, chainIndex, chainId, accountIndex, ownerAddress, date,
          // isReport.
          _item = new Account(_tmpId,_tmpWalletId,_tmpAccountName,_tmpChainIndex,_tmpChainId,_tmpAccountIndex,_tmpOwnerAddress,_tmpDate,_tmpIsReport);
          final String _tmpSymbol;
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null;
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
          }
          final String _tmpContractAddress;
          if (_stmt.isNull(_columnIndexOfContractAddress)) {
            _tmpContractAddress = null;
          } else {
            _tmpContractAddress = _stmt.getText(_columnIndexOfContractAddress);
          }
          final int _tmpDecimals;
          // decimals is read with no null check, so a Token row with NULL decimals gives 0.
          _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
          final BigInteger _tmpBalance;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfBalance)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBalance);
          }
          // balance is stored as text and handed to the converter, which receives null when the
          // column is NULL. The BigInteger it returns goes into AccountSum unchanged.
          _tmpBalance = __roomTypeConverters.bigIntegerFromString(_tmp_1);
          // Each AccountSum pairs the newly built Account with that row's token columns. No
          // Account instance is shared between results, even when two rows describe the same
          // account.
          _item_1 = new AccountSum(_item,_tmpSymbol,_tmpContractAddress,_tmpDecimals,_tmpBalance);
          _result.add(_item_1);
        }
        // A query with no matching rows returns an empty ArrayList, never null.
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or read
        // throws. The exception still reaches the caller.
        _stmt.close();
      }
    });
  }

  // Lists every account of one wallet, oldest date first.
  @Override
  public List<Account> getAccountByWalletId(final String walletId) {
    // Only ascending date is specified, so accounts with equal date values come back in whatever
    // order SQLite produces.
    final String _sql = "select * from Account where walletId=? order by date asc";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null walletId binds NULL and matches nothing, which gives an empty list.
        int _argIndex = 1;
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _columnIndexOfAccountName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountName");
        final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAccountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountIndex");
        final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfIsReport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReport");
        // Filled row by row. Each row is copied into a new Account, so the list stays valid after
        // the statement is closed.
        final List<Account> _result = new ArrayList<Account>();
        while (_stmt.step()) {
          final Account _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpWalletId;
          if (_stmt.isNull(_columnIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
          }
          final String _tmpAccountName;
          if (_stmt.isNull(_columnIndexOfAccountName)) {
            _tmpAccountName = null;
          } else {
            _tmpAccountName = _stmt.getText(_columnIndexOfAccountName);
          }
          final int _tmpChainIndex;
          _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
          final String _tmpChainId;
          if (_stmt.isNull(_columnIndexOfChainId)) {
            _tmpChainId = null;
          } else {
            _tmpChainId = _stmt.getText(_columnIndexOfChainId);
          }
          final int _tmpAccountIndex;
          _tmpAccountIndex = (int) (_stmt.getLong(_columnIndexOfAccountIndex));
          final String _tmpOwnerAddress;
          if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
            _tmpOwnerAddress = null;
          } else {
            _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
          }
          final long _tmpDate;
          _tmpDate = _stmt.getLong(_columnIndexOfDate);
          final boolean _tmpIsReport;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsReport));
          _tmpIsReport = _tmp != 0;
          _item = new Account(_tmpId,_tmpWalletId,_tmpAccountName,_tmpChainIndex,_tmpChainId,_tmpAccountIndex,_tmpOwnerAddress,_tmpDate,_tmpIsReport);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // The bind order differs from the parameter order here: walletId fills the first placeholder and
  // chainId the second.
  @Override
  public List<Account> getAccountByChainId(final String chainId, final String walletId) {
    // With no ORDER BY, the row order is whatever SQLite produces, so callers should not depend on
    // it.
    final String _sql = "select * from Account where walletId=? and chainId=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // walletId is bound first because it is the first ? in the SQL, even though it is the
        // second parameter.
        int _argIndex = 1;
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        _argIndex = 2;
        if (chainId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _columnIndexOfAccountName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountName");
        final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAccountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountIndex");
        final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfIsReport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReport");
        final List<Account> _result = new ArrayList<Account>();
        while (_stmt.step()) {
          final Account _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpWalletId;
          if (_stmt.isNull(_columnIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
          }
          final String _tmpAccountName;
          if (_stmt.isNull(_columnIndexOfAccountName)) {
            _tmpAccountName = null;
          } else {
            _tmpAccountName = _stmt.getText(_columnIndexOfAccountName);
          }
          final int _tmpChainIndex;
          _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
          final String _tmpChainId;
          if (_stmt.isNull(_columnIndexOfChainId)) {
            _tmpChainId = null;
          } else {
            _tmpChainId = _stmt.getText(_columnIndexOfChainId);
          }
          final int _tmpAccountIndex;
          _tmpAccountIndex = (int) (_stmt.getLong(_columnIndexOfAccountIndex));
          final String _tmpOwnerAddress;
          if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
            _tmpOwnerAddress = null;
          } else {
            _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
          }
          final long _tmpDate;
          _tmpDate = _stmt.getLong(_columnIndexOfDate);
          final boolean _tmpIsReport;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsReport));
          _tmpIsReport = _tmp != 0;
          _item = new Account(_tmpId,_tmpWalletId,_tmpAccountName,_tmpChainIndex,_tmpChainId,_tmpAccountIndex,_tmpOwnerAddress,_tmpDate,_tmpIsReport);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Looks across all wallets. Only chainId is filtered, so a chain used in two wallets returns
  // accounts from both.
  @Override
  public List<Account> getAccountByChainIdAll(final String chainId) {
    // With no ORDER BY, the row order is not fixed.
    final String _sql = "select * from Account  where chainId=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null chainId binds NULL, and the query returns an empty list.
        if (chainId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _columnIndexOfAccountName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountName");
        final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAccountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountIndex");
        final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfIsReport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReport");
        final List<Account> _result = new ArrayList<Account>();
        while (_stmt.step()) {
          final Account _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpWalletId;
          if (_stmt.isNull(_columnIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
          }
          final String _tmpAccountName;
          if (_stmt.isNull(_columnIndexOfAccountName)) {
            _tmpAccountName = null;
          } else {
            _tmpAccountName = _stmt.getText(_columnIndexOfAccountName);
          }
          final int _tmpChainIndex;
          _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
          final String _tmpChainId;
          if (_stmt.isNull(_columnIndexOfChainId)) {
            _tmpChainId = null;
          } else {
            _tmpChainId = _stmt.getText(_columnIndexOfChainId);
          }
          final int _tmpAccountIndex;
          _tmpAccountIndex = (int) (_stmt.getLong(_columnIndexOfAccountIndex));
          final String _tmpOwnerAddress;
          if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
            _tmpOwnerAddress = null;
          } else {
            _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
          }
          final long _tmpDate;
          _tmpDate = _stmt.getLong(_columnIndexOfDate);
          final boolean _tmpIsReport;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsReport));
          _tmpIsReport = _tmp != 0;
          _item = new Account(_tmpId,_tmpWalletId,_tmpAccountName,_tmpChainIndex,_tmpChainId,_tmpAccountIndex,_tmpOwnerAddress,_tmpDate,_tmpIsReport);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Finds one account of a wallet on a chain by its owner address, ignoring ASCII letter case in
  // the address.
  @Override
  public Account getAccountByChainIdAndAddress(final String chainId, final String ownerAddress,
      final String walletId) {
    // COLLATE NOCASE on the ownerAddress comparison folds only ASCII letters, so 'AbC' matches
    // 'abc'. walletId and chainId are compared exactly.
    final String _sql = "select * from Account where walletId=? and chainId=? and ownerAddress COLLATE NOCASE =?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The placeholders run walletId, chainId, ownerAddress, which differs from the parameter
        // order, so each value is bound at the index of its ? in the SQL.
        int _argIndex = 1;
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        _argIndex = 2;
        if (chainId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainId);
        }
        _argIndex = 3;
        if (ownerAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, ownerAddress);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _columnIndexOfAccountName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountName");
        final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAccountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountIndex");
        final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfIsReport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReport");
        final Account _result;
        // This uses if rather than while, so only the first row is read. With no ORDER BY, when
        // several rows match, which one is returned is not fixed.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpWalletId;
          if (_stmt.isNull(_columnIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
          }
          final String _tmpAccountName;
          if (_stmt.isNull(_columnIndexOfAccountName)) {
            _tmpAccountName = null;
          } else {
            _tmpAccountName = _stmt.getText(_columnIndexOfAccountName);
          }
          final int _tmpChainIndex;
          _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
          final String _tmpChainId;
          if (_stmt.isNull(_columnIndexOfChainId)) {
            _tmpChainId = null;
          } else {
            _tmpChainId = _stmt.getText(_columnIndexOfChainId);
          }
          final int _tmpAccountIndex;
          _tmpAccountIndex = (int) (_stmt.getLong(_columnIndexOfAccountIndex));
          final String _tmpOwnerAddress;
          if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
            _tmpOwnerAddress = null;
          } else {
            _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
          }
          final long _tmpDate;
          _tmpDate = _stmt.getLong(_columnIndexOfDate);
          final boolean _tmpIsReport;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsReport));
          _tmpIsReport = _tmp != 0;
          _result = new Account(_tmpId,_tmpWalletId,_tmpAccountName,_tmpChainIndex,_tmpChainId,_tmpAccountIndex,_tmpOwnerAddress,_tmpDate,_tmpIsReport);
        } else {
          // When no row matches, the result is null, so callers must check before using it.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Like getAccountByChainIdAndAddress, but across every wallet, and it returns all matches as a
  // list.
  @Override
  public List<Account> getAccountByChainIdAndAddressAll(final String chainId,
      final String ownerAddress) {
    // Uses the same case-insensitive owner address test. With no walletId filter, every matching
    // account from any wallet is returned.
    final String _sql = "select * from Account where chainId=? and ownerAddress COLLATE NOCASE =?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // chainId binds first, then ownerAddress, matching both the SQL and the parameter order.
        if (chainId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainId);
        }
        _argIndex = 2;
        if (ownerAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, ownerAddress);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _columnIndexOfAccountName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountName");
        final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAccountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountIndex");
        final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfIsReport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReport");
        // The rows are in no fixed order, because the SQL has no ORDER BY.
        final List<Account> _result = new ArrayList<Account>();
        while (_stmt.step()) {
          final Account _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpWalletId;
          if (_stmt.isNull(_columnIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
          }
          final String _tmpAccountName;
          if (_stmt.isNull(_columnIndexOfAccountName)) {
            _tmpAccountName = null;
          } else {
            _tmpAccountName = _stmt.getText(_columnIndexOfAccountName);
          }
          final int _tmpChainIndex;
          _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
          final String _tmpChainId;
          if (_stmt.isNull(_columnIndexOfChainId)) {
            _tmpChainId = null;
          } else {
            _tmpChainId = _stmt.getText(_columnIndexOfChainId);
          }
          final int _tmpAccountIndex;
          _tmpAccountIndex = (int) (_stmt.getLong(_columnIndexOfAccountIndex));
          final String _tmpOwnerAddress;
          if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
            _tmpOwnerAddress = null;
          } else {
            _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
          }
          final long _tmpDate;
          _tmpDate = _stmt.getLong(_columnIndexOfDate);
          final boolean _tmpIsReport;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsReport));
          _tmpIsReport = _tmp != 0;
          _item = new Account(_tmpId,_tmpWalletId,_tmpAccountName,_tmpChainIndex,_tmpChainId,_tmpAccountIndex,_tmpOwnerAddress,_tmpDate,_tmpIsReport);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the accounts of a wallet at one accountIndex across all chains, because chainId is not
  // filtered, oldest date first.
  @Override
  public List<Account> getAccountByAccountIndex(final int accountIndex, final String walletId) {
    // Ordering is by ascending date only. Ties between equal dates keep no fixed order.
    final String _sql = "select * from Account where walletId=? and  accountIndex = ? order by date asc";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        _argIndex = 2;
        // accountIndex is a primitive int bound as a long, so it has no null case.
        _stmt.bindLong(_argIndex, accountIndex);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _columnIndexOfAccountName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountName");
        final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAccountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountIndex");
        final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfIsReport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReport");
        final List<Account> _result = new ArrayList<Account>();
        while (_stmt.step()) {
          final Account _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpWalletId;
          if (_stmt.isNull(_columnIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
          }
          final String _tmpAccountName;
          if (_stmt.isNull(_columnIndexOfAccountName)) {
            _tmpAccountName = null;
          } else {
            _tmpAccountName = _stmt.getText(_columnIndexOfAccountName);
          }
          final int _tmpChainIndex;
          _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
          final String _tmpChainId;
          if (_stmt.isNull(_columnIndexOfChainId)) {
            _tmpChainId = null;
          } else {
            _tmpChainId = _stmt.getText(_columnIndexOfChainId);
          }
          final int _tmpAccountIndex;
          _tmpAccountIndex = (int) (_stmt.getLong(_columnIndexOfAccountIndex));
          final String _tmpOwnerAddress;
          if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
            _tmpOwnerAddress = null;
          } else {
            _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
          }
          final long _tmpDate;
          _tmpDate = _stmt.getLong(_columnIndexOfDate);
          final boolean _tmpIsReport;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsReport));
          _tmpIsReport = _tmp != 0;
          _item = new Account(_tmpId,_tmpWalletId,_tmpAccountName,_tmpChainIndex,_tmpChainId,_tmpAccountIndex,_tmpOwnerAddress,_tmpDate,_tmpIsReport);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // The filters, joins and ordering give the same rows and AccountSum shape as
  // obtainAccountListByChainIdAndContractAddress, and the row-reading loop is the same.
  @Override
  public List<AccountSum> getAccountSumListByChainIdAndContractAddress(final String chainId,
      final String contractAddress, final String walletId) {
    // Only accounts holding a Token row of this contract on the chain are returned.
    final String _sql = "select Account.*,Token.symbol,Token.contractAddress,Token.decimals,Token.balance from Account LEFT JOIN Token ON Account.id=Token.accountId AND Account.walletId=Token.walletId where Token.chainId=? AND Token.contractAddress COLLATE NOCASE =? and Token.walletId=? order by Account.accountIndex asc";
    // Runs read-only and without a transaction. The list is built and returned from inside the
    // lambda.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binding order is chainId, contractAddress, walletId, following the placeholders. A null
        // in any of them makes every row fail its comparison, so the list comes back empty.
        int _argIndex = 1;
        if (chainId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainId);
        }
        _argIndex = 2;
        if (contractAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, contractAddress);
        }
        _argIndex = 3;
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _columnIndexOfAccountName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountName");
        final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAccountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountIndex");
        final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfIsReport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReport");
        final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
        final int _columnIndexOfContractAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractAddress");
        final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
        final int _columnIndexOfBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balance");
        final List<AccountSum> _result = new ArrayList<AccountSum>();
        // One AccountSum per joined row. An account with two Token rows that both pass the filter
        // would appear twice, each time with its own token columns.
        while (_stmt.step()) {
          final AccountSum _item_1;
          final Account _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpWalletId;
          if (_stmt.isNull(_columnIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
          }
          final String _tmpAccountName;
          if (_stmt.isNull(_columnIndexOfAccountName)) {
            _tmpAccountName = null;
          } else {
            _tmpAccountName = _stmt.getText(_columnIndexOfAccountName);
          }
          final int _tmpChainIndex;
          _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
          final String _tmpChainId;
          if (_stmt.isNull(_columnIndexOfChainId)) {
            _tmpChainId = null;
          } else {
            _tmpChainId = _stmt.getText(_columnIndexOfChainId);
          }
          final int _tmpAccountIndex;
          _tmpAccountIndex = (int) (_stmt.getLong(_columnIndexOfAccountIndex));
          final String _tmpOwnerAddress;
          if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
            _tmpOwnerAddress = null;
          } else {
            _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
          }
          final long _tmpDate;
          _tmpDate = _stmt.getLong(_columnIndexOfDate);
          final boolean _tmpIsReport;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsReport));
          _tmpIsReport = _tmp != 0;
          _item = new Account(_tmpId,_tmpWalletId,_tmpAccountName,_tmpChainIndex,_tmpChainId,_tmpAccountIndex,_tmpOwnerAddress,_tmpDate,_tmpIsReport);
          final String _tmpSymbol;
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null;
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
          }
          final String _tmpContractAddress;
          if (_stmt.isNull(_columnIndexOfContractAddress)) {
            _tmpContractAddress = null;
          } else {
            _tmpContractAddress = _stmt.getText(_columnIndexOfContractAddress);
          }
          final int _tmpDecimals;
          _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
          final BigInteger _tmpBalance;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfBalance)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBalance);
          }
          // Null balance text reaches the converter unchanged, and its result is stored as given.
          _tmpBalance = __roomTypeConverters.bigIntegerFromString(_tmp_1);
          _item_1 = new AccountSum(_item,_tmpSymbol,_tmpContractAddress,_tmpDecimals,_tmpBalance);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }


  @Override
  public List<AccountSum> getAccountSumListByWalletId(final String walletId) {
    // Each account comes back once, with its chain's native token (the row with an empty
    // contract address).
    final String _sql = "select Account.*,Token.symbol,Token.contractAddress,Token.decimals,Token.balance from Account JOIN Token ON Account.id=Token.accountId AND Account.walletId=Token.walletId AND Token.contractAddress='' where Account.walletId=? order by Account.chainId asc, Account.accountIndex asc";
    // This is an inner JOIN with the empty-contract test in the ON clause, unlike the LEFT JOIN
    // queries above, so an account with no such Token row does not appear. Rows are grouped by
    // chainId and, within each chain, ordered by lowest accountIndex first.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Only walletId is bound. The empty contract address is written literally in the SQL
        // rather than passed as an argument.
        int _argIndex = 1;
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _columnIndexOfAccountName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountName");
        final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAccountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountIndex");
        final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfIsReport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReport");
        final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
        final int _columnIndexOfContractAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractAddress");
        final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
        final int _columnIndexOfBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balance");
        final List<AccountSum> _result = new ArrayList<AccountSum>();
        // The token columns on each row come from the native token row, so contractAddress reads
        // back as the empty string, not null.
        while (_stmt.step()) {
          final AccountSum _item_1;
          final Account _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpWalletId;
          if (_stmt.isNull(_columnIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
          }
          final String _tmpAccountName;
          if (_stmt.isNull(_columnIndexOfAccountName)) {
            _tmpAccountName = null;
          } else {
            _tmpAccountName = _stmt.getText(_columnIndexOfAccountName);
          }
          final int _tmpChainIndex;
          _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
          final String _tmpChainId;
          if (_stmt.isNull(_columnIndexOfChainId)) {
            _tmpChainId = null;
          } else {
            _tmpChainId = _stmt.getText(_columnIndexOfChainId);
          }
          final int _tmpAccountIndex;
          _tmpAccountIndex = (int) (_stmt.getLong(_columnIndexOfAccountIndex));
          final String _tmpOwnerAddress;
          if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
            _tmpOwnerAddress = null;
          } else {
            _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
          }
          final long _tmpDate;
          _tmpDate = _stmt.getLong(_columnIndexOfDate);
          final boolean _tmpIsReport;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsReport));
          _tmpIsReport = _tmp != 0;
          _item = new Account(_tmpId,_tmpWalletId,_tmpAccountName,_tmpChainIndex,_tmpChainId,_tmpAccountIndex,_tmpOwnerAddress,_tmpDate,_tmpIsReport);
          final String _tmpSymbol;
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null;
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
          }
          final String _tmpContractAddress;
          if (_stmt.isNull(_columnIndexOfContractAddress)) {
            _tmpContractAddress = null;
          } else {
            _tmpContractAddress = _stmt.getText(_columnIndexOfContractAddress);
          }
          final int _tmpDecimals;
          _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
          final BigInteger _tmpBalance;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfBalance)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBalance);
          }
          _tmpBalance = __roomTypeConverters.bigIntegerFromString(_tmp_1);
          _item_1 = new AccountSum(_item,_tmpSymbol,_tmpContractAddress,_tmpDecimals,_tmpBalance);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }


  // Runs the same SQL as obtainAccountListByChainId: the accounts of one wallet on one chain,
  // lowest accountIndex first.
  @Override
  public List<Account> getAccountsByChainId(final String chainId, final String walletId) {
    final String _sql = "select * from Account where walletId=? and chainId=? order by accountIndex asc";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // walletId is the first placeholder and chainId the second, the opposite of the parameter
        // order.
        int _argIndex = 1;
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        _argIndex = 2;
        if (chainId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _columnIndexOfAccountName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountName");
        final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAccountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountIndex");
        final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfIsReport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReport");
        final List<Account> _result = new ArrayList<Account>();
        while (_stmt.step()) {
          final Account _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpWalletId;
          if (_stmt.isNull(_columnIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
          }
          final String _tmpAccountName;
          if (_stmt.isNull(_columnIndexOfAccountName)) {
            _tmpAccountName = null;
          } else {
            _tmpAccountName = _stmt.getText(_columnIndexOfAccountName);
          }
          final int _tmpChainIndex;
          _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
          final String _tmpChainId;
          if (_stmt.isNull(_columnIndexOfChainId)) {
            _tmpChainId = null;
          } else {
            _tmpChainId = _stmt.getText(_columnIndexOfChainId);
          }
          final int _tmpAccountIndex;
          _tmpAccountIndex = (int) (_stmt.getLong(_columnIndexOfAccountIndex));
          final String _tmpOwnerAddress;
          if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
            _tmpOwnerAddress = null;
          } else {
            _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
          }
          final long _tmpDate;
          _tmpDate = _stmt.getLong(_columnIndexOfDate);
          final boolean _tmpIsReport;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsReport));
          _tmpIsReport = _tmp != 0;
          _item = new Account(_tmpId,_tmpWalletId,_tmpAccountName,_tmpChainIndex,_tmpChainId,_tmpAccountIndex,_tmpOwnerAddress,_tmpDate,_tmpIsReport);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }


  @Override
  public List<Account> getAccountsBySupportChains(final String chainIds, final String walletId) {
    // chainIds is one comma-separated text; a chain matches when ",<chainId>," occurs in
    // ",<chainIds>,".
    final String _sql = "select * from Account where walletId=? and instr(',' || ? || ',', ',' || chainId || ',') > 0 order by accountIndex asc";
    // Runs read-only without a transaction, like the other lookups.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        // Example: chainIds "1,56" becomes ",1,56,". An account with chainId "56" searches for
        // ",56,", finds it at position 3, and matches. chainId "5" searches for ",5,", which is
        // absent, so instr gives 0 and the row is dropped. Spaces count: "1, 56" would not match
        // "56".
        _argIndex = 2;
        // A null chainIds makes the concatenation NULL, so instr gives NULL and the > 0 test fails
        // for every row, which leaves the list empty. instr compares case-sensitively, so chain
        // ids containing letters must match exactly.
        if (chainIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainIds);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _columnIndexOfAccountName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountName");
        final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAccountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountIndex");
        final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfIsReport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReport");
        final List<Account> _result = new ArrayList<Account>();
        while (_stmt.step()) {
          final Account _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpWalletId;
          if (_stmt.isNull(_columnIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
          }
          final String _tmpAccountName;
          if (_stmt.isNull(_columnIndexOfAccountName)) {
            _tmpAccountName = null;
          } else {
            _tmpAccountName = _stmt.getText(_columnIndexOfAccountName);
          }
          final int _tmpChainIndex;
          _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
          final String _tmpChainId;
          if (_stmt.isNull(_columnIndexOfChainId)) {
            _tmpChainId = null;
          } else {
            _tmpChainId = _stmt.getText(_columnIndexOfChainId);
          }
          final int _tmpAccountIndex;
          _tmpAccountIndex = (int) (_stmt.getLong(_columnIndexOfAccountIndex));
          final String _tmpOwnerAddress;
          if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
            _tmpOwnerAddress = null;
          } else {
            _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
          }
          final long _tmpDate;
          _tmpDate = _stmt.getLong(_columnIndexOfDate);
          final boolean _tmpIsReport;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsReport));
          _tmpIsReport = _tmp != 0;
          _item = new Account(_tmpId,_tmpWalletId,_tmpAccountName,_tmpChainIndex,_tmpChainId,_tmpAccountIndex,_tmpOwnerAddress,_tmpDate,_tmpIsReport);
          _result.add(_item);
        }
        // The results follow ascending accountIndex, whatever the order of ids inside chainIds.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }


  // Runs the same SQL, bindings and mapping as getAccountsByChainId, so for equal arguments
  // against the same data both return equal lists.
  @Override
  public List<Account> obtainAccountListByChainId(final String chainId, final String walletId) {
    final String _sql = "select * from Account where walletId=? and chainId=? order by accountIndex asc";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // walletId binds first and chainId second, following the placeholders in the SQL.
        int _argIndex = 1;
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        _argIndex = 2;
        if (chainId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _columnIndexOfAccountName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountName");
        final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAccountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountIndex");
        final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfIsReport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReport");
        final List<Account> _result = new ArrayList<Account>();
        while (_stmt.step()) {
          final Account _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpWalletId;
          if (_stmt.isNull(_columnIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
          }
          final String _tmpAccountName;
          if (_stmt.isNull(_columnIndexOfAccountName)) {
            _tmpAccountName = null;
          } else {
            _tmpAccountName = _stmt.getText(_columnIndexOfAccountName);
          }
          final int _tmpChainIndex;
          _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
          final String _tmpChainId;
          if (_stmt.isNull(_columnIndexOfChainId)) {
            _tmpChainId = null;
          } else {
            _tmpChainId = _stmt.getText(_columnIndexOfChainId);
          }
          final int _tmpAccountIndex;
          _tmpAccountIndex = (int) (_stmt.getLong(_columnIndexOfAccountIndex));
          final String _tmpOwnerAddress;
          if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
            _tmpOwnerAddress = null;
          } else {
            _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
          }
          final long _tmpDate;
          _tmpDate = _stmt.getLong(_columnIndexOfDate);
          final boolean _tmpIsReport;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsReport));
          _tmpIsReport = _tmp != 0;
          _item = new Account(_tmpId,_tmpWalletId,_tmpAccountName,_tmpChainIndex,_tmpChainId,_tmpAccountIndex,_tmpOwnerAddress,_tmpDate,_tmpIsReport);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }


  // Fetches one account by id, or returns null when no row has that id.
  @Override
  public Account getAccountById(final String id) {
    // Only the first row is read. A null id binds NULL, never matches because id = NULL is never
    // true, and so returns null.
    final String _sql = "select * from Account where id=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _columnIndexOfAccountName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountName");
        final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAccountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountIndex");
        final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfIsReport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReport");
        final Account _result;
        // Reads a single row, like getAccountByChainIdAndAddress: the first step decides between
        // building an Account and returning null.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpWalletId;
          if (_stmt.isNull(_columnIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
          }
          final String _tmpAccountName;
          if (_stmt.isNull(_columnIndexOfAccountName)) {
            _tmpAccountName = null;
          } else {
            _tmpAccountName = _stmt.getText(_columnIndexOfAccountName);
          }
          final int _tmpChainIndex;
          _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
          final String _tmpChainId;
          if (_stmt.isNull(_columnIndexOfChainId)) {
            _tmpChainId = null;
          } else {
            _tmpChainId = _stmt.getText(_columnIndexOfChainId);
          }
          final int _tmpAccountIndex;
          _tmpAccountIndex = (int) (_stmt.getLong(_columnIndexOfAccountIndex));
          final String _tmpOwnerAddress;
          if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
            _tmpOwnerAddress = null;
          } else {
            _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
          }
          final long _tmpDate;
          _tmpDate = _stmt.getLong(_columnIndexOfDate);
          final boolean _tmpIsReport;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsReport));
          _tmpIsReport = _tmp != 0;
          _result = new Account(_tmpId,_tmpWalletId,_tmpAccountName,_tmpChainIndex,_tmpChainId,_tmpAccountIndex,_tmpOwnerAddress,_tmpDate,_tmpIsReport);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every account of one wallet in one write transaction. The statement names only the
  // Account table.
  @Override
  public void deleteByWalletId(final String walletId) {
    final String _sql = "delete from Account where walletId=?";
    // Runs as a write with a transaction, like the adapter-based writes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        // A single step runs the DELETE. The number of rows removed is neither read nor returned,
        // and zero matches is not an error.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes the account with the given id. A null id binds NULL and deletes nothing.
  @Override
  public void deleteById(final String accountId) {
    final String _sql = "delete from Account where id=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (accountId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, accountId);
        }
        // Runs the DELETE once. An id with no row is not an error.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Clears the whole Account table.
  @Override
  public void deleteAll() {
    // There is no WHERE clause and no argument, so every Account row is removed by one statement
    // inside one transaction.
    final String _sql = "delete from Account";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE. The return value is ignored, because there are no result
        // rows to read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }
}
