/*
 * Carries out BookDao through Room on the calling thread. Each method passes its work to
 * DBUtil.performBlocking, with reads on a read-only connection outside a transaction and writes
 * inside one. Insert and update use adapters built once in the constructor, whose bind methods
 * fill placeholders by position from the Book getters. The list and delete methods prepare a
 * statement on each call and close it in a finally block.
 */
package com.zennerio.core.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zennerio.model.db.Book;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of BookDao, in the form of the other generated DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDao_Impl implements BookDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Book> __insertAdapterOfBook;

  private final EntityDeleteOrUpdateAdapter<Book> __deleteAdapterOfBook;

  private final EntityDeleteOrUpdateAdapter<Book> __updateAdapterOfBook;

  public BookDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBook = new EntityInsertAdapter<Book>() {
      @Override
      protected @NonNull String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so SQLite assigns the row id: a Book with id 0
        // becomes a new row, while one with id 7 is stored as 7 and the insert aborts if 7 already
        // exists.
        return "INSERT OR ABORT INTO `Book` (`id`,`address`,`remark`,`chainId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Book entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getAddress());
        statement.bindText(3, entity.getRemark());
        statement.bindText(4, entity.getChainId());
      }
    };
    this.__deleteAdapterOfBook = new EntityDeleteOrUpdateAdapter<Book>() {
      @Override
      protected @NonNull String createQuery() {
        return "DELETE FROM `Book` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Book entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBook = new EntityDeleteOrUpdateAdapter<Book>() {
      @Override
      protected @NonNull String createQuery() {
        return "UPDATE OR ABORT `Book` SET `id` = ?,`address` = ?,`remark` = ?,`chainId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Book entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getAddress());
        statement.bindText(3, entity.getRemark());
        statement.bindText(4, entity.getChainId());
        // Position 5 fills WHERE id, so a Book whose id is not stored updates nothing.
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public void insert(final Book book) {
    // A null Book is rejected before any connection is taken.
    if (book == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfBook.insert(_connection, book);
      return null;
    });
  }

  @Override
  public void update(final Book book) {
    if (book == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle binds this Book into the UPDATE and runs it inside the write transaction.
      __updateAdapterOfBook.handle(_connection, book);
      return null;
    });
  }

  @Override
  public List<Book> getBookList() {
    final String _sql = "select * from Book order by id asc";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indexes are resolved by name, so they do not depend on the table's column order
        // under select *.
        final int _indexId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _indexAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _indexRemark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remark");
        final int _indexChainid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final List<Book> _result = new ArrayList<Book>();
        // One Book per row in id order; an empty table gives an empty list, not null.
        while (_stmt.step()) {
          // The id comes back as long and is cast to int for the constructor.
          _result.add(new Book((int) _stmt.getLong(_indexId), _stmt.getText(_indexAddress), _stmt.getText(_indexRemark), _stmt.getText(_indexChainid)));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteById(final int id) {
    final String _sql = "delete from Book where id=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // An id with no stored row deletes nothing and raises no error.
        _stmt.bindLong(1, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "delete from Book";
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
    // No type converters are needed, since Book's fields bind as plain integers and text.
    return Collections.emptyList();
  }
}
