/*
 * Backs DappHistoryDao with SQL run through Room's DBUtil.performBlocking. Each method runs its
 * statement in a block on a connection from the database. Inserts and deletes go through adapters,
 * built once in the constructor, that bind an entity's fields to statement parameters. The list
 * query maps each result row back into a DappHistory. Rows are keyed by link: insert replaces a
 * row with the same link, and delete matches on link alone.
 */
package com.zennerio.core.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zennerio.model.db.DappHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of DappHistoryDao, in the form of the other generated DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DappHistoryDao_Impl implements DappHistoryDao {
  // Source of every connection; each method blocks the calling thread until its block finishes.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<DappHistory> __insertAdapterOfDappHistory;

  private final EntityDeleteOrUpdateAdapter<DappHistory> __deleteAdapterOfDappHistory;

  private final EntityDeleteOrUpdateAdapter<DappHistory> __updateAdapterOfDappHistory;

  public DappHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDappHistory = new EntityInsertAdapter<DappHistory>() {
      @Override
      protected @NonNull String createQuery() {
        // Parameters 1 to 6 follow the column list. On a conflicting key SQLite removes the old
        // row and inserts this one, so every column, not only date, takes the new entity's values.
        return "INSERT OR REPLACE INTO `DappHistory` (`link`,`icon`,`chainId`,`name`,`desc`,`date`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final DappHistory entity) {
        // link is bound with no null check, so the entity's link must be non-null.
        statement.bindText(1, entity.getLink());
        // Each nullable text column stores SQL NULL when its getter returns null.
        if (entity.getIcon() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getIcon());
        }
        if (entity.getChainId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getChainId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDesc());
        }
        if (entity.getDate() == null) {
          statement.bindNull(6);
        } else {
          // date is a nullable Long and is unboxed here only after the null check.
          statement.bindLong(6, entity.getDate());
        }
      }
    };
    this.__deleteAdapterOfDappHistory = new EntityDeleteOrUpdateAdapter<DappHistory>() {
      @Override
      protected @NonNull String createQuery() {
        // Only link is bound, so the passed entity's other fields are ignored; a link with no row
        // deletes nothing.
        return "DELETE FROM `DappHistory` WHERE `link` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final DappHistory entity) {
        statement.bindText(1, entity.getLink());
      }
    };
    this.__updateAdapterOfDappHistory = new EntityDeleteOrUpdateAdapter<DappHistory>() {
      @Override
      protected @NonNull String createQuery() {
        return "UPDATE OR ABORT `DappHistory` SET `link` = ?,`icon` = ?,`chainId` = ?,`name` = ?,`desc` = ?,`date` = ? WHERE `link` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final DappHistory entity) {
        statement.bindText(1, entity.getLink());
        if (entity.getIcon() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getIcon());
        }
        if (entity.getChainId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getChainId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDesc());
        }
        if (entity.getDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDate());
        }
        statement.bindText(7, entity.getLink());
      }
    };
  }

  @Override
  public void insert(final DappHistory dappHistory) {
    // A null entity fails before any connection is taken.
    if (dappHistory == null) throw new NullPointerException();
    // The arguments false, true make this a writing call run inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfDappHistory.insert(_connection, dappHistory);
      return null;
    });
  }

  @Override
  public void delete(final DappHistory dappHistory) {
    if (dappHistory == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfDappHistory.handle(_connection, dappHistory);
      return null;
    });
  }

  @Override
  public List<DappHistory> getDappHistoryList() {
    final String _sql = "select * from DappHistory order by date desc";
    // The arguments true, false make this a read-only call without a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are looked up by name because select * returns columns in table order; a missing
        // column throws rather than reading the wrong one.
        final int _indexLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
        final int _indexIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _indexChainid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _indexName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _indexDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desc");
        final int _indexDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final List<DappHistory> _result = new ArrayList<DappHistory>();
        // Each step moves to the next row, so an empty table gives an empty list, not null. Rows
        // with a null date sort last, because SQLite ranks NULL below every number and the order
        // is descending: dates 300, null and 100 come out as 300, 100, null.
        while (_stmt.step()) {
          _result.add(new DappHistory(_stmt.getText(_indexLink), _stmt.isNull(_indexIcon) ? null : _stmt.getText(_indexIcon), _stmt.isNull(_indexChainid) ? null : _stmt.getText(_indexChainid), _stmt.isNull(_indexName) ? null : _stmt.getText(_indexName), _stmt.isNull(_indexDesc) ? null : _stmt.getText(_indexDesc), _stmt.isNull(_indexDate) ? null : _stmt.getLong(_indexDate)));
        }
        return _result;
      } finally {
        // Closed in finally so the statement is released even when mapping a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "delete from DappHistory";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the delete; it yields no rows to read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is text or a long.
    return Collections.emptyList();
  }
}
