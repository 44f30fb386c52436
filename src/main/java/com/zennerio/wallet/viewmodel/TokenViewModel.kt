/*
 * Keeps token state for wallet screens as pairs: an internal MutableLiveData that helper flows in
 * this package write, and a public read-only LiveData view of the same object. Each public loader
 * launches one coroutine in viewModelScope that calls a helper with a false flag and, for most,
 * this view model. Launches are not ordered against each other, so a LiveData holds whichever
 * write came last, and all of them are cancelled with the scope. queryGroupedTokenList is the one
 * database query computed here: it sums stored balances per chain and contract and sorts the sums
 * by value.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.Token
import com.zennerio.model.db.TokenSum
import com.zennerio.model.db.TokenToAccountsSum
import com.zennerio.model.db.WalletBalanceChangeResult
import com.zennerio.model.repsonse.CoinChangeDataModel
import com.zennerio.model.repsonse.HttpListResult
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TokenModel
import java.math.BigInteger
import kotlinx.coroutines.launch

/**
 * Exposes token data from the local database and the API as LiveData. Each loader launches the
 * flow (the TokenViewModel pieces in this package) that writes its MutableLiveData, though some
 * loaders share one.
 */
class TokenViewModel : BaseViewModel() {
    //钱包所有币的USDT总数量和需要预览币种的集合
    internal val _tokensSumList = MutableLiveData<List<TokenSum>>()
    /**
     * The public LiveData is the same object as the underscore field, only typed read-only, so
     * observers see every value the helpers set.
     */
    val tokensSumList: LiveData<List<TokenSum>> = _tokensSumList

    //钱包所有币的账号数量、USDT总数量和需要预览币种的集合
    internal val _tokenToAccountSumList = MutableLiveData<List<TokenToAccountsSum>>()
    val tokenToAccountSumList: LiveData<List<TokenToAccountsSum>> =
        _tokenToAccountSumList

    //钱包所有币的USDT价值 降序的数据集合 预览用
    internal val _tokenList = MutableLiveData<List<Token>>()
    val tokenList: LiveData<List<Token>> = _tokenList

    internal val _nativeToken = MutableLiveData<Token>()
    val nativeToken: LiveData<Token> = _nativeToken

    //钱包所有主币集合
    internal val _nativeTokenList = MutableLiveData<List<Token>>()
    val nativeTokenList: LiveData<List<Token>> = _nativeTokenList

    internal val _token = MutableLiveData<Token>()
    val token: LiveData<Token> = _token

    internal val _updateTokenStatus = MutableLiveData<Int>()
    val updateTokenStatus: LiveData<Int> = _updateTokenStatus

    //用户添加的币 获取币信息数据集合
    internal val _tokenContractList =
        MutableLiveData<HttpListResult<TokenModel>>()
    val tokenContractList: LiveData<HttpListResult<TokenModel>> =
        _tokenContractList

    //币信息获取单个
    internal val _tokenModel = MutableLiveData<ResultResponse<TokenModel>>()
    val tokenModel: LiveData<ResultResponse<TokenModel>> = _tokenModel

    //钱包币种今日涨幅
    internal val _coinChange = MutableLiveData<CoinChangeDataModel>()
    val coinChange: LiveData<CoinChangeDataModel> = _coinChange

    //钱包所有币组合今日涨幅
    internal val _balanceChangeResult = MutableLiveData<WalletBalanceChangeResult>()
    val balanceChangeResult: LiveData<WalletBalanceChangeResult> = _balanceChangeResult

    /**
     * 获取首页预览资产列表数据
     */
    fun obtainHomeTokenList(chainId: String = "-1", isGetPriceAndLineData: Boolean = true) {
        // "-1" 表示所有公链
        viewModelScope.launch { homeTokenListLaunch(false, chainId, isGetPriceAndLineData) }
    }

    /**
     * 获取按币种分组的币列表
     * //钱包所有币的账号数量、USDT总数量和需要预览币种的集合
     */
    fun obtainGroupedTokenList(chainId: String = "-1") {
        // Unlike the other loaders, GroupedTokenListFlow takes the view model before the false
        // flag.
        viewModelScope.launch { GroupedTokenListFlow(this@TokenViewModel, false, chainId).run() }
    }

    /**
     * 获取所有币种和余额的总数
     */
    internal fun queryGroupedTokenList(): List<TokenSum> {
        // mTokenDao()!! throws NullPointerException when getDb() returns null, and because this
        // function is not suspend the query runs synchronously in the caller.
        val tokens =
            AppDatabase.getDb()?.mTokenDao()!!.getTokensByWalletId()
        // Tokens of one contract on one chain merge across accounts, e.g. a contract held by two
        // accounts becomes one entry whose token fields come from the first of them.
        val tokenSum = tokens.groupBy {
            it.chainId to it.contractAddress
        }.map {
            // Adds the raw balances of every account in the group, e.g. 5 and 7 give 12.
            it.value.fold(BigInteger.valueOf(0L)) { sum: BigInteger, element: Token ->
                sum + element.balance
            } to it.value.first()
        }.map {
            TokenSum(totalBalance = it.first, token = it.second)
        }
        // Highest total value first; ties go to the larger token amount in whole units.
        return tokenSum.sortedWith(
            ThenByDescendingComparator(TotalValueDescendingComparator<TokenSum>())
        )
    }

