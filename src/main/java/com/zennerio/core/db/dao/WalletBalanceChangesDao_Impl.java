/*
 * Keeps one balance row per wallet and date in the WalletBalanceChanges table; deletes and updates
 * match a row on walletId and date together. The constructor builds insert, delete and update
 * adapters whose bind methods fill placeholders from an entity, and the write methods hand these
 * adapters a transactional connection through DBUtil.performBlocking. The lookups, by wallet and
 * date or by wallet alone, prepare their own SQL and rebuild entities column by column. Two bulk
 * deletes clear either one wallet's rows or the whole table, and each DAO method blocks its caller
 * until the database work is done.
 */
package com.zennerio.core.db.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zennerio.model.db.WalletBalanceChanges;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WalletBalanceChangesDao_Impl implements WalletBalanceChangesDao {
  // Database whose connections every DAO method uses through DBUtil.performBlocking.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<WalletBalanceChanges> __insertAdapterOfWalletBalanceChanges;

  // Matches a row on walletId and date together; the balance fields of the entity passed in play
  // no part in the delete.
  private final EntityDeleteOrUpdateAdapter<WalletBalanceChanges> __deleteAdapterOfWalletBalanceChanges;

  private final EntityDeleteOrUpdateAdapter<WalletBalanceChanges> __updateAdapterOfWalletBalanceChanges;

  public WalletBalanceChangesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfWalletBalanceChanges = new EntityInsertAdapter<WalletBalanceChanges>() {
      @Override
      protected String createQuery() {
        // There is no nullif here: every column, including walletId and date, is inserted as
        // given, and a conflict with an existing row aborts with an exception.
        return "INSERT OR ABORT INTO `WalletBalanceChanges` (`walletId`,`date`,`initial_balance`,`current_balance`,`initialBalanceTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WalletBalanceChanges entity) {
        if (entity.getWalletId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getWalletId());
        }
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDate());
        }
        // The balances and the time are bound straight from the entity with no null branch; only
        // the two text key fields can be bound as NULL.
        statement.bindDouble(3, entity.getInitial_balance());
        statement.bindDouble(4, entity.getCurrent_balance());
        statement.bindLong(5, entity.getInitialBalanceTime());
      }
    };
    this.__deleteAdapterOfWalletBalanceChanges = new EntityDeleteOrUpdateAdapter<WalletBalanceChanges>() {
      @Override
      protected String createQuery() {
        return "DELETE FROM `WalletBalanceChanges` WHERE `walletId` = ? AND `date` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WalletBalanceChanges entity) {
        if (entity.getWalletId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getWalletId());
        }
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDate());
        }
      }
    };
    this.__updateAdapterOfWalletBalanceChanges = new EntityDeleteOrUpdateAdapter<WalletBalanceChanges>() {
      @Override
      protected String createQuery() {
        // Sets all five columns and matches the old row through placeholders 6 and 7. The key is
        // set to the same values it is matched on, so this adapter cannot give a row a new key.
        return "UPDATE OR ABORT `WalletBalanceChanges` SET `walletId` = ?,`date` = ?,`initial_balance` = ?,`current_balance` = ?,`initialBalanceTime` = ? WHERE `walletId` = ? AND `date` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WalletBalanceChanges entity) {
        if (entity.getWalletId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getWalletId());
        }
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDate());
        }
        statement.bindDouble(3, entity.getInitial_balance());
        statement.bindDouble(4, entity.getCurrent_balance());
        statement.bindLong(5, entity.getInitialBalanceTime());
        // Placeholders 6 and 7 repeat walletId and date for the WHERE clause. A null in either
        // binds NULL, which matches no row because = NULL is never true.
        if (entity.getWalletId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getWalletId());
        }
        if (entity.getDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDate());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because each field is bound and read as plain text, real or integer
    // values.
    return Collections.emptyList();
  }

  @Override
  public long insert(@NonNull final WalletBalanceChanges balanceChanges) {
    if (balanceChanges == null) throw new java.lang.NullPointerException();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // insertAndReturnId returns the new row's SQLite rowid; under INSERT OR ABORT a conflict
      // throws instead of returning a value.
      return __insertAdapterOfWalletBalanceChanges.insertAndReturnId(_connection, balanceChanges);
    });
  }

  @Override
  public void delete(@NonNull final WalletBalanceChanges balanceChanges) {
    if (balanceChanges == null) throw new java.lang.NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Deleting a record whose walletId and date match no row changes nothing and raises no
      // error.
      __deleteAdapterOfWalletBalanceChanges.handle(_connection, balanceChanges);
      return null;
    });
  }

  @Override
  public int update(@NonNull final WalletBalanceChanges balanceChanges) {
    if (balanceChanges == null) throw new java.lang.NullPointerException();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The count is 0 when no row has this walletId and date, so callers can tell a missed update
      // from a real one.
      int _result = __updateAdapterOfWalletBalanceChanges.handle(_connection, balanceChanges);
      return _result;
    });
  }

  @Nullable
  @Override
  public WalletBalanceChanges obtainWalletBalanceChangesByWalletIdAndDate(
      @Nullable final String date, @Nullable final String walletId) {
    // A null walletId or date binds NULL, which matches no row, so the method then returns null.
    final String _sql = "select * from WalletBalanceChanges where walletId = ? and date=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // date is the method's first parameter, yet walletId fills the first placeholder to match
        // the SQL; positional callers must pass date first.
        int _argIndex = 1;
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        _argIndex = 2;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfInitialBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "initial_balance");
        final int _columnIndexOfCurrentBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "current_balance");
        final int _columnIndexOfInitialBalanceTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "initialBalanceTime");
        final WalletBalanceChanges _result;
        // Only the first matching row is read; when there is no match, the method returns null.
        if (_stmt.step()) {
          final String _tmpWalletId;
          if (_stmt.isNull(_columnIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
          }
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final double _tmpInitial_balance;
          // The balances and the time are read without a NULL check; SQLite reports a NULL stored
          // there as 0.
          _tmpInitial_balance = _stmt.getDouble(_columnIndexOfInitialBalance);
          final double _tmpCurrent_balance;
          _tmpCurrent_balance = _stmt.getDouble(_columnIndexOfCurrentBalance);
          final long _tmpInitialBalanceTime;
          _tmpInitialBalanceTime = _stmt.getLong(_columnIndexOfInitialBalanceTime);
          _result = new WalletBalanceChanges(_tmpWalletId,_tmpDate,_tmpInitial_balance,_tmpCurrent_balance,_tmpInitialBalanceTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  @Override
  public List<WalletBalanceChanges> obtainWalletBalanceChangesByWalletId(
      @Nullable final String walletId) {
    // Returns the wallet's rows in ascending date order, compared as stored, with NULL dates first
    // because SQLite sorts NULL lowest. No matching rows, or a null walletId, gives an empty list.
    final String _sql = "select * from WalletBalanceChanges where walletId=? order by date asc";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfInitialBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "initial_balance");
        final int _columnIndexOfCurrentBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "current_balance");
        final int _columnIndexOfInitialBalanceTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "initialBalanceTime");
        final List<WalletBalanceChanges> _result = new ArrayList<WalletBalanceChanges>();
        while (_stmt.step()) {
          final WalletBalanceChanges _item;
          final String _tmpWalletId;
          if (_stmt.isNull(_columnIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
          }
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final double _tmpInitial_balance;
          _tmpInitial_balance = _stmt.getDouble(_columnIndexOfInitialBalance);
          final double _tmpCurrent_balance;
          _tmpCurrent_balance = _stmt.getDouble(_columnIndexOfCurrentBalance);
          final long _tmpInitialBalanceTime;
          _tmpInitialBalanceTime = _stmt.getLong(_columnIndexOfInitialBalanceTime);
          _item = new WalletBalanceChanges(_tmpWalletId,_tmpDate,_tmpInitial_balance,_tmpCurrent_balance,_tmpInitialBalanceTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByWalletId(@Nullable final String walletId) {
    final String _sql = "delete from WalletBalanceChanges where walletId=?";
    // Runs on a writable connection inside a transaction, like the adapter-based writes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null walletId binds NULL, so the delete matches and removes no rows.
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteAll() {
    // Empties the whole table in one statement, with no walletId filter.
    final String _sql = "delete from WalletBalanceChanges";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }
}
