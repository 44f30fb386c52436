/*
 * Loads voucher data for the wallet screens and publishes each outcome to observers. Each public
 * method launches a coroutine in viewModelScope and builds a cold flow around ApiService calls. A
 * thrown error is turned into an error result or a false status in catch, and a success value goes
 * to that method's own stream. The exchangeable-token list is published through a SharedFlow,
 * while records, voucher info and redeem status use LiveData. The token list also joins server
 * data with local token and account rows, so a null AppDatabase.db sends it down the error path.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toCoinTotalValue
import com.zennerio.core.ext.toast
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.TokenSum
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.VoucherInfoModel
import com.zennerio.model.repsonse.VoucherRecordModel
import com.zennerio.model.repsonse.VoucherTokenModel
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

/**
 * Each call to a loader starts a new coroutine without cancelling an earlier one, so overlapping
 * calls may deliver results out of call order.
 */
class VoucherViewModel : BaseViewModel() {

    /**
     * Created with no replay, so collectors see only values emitted after they subscribe and,
     * unlike the LiveData fields, it keeps no latest value.
     */
    internal val _voucherTokenList = MutableSharedFlow<ResultResponse<List<VoucherTokenModel>>>()
    val voucherTokenList = _voucherTokenList.asSharedFlow()

    internal val _voucherRecordList =
        MutableLiveData<ResultResponse<List<VoucherRecordModel>>>()
    val voucherRecordList: LiveData<ResultResponse<List<VoucherRecordModel>>> get() = _voucherRecordList

    internal val _voucherInfoModel =
        MutableLiveData<ResultResponse<VoucherInfoModel>>()
    val voucherInfoModel: LiveData<ResultResponse<VoucherInfoModel>> get() = _voucherInfoModel

    internal val _voucherExchangeStatus =
        MutableLiveData<Boolean>()
    val voucherExchangeStatus: LiveData<Boolean> get() = _voucherExchangeStatus


    fun obtainExchangeToken() {
        viewModelScope.launch {
            flow<List<VoucherTokenModel>> {
                val exchangeTokenData = ApiService.obtainVoucherTokenList().list
                val mTokenDao = AppDatabase.db?.mTokenDao()
                // If db is null, the !! throws here; catch then receives that exception and
                // reports it as an error.
                val tokens = mTokenDao!!.getTokensByWalletId()
                // Rows with the same chain id and contract address are merged, and their balances
                // are summed. For example, two rows with balances 5 and 7 become one TokenSum of
                // 12 that carries the first row. Grouping compares exactly, while the match below
                // ignores case.
                val tokenList = tokens.groupBy { Pair(it.chainId, it.contractAddress) }
                    .map { (_, tokens) ->
                        var sumBalance = 0.toBigInteger()
                        tokens.forEach {
                            sumBalance = sumBalance.add(it.balance)
                        }
                        TokenSum(sumBalance, tokens.first())
                    }
                // onEach mutates the server's models in place, and the same list is then sorted
                // and emitted.
                exchangeTokenData.onEach { exchangeToken ->
                    val filter =
                        tokenList.find {
                            exchangeToken.chain_id.equals(
                                it.token.chainId,
                                true
                            ) && exchangeToken.address.equals(
                                it.token.contractAddress,
                                true
                            )
                        }
                    // A token the wallet does not hold gets a total of zero, so it sorts as zero
                    // value.
                    exchangeToken.totalBalance = filter?.totalBalance ?: BigInteger.ZERO
                    //查询token所在所有的账户
                    if (filter != null) {
                        val obtainAccountList = AppDatabase.db!!.mAccountDao()
                            .obtainAccountListByChainIdAndContractAddress(
                                filter.token.chainId,
                                filter.token.contractAddress.orEmpty()
                            )
                        exchangeToken.accounts = obtainAccountList
                    } else {
                        // Without a local match, accounts on the same chain are looked up with an
                        // empty contract address. Each returned account's balance is then forced
                        // to zero, because the wallet holds none of this token.
                        val obtainAccountList = AppDatabase.db!!.mAccountDao()
                            .obtainAccountListByChainIdAndContractAddress(
                                exchangeToken.chain_id,
                                ""
                            )?.map {
                                it.apply { balance = BigInteger.ZERO }
                            }
                        exchangeToken.accounts = obtainAccountList
                    }
                    // The first account is taken as the default choice. With no accounts, address
                    // and name are cleared and the balance is zeroed, so stale values never remain
                    // from the server model.
                    if (exchangeToken.accounts.isNullOrEmpty().not()) {
                        //自动选中一个地址
                        exchangeToken.wallet_address = exchangeToken.accounts!![0].account.ownerAddress
                        exchangeToken.tokenBalance = exchangeToken.accounts!![0].balance
                        exchangeToken.accountName = exchangeToken.accounts!![0].account.accountName
                    } else {
                        exchangeToken.wallet_address = ""
                        exchangeToken.tokenBalance = BigInteger.ZERO
                        exchangeToken.accountName = ""
                    }
                }
                // Highest summed value comes first. getTokenUsdValue throws for a token without an
                // address, and that exception fails the whole list rather than one entry.
                val sortedBy: List<VoucherTokenModel> =
                    exchangeTokenData.sortedWith(
                        compareByDescending<VoucherTokenModel> { it.getTokenUsdValue() }
                            .thenByDescending { it.getTokenUsdValue() }
                    )
                emit(sortedBy)

            }.onStart {
                Timber.d("onStart:::---------------")
            }.catch { e ->
                Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
                // Only ParseException carries a server error code; any other failure keeps just
                // its message.
                val exception: HttpResponseException = when (e) {
                    is ParseException -> {
                        HttpResponseException(e.errorCode, e.msg())
                    }

                    else -> {
                        HttpResponseException("", e.msg())
                    }
                }
                // The error is handed on in a separate coroutine, because catch must finish
                // without rethrowing.
                viewModelScope.launch {
                    emitTokenError(exception)
                }
            }.onCompletion {
                Timber.d("onCompletion:::---------------")
            }.collect { value ->
                Timber.d("collect:::$value---------------")
                // The list is handed on in its own coroutine, so collect returns right after
                // launching it.
                viewModelScope.launch {
                    emitTokenSuccess(value)
                }
            }
        }
    }

