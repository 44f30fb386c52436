/*
 * Stores and reads TransactionRecord rows in a Room SQLite database, working through the
 * RoomDatabase passed to the constructor. The constructor builds three statement adapters: one
 * inserts, one deletes by id and one updates a whole row. Each adapter pairs a SQL string with a
 * bind method that fills its placeholders from an entity, and the write methods hand these
 * adapters a connection obtained through DBUtil.performBlocking. The query methods prepare their
 * own SQL, look up column positions by name and rebuild each TransactionRecord field by field,
 * mapping SQL NULL to Java null for the text columns. Each insert, update, delete and query method
 * blocks the calling thread until its database work finishes.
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

import com.zennerio.model.db.TransactionRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionRecordDao_Impl implements TransactionRecordDao {
  // Database that every DAO method reaches through DBUtil.performBlocking; it supplies the
  // connections that the adapters and the prepared statements run on.
  private final RoomDatabase __db;

  // The column list in its SQL and the placeholder indexes 1 to 13 in its bind method must stay in
  // the same order, or values land in the wrong columns.
  private final EntityInsertAdapter<TransactionRecord> __insertAdapterOfTransactionRecord;

  // Deletes by primary key alone: only the id is bound, so the other fields of the entity passed
  // in play no part in choosing the row.
  private final EntityDeleteOrUpdateAdapter<TransactionRecord> __deleteAdapterOfTransactionRecord;

  // Full-row update keyed on id; because id is both set and matched with the same value, the row
  // keeps its key.
  private final EntityDeleteOrUpdateAdapter<TransactionRecord> __updateAdapterOfTransactionRecord;

  // The adapters are built once here and reused by every call. Their SQL strings and bind order
  // must stay in step with the columns that the query methods read back.
  public TransactionRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTransactionRecord = new EntityInsertAdapter<TransactionRecord>() {
      @Override
      protected String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a repeated id, fail the statement
        // with an exception instead of replacing the row. nullif(?, 0) turns an id of 0 into NULL,
        // so SQLite chooses the key when id is an integer primary key; any other id, such as 42,
        // is inserted as given.
        return "INSERT OR ABORT INTO `TransactionRecord` (`id`,`txn`,`from_address`,`to_address`,`value`,`fee`,`method`,`program_id`,`timestamp`,`status`,`block_number`,`chain_index`,`spender_address`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TransactionRecord entity) {
        // No null branch here: the id is bound as a long, and an id of 0 becomes NULL only through
        // nullif in the SQL.
        statement.bindLong(1, entity.getId());
        // Each nullable text field is bound as SQL NULL when it is null, because bindText takes a
        // non-null string.
        if (entity.getTxn() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTxn());
        }
        if (entity.getFrom_address() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFrom_address());
        }
        if (entity.getTo_address() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTo_address());
        }
        if (entity.getValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getValue());
        }
        if (entity.getFee() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFee());
        }
        if (entity.getMethod() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMethod());
        }
        if (entity.getProgram_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getProgram_id());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTimestamp());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getStatus());
        }
        if (entity.getBlock_number() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getBlock_number());
        }
        // chain_index is bound as a number with no null branch, unlike the text fields around it.
        statement.bindLong(12, entity.getChain_index());
        if (entity.getSpender_address() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getSpender_address());
        }
      }
    };
    this.__deleteAdapterOfTransactionRecord = new EntityDeleteOrUpdateAdapter<TransactionRecord>() {
      @Override
      protected String createQuery() {
        return "DELETE FROM `TransactionRecord` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TransactionRecord entity) {
        // Only the key is bound; a record whose id has no row deletes nothing and raises no error.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTransactionRecord = new EntityDeleteOrUpdateAdapter<TransactionRecord>() {
      @Override
      protected String createQuery() {
        // Every column, including id, is set, and the row is matched by the id in the 14th
        // placeholder. A record whose id has no row changes nothing, and a constraint conflict
        // aborts with an exception.
        return "UPDATE OR ABORT `TransactionRecord` SET `id` = ?,`txn` = ?,`from_address` = ?,`to_address` = ?,`value` = ?,`fee` = ?,`method` = ?,`program_id` = ?,`timestamp` = ?,`status` = ?,`block_number` = ?,`chain_index` = ?,`spender_address` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TransactionRecord entity) {
        // Placeholders 1 to 13 mirror the insert binding, except that here the id is bound without
        // nullif: an id of 0 sets id to 0 and matches only a row whose id is 0.
        statement.bindLong(1, entity.getId());
        if (entity.getTxn() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTxn());
        }
        if (entity.getFrom_address() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFrom_address());
        }
        if (entity.getTo_address() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTo_address());
        }
        if (entity.getValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getValue());
        }
        if (entity.getFee() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFee());
        }
        if (entity.getMethod() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMethod());
        }
        if (entity.getProgram_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getProgram_id());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTimestamp());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getStatus());
        }
        if (entity.getBlock_number() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getBlock_number());
        }
        statement.bindLong(12, entity.getChain_index());
        if (entity.getSpender_address() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getSpender_address());
        }
        // The 14th placeholder is the WHERE key and reuses the id given to the SET clause, so this
        // adapter cannot move a row to a new id.
        statement.bindLong(14, entity.getId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every field is bound and read as plain text or integer values.
    return Collections.emptyList();
  }

  @Override
  public void insert(@NonNull final TransactionRecord transactionRecord) {
    // The explicit check throws before any database work starts, so a null argument never opens a
    // transaction.
    if (transactionRecord == null) throw new java.lang.NullPointerException();
    // The flags false, true run the block on a writable connection inside a transaction; if the
    // insert throws, the transaction rolls back and the exception reaches the caller.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTransactionRecord.insert(_connection, transactionRecord);
      return null;
    });
  }

  @Override
  public void insert(@NonNull final List<TransactionRecord> list) {
    if (list == null) throw new java.lang.NullPointerException();
    // All records go in under one transaction. If the third of five records conflicts, the abort
    // also rolls back the two already inserted.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTransactionRecord.insert(_connection, list);
      return null;
    });
  }

  @Override
  public void deleteList(@NonNull final List<TransactionRecord> list) {
    if (list == null) throw new java.lang.NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handleMultiple runs the delete for each record in the list inside this one transaction. A
      // record with no matching id affects no rows, and an empty list deletes nothing.
      __deleteAdapterOfTransactionRecord.handleMultiple(_connection, list);
      return null;
    });
  }

  @Override
  public void update(@NonNull final TransactionRecord transactionRecord) {
    if (transactionRecord == null) throw new java.lang.NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The updated-row count that handle returns is dropped, so a caller cannot tell whether any
      // row matched.
      __updateAdapterOfTransactionRecord.handle(_connection, transactionRecord);
      return null;
    });
  }

  @Override
  public void update(@NonNull final List<TransactionRecord> list) {
    if (list == null) throw new java.lang.NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // All updates share one transaction, so an abort on any record rolls back the ones already
      // applied; the combined row count is dropped.
      __updateAdapterOfTransactionRecord.handleMultiple(_connection, list);
      return null;
    });
  }

  @NonNull
  @Override
  public List<TransactionRecord> getTransactionList() {
    // Rows come back newest first by the timestamp column. Timestamps are bound and read as text,
    // so if they are stored as text they order by string comparison: "9" comes before "10" in
    // descending order. SQLite treats NULL as the smallest value, so rows with a NULL timestamp
    // come last.
    final String _sql = "select TransactionRecord.* from TransactionRecord order by TransactionRecord.timestamp desc";
    // The flags true, false ask for a read-only connection, with no transaction around the query.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before stepping. The lookup throws if the
        // result lacks a column, so a schema mismatch fails here instead of filling the wrong
        // fields.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTxn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txn");
        final int _columnIndexOfFromAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_address");
        final int _columnIndexOfToAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to_address");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final int _columnIndexOfFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fee");
        final int _columnIndexOfMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "method");
        final int _columnIndexOfProgramId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_id");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfBlockNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "block_number");
        final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chain_index");
        final int _columnIndexOfSpenderAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "spender_address");
        // An empty table yields an empty list, never null.
        final List<TransactionRecord> _result = new ArrayList<TransactionRecord>();
        while (_stmt.step()) {
          final TransactionRecord _item;
          final int _tmpId;
          // id and chain_index are read with getLong and narrowed to int without a NULL check.
          // SQLite reports a NULL as 0, and a value past the int range wraps: 2147483648 becomes
          // -2147483648.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpTxn;
          // isNull is checked first so that a NULL text column comes back as Java null.
          if (_stmt.isNull(_columnIndexOfTxn)) {
            _tmpTxn = null;
          } else {
            _tmpTxn = _stmt.getText(_columnIndexOfTxn);
          }
          final String _tmpFrom_address;
          if (_stmt.isNull(_columnIndexOfFromAddress)) {
            _tmpFrom_address = null;
          } else {
            _tmpFrom_address = _stmt.getText(_columnIndexOfFromAddress);
          }
          final String _tmpTo_address;
          if (_stmt.isNull(_columnIndexOfToAddress)) {
            _tmpTo_address = null;
          } else {
            _tmpTo_address = _stmt.getText(_columnIndexOfToAddress);
          }
          final String _tmpValue;
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _stmt.getText(_columnIndexOfValue);
          }
          final String _tmpFee;
          if (_stmt.isNull(_columnIndexOfFee)) {
            _tmpFee = null;
          } else {
            _tmpFee = _stmt.getText(_columnIndexOfFee);
          }
          final String _tmpMethod;
          if (_stmt.isNull(_columnIndexOfMethod)) {
            _tmpMethod = null;
          } else {
            _tmpMethod = _stmt.getText(_columnIndexOfMethod);
          }
          final String _tmpProgram_id;
          if (_stmt.isNull(_columnIndexOfProgramId)) {
            _tmpProgram_id = null;
          } else {
            _tmpProgram_id = _stmt.getText(_columnIndexOfProgramId);
          }
          final String _tmpTimestamp;
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final String _tmpBlock_number;
          if (_stmt.isNull(_columnIndexOfBlockNumber)) {
            _tmpBlock_number = null;
          } else {
            _tmpBlock_number = _stmt.getText(_columnIndexOfBlockNumber);
          }
          final int _tmpChain_index;
          _tmpChain_index = (int) (_stmt.getLong(_columnIndexOfChainIndex));
          final String _tmpSpender_address;
          if (_stmt.isNull(_columnIndexOfSpenderAddress)) {
            _tmpSpender_address = null;
          } else {
            _tmpSpender_address = _stmt.getText(_columnIndexOfSpenderAddress);
          }
          // Constructor arguments follow the same column order as the insert statement.
          _item = new TransactionRecord(_tmpId,_tmpTxn,_tmpFrom_address,_tmpTo_address,_tmpValue,_tmpFee,_tmpMethod,_tmpProgram_id,_tmpTimestamp,_tmpStatus,_tmpBlock_number,_tmpChain_index,_tmpSpender_address);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a read
        // throws.
        _stmt.close();
      }
    });
  }

  @Nullable
  @Override
  public TransactionRecord getTransaction(final int chainIndex, @Nullable final String hash) {
    final String _sql = "select TransactionRecord.* from TransactionRecord where chain_index=? and txn=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholder 1 is chain_index and placeholder 2 is txn, matching the order in the SQL.
        _stmt.bindLong(_argIndex, chainIndex);
        _argIndex = 2;
        // A null hash binds NULL, and txn = NULL is never true in SQL, so a null hash always makes
        // this method return null.
        if (hash == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, hash);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTxn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txn");
        final int _columnIndexOfFromAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_address");
        final int _columnIndexOfToAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to_address");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final int _columnIndexOfFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fee");
        final int _columnIndexOfMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "method");
        final int _columnIndexOfProgramId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_id");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfBlockNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "block_number");
        final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chain_index");
        final int _columnIndexOfSpenderAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "spender_address");
        final TransactionRecord _result;
        // Only the first matching row is read, and with no ORDER BY, which row comes first is not
        // fixed when several rows share the chain index and txn; no match returns null.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpTxn;
          if (_stmt.isNull(_columnIndexOfTxn)) {
            _tmpTxn = null;
          } else {
            _tmpTxn = _stmt.getText(_columnIndexOfTxn);
          }
          final String _tmpFrom_address;
          if (_stmt.isNull(_columnIndexOfFromAddress)) {
            _tmpFrom_address = null;
          } else {
            _tmpFrom_address = _stmt.getText(_columnIndexOfFromAddress);
          }
          final String _tmpTo_address;
          if (_stmt.isNull(_columnIndexOfToAddress)) {
            _tmpTo_address = null;
          } else {
            _tmpTo_address = _stmt.getText(_columnIndexOfToAddress);
          }
          final String _tmpValue;
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _stmt.getText(_columnIndexOfValue);
          }
          final String _tmpFee;
          if (_stmt.isNull(_columnIndexOfFee)) {
            _tmpFee = null;
          } else {
            _tmpFee = _stmt.getText(_columnIndexOfFee);
          }
          final String _tmpMethod;
          if (_stmt.isNull(_columnIndexOfMethod)) {
            _tmpMethod = null;
          } else {
            _tmpMethod = _stmt.getText(_columnIndexOfMethod);
          }
          final String _tmpProgram_id;
          if (_stmt.isNull(_columnIndexOfProgramId)) {
            _tmpProgram_id = null;
          } else {
            _tmpProgram_id = _stmt.getText(_columnIndexOfProgramId);
          }
          final String _tmpTimestamp;
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final String _tmpBlock_number;
          if (_stmt.isNull(_columnIndexOfBlockNumber)) {
            _tmpBlock_number = null;
          } else {
            _tmpBlock_number = _stmt.getText(_columnIndexOfBlockNumber);
          }
          final int _tmpChain_index;
          _tmpChain_index = (int) (_stmt.getLong(_columnIndexOfChainIndex));
          final String _tmpSpender_address;
          if (_stmt.isNull(_columnIndexOfSpenderAddress)) {
            _tmpSpender_address = null;
          } else {
            _tmpSpender_address = _stmt.getText(_columnIndexOfSpenderAddress);
          }
          _result = new TransactionRecord(_tmpId,_tmpTxn,_tmpFrom_address,_tmpTo_address,_tmpValue,_tmpFee,_tmpMethod,_tmpProgram_id,_tmpTimestamp,_tmpStatus,_tmpBlock_number,_tmpChain_index,_tmpSpender_address);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Removes every row in one statement; step is called once because a DELETE returns no rows to
    // walk.
    final String _sql = "delete from TransactionRecord";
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
