/*
 * Works out how much the wallet's total USD value has changed, both as an amount and as a
 * percentage, and keeps daily snapshots of that value in the local database. A one-shot flow
 * either updates today's snapshot or inserts a new one, then reloads every snapshot to compute the
 * result. The work runs on the IO dispatcher and repeated equal results are dropped. Errors are
 * logged and can show a toast, and each result is posted to _balanceChangeResult.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.formatTimeByYYYY_MM_DD
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.sumWalletTotalUsdValue
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.TokenSum
import com.zennerio.model.db.WalletBalanceChangeResult
import com.zennerio.model.db.WalletBalanceChanges
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

/**
 * Suspends until the flow finishes, because collect is the terminal call.
 */
internal suspend fun TokenViewModel.collectBalanceChange(
        toastShow: Boolean,
        tokenSum: List<TokenSum>
) {
    flow<WalletBalanceChangeResult> {
        val walletTotalUsdValue = tokenSum.sumWalletTotalUsdValue().toDouble()
        val currentDate = formatTimeByYYYY_MM_DD()
        // A null database fails the !! here, and that exception is handled by the catch operator
        // below.
        val walletBalanceChangesDao = AppDatabase.getDb()!!.mWalletBalanceChangesDao()
        //region 新增或删除 钱包余额变动详情
        val wallet_balance_changes: WalletBalanceChanges? =
                walletBalanceChangesDao.obtainWalletBalanceChangesByWalletIdAndDate(currentDate)
        val currentTimeMillis = System.currentTimeMillis()
        val walletBalanceChanges = if (wallet_balance_changes != null) {
            //更新
            //region 1、更新当前时间 钱包余额 到当前日期的余额历史变动记录
            wallet_balance_changes.apply {
                //创建或修改 当前时间点 钱包总价值
                current_balance = walletTotalUsdValue
                // Within one minute of a snapshot's initialBalanceTime, the baseline is reset
                // along with the current value. For example, a refresh 30 s after creation sets
                // both to the new total, but a refresh at 90 s changes only current_balance.
                if (currentTimeMillis - initialBalanceTime < (1000 * 60)) {
                    initial_balance = walletTotalUsdValue
                }
            }
            //endregion
            wallet_balance_changes
        } else {
            //新增
            //region 保留2天内的记录，之前的记录删除
            val walletBalanceChangesLists = walletBalanceChangesDao.obtainWalletBalanceChangesByWalletId().toMutableList()
            // This deletes only the first record the DAO returns. With two stored records, one is
            // removed before today's is inserted, which leaves two.
            if (walletBalanceChangesLists.size >= 2) {
                walletBalanceChangesDao.delete(walletBalanceChangesLists.first())
            }
            //endregion
            //region 2、添加新的 钱包余额变动历史记录，用以计算 总金额差 与 涨跌幅度
            val mWalletBalanceChanges = WalletBalanceChanges(
                    WalletConfigHelper.obtainWalletId()!!,
                    currentDate,
                    walletTotalUsdValue,
                    walletTotalUsdValue,
                    currentTimeMillis
            )
            //endregion
            mWalletBalanceChanges
        }
        //更新本地数据库
        walletBalanceChangesDao.apply {
            walletBalanceChanges.apply {
                // This updates the row when a snapshot for today was found, and inserts the new
                // one otherwise.
                wallet_balance_changes?.apply { update(this) }
                        ?: insert(this)
            }
        }
        //获取总金额差和涨跌幅度
        val walletBalanceChangesList = walletBalanceChangesDao.obtainWalletBalanceChangesByWalletId().toMutableList()
        //得到总金额差
        val amount_difference: Double
        //得到涨跌幅度
        val rise_and_fall_range: Double
        // With several snapshots, the last snapshot's current balance is compared with the
        // first's. For example, first 200 and last 250 give a difference of 50 and a range of
        // 25.0.
        if (walletBalanceChangesList.size > 1) {
            val mWalletBalanceChanges = walletBalanceChangesList.first()
            amount_difference =
                    walletBalanceChangesList.last().current_balance - mWalletBalanceChanges.current_balance
            rise_and_fall_range =
                    when (mWalletBalanceChanges.current_balance > 0) {
                        // A base of zero or below yields 0.0 instead of dividing by it.
                        true -> {
                            amount_difference / mWalletBalanceChanges.current_balance * 100
                        }
                        else -> 0.0
                    }
        } else {
            // With a single snapshot, the change is measured within that day from its initial
            // balance. For example, initial 100 and current 90 give -10 and -10.0.
            val mWalletBalanceChanges = walletBalanceChangesList.first()
            amount_difference = mWalletBalanceChanges.current_balance - mWalletBalanceChanges.initial_balance
            rise_and_fall_range =
                    when (mWalletBalanceChanges.initial_balance > 0) {
                        true -> amount_difference / mWalletBalanceChanges.initial_balance * 100
                        else -> 0.0
                    }
        }
        // Exactly one result is emitted for each call.
        emit(
                WalletBalanceChangeResult(
                        amount_difference,
                        rise_and_fall_range
                )
        )
    }
            .distinctUntilChanged() //去掉重复结果合并
            .flowOn(Dispatchers.IO)
            .onStart {
                Timber.d("onStart:::---------------")
            }
            .catch {
                Timber.d("catch-----------${it.msg()}----${it.cause?.message}")
                if (toastShow) toast(it.msg())
                // A ParseException keeps its errorCode, while any other error gets an empty code.
                if (it is ParseException) {
                    HttpResponseException(
                            it.errorCode,
                            it.msg()
                    )
                } else {
                    HttpResponseException("", it.msg())
                }
            }
            .onCompletion {
                Timber.d("onCompletion:::---------------")
            }
            .collect {
                Timber.d("collect:::$it---------------")
                // postValue is used so the result can be delivered to observers on the main
                // thread.
                _balanceChangeResult.postValue(it)
            }
}
