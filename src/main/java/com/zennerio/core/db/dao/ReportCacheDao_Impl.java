/*
 * Maps ReportCache objects to and from the ReportCache table through the database held in __db.
 * Inserts and deletes go through two adapters built once in the constructor. Each adapter pairs an
 * SQL string with a bind step that fills its ? slots from the entity's getters, while queries
 * prepare their own statement. Every call blocks the calling thread in DBUtil.performBlocking:
 * writes run in a transaction, reads run read-only outside one, and each prepared statement is
 * closed before the call returns.
 */
package com.zennerio.core.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zennerio.model.db.ReportCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportCacheDao_Impl implements ReportCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ReportCache> __insertAdapterOfReportCache;

  private final EntityDeleteOrUpdateAdapter<ReportCache> __deleteAdapterOfReportCache;

  public ReportCacheDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The column list and the bind positions must stay in step: slot 1 is id, 2 walletId, 3 type
    // and 4 message. A null field is bound as SQL NULL rather than skipped, so every slot is
    // always filled.
    this.__insertAdapterOfReportCache = new EntityInsertAdapter<ReportCache>() {
      @Override
      protected @NonNull String createQuery() {
        // With OR ABORT, a constraint violation such as a duplicate key aborts this statement and
        // raises an exception instead of overwriting the stored row.
        return "INSERT OR ABORT INTO `ReportCache` (`id`,`walletId`,`type`,`message`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ReportCache entity) {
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
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getType());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMessage());
        }
      }
    };
    // Deletion matches on id alone and ignores the other fields of the passed object, so an object
    // with id "r1" removes the stored r1 row even if its message differs.
    this.__deleteAdapterOfReportCache = new EntityDeleteOrUpdateAdapter<ReportCache>() {
      @Override
      protected @NonNull String createQuery() {
        return "DELETE FROM `ReportCache` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ReportCache entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(final ReportCache reportCache) {
    // A null argument fails here, before any database work starts.
    if (reportCache == null) throw new NullPointerException();
    // The arguments false, true ask for a writable connection inside a transaction, so a failing
    // insert leaves the table unchanged.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfReportCache.insert(_connection, reportCache);
      return null;
    });
  }

  @Override
  public void delete(final ReportCache reportCache) {
    if (reportCache == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfReportCache.handle(_connection, reportCache);
      return null;
    });
  }

  @Override
  public List<ReportCache> getCacheList() {
    final String _sql = "select * from ReportCache";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up once by name before the loop, so the mapping does not
        // depend on the column order of select *; a missing column throws here.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final List<ReportCache> _result = new ArrayList<ReportCache>();
        // Each step() advances one row and returns false after the last one, so an empty table
        // yields an empty list, never null.
        while (_stmt.step()) {
          final ReportCache _item;
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          final String _tmpWalletId;
          if (_stmt.isNull(_cursorIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _stmt.getText(_cursorIndexOfWalletId);
          }
          final String _tmpType;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_cursorIndexOfType);
          }
          final String _tmpMessage;
          if (_stmt.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
          }
          // The argument order must match the ReportCache constructor: id, walletId, type,
          // message.
          _item = new ReportCache(_tmpId,_tmpWalletId,_tmpType,_tmpMessage);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByWalletId(final String walletId) {
    final String _sql = "delete from ReportCache where walletId=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null walletId binds NULL, and walletId=NULL is never true in SQL, so that call deletes
        // no rows.
        if (walletId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, walletId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "delete from ReportCache";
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

  // The list is empty because every column is bound and read as plain text, so no type converter
  // is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
