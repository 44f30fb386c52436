/*
 * Caches the SupportedChain list: each object is flattened into eleven columns on insert and
 * rebuilt from them on read. Only a whole-list insert is offered, and its SQL replaces any stored
 * row whose key collides. Writing a new list over an old one therefore overwrites the colliding
 * rows and keeps the others, while deleteAll clears the table. Text fields are bound and read as
 * nullable strings, and chainIndex, decimals and sort travel as integers. Every call blocks in
 * DBUtil.performBlocking, with writes run inside a transaction.
 */
package com.zennerio.core.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zennerio.model.db.SupportedChain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SupportedChainDao_Impl implements SupportedChainDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SupportedChain> __insertAdapterOfSupportedChain;

  public SupportedChainDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Each bind position must match the column order in createQuery, from chainId at 1 and
    // chainIndex at 2 through to explorerAddressPath at 11. Moving one column without the other
    // shifts every later value into the wrong column.
    this.__insertAdapterOfSupportedChain = new EntityInsertAdapter<SupportedChain>() {
      @Override
      protected @NonNull String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique or primary key and then inserts
        // the new one, so re-inserting a chain with the same key overwrites all eleven columns
        // rather than failing.
        return "INSERT OR REPLACE INTO `SupportedChain` (`chainId`,`chainIndex`,`tokenLogoUrl`,`chainLogoUrl`,`name`,`decimals`,`symbol`,`sort`,`explorerUrl`,`explorerTxPath`,`explorerAddressPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SupportedChain entity) {
        if (entity.getChainId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChainId());
        }
        // Integer fields have no null branch and are always bound as a value.
        statement.bindLong(2, entity.getChainIndex());
        if (entity.getTokenLogoUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTokenLogoUrl());
        }
        if (entity.getChainLogoUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getChainLogoUrl());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        statement.bindLong(6, entity.getDecimals());
        if (entity.getSymbol() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getSymbol());
        }
        statement.bindLong(8, entity.getSort());
        if (entity.getExplorerUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getExplorerUrl());
        }
        if (entity.getExplorerTxPath() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getExplorerTxPath());
        }
        if (entity.getExplorerAddressPath() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getExplorerAddressPath());
        }
      }
    };
  }

  @Override
  public void insert(final List<SupportedChain> chainList) {
    // A null list throws before any database work; an empty list writes nothing.
    if (chainList == null) throw new NullPointerException();
    // The whole list goes in one transaction, so if any row fails, none of the list is kept.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSupportedChain.insert(_connection, chainList);
      return null;
    });
  }

  @Override
  public List<SupportedChain> getChainList() {
    final String _sql = "select * from SupportedChain";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // All eleven indices are found by name once before the loop, so a column missing from the
        // table throws here rather than in the middle of a row.
        final int _cursorIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _cursorIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
        final int _cursorIndexOfTokenLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenLogoUrl");
        final int _cursorIndexOfChainLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainLogoUrl");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
        final int _cursorIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
        final int _cursorIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
        final int _cursorIndexOfExplorerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "explorerUrl");
        final int _cursorIndexOfExplorerTxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "explorerTxPath");
        final int _cursorIndexOfExplorerAddressPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "explorerAddressPath");
        final List<SupportedChain> _result = new ArrayList<SupportedChain>();
        // One SupportedChain is built per row, in the order SQLite returns them, since the query
        // has no ORDER BY; an empty table gives an empty list.
        while (_stmt.step()) {
          final SupportedChain _item;
          final String _tmpChainId;
          if (_stmt.isNull(_cursorIndexOfChainId)) {
            _tmpChainId = null;
          } else {
            _tmpChainId = _stmt.getText(_cursorIndexOfChainId);
          }
          final int _tmpChainIndex;
          // Integer columns are read as long and narrowed to int. A NULL cell reads as 0, so a
          // missing chainIndex, decimals or sort comes back as 0.
          _tmpChainIndex = (int) (_stmt.getLong(_cursorIndexOfChainIndex));
          final String _tmpTokenLogoUrl;
          if (_stmt.isNull(_cursorIndexOfTokenLogoUrl)) {
            _tmpTokenLogoUrl = null;
          } else {
            _tmpTokenLogoUrl = _stmt.getText(_cursorIndexOfTokenLogoUrl);
          }
          final String _tmpChainLogoUrl;
          if (_stmt.isNull(_cursorIndexOfChainLogoUrl)) {
            _tmpChainLogoUrl = null;
          } else {
            _tmpChainLogoUrl = _stmt.getText(_cursorIndexOfChainLogoUrl);
          }
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final int _tmpDecimals;
          _tmpDecimals = (int) (_stmt.getLong(_cursorIndexOfDecimals));
          final String _tmpSymbol;
          if (_stmt.isNull(_cursorIndexOfSymbol)) {
            _tmpSymbol = null;
          } else {
            _tmpSymbol = _stmt.getText(_cursorIndexOfSymbol);
          }
          final int _tmpSort;
          _tmpSort = (int) (_stmt.getLong(_cursorIndexOfSort));
          final String _tmpExplorerUrl;
          if (_stmt.isNull(_cursorIndexOfExplorerUrl)) {
            _tmpExplorerUrl = null;
          } else {
            _tmpExplorerUrl = _stmt.getText(_cursorIndexOfExplorerUrl);
          }
          final String _tmpExplorerTxPath;
          if (_stmt.isNull(_cursorIndexOfExplorerTxPath)) {
            _tmpExplorerTxPath = null;
          } else {
            _tmpExplorerTxPath = _stmt.getText(_cursorIndexOfExplorerTxPath);
          }
          final String _tmpExplorerAddressPath;
          if (_stmt.isNull(_cursorIndexOfExplorerAddressPath)) {
            _tmpExplorerAddressPath = null;
          } else {
            _tmpExplorerAddressPath = _stmt.getText(_cursorIndexOfExplorerAddressPath);
          }
          // The arguments follow the SupportedChain constructor order, which is the same as the
          // insert column order.
          _item = new SupportedChain(_tmpChainId,_tmpChainIndex,_tmpTokenLogoUrl,_tmpChainLogoUrl,_tmpName,_tmpDecimals,_tmpSymbol,_tmpSort,_tmpExplorerUrl,_tmpExplorerTxPath,_tmpExplorerAddressPath);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed even if a lookup or a read throws, so no prepared statement
        // outlives the call.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "delete from SupportedChain";
    // This runs on a writable connection in a transaction, and the single delete removes every
    // row, leaving an empty table.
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

  // The list is empty since all fields map directly to text or integer columns without converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
