/*
 * Carries out the AccountPoolDao queries through Room on the calling thread. Each method hands its
 * statement to DBUtil.performBlocking, reading with a read-only connection outside a transaction
 * and writing with a writable connection inside one. The constructor builds adapters once, each
 * holding SQL text and a bind method that fills the ? placeholders by 1-based position in that
 * SQL's column order. Query and delete methods instead prepare a statement per call and close it
 * in a finally block.
 */
package com.zennerio.core.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zennerio.model.db.AccountPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of AccountPoolDao, in the form of the other generated DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountPoolDao_Impl implements AccountPoolDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<AccountPool> __insertAdapterOfAccountPool;

  private final EntityDeleteOrUpdateAdapter<AccountPool> __deleteAdapterOfAccountPool;

  private final EntityDeleteOrUpdateAdapter<AccountPool> __updateAdapterOfAccountPool;

  public AccountPoolDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAccountPool = new EntityInsertAdapter<AccountPool>() {
      @Override
      protected @NonNull String createQuery() {
        // A row whose id is already stored is deleted and replaced by the new one; the column
        // order here fixes the positions bind must use.
        return "INSERT OR REPLACE INTO `AccountPool` (`id`,`walletId`,`chainIndex`,`chainId`,`accountIndex`,`ownerAddress`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final AccountPool entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getWalletId());
        // Int fields widen to long for bindLong and are cast back to int when read.
        statement.bindLong(3, entity.getChainIndex());
        statement.bindText(4, entity.getChainId());
        statement.bindLong(5, entity.getAccountIndex());
        statement.bindText(6, entity.getOwnerAddress());
      }
    };
    this.__deleteAdapterOfAccountPool = new EntityDeleteOrUpdateAdapter<AccountPool>() {
      @Override
      protected @NonNull String createQuery() {
        return "DELETE FROM `AccountPool` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final AccountPool entity) {
        statement.bindText(1, entity.getId());
      }
    };
    this.__updateAdapterOfAccountPool = new EntityDeleteOrUpdateAdapter<AccountPool>() {
      @Override
      protected @NonNull String createQuery() {
        return "UPDATE OR ABORT `AccountPool` SET `id` = ?,`walletId` = ?,`chainIndex` = ?,`chainId` = ?,`accountIndex` = ?,`ownerAddress` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final AccountPool entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getWalletId());
        statement.bindLong(3, entity.getChainIndex());
        statement.bindText(4, entity.getChainId());
        statement.bindLong(5, entity.getAccountIndex());
        statement.bindText(6, entity.getOwnerAddress());
        // Position 7 fills the WHERE id, so the row is found by the id it already has.
        statement.bindText(7, entity.getId());
      }
    };
  }

  @Override
  public void insert(final List<AccountPool> accountPoolList) {
    // A null list is rejected before any connection is taken.
    if (accountPoolList == null) throw new NullPointerException();
    // Running inside a transaction means an exception partway through the list rolls back the rows
    // already inserted in this call.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAccountPool.insert(_connection, accountPoolList);
      return null;
    });
  }

  @Override
  public AccountPool obtainAccountByIndexAndChainId(final String chainId, final int accountIndex, final String walletId) {
    final String _sql = "select * from AccountPool where walletId=? and chainId=? and accountIndex=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholders number in SQL order, so walletId binds first although it is the method's
        // last parameter.
        _stmt.bindText(1, walletId);
        _stmt.bindText(2, chainId);
        _stmt.bindLong(3, accountIndex);
        // Columns are looked up by name in the result, and a missing one throws rather than
        // reading the wrong position.
        final int _indexId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _indexWalletid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
        final int _indexChainindex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
        final int _indexChainid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _indexAccountindex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountIndex");
        final int _indexOwneraddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
        // Steps only once, so when several rows share this wallet, chain and index, the first one
        // SQLite returns is used.
        if (_stmt.step()) {
          return new AccountPool(_stmt.getText(_indexId), _stmt.getText(_indexWalletid), (int) _stmt.getLong(_indexChainindex), _stmt.getText(_indexChainid), (int) _stmt.getLong(_indexAccountindex), _stmt.getText(_indexOwneraddress));
        }
        return null;
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByWalletId(final String walletId) {
    final String _sql = "delete from AccountPool where walletId=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, walletId);
        // The count of removed rows is not read; a wallet with no pool rows removes nothing.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "delete from AccountPool";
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
    // Empty because every AccountPool field binds as plain text or an integer.
    return Collections.emptyList();
  }
}
