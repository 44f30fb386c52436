/*
 * Stores and lists Rpc rows, each holding an integer id, a chainId, a url and a checked flag. One
 * insert adapter, built in the constructor, serves both the single insert and the list insert, and
 * its SQL replaces any row whose key collides. Reads map each column back into an Rpc and turn the
 * stored 1 or 0 into the boolean flag. All calls block in DBUtil.performBlocking, with writes run
 * inside a transaction.
 */
package com.zennerio.core.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zennerio.model.db.Rpc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RpcDao_Impl implements RpcDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Rpc> __insertAdapterOfRpc;

  public RpcDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRpc = new EntityInsertAdapter<Rpc>() {
      @Override
      protected @NonNull String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which leaves the database to supply the id if
        // the column is an integer primary key. An id of 7 is written as 7 and, through OR
        // REPLACE, replaces whatever row already holds that key.
        return "INSERT OR REPLACE INTO `Rpc` (`id`,`chainId`,`url`,`isChecked`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Rpc entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getChainId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getChainId());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUrl());
        }
        // The flag is stored as an integer: true becomes 1 and false becomes 0.
        final int _tmp = entity.isChecked() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
  }

  @Override
  public void insert(final Rpc rpc) {
    if (rpc == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRpc.insert(_connection, rpc);
      return null;
    });
  }

  @Override
  public void insert(final List<Rpc> rpc) {
    // All rows of the list are written within one transaction, so an exception part way through
    // rolls back the rows already inserted; an empty list writes nothing.
    if (rpc == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRpc.insert(_connection, rpc);
      return null;
    });
  }

  @Override
  public List<Rpc> getRpcList() {
    final String _sql = "select * from Rpc";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _cursorIndexOfChecked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isChecked");
        final List<Rpc> _result = new ArrayList<Rpc>();
        while (_stmt.step()) {
          final Rpc _item;
          final int _tmpId;
          // The stored long is narrowed to int to fit the Rpc constructor.
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final String _tmpChainId;
          if (_stmt.isNull(_cursorIndexOfChainId)) {
            _tmpChainId = null;
          } else {
            _tmpChainId = _stmt.getText(_cursorIndexOfChainId);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          final boolean _tmpChecked;
          final int _tmp;
          // Any nonzero value reads as true; a NULL cell reads as 0 from getLong and therefore as
          // false.
          _tmp = (int) (_stmt.getLong(_cursorIndexOfChecked));
          _tmpChecked = _tmp != 0;
          _item = new Rpc(_tmpId,_tmpChainId,_tmpUrl,_tmpChecked);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "delete from Rpc";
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
    return Collections.emptyList();
  }
}