    /**
     * 获取按公链分组的币列表
     * 查询币种和USDT的数量列表
     */
    fun obtainTokenWithPositiveBalanceAccounts(
        chainId: String,
        contractAddress: String? = null
    ) {
        // obtainTokenWithPositiveBalanceAccounts and obtainDappNativeTokenWithAccounts both write
        // _tokenToAccountSumList, so observers see whichever call finished last.
        viewModelScope.launch {
            ObtainTokenWithPositiveBalanceAccountsFlow(false, this@TokenViewModel, chainId, contractAddress).run()
        }
    }

    /**
     * 查询所有支持DAPP的账号的主币和该主币下的账号
     */
    fun obtainDappNativeTokenWithAccounts(
        chainId: String,
        supportedChain: String,
        defaultExpandChainId: String
    ) {
        viewModelScope.launch {
            // supportedChain and chainId reach the helper in the reverse of their declared order,
            // followed by defaultExpandChainId.
            ObtainDappNativeTokenWithAccountsLaunch(
                false, supportedChain, chainId, defaultExpandChainId, this@TokenViewModel
            ).run()
        }
    }


    /**
     * 获取账号下所有币列表
     * 根据账号Id获取该账号所有币信息
     */
    fun obtainTokenListByAccountId(accountId: String, contractAddress: String? = "") {
        // contractAddress defaults to an empty string here, not null as in
        // obtainTokenWithPositiveBalanceAccounts, and the helper gets the value unchanged.
        viewModelScope.launch {
            ObtainTokenListByAccountIdFlow(false, accountId, contractAddress, this@TokenViewModel).run()
        }
    }

    /**
     * 打开/关闭币
     */
    fun updateAssetsTokenStatus(contractAddress: String, chainId: String, checked: Boolean) {
        viewModelScope.launch {
            // The job is invoked as a function with the launched coroutine's scope as its
            // argument, and checked and the two keys are passed unchanged.
            UpdateAssetsTokenStatusJob(false, this@TokenViewModel, checked, contractAddress, chainId)(this)
        }
    }

    /**
     * 更新本地列表中币的排序
     */
    fun updateTokenListStatus(tokenModel: TokenModel) {
        viewModelScope.launch { collectTokenStatus(false, tokenModel) }
    }

    /**
     * 获取主网的主币的价格
     */
    fun obtainNativeToken(chainId: String, address: String) {
        viewModelScope.launch { obtainNativeTokenBlock(false, chainId, address) }
    }

    /**
     * 获取主币涨幅数据
     */
    internal fun obtainWalletBalanceChangeData(tokenSum: List<TokenSum>) {
        viewModelScope.launch { collectBalanceChange(false, tokenSum) }
    }

    // 获取最新的币种价格
    internal fun obtainCoinPrice() {
        viewModelScope.launch { obtainCoinPriceCollection(false, this@TokenViewModel) }
    }

    // 获取币种列表的曲线图
    internal fun obtainCoinsLineData() {
        // As with UpdateAssetsTokenStatusJob, the object is called with the launched scope.
        viewModelScope.launch { ObtainCoinsLineData(false, this@TokenViewModel)(this) }
    }

    // 获取币种涨幅
    fun obtainCoinsChangeData(
        token: Token
    ) {
        viewModelScope.launch { obtainCoinsChangeDataCollection(false, token, this@TokenViewModel) }
    }

    /**
     * 获取钱包 代币列表信息 引入、添加资产页面
     */
    fun obtainTokenList(
        page: Int,
        limit: Int = 20,
        chainIndex: Int,
        keywords: String,
        isHomeLoad: Boolean = false,
    ) {
        viewModelScope.launch {
            // page and keywords go to the loader unchanged, while limit falls back to 20 and
            // isHomeLoad to false when omitted.
            TokenListLoader(false, chainIndex, this@TokenViewModel, page, isHomeLoad, limit, keywords).load()
        }
    }

    /**
     * 获取币列表 从本地数据库和接口获取热门币列表 添加资产页面
     */
    fun obtainHotTokenList(
        page: Int,
        chainIndex: Int,
        keywords: String
    ) {
        // Unlike obtainTokenList, no limit is passed, and page comes after chainIndex.
        viewModelScope.launch { obtainHotTokenListFlow(false, chainIndex, page, keywords) }
    }

    /**
     * 查询币信息,Home页
     */
    fun obtainDbTokenInfo(
        contractAddress: String?,
        ownerAddress: String,
        accountId: String
    ) {
        viewModelScope.launch {
            ObtainDbTokenInfoLaunch(false, contractAddress, ownerAddress, accountId, this@TokenViewModel).run()
        }
    }

    /**
     * 查询币信息,添加币页面
     */
    fun obtainHttpTokenInfo(
        contractAddress: String,
        chainIndex: Int
    ) {
        // chainIndex is passed before contractAddress, the reverse of the declared order.
        viewModelScope.launch { obtainHttpTokenInfoFlow(false, chainIndex, contractAddress) }
    }

    fun importWalletAsset(){
        // The collector runs even when nothing was imported, because an empty list is still emitted.
        viewModelScope.launch { ImportWalletAssetLaunch(false, this@TokenViewModel).run() }
    }

}