    fun obtainVoucherExchangeInfo(
        nickname: String,
        code: String,
    ) {
        viewModelScope.launch {
            flow<VoucherInfoModel> {
                // The value that reaches collect comes from emitVoucherExchangeInfo.
                emitVoucherExchangeInfo(nickname, code)
            }.onStart {
                Timber.d("onStart:::---------------")
            }.catch { e ->
                Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
                // The user sees the message as a toast, and observers also receive the error
                // result.
                toast(e.msg())
                val exception: HttpResponseException = when (e) {
                    is ParseException -> {
                        HttpResponseException(e.errorCode, e.msg())
                    }

                    else -> {
                        HttpResponseException("", e.msg())
                    }
                }
                // viewModelScope runs on the main dispatcher, and no flowOn is used, so setting
                // value directly is allowed here.
                _voucherInfoModel.value = ResultResponse.Error(exception)
            }.onCompletion {
                Timber.d("onCompletion:::---------------")
            }.collect { value ->
                Timber.d("collect:::$value---------------")
                _voucherInfoModel.value = ResultResponse.Success(value)
            }
        }
    }

    fun obtainVoucherRedeem(
        nickname: String,
        code: String,
        chainIndex: Int,
        ownerAddress: String,
    ) {
        viewModelScope.launch {
            flow {
                // The result is emitted only so that collect runs; its content is never read.
                emit(ApiService.obtainVoucherRedeem(nickname, code, chainIndex, ownerAddress))
            }.onStart {
                Timber.d("onStart:::---------------")
            }.catch { e ->
                Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
                toast(e.msg())
                // Any failure reports false, with no error detail beyond the toast.
                _voucherExchangeStatus.value = false
            }.onCompletion {
                Timber.d("onCompletion:::---------------")
            }.collect { value ->
                Timber.d("collect:::$value---------------")
                // True means only that the call returned without throwing.
                _voucherExchangeStatus.value = true
            }
        }
    }

    fun obtainVoucherRecord(
        page: Int,
    ) {
        viewModelScope.launch {
            flow<List<VoucherRecordModel>> {
                // Records are looked up for every account of the current wallet. Each call
                // replaces the list with that page alone. Earlier pages are not appended.
                val accounts = AppDatabase.db!!.mAccountDao().getAccountByWalletId()
                // The page number passes straight to the API, so paging is not tracked in this
                // class.
                emit(ApiService.obtainVoucherRecord(page, accounts).list)
            }.onStart {
                Timber.d("onStart:::---------------")
            }.catch { e ->
                Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
                val exception: HttpResponseException = when (e) {
                    is ParseException -> {
                        HttpResponseException(e.errorCode, e.msg())
                    }

                    else -> {
                        HttpResponseException("", e.msg())
                    }
                }
                // An error replaces whatever page was shown before, so observers must handle Error
                // after Success.
                _voucherRecordList.value = ResultResponse.Error(exception)
            }.onCompletion {
                Timber.d("onCompletion:::---------------")
            }.collect { value ->
                Timber.d("collect:::$value---------------")
                _voucherRecordList.value = ResultResponse.Success(value)
            }
        }
    }
}

/**
 * Value of the summed balance in the selected currency, from the token's chain, address and
 * decimals. A token without an address throws here.
 */
private fun VoucherTokenModel.getTokenUsdValue(): BigDecimal =
    totalBalance.toCoinTotalValue(chain_index, address!!, decimals.toInt())
