/*
 * Declares the app's single Room database over thirteen entity tables and keeps one instance in
 * the companion. init() builds it once, and later calls return at once. Callers read db or getDb()
 * and fetch DAOs from it, so any access before init() finds null. AppDatabase_Impl supplies the
 * DAO accessors declared here.
 */
package com.zennerio.core.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zennerio.core.base.BaseApp
import com.zennerio.core.db.dao.AccountDao
import com.zennerio.core.db.dao.AccountPoolDao
import com.zennerio.core.db.dao.BookDao
import com.zennerio.core.db.dao.DappFavoriteDao
import com.zennerio.core.db.dao.DappHistoryDao
import com.zennerio.core.db.dao.ReportCacheDao
import com.zennerio.core.db.dao.RpcDao
import com.zennerio.core.db.dao.SupportedChainDao
import com.zennerio.core.db.dao.TokenDao
import com.zennerio.core.db.dao.TransactionRecordDao
import com.zennerio.core.db.dao.WalletBalanceChangesDao
import com.zennerio.core.db.dao.WalletChainDao
import com.zennerio.core.db.dao.WalletDao
import com.zennerio.model.db.Account
import com.zennerio.model.db.AccountPool
import com.zennerio.model.db.Book
import com.zennerio.model.db.DappFavorite
import com.zennerio.model.db.DappHistory
import com.zennerio.model.db.ReportCache
import com.zennerio.model.db.Rpc
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.db.Token
import com.zennerio.model.db.TransactionRecord
import com.zennerio.model.db.Wallet
import com.zennerio.model.db.WalletBalanceChanges
import com.zennerio.model.db.WalletChain

/**
 * The app's one Room database; AppDatabase.init() opens it when the app starts, and the
 * helpers and view models reach the DAOs through AppDatabase.db.
 */
@Database(
    entities = [Wallet::class, WalletChain::class, Account::class, AccountPool::class, Token::class,
        TransactionRecord::class, Rpc::class, SupportedChain::class, ReportCache::class,
        WalletBalanceChanges::class, Book::class, DappFavorite::class, DappHistory::class],
    version = 1,
    exportSchema = false
)
/**
 * Registered on the database, so the RoomTypeConverters conversions apply to every entity and DAO
 * in it.
 */
@TypeConverters(RoomTypeConverters::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Each accessor returns the one DAO instance that AppDatabase_Impl creates lazily per
     * database.
     */
    abstract fun mWalletDao(): WalletDao
    abstract fun mWalletChainDao(): WalletChainDao
    abstract fun mAccountDao(): AccountDao
    abstract fun mAccountPoolDao(): AccountPoolDao
    abstract fun mTokenDao(): TokenDao
    abstract fun mTranactionRecordDao(): TransactionRecordDao
    abstract fun mRpcDao(): RpcDao
    abstract fun mSupportedChainDao(): SupportedChainDao
    abstract fun mReportCacheDao(): ReportCacheDao
    abstract fun mWalletBalanceChangesDao(): WalletBalanceChangesDao
    abstract fun mBookDao(): BookDao
    abstract fun mDappFavoriteDao(): DappFavoriteDao
    abstract fun mDappHistoryDao(): DappHistoryDao

    companion object {
        private const val DB_NAME = "zennerio_wallet.db"

        /** Null until init() has run. */
        var db: AppDatabase? = null
            /**
             * The JvmName makes Java see this getter as database(). The default name, getDb, would
             * clash on the JVM with the getDb() function below.
             */
            @JvmName("database") get
            private set

        fun getDb(): AppDatabase? = db

        /**
         * Builds with the destructive fallback. If the stored version differs from 1 and no
         * migration applies, Room drops the tables and recreates them empty, losing stored rows.
         * The true argument asks Room to drop all tables.
         */
        fun init() {
            // Repeated calls keep the first instance.
            if (db != null) return
            // The DAOs are called from the main thread in many places, as blocking calls.
            db = Room.databaseBuilder(BaseApp.mContext, AppDatabase::class.java, DB_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration(true)
                .build()
        }
    }
}
