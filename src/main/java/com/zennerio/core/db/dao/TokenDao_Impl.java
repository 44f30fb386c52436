/*
 * Stores and reads Token rows in a Room database, mapping thirteen columns to and from the Token
 * constructor arguments in one fixed order. Writes go through one of two paths. Batch writes use
 * two adapters built once in the constructor: an insert-or-replace and an update keyed on id.
 * Single writes and deletes use statements prepared by hand. Reads prepare a SELECT, bind its
 * arguments, look up each column index by name, then step through the rows to build Token objects.
 * Reads run read-only without a transaction, writes run on a writable connection inside one, and
 * balance is the only column passed through the shared RoomTypeConverters instance.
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

import com.zennerio.core.db.RoomTypeConverters;
import com.zennerio.model.db.Token;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements TokenDao. One instance keeps its adapters and converter for its lifetime and reuses
 * them on every call. Each query method prepares its own statement and closes it before returning,
 * so no statement is shared between calls.
 */
public final class TokenDao_Impl implements TokenDao {
    /**
     * Database handle passed to every DBUtil call; it supplies the connection each lambda
     * receives.
     */
    private final RoomDatabase __db;

    /**
     * Binds a Token into the INSERT OR REPLACE statement; built once in the constructor and used
     * only by insert.
     */
    private final EntityInsertAdapter<Token> __insertAdapterOfToken;

    /**
     * Binds a Token into the UPDATE keyed on its id; built once in the constructor and used only
     * by update.
     */
    private final EntityDeleteOrUpdateAdapter<Token> __updateAdapterOfToken;

    /**
     * Created here rather than supplied by the database. It converts balance values in both
     * adapters, in every read, and in updateBalance, which is why getRequiredConverters returns an
     * empty list.
     */
    private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

