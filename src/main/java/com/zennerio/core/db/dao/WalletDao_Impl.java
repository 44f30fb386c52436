/*
 * Maps Wallet objects to and from the Wallet table for Room, with rows keyed by the text column
 * id. The constructor builds three reusable adapters for insert, delete and update. Each pairs one
 * SQL string with a bind method that copies a Wallet's fields into its placeholders. insert,
 * delete and both update methods hand Wallets to one of these adapters inside a
 * DBUtil.performBlocking transaction. The three queries instead prepare a statement per call,
 * resolve column positions by name, step through rows and rebuild each Wallet with its no-argument
 * constructor and setters, closing the statement in a finally block.
 */
package com.zennerio.core.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zennerio.model.db.Wallet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WalletDao_Impl implements WalletDao {
  // Shared by all methods; each call runs its work on this database through
  // DBUtil.performBlocking.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Wallet> __insertAdapterOfWallet;

  // Removes one row per Wallet by matching its id.
  private final EntityDeleteOrUpdateAdapter<Wallet> __deleteAdapterOfWallet;

  // Rewrites every column of the row whose id matches the Wallet's id; handle returns how many
  // rows changed.
  private final EntityDeleteOrUpdateAdapter<Wallet> __updateAdapterOfWallet;

  public WalletDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused by insert; its bind order must match the eleven columns named in
    // createQuery.
    this.__insertAdapterOfWallet = new EntityInsertAdapter<Wallet>() {
      @Override
      protected String createQuery() {
        // OR ABORT makes a row that breaks a unique constraint raise an error and undo this
        // statement, so inserting a Wallet whose id is already stored fails rather than
        // overwriting it. Placeholders 1 to 11 follow the column list in order.
        return "INSERT OR ABORT INTO `Wallet` (`id`,`name`,`logo`,`privateKeyIndex`,`backUpState`,`keys`,`walletType`,`sort`,`address`,`addressType`,`addressChainIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Wallet entity) {
        // Text fields that are null are bound as SQL NULL rather than as text.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getLogo());
        }
        // privateKeyIndex, walletType, sort and addressChainIndex are ints widened to long for
        // binding.
        statement.bindLong(4, entity.getPrivateKeyIndex());
        // backUpState is stored as 1 for true and 0 for false; the queries turn any nonzero value
        // back into true.
        final int _tmp = entity.getBackUpState() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getKeys() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getKeys());
        }
        statement.bindLong(7, entity.getWalletType());
        statement.bindLong(8, entity.getSort());
        if (entity.getAddress() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAddress());
        }
        if (entity.getAddressType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAddressType());
        }
        statement.bindLong(11, entity.getAddressChainIndex());
      }
    };
    // Delete matches on id alone, so only the id of the passed Wallet matters and its other fields
    // are ignored.
    this.__deleteAdapterOfWallet = new EntityDeleteOrUpdateAdapter<Wallet>() {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Wallet` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Wallet entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }
    };
    // Built once in the constructor and shared by both update methods.
    this.__updateAdapterOfWallet = new EntityDeleteOrUpdateAdapter<Wallet>() {
      @Override
      protected String createQuery() {
        // id appears both in SET and in WHERE, and bind writes the same id into slots 1 and 12, so
        // a row is found by its current id and keeps it. Every other column is overwritten from
        // the Wallet, nulls included, and an id that matches no row changes nothing.
        return "UPDATE OR ABORT `Wallet` SET `id` = ?,`name` = ?,`logo` = ?,`privateKeyIndex` = ?,`backUpState` = ?,`keys` = ?,`walletType` = ?,`sort` = ?,`address` = ?,`addressType` = ?,`addressChainIndex` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Wallet entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getLogo());
        }
        statement.bindLong(4, entity.getPrivateKeyIndex());
        final int _tmp = entity.getBackUpState() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getKeys() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getKeys());
        }
        statement.bindLong(7, entity.getWalletType());
        statement.bindLong(8, entity.getSort());
        if (entity.getAddress() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAddress());
        }
        if (entity.getAddressType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAddressType());
        }
        statement.bindLong(11, entity.getAddressChainIndex());
        // Slot 12 feeds the WHERE clause; a null id here matches no row, since id = NULL is never
        // true in SQL.
        if (entity.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getId());
        }
      }
    };
  }

  @Override
  public long insert(final Wallet wallet) {
    // insertAndReturnId yields the numeric row id SQLite reports for the insert, not the Wallet's
    // text id. Because of OR ABORT, a duplicate id makes this call throw.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfWallet.insertAndReturnId(_connection, wallet);
    });
  }

  @Override
  public void delete(final Wallet wallet) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The count of deleted rows is dropped, so deleting a Wallet that is not stored passes
      // silently.
      __deleteAdapterOfWallet.handle(_connection, wallet);
      return null;
    });
  }

  @Override
  public int update(final Wallet wallet) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      // handle reports the rows changed by this one statement; starting from 0, the result stays 0
      // when no row has that id.
      _result += __updateAdapterOfWallet.handle(_connection, wallet);
      return _result;
    });
  }

  @Override
  public void update(final List<Wallet> walletList) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Each Wallet in the list is updated by its own id inside one transaction; the total of
      // changed rows is not returned.
      __updateAdapterOfWallet.handleMultiple(_connection, walletList);
      return null;
    });
  }

  @Override
  public List<Wallet> getAllWallet() {
    final String _sql = "select * from Wallet";
    // true, false marks this work as read-only and not wrapped in a transaction, unlike the
    // writes, which pass false, true.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved once by name before the loop; a missing column throws
        // rather than reading a shifted value.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _cursorIndexOfPrivateKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "privateKeyIndex");
        final int _cursorIndexOfBackUpState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backUpState");
        final int _cursorIndexOfKeys = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keys");
        final int _cursorIndexOfWalletType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletType");
        final int _cursorIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
        final int _cursorIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _cursorIndexOfAddressType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addressType");
        final int _cursorIndexOfAddressChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addressChainIndex");
        // Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
        // The list is empty, not null, when the table has no rows.
        final List<Wallet> _result = new ArrayList<Wallet>();
        while (_stmt.step()) {
          final Wallet _item;
          // Each Wallet starts from the no-argument constructor and is then filled column by
          // column through its setters.
          _item = new Wallet();
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpLogo;
          if (_stmt.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_cursorIndexOfLogo);
          }
          _item.setLogo(_tmpLogo);
          final int _tmpPrivateKeyIndex;
          // Integer columns are read as long and narrowed to int.
          _tmpPrivateKeyIndex = (int) (_stmt.getLong(_cursorIndexOfPrivateKeyIndex));
          _item.setPrivateKeyIndex(_tmpPrivateKeyIndex);
          final boolean _tmpBackUpState;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfBackUpState));
          // Any nonzero stored value, not only 1, reads as true; for example, 2 gives true and 0
          // gives false.
          _tmpBackUpState = _tmp != 0;
          _item.setBackUpState(_tmpBackUpState);
          final String _tmpKeys;
          if (_stmt.isNull(_cursorIndexOfKeys)) {
            _tmpKeys = null;
          } else {
            _tmpKeys = _stmt.getText(_cursorIndexOfKeys);
          }
          _item.setKeys(_tmpKeys);
          final int _tmpWalletType;
          _tmpWalletType = (int) (_stmt.getLong(_cursorIndexOfWalletType));
          _item.setWalletType(_tmpWalletType);
          final int _tmpSort;
          _tmpSort = (int) (_stmt.getLong(_cursorIndexOfSort));
          _item.setSort(_tmpSort);
          final String _tmpAddress;
          if (_stmt.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_cursorIndexOfAddress);
          }
          _item.setAddress(_tmpAddress);
          final String _tmpAddressType;
          if (_stmt.isNull(_cursorIndexOfAddressType)) {
            _tmpAddressType = null;
          } else {
            _tmpAddressType = _stmt.getText(_cursorIndexOfAddressType);
          }
          _item.setAddressType(_tmpAddressType);
          final int _tmpAddressChainIndex;
          _tmpAddressChainIndex = (int) (_stmt.getLong(_cursorIndexOfAddressChainIndex));
          _item.setAddressChainIndex(_tmpAddressChainIndex);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Wallet getWalletById(final String walletId) {
    // At most one Wallet is built, because only the first matching row is read.
    final String _sql = "select * from Wallet where id=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null walletId binds NULL, which id=? never matches, so the method then returns null.
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _cursorIndexOfPrivateKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "privateKeyIndex");
        final int _cursorIndexOfBackUpState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backUpState");
        final int _cursorIndexOfKeys = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keys");
        final int _cursorIndexOfWalletType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletType");
        final int _cursorIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
        final int _cursorIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _cursorIndexOfAddressType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addressType");
        final int _cursorIndexOfAddressChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addressChainIndex");
        final Wallet _result;
        // step returns false at once when no row matches, which sends control to the null branch.
        if (_stmt.step()) {
          _result = new Wallet();
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpLogo;
          if (_stmt.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_cursorIndexOfLogo);
          }
          _result.setLogo(_tmpLogo);
          final int _tmpPrivateKeyIndex;
          _tmpPrivateKeyIndex = (int) (_stmt.getLong(_cursorIndexOfPrivateKeyIndex));
          _result.setPrivateKeyIndex(_tmpPrivateKeyIndex);
          final boolean _tmpBackUpState;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfBackUpState));
          _tmpBackUpState = _tmp != 0;
          _result.setBackUpState(_tmpBackUpState);
          final String _tmpKeys;
          if (_stmt.isNull(_cursorIndexOfKeys)) {
            _tmpKeys = null;
          } else {
            _tmpKeys = _stmt.getText(_cursorIndexOfKeys);
          }
          _result.setKeys(_tmpKeys);
          final int _tmpWalletType;
          _tmpWalletType = (int) (_stmt.getLong(_cursorIndexOfWalletType));
          _result.setWalletType(_tmpWalletType);
          final int _tmpSort;
          _tmpSort = (int) (_stmt.getLong(_cursorIndexOfSort));
          _result.setSort(_tmpSort);
          final String _tmpAddress;
          if (_stmt.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_cursorIndexOfAddress);
          }
          _result.setAddress(_tmpAddress);
          final String _tmpAddressType;
          if (_stmt.isNull(_cursorIndexOfAddressType)) {
            _tmpAddressType = null;
          } else {
            _tmpAddressType = _stmt.getText(_cursorIndexOfAddressType);
          }
          _result.setAddressType(_tmpAddressType);
          final int _tmpAddressChainIndex;
          _tmpAddressChainIndex = (int) (_stmt.getLong(_cursorIndexOfAddressChainIndex));
          _result.setAddressChainIndex(_tmpAddressChainIndex);
        } else {
          // When no row matches, the result is null rather than an empty Wallet, so callers must
          // check for it.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Wallet getWalletByKeys(final String keys) {
    // If several rows share the same keys value, only the first row SQLite steps to is returned,
    // with no ORDER BY to fix which one.
    final String _sql = "select * from Wallet where keys=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null keys value finds nothing, since keys=NULL is never true, and the method then
        // returns null.
        if (keys == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keys);
        }
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _cursorIndexOfPrivateKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "privateKeyIndex");
        final int _cursorIndexOfBackUpState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backUpState");
        final int _cursorIndexOfKeys = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keys");
        final int _cursorIndexOfWalletType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletType");
        final int _cursorIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
        final int _cursorIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _cursorIndexOfAddressType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addressType");
        final int _cursorIndexOfAddressChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addressChainIndex");
        final Wallet _result;
        // Only the first matching row is converted; later rows are ignored when the statement is
        // closed.
        if (_stmt.step()) {
          _result = new Wallet();
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpLogo;
          if (_stmt.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_cursorIndexOfLogo);
          }
          _result.setLogo(_tmpLogo);
          final int _tmpPrivateKeyIndex;
          _tmpPrivateKeyIndex = (int) (_stmt.getLong(_cursorIndexOfPrivateKeyIndex));
          _result.setPrivateKeyIndex(_tmpPrivateKeyIndex);
          final boolean _tmpBackUpState;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfBackUpState));
          _tmpBackUpState = _tmp != 0;
          _result.setBackUpState(_tmpBackUpState);
          final String _tmpKeys;
          if (_stmt.isNull(_cursorIndexOfKeys)) {
            _tmpKeys = null;
          } else {
            _tmpKeys = _stmt.getText(_cursorIndexOfKeys);
          }
          _result.setKeys(_tmpKeys);
          final int _tmpWalletType;
          _tmpWalletType = (int) (_stmt.getLong(_cursorIndexOfWalletType));
          _result.setWalletType(_tmpWalletType);
          final int _tmpSort;
          _tmpSort = (int) (_stmt.getLong(_cursorIndexOfSort));
          _result.setSort(_tmpSort);
          final String _tmpAddress;
          if (_stmt.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_cursorIndexOfAddress);
          }
          _result.setAddress(_tmpAddress);
          final String _tmpAddressType;
          if (_stmt.isNull(_cursorIndexOfAddressType)) {
            _tmpAddressType = null;
          } else {
            _tmpAddressType = _stmt.getText(_cursorIndexOfAddressType);
          }
          _result.setAddressType(_tmpAddressType);
          final int _tmpAddressChainIndex;
          _tmpAddressChainIndex = (int) (_stmt.getLong(_cursorIndexOfAddressChainIndex));
          _result.setAddressChainIndex(_tmpAddressChainIndex);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when reading a column throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "delete from Wallet";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step executes the DELETE, emptying the Wallet table inside a transaction.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every Wallet field binds directly as text or an integer, so no type converters
    // are involved.
    return Collections.emptyList();
  }
}
