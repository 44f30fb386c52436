/*
 * Writes and reads WalletChain rows through one RoomDatabase. A reusable insert adapter writes
 * whole lists, while getChainList and the two deletes each prepare their own statement inside
 * DBUtil.performBlocking, bind walletId where needed, step it and close it in a finally block.
 * Writes run in a transaction, and the query runs read-only.
 */
package com.zennerio.core.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zennerio.model.db.WalletChain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WalletChainDao_Impl implements WalletChainDao {
  // Shared by every method; each call runs its work on this database through
  // DBUtil.performBlocking.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<WalletChain> __insertAdapterOfWalletChain;

  public WalletChainDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfWalletChain = new EntityInsertAdapter<WalletChain>() {
      @Override
      protected String createQuery() {
        // OR REPLACE overwrites a row that clashes on a unique key instead of failing. nullif(?,
        // 0) sends an id of 0 as NULL, so a WalletChain with id 0 is written with a NULL id while
        // one with id 7 is written as 7.
        return "INSERT OR REPLACE INTO `WalletChain` (`id`,`walletId`,`chainId`,`chainIndex`,`isAdd`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WalletChain entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getWalletId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getWalletId());
        }
        if (entity.getChainId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getChainId());
        }
        statement.bindLong(4, entity.getChainIndex());
        // isAdd is stored as 1 for true and 0 for false.
        final int _tmp = entity.isAdd() ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
  }

  @Override
  public void insert(final List<WalletChain> chainList) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list is written inside one transaction.
      __insertAdapterOfWalletChain.insert(_connection, chainList);
      return null;
    });
  }

  @Override
  public List<WalletChain> getChainList(final String walletId) {
    // The bare isAdd test keeps only rows whose isAdd is nonzero, so chains saved with false are
    // left out.
    final String _sql = "select * from WalletChain where walletId=? and isAdd";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null walletId binds NULL, and walletId=NULL matches no row in SQL, so the result is
        // then an empty list.
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        // Column positions are looked up by name once, before stepping; a missing column throws.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _cursorIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _cursorIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
        final int _cursorIndexOfIsAdd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAdd");
        final List<WalletChain> _result = new ArrayList<WalletChain>();
        while (_stmt.step()) {
          final WalletChain _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final String _tmpWalletId;
          if (_stmt.isNull(_cursorIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_cursorIndexOfWalletId);
          }
          final String _tmpChainId;
          if (_stmt.isNull(_cursorIndexOfChainId)) {
            _tmpChainId = null;
          } else {
            _tmpChainId = _stmt.getText(_cursorIndexOfChainId);
          }
          final int _tmpChainIndex;
          _tmpChainIndex = (int) (_stmt.getLong(_cursorIndexOfChainIndex));
          final boolean _tmpIsAdd;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfIsAdd));
          // Any nonzero stored value reads back as true.
          _tmpIsAdd = _tmp != 0;
          _item = new WalletChain(_tmpId,_tmpWalletId,_tmpChainId,_tmpChainIndex,_tmpIsAdd);
          _result.add(_item);
        }
        // The list is empty, never null, when nothing matches.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByWalletId(final String walletId) {
    final String _sql = "delete from WalletChain where walletId=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        // One step runs the DELETE; a null walletId removes nothing, since walletId=NULL is never
        // true.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "delete from WalletChain";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every field binds directly as text or an integer, so no type converters are
    // used.
    return Collections.emptyList();
  }
}