    /**
     * Builds both adapters around the given database. No SQL runs here; each adapter's statement
     * is prepared only when insert or update hands it a connection.
     */
    public TokenDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter pairs its SQL text with a bind method. The two must agree on the
        // number and order of parameters.
        this.__insertAdapterOfToken = new EntityInsertAdapter<Token>() {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so a Token with id 0 is written with a NULL
                // id, while a Token with id 7 is written with 7. OR REPLACE means that a row
                // colliding with an existing one on a key or unique constraint replaces it instead
                // of failing the insert.
                return "INSERT OR REPLACE INTO `Token` (`id`,`symbol`,`logoUrl`,`chainIndex`,`chainId`,`accountId`,`walletId`,`balance`,`decimals`,`ownerAddress`,`contractAddress`,`date`,`visibilityState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Token entity) {
                // Parameter positions 1 to 13 follow the column list in createQuery. Reordering
                // either side without the other shifts values into the wrong columns. Primitive
                // getters bind directly, and each String is checked so that a null becomes SQL
                // NULL rather than an error.
                statement.bindLong(1, entity.getId());
                if (entity.getSymbol() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getSymbol());
                }
                if (entity.getLogoUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getLogoUrl());
                }
                statement.bindLong(4, entity.getChainIndex());
                if (entity.getChainId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getChainId());
                }
                if (entity.getAccountId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getAccountId());
                }
                if (entity.getWalletId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getWalletId());
                }
                // Balance is stored as the converter's text form. When the converter yields null,
                // the column gets NULL.
                final String _tmp = __roomTypeConverters.bigIntegerToString(entity.getBalance());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, _tmp);
                }
                statement.bindLong(9, entity.getDecimals());
                if (entity.getOwnerAddress() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity.getOwnerAddress());
                }
                if (entity.getContractAddress() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity.getContractAddress());
                }
                // date is bound as a full long. chainIndex, decimals and visibilityState are read
                // from int getters and widened by bindLong.
                statement.bindLong(12, entity.getDate());
                statement.bindLong(13, entity.getVisibilityState());
            }
        };
        // Same binding order as the insert adapter, plus a fourteenth parameter for the WHERE
        // clause.
        this.__updateAdapterOfToken = new EntityDeleteOrUpdateAdapter<Token>() {
            @Override
            @NonNull
            protected String createQuery() {
                // Sets all thirteen columns, id included, from the entity, and finds the row by
                // that same id. UPDATE OR ABORT makes a constraint violation abort the statement
                // instead of being resolved by replacing or ignoring rows.
                return "UPDATE OR ABORT `Token` SET `id` = ?,`symbol` = ?,`logoUrl` = ?,`chainIndex` = ?,`chainId` = ?,`accountId` = ?,`walletId` = ?,`balance` = ?,`decimals` = ?,`ownerAddress` = ?,`contractAddress` = ?,`date` = ?,`visibilityState` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Token entity) {
                // Positions 1 to 13 mirror the insert binding, except that here the id is bound as
                // it is. An id of 0 stays 0 and matches only a row whose id is 0.
                statement.bindLong(1, entity.getId());
                if (entity.getSymbol() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getSymbol());
                }
                if (entity.getLogoUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getLogoUrl());
                }
                statement.bindLong(4, entity.getChainIndex());
                if (entity.getChainId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getChainId());
                }
                if (entity.getAccountId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getAccountId());
                }
                if (entity.getWalletId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getWalletId());
                }
                // Uses the same converter path as the insert adapter, so both writes store balance
                // in the same text form.
                final String _tmp = __roomTypeConverters.bigIntegerToString(entity.getBalance());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, _tmp);
                }
                statement.bindLong(9, entity.getDecimals());
                if (entity.getOwnerAddress() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity.getOwnerAddress());
                }
                if (entity.getContractAddress() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity.getContractAddress());
                }
                statement.bindLong(12, entity.getDate());
                statement.bindLong(13, entity.getVisibilityState());
                // Position 14 feeds the WHERE clause. For a Token with id 7 the statement becomes
                // SET id = 7 … WHERE id = 7. A Token whose id matches no row changes nothing and
                // raises no error.
                statement.bindLong(14, entity.getId());
            }
        };
    }

    /**
     * Writes the whole list through the insert adapter and blocks the calling thread until it
     * finishes. Rows whose id collides with a stored row replace that row, as set out in the
     * insert SQL.
     */
    @Override
    public void insert(@NonNull final List<Token> tokenList) {
        // The flags request a writable connection (not read-only) inside a transaction, so the
        // whole list is committed together. The lambda returns null because insert reports nothing
        // back.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfToken.insert(_connection, tokenList);
            return null;
        });
    }

    /**
     * Applies the update adapter to the list in one write transaction and blocks until done. Rows
     * are matched by id, so a Token that was never stored simply updates nothing.
     */
    @Override
    public void update(@NonNull final List<Token> tokenList) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            // handleMultiple runs the UPDATE once for each Token in the list, binding that Token's
            // fields each time.
            __updateAdapterOfToken.handleMultiple(_connection, tokenList);
            return null;
        });
    }

    /**
     * Returns all Tokens of one wallet, oldest date first, as a new list. The list is empty when
     * nothing matches.
     */
    @Override
    @NonNull
    public List<Token> getTokensByWalletId(@NonNull final String walletId) {
        // true, false requests a read-only connection with no transaction. This is the pattern
        // every read in the class uses.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            // No second sort key is given, so rows with equal date come back in whatever order
            // SQLite picks.
            final String _sql = "select Token.* from Token where walletId=?  order by Token.date asc";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // The parameter is marked non-null, but a null would still be bound as SQL NULL.
                // Since walletId = NULL is never true, a null argument would yield an empty list.
                if (walletId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, walletId);
                }
                // Column indexes are looked up by name once, before the row loop. Each lookup
                // throws if the result lacks that column, so a renamed column fails here instead
                // of being read from the wrong position.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
                final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
                final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
                final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
                final int _columnIndexOfBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balance");
                final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
                final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
                final int _columnIndexOfContractAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractAddress");
                final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
                final int _columnIndexOfVisibilityState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visibilityState");
                // A new ArrayList is built on each call, so the list returned belongs to the
                // caller.
                final List<Token> _result = new ArrayList<Token>();
                // step() moves to the next row and returns false after the last one, so a query
                // with no matches leaves _result empty.
                while (_stmt.step()) {
                    final Token _item;
                    final int _tmpId;
                    // Integer columns are read as long and narrowed with an int cast, which keeps
                    // only the low 32 bits. A stored 4294967297 would come back as 1.
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpSymbol;
                    if (_stmt.isNull(_columnIndexOfSymbol)) {
                        _tmpSymbol = null;
                    } else {
                        _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
                    }
                    final String _tmpLogoUrl;
                    if (_stmt.isNull(_columnIndexOfLogoUrl)) {
                        _tmpLogoUrl = null;
                    } else {
                        _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    }
                    final int _tmpChainIndex;
                    _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
                    final String _tmpChainId;
                    if (_stmt.isNull(_columnIndexOfChainId)) {
                        _tmpChainId = null;
                    } else {
                        _tmpChainId = _stmt.getText(_columnIndexOfChainId);
                    }
                    final String _tmpAccountId;
                    if (_stmt.isNull(_columnIndexOfAccountId)) {
                        _tmpAccountId = null;
                    } else {
                        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId);
                    }
                    final String _tmpWalletId;
                    if (_stmt.isNull(_columnIndexOfWalletId)) {
                        _tmpWalletId = null;
                    } else {
                        _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
                    }
                    final BigInteger _tmpBalance;
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfBalance)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfBalance);
                    }
                    // balance is read as text, or as null when the column is NULL. The converter
                    // then turns that value into the BigInteger passed to Token.
                    _tmpBalance = __roomTypeConverters.bigIntegerFromString(_tmp);
                    final int _tmpDecimals;
                    _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
                    final String _tmpOwnerAddress;
                    if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
                        _tmpOwnerAddress = null;
                    } else {
                        _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
                    }
                    final String _tmpContractAddress;
                    if (_stmt.isNull(_columnIndexOfContractAddress)) {
                        _tmpContractAddress = null;
                    } else {
                        _tmpContractAddress = _stmt.getText(_columnIndexOfContractAddress);
                    }
                    final long _tmpDate;
                    // date is the one integer column kept as a full long, so values beyond int
                    // range survive the read.
                    _tmpDate = _stmt.getLong(_columnIndexOfDate);
                    final int _tmpVisibilityState;
                    _tmpVisibilityState = (int) (_stmt.getLong(_columnIndexOfVisibilityState));
                    // The constructor arguments follow the same thirteen-column order used when
                    // writing. A change to Token's constructor has to be matched here and in every
                    // other read.
                    _item = new Token(_tmpId,_tmpSymbol,_tmpLogoUrl,_tmpChainIndex,_tmpChainId,_tmpAccountId,_tmpWalletId,_tmpBalance,_tmpDecimals,_tmpOwnerAddress,_tmpContractAddress,_tmpDate,_tmpVisibilityState);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // finally closes the statement even when a column lookup or conversion throws, so
                // a failed read leaves no prepared statement open.
                _stmt.close();
            }
        });
    }

    /**
     * Works like getTokensByWalletId but filters on accountId. Results are sorted by id ascending,
     * so they come back in id order rather than date order, and the list is empty when nothing
     * matches.
     */
    @Override
    @NonNull
    public List<Token> getTokensByAccountId(@NonNull final String accountId) {
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final String _sql = "select Token.* from Token where accountId=? order by Token.id asc";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (accountId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, accountId);
                }
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
                final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
                final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
                final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
                final int _columnIndexOfBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balance");
                final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
                final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
                final int _columnIndexOfContractAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractAddress");
                final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
                final int _columnIndexOfVisibilityState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visibilityState");
                // A new list on each call, as in the other list reads; it stays empty if the
                // account has no rows.
                final List<Token> _result = new ArrayList<Token>();
                while (_stmt.step()) {
                    final Token _item;
                    final int _tmpId;
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpSymbol;
                    if (_stmt.isNull(_columnIndexOfSymbol)) {
                        _tmpSymbol = null;
                    } else {
                        _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
                    }
                    final String _tmpLogoUrl;
                    if (_stmt.isNull(_columnIndexOfLogoUrl)) {
                        _tmpLogoUrl = null;
                    } else {
                        _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    }
                    final int _tmpChainIndex;
                    _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
                    final String _tmpChainId;
                    if (_stmt.isNull(_columnIndexOfChainId)) {
                        _tmpChainId = null;
                    } else {
                        _tmpChainId = _stmt.getText(_columnIndexOfChainId);
                    }
                    final String _tmpAccountId;
                    if (_stmt.isNull(_columnIndexOfAccountId)) {
                        _tmpAccountId = null;
                    } else {
                        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId);
                    }
                    final String _tmpWalletId;
                    if (_stmt.isNull(_columnIndexOfWalletId)) {
                        _tmpWalletId = null;
                    } else {
                        _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
                    }
                    final BigInteger _tmpBalance;
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfBalance)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfBalance);
                    }
                    // The balance conversion is identical to getTokensByWalletId, so both reads
                    // return the same BigInteger for the same stored text.
                    _tmpBalance = __roomTypeConverters.bigIntegerFromString(_tmp);
                    final int _tmpDecimals;
                    _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
                    final String _tmpOwnerAddress;
                    if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
                        _tmpOwnerAddress = null;
                    } else {
                        _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
                    }
                    final String _tmpContractAddress;
                    if (_stmt.isNull(_columnIndexOfContractAddress)) {
                        _tmpContractAddress = null;
                    } else {
                        _tmpContractAddress = _stmt.getText(_columnIndexOfContractAddress);
                    }
                    final long _tmpDate;
                    _tmpDate = _stmt.getLong(_columnIndexOfDate);
                    final int _tmpVisibilityState;
                    _tmpVisibilityState = (int) (_stmt.getLong(_columnIndexOfVisibilityState));
                    _item = new Token(_tmpId,_tmpSymbol,_tmpLogoUrl,_tmpChainIndex,_tmpChainId,_tmpAccountId,_tmpWalletId,_tmpBalance,_tmpDecimals,_tmpOwnerAddress,_tmpContractAddress,_tmpDate,_tmpVisibilityState);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Finds the native coin row for one chain, owner and wallet, meaning the row whose
     * contractAddress is the empty string. Returns null when no such row exists.
     */
    @Override
    @Nullable
    public Token getNativeToken(@NonNull final String chainId, @NonNull final String walletAddress,
            @NonNull final String walletId) {
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            // COLLATE NOCASE makes the ownerAddress comparison ignore ASCII case, so a
            // walletAddress of "AbC" matches a stored "abc". chainId and walletId must match
            // exactly. A row with a NULL contractAddress does not equal '' and is not treated as
            // native.
            final String _sql = "select Token.* from Token where contractAddress ='' and chainId=? and ownerAddress COLLATE NOCASE=? and Token.walletId =?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Arguments bind in the order their ? marks appear in the SQL: chainId, then
                // walletAddress, then walletId.
                int _argIndex = 1;
                if (chainId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, chainId);
                }
                _argIndex = 2;
                if (walletAddress == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, walletAddress);
                }
                _argIndex = 3;
                if (walletId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, walletId);
                }
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
                final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
                final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
                final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
                final int _columnIndexOfBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balance");
                final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
                final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
                final int _columnIndexOfContractAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractAddress");
                final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
                final int _columnIndexOfVisibilityState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visibilityState");
                // _result is final and assigned on both branches, so every path returns either one
                // Token or null.
                final Token _result;
                // Only the first row is read. The SQL has no ORDER BY, so if several rows match,
                // SQLite decides which one comes first.
                if (_stmt.step()) {
                    final int _tmpId;
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpSymbol;
                    if (_stmt.isNull(_columnIndexOfSymbol)) {
                        _tmpSymbol = null;
                    } else {
                        _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
                    }
                    final String _tmpLogoUrl;
                    if (_stmt.isNull(_columnIndexOfLogoUrl)) {
                        _tmpLogoUrl = null;
                    } else {
                        _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    }
                    final int _tmpChainIndex;
                    _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
                    final String _tmpChainId;
                    if (_stmt.isNull(_columnIndexOfChainId)) {
                        _tmpChainId = null;
                    } else {
                        _tmpChainId = _stmt.getText(_columnIndexOfChainId);
                    }
                    final String _tmpAccountId;
                    if (_stmt.isNull(_columnIndexOfAccountId)) {
                        _tmpAccountId = null;
                    } else {
                        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId);
                    }
                    final String _tmpWalletId;
                    if (_stmt.isNull(_columnIndexOfWalletId)) {
                        _tmpWalletId = null;
                    } else {
                        _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
                    }
                    final BigInteger _tmpBalance;
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfBalance)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfBalance);
                    }
                    _tmpBalance = __roomTypeConverters.bigIntegerFromString(_tmp);
                    final int _tmpDecimals;
                    _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
                    final String _tmpOwnerAddress;
                    if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
                        _tmpOwnerAddress = null;
                    } else {
                        _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
                    }
                    final String _tmpContractAddress;
                    if (_stmt.isNull(_columnIndexOfContractAddress)) {
                        _tmpContractAddress = null;
                    } else {
                        _tmpContractAddress = _stmt.getText(_columnIndexOfContractAddress);
                    }
                    final long _tmpDate;
                    _tmpDate = _stmt.getLong(_columnIndexOfDate);
                    final int _tmpVisibilityState;
                    _tmpVisibilityState = (int) (_stmt.getLong(_columnIndexOfVisibilityState));
                    _result = new Token(_tmpId,_tmpSymbol,_tmpLogoUrl,_tmpChainIndex,_tmpChainId,_tmpAccountId,_tmpWalletId,_tmpBalance,_tmpDecimals,_tmpOwnerAddress,_tmpContractAddress,_tmpDate,_tmpVisibilityState);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Uses the same match as getNativeToken without the walletId filter. It gathers the native
     * coin rows of one chain and owner across every wallet and account, as a list that is empty
     * when none match.
     */
    @Override
    @NonNull
    public List<Token> getNativeTokenAll(@NonNull final String chainId,
            @NonNull final String walletAddress) {
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            // ownerAddress again ignores ASCII case while chainId must match exactly. There is no
            // ORDER BY, so the list order is not fixed.
            final String _sql = "select Token.* from Token where contractAddress ='' and chainId=? and ownerAddress COLLATE NOCASE=?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (chainId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, chainId);
                }
                _argIndex = 2;
                if (walletAddress == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, walletAddress);
                }
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
                final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
                final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
                final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
                final int _columnIndexOfBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balance");
                final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
                final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
                final int _columnIndexOfContractAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractAddress");
                final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
                final int _columnIndexOfVisibilityState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visibilityState");
                // All matching rows are collected, unlike getNativeToken, which reads only the
                // first.
                final List<Token> _result = new ArrayList<Token>();
                while (_stmt.step()) {
                    final Token _item;
                    final int _tmpId;
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpSymbol;
                    if (_stmt.isNull(_columnIndexOfSymbol)) {
                        _tmpSymbol = null;
                    } else {
                        _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
                    }
                    final String _tmpLogoUrl;
                    if (_stmt.isNull(_columnIndexOfLogoUrl)) {
                        _tmpLogoUrl = null;
                    } else {
                        _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    }
                    final int _tmpChainIndex;
                    _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
                    final String _tmpChainId;
                    if (_stmt.isNull(_columnIndexOfChainId)) {
                        _tmpChainId = null;
                    } else {
                        _tmpChainId = _stmt.getText(_columnIndexOfChainId);
                    }
                    final String _tmpAccountId;
                    if (_stmt.isNull(_columnIndexOfAccountId)) {
                        _tmpAccountId = null;
                    } else {
                        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId);
                    }
                    final String _tmpWalletId;
                    if (_stmt.isNull(_columnIndexOfWalletId)) {
                        _tmpWalletId = null;
                    } else {
                        _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
                    }
                    final BigInteger _tmpBalance;
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfBalance)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfBalance);
                    }
                    _tmpBalance = __roomTypeConverters.bigIntegerFromString(_tmp);
                    final int _tmpDecimals;
                    _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
                    final String _tmpOwnerAddress;
                    if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
                        _tmpOwnerAddress = null;
                    } else {
                        _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
                    }
                    final String _tmpContractAddress;
                    if (_stmt.isNull(_columnIndexOfContractAddress)) {
                        _tmpContractAddress = null;
                    } else {
                        _tmpContractAddress = _stmt.getText(_columnIndexOfContractAddress);
                    }
                    final long _tmpDate;
                    _tmpDate = _stmt.getLong(_columnIndexOfDate);
                    final int _tmpVisibilityState;
                    _tmpVisibilityState = (int) (_stmt.getLong(_columnIndexOfVisibilityState));
                    _item = new Token(_tmpId,_tmpSymbol,_tmpLogoUrl,_tmpChainIndex,_tmpChainId,_tmpAccountId,_tmpWalletId,_tmpBalance,_tmpDecimals,_tmpOwnerAddress,_tmpContractAddress,_tmpDate,_tmpVisibilityState);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Looks up one Token by contract, account, owner and wallet. Returns the first match, or null
     * when none exists.
     */
    @Override
    @Nullable
    public Token getTokenInfo(@NonNull final String contractAddress, @NonNull final String walletAddress,
            @NonNull final String accountId, @NonNull final String walletId) {
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            // Both contractAddress and ownerAddress are compared without regard to ASCII case, so
            // "Ab" matches a stored "aB". accountId and walletId must match exactly.
            final String _sql = "select Token.* from Token where contractAddress COLLATE NOCASE =? and accountId=? and ownerAddress COLLATE NOCASE=? and Token.walletId =?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // The ? marks in the SQL run contract, account, owner, wallet, which differs from
                // the method's argument order. Position 2 therefore takes accountId and position 3
                // takes walletAddress; swapping them would search the wrong columns.
                int _argIndex = 1;
                if (contractAddress == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, contractAddress);
                }
                _argIndex = 2;
                if (accountId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, accountId);
                }
                _argIndex = 3;
                if (walletAddress == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, walletAddress);
                }
                _argIndex = 4;
                if (walletId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, walletId);
                }
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
                final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
                final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
                final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
                final int _columnIndexOfBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balance");
                final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
                final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
                final int _columnIndexOfContractAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractAddress");
                final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
                final int _columnIndexOfVisibilityState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visibilityState");
                // _result ends as a Token or null; no exception is thrown for a missing row.
                final Token _result;
                // Only the first matching row is read; any further matches are ignored.
                if (_stmt.step()) {
                    final int _tmpId;
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpSymbol;
                    if (_stmt.isNull(_columnIndexOfSymbol)) {
                        _tmpSymbol = null;
                    } else {
                        _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
                    }
                    final String _tmpLogoUrl;
                    if (_stmt.isNull(_columnIndexOfLogoUrl)) {
                        _tmpLogoUrl = null;
                    } else {
                        _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    }
                    final int _tmpChainIndex;
                    _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
                    final String _tmpChainId;
                    if (_stmt.isNull(_columnIndexOfChainId)) {
                        _tmpChainId = null;
                    } else {
                        _tmpChainId = _stmt.getText(_columnIndexOfChainId);
                    }
                    final String _tmpAccountId;
                    if (_stmt.isNull(_columnIndexOfAccountId)) {
                        _tmpAccountId = null;
                    } else {
                        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId);
                    }
                    final String _tmpWalletId;
                    if (_stmt.isNull(_columnIndexOfWalletId)) {
                        _tmpWalletId = null;
                    } else {
                        _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
                    }
                    final BigInteger _tmpBalance;
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfBalance)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfBalance);
                    }
                    _tmpBalance = __roomTypeConverters.bigIntegerFromString(_tmp);
                    final int _tmpDecimals;
                    _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
                    final String _tmpOwnerAddress;
                    if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
                        _tmpOwnerAddress = null;
                    } else {
                        _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
                    }
                    final String _tmpContractAddress;
                    if (_stmt.isNull(_columnIndexOfContractAddress)) {
                        _tmpContractAddress = null;
                    } else {
                        _tmpContractAddress = _stmt.getText(_columnIndexOfContractAddress);
                    }
                    final long _tmpDate;
                    _tmpDate = _stmt.getLong(_columnIndexOfDate);
                    final int _tmpVisibilityState;
                    _tmpVisibilityState = (int) (_stmt.getLong(_columnIndexOfVisibilityState));
                    _result = new Token(_tmpId,_tmpSymbol,_tmpLogoUrl,_tmpChainIndex,_tmpChainId,_tmpAccountId,_tmpWalletId,_tmpBalance,_tmpDecimals,_tmpOwnerAddress,_tmpContractAddress,_tmpDate,_tmpVisibilityState);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Finds one Token of a given wallet and account on a chain, selected by contract. Returns null
     * when none matches.
     */
    @Override
    @Nullable
    public Token getToken(final int chainIndex, @Nullable final String contractAddress,
            @NonNull final String walletId, @NonNull final String accountId) {
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            // ifnull turns a null contractAddress into '', the contract of a native coin row, so a
            // null looks up the chain's native coin instead of matching nothing.
            final String _sql = "select Token.* from Token where chainIndex=? and contractAddress COLLATE NOCASE =ifnull(?, '') and Token.walletId =? and accountId=?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // chainIndex is a primitive int, so it is bound directly with no null check,
                // unlike the three String arguments.
                _stmt.bindLong(_argIndex, chainIndex);
                _argIndex = 2;
                if (contractAddress == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, contractAddress);
                }
                _argIndex = 3;
                if (walletId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, walletId);
                }
                _argIndex = 4;
                if (accountId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, accountId);
                }
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
                final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
                final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
                final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
                final int _columnIndexOfBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balance");
                final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
                final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
                final int _columnIndexOfContractAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractAddress");
                final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
                final int _columnIndexOfVisibilityState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visibilityState");
                // As in the other single-row reads, _result is final and set on both branches.
                final Token _result;
                // At most one Token comes back: the first row, or null when none matches.
                if (_stmt.step()) {
                    final int _tmpId;
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpSymbol;
                    if (_stmt.isNull(_columnIndexOfSymbol)) {
                        _tmpSymbol = null;
                    } else {
                        _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
                    }
                    final String _tmpLogoUrl;
                    if (_stmt.isNull(_columnIndexOfLogoUrl)) {
                        _tmpLogoUrl = null;
                    } else {
                        _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    }
                    final int _tmpChainIndex;
                    _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
                    final String _tmpChainId;
                    if (_stmt.isNull(_columnIndexOfChainId)) {
                        _tmpChainId = null;
                    } else {
                        _tmpChainId = _stmt.getText(_columnIndexOfChainId);
                    }
                    final String _tmpAccountId;
                    if (_stmt.isNull(_columnIndexOfAccountId)) {
                        _tmpAccountId = null;
                    } else {
                        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId);
                    }
                    final String _tmpWalletId;
                    if (_stmt.isNull(_columnIndexOfWalletId)) {
                        _tmpWalletId = null;
                    } else {
                        _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
                    }
                    final BigInteger _tmpBalance;
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfBalance)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfBalance);
                    }
                    _tmpBalance = __roomTypeConverters.bigIntegerFromString(_tmp);
                    final int _tmpDecimals;
                    _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
                    final String _tmpOwnerAddress;
                    if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
                        _tmpOwnerAddress = null;
                    } else {
                        _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
                    }
                    final String _tmpContractAddress;
                    if (_stmt.isNull(_columnIndexOfContractAddress)) {
                        _tmpContractAddress = null;
                    } else {
                        _tmpContractAddress = _stmt.getText(_columnIndexOfContractAddress);
                    }
                    final long _tmpDate;
                    _tmpDate = _stmt.getLong(_columnIndexOfDate);
                    final int _tmpVisibilityState;
                    _tmpVisibilityState = (int) (_stmt.getLong(_columnIndexOfVisibilityState));
                    _result = new Token(_tmpId,_tmpSymbol,_tmpLogoUrl,_tmpChainIndex,_tmpChainId,_tmpAccountId,_tmpWalletId,_tmpBalance,_tmpDecimals,_tmpOwnerAddress,_tmpContractAddress,_tmpDate,_tmpVisibilityState);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Returns all Tokens in one wallet on one chain with the given contract, ignoring ASCII case
     * in the contract. Unlike getToken, it applies no account filter, and a null contract matches
     * nothing instead of falling back to the native row.
     */
    @Override
    @NonNull
    public List<Token> getTokenListByContractAndIndex(@NonNull final String contractAddress,
            final int chainIndex, @NonNull final String walletId) {
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            // Without accountId in the WHERE clause, rows for the same contract under different
            // accounts of the wallet all come back.
            final String _sql = "select Token.* from Token where contractAddress COLLATE NOCASE =? and chainIndex=? and Token.walletId =?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (contractAddress == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, contractAddress);
                }
                _argIndex = 2;
                // chainIndex sits at position 2, between the two text arguments, matching where
                // its ? appears in the SQL.
                _stmt.bindLong(_argIndex, chainIndex);
                _argIndex = 3;
                if (walletId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, walletId);
                }
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
                final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
                final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
                final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
                final int _columnIndexOfBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balance");
                final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
                final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
                final int _columnIndexOfContractAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractAddress");
                final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
                final int _columnIndexOfVisibilityState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visibilityState");
                // A new list on each call; it is empty when no Token matches all three conditions.
                final List<Token> _result = new ArrayList<Token>();
                while (_stmt.step()) {
                    final Token _item;
                    final int _tmpId;
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpSymbol;
                    if (_stmt.isNull(_columnIndexOfSymbol)) {
                        _tmpSymbol = null;
                    } else {
                        _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
                    }
                    final String _tmpLogoUrl;
                    if (_stmt.isNull(_columnIndexOfLogoUrl)) {
                        _tmpLogoUrl = null;
                    } else {
                        _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    }
                    final int _tmpChainIndex;
                    _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
                    final String _tmpChainId;
                    if (_stmt.isNull(_columnIndexOfChainId)) {
                        _tmpChainId = null;
                    } else {
                        _tmpChainId = _stmt.getText(_columnIndexOfChainId);
                    }
                    final String _tmpAccountId;
                    if (_stmt.isNull(_columnIndexOfAccountId)) {
                        _tmpAccountId = null;
                    } else {
                        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId);
                    }
                    final String _tmpWalletId;
                    if (_stmt.isNull(_columnIndexOfWalletId)) {
                        _tmpWalletId = null;
                    } else {
                        _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
                    }
                    final BigInteger _tmpBalance;
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfBalance)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfBalance);
                    }
                    _tmpBalance = __roomTypeConverters.bigIntegerFromString(_tmp);
                    final int _tmpDecimals;
                    _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
                    final String _tmpOwnerAddress;
                    if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
                        _tmpOwnerAddress = null;
                    } else {
                        _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
                    }
                    final String _tmpContractAddress;
                    if (_stmt.isNull(_columnIndexOfContractAddress)) {
                        _tmpContractAddress = null;
                    } else {
                        _tmpContractAddress = _stmt.getText(_columnIndexOfContractAddress);
                    }
                    final long _tmpDate;
                    _tmpDate = _stmt.getLong(_columnIndexOfDate);
                    final int _tmpVisibilityState;
                    _tmpVisibilityState = (int) (_stmt.getLong(_columnIndexOfVisibilityState));
                    _item = new Token(_tmpId,_tmpSymbol,_tmpLogoUrl,_tmpChainIndex,_tmpChainId,_tmpAccountId,_tmpWalletId,_tmpBalance,_tmpDecimals,_tmpOwnerAddress,_tmpContractAddress,_tmpDate,_tmpVisibilityState);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Suspending read of the whole table with no filter and no order. The Object return value is
     * the coroutine result: either the list itself or the suspension marker, in which case the
     * list is delivered later through $completion.
     */
    @Override
    @Nullable
    public Object getAllToken(@NonNull final Continuation<? super List<Token>> $completion) {
        // The SQL is set up before the lambda because it has no arguments to bind; the lambda only
        // prepares and steps it.
        final String _sql = "select Token.* from Token";
        // performSuspending takes the same read-only, no-transaction flags as the blocking reads,
        // plus the continuation that resumes the caller.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
                final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                final int _columnIndexOfChainIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainIndex");
                final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
                final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
                final int _columnIndexOfWalletId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletId");
                final int _columnIndexOfBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balance");
                final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
                final int _columnIndexOfOwnerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerAddress");
                final int _columnIndexOfContractAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractAddress");
                final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
                final int _columnIndexOfVisibilityState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visibilityState");
                // An empty table gives an empty list, not null.
                final List<Token> _result = new ArrayList<Token>();
                while (_stmt.step()) {
                    final Token _item;
                    final int _tmpId;
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpSymbol;
                    if (_stmt.isNull(_columnIndexOfSymbol)) {
                        _tmpSymbol = null;
                    } else {
                        _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
                    }
                    final String _tmpLogoUrl;
                    if (_stmt.isNull(_columnIndexOfLogoUrl)) {
                        _tmpLogoUrl = null;
                    } else {
                        _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                    }
                    final int _tmpChainIndex;
                    _tmpChainIndex = (int) (_stmt.getLong(_columnIndexOfChainIndex));
                    final String _tmpChainId;
                    if (_stmt.isNull(_columnIndexOfChainId)) {
                        _tmpChainId = null;
                    } else {
                        _tmpChainId = _stmt.getText(_columnIndexOfChainId);
                    }
                    final String _tmpAccountId;
                    if (_stmt.isNull(_columnIndexOfAccountId)) {
                        _tmpAccountId = null;
                    } else {
                        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId);
                    }
                    final String _tmpWalletId;
                    if (_stmt.isNull(_columnIndexOfWalletId)) {
                        _tmpWalletId = null;
                    } else {
                        _tmpWalletId = _stmt.getText(_columnIndexOfWalletId);
                    }
                    final BigInteger _tmpBalance;
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfBalance)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfBalance);
                    }
                    _tmpBalance = __roomTypeConverters.bigIntegerFromString(_tmp);
                    final int _tmpDecimals;
                    _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
                    final String _tmpOwnerAddress;
                    if (_stmt.isNull(_columnIndexOfOwnerAddress)) {
                        _tmpOwnerAddress = null;
                    } else {
                        _tmpOwnerAddress = _stmt.getText(_columnIndexOfOwnerAddress);
                    }
                    final String _tmpContractAddress;
                    if (_stmt.isNull(_columnIndexOfContractAddress)) {
                        _tmpContractAddress = null;
                    } else {
                        _tmpContractAddress = _stmt.getText(_columnIndexOfContractAddress);
                    }
                    final long _tmpDate;
                    _tmpDate = _stmt.getLong(_columnIndexOfDate);
                    final int _tmpVisibilityState;
                    _tmpVisibilityState = (int) (_stmt.getLong(_columnIndexOfVisibilityState));
                    _item = new Token(_tmpId,_tmpSymbol,_tmpLogoUrl,_tmpChainIndex,_tmpChainId,_tmpAccountId,_tmpWalletId,_tmpBalance,_tmpDecimals,_tmpOwnerAddress,_tmpContractAddress,_tmpDate,_tmpVisibilityState);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    /**
     * Suspending write that sets only the balance of the row with the given id and leaves the
     * other twelve columns unchanged. An id that matches no row changes nothing.
     */
    @Override
    @Nullable
    public Object updateBalance(@NonNull final BigInteger balance, final int id,
            @NonNull final Continuation<? super Unit> $completion) {
        final String _sql = "UPDATE Token SET balance = ? WHERE id = ?";
        // false, true requests a writable connection inside a transaction, the same as the
        // blocking writes.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // The balance goes through the same converter the adapters use, so updateBalance
                // and insert store the same text form. A null from the converter binds NULL.
                final String _tmp = __roomTypeConverters.bigIntegerToString(balance);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, _tmp);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, id);
                // A single step() runs the UPDATE. The changed-row count is not read, so the
                // caller cannot tell whether any row matched.
                _stmt.step();
                // Unit.INSTANCE is the Kotlin Unit result the suspending signature expects in
                // place of a void return.
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    /**
     * Removes every Token of one wallet in a write transaction and blocks until done. A walletId
     * with no rows, or a null one, deletes nothing.
     */
    @Override
    public void deleteByWalletId(@NonNull final String walletId) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final String _sql = "delete from Token where walletId=?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (walletId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, walletId);
                }
                // One step() executes the DELETE; no count of removed rows is returned.
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return null;
        });
    }

    /**
     * Works like deleteByWalletId but matches on accountId. Rows sharing the account are removed
     * whatever their walletId.
     */
    @Override
    public void deleteByAccountId(@NonNull final String accountId) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final String _sql = "delete from Token where accountId=?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (accountId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, accountId);
                }
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return null;
        });
    }

    /**
     * Empties the Token table in one write transaction. With no WHERE clause every row is removed,
     * but the table itself remains.
     */
    @Override
    public void deleteAll() {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final String _sql = "delete from Token";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return null;
        });
    }

    /**
     * Returns an empty list because the one converter used here, RoomTypeConverters, is created in
     * this class's own field rather than supplied from outside.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
