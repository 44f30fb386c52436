package com.zennerio.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.Token
import com.zennerio.model.db.TokenSum
import com.zennerio.model.db.TokenToAccountsSum
import com.zennerio.model.db.WalletBalanceChangeResult
import com.zennerio.model.repsonse.CoinChangeDataModel
import com.zennerio.model.repsonse.HttpListResult
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TokenModel
import java.math.BigInteger

/**
 * Exposes token data from the local database and the API as LiveData. Each loader writes its own
 * MutableLiveData, though some loaders share one.
 */
class TokenViewModel : BaseViewModel() {
    //钱包所有币的USDT总数量和需要预览币种的集合
    private val _tokensSumList = MutableLiveData<List<TokenSum>>()
    val tokensSumList: LiveData<List<TokenSum>> = _tokensSumList

    //钱包所有币的账号数量、USDT总数量和需要预览币种的集合
    private val _tokenToAccountSumList = MutableLiveData<List<TokenToAccountsSum>>()
    val tokenToAccountSumList: LiveData<List<TokenToAccountsSum>> =
        _tokenToAccountSumList

    //钱包所有币的USDT价值 降序的数据集合 预览用
    private val _tokenList = MutableLiveData<List<Token>>()
    val tokenList: LiveData<List<Token>> = _tokenList

    private val _nativeToken = MutableLiveData<Token>()
    val nativeToken: LiveData<Token> = _nativeToken

    //钱包所有主币集合
    private val _nativeTokenList = MutableLiveData<List<Token>>()
    val nativeTokenList: LiveData<List<Token>> = _nativeTokenList

    private val _token = MutableLiveData<Token>()
    val token: LiveData<Token> = _token

    private val _updateTokenStatus = MutableLiveData<Int>()
    val updateTokenStatus: LiveData<Int> = _updateTokenStatus

    //用户添加的币 获取币信息数据集合
    private val _tokenContractList =
        MutableLiveData<HttpListResult<TokenModel>>()
    val tokenContractList: LiveData<HttpListResult<TokenModel>> =
        _tokenContractList

    //币信息获取单个
    private val _tokenModel = MutableLiveData<ResultResponse<TokenModel>>()
    val tokenModel: LiveData<ResultResponse<TokenModel>> = _tokenModel

    //钱包币种今日涨幅
    private val _coinChange = MutableLiveData<CoinChangeDataModel>()
    val coinChange: LiveData<CoinChangeDataModel> = _coinChange

    //钱包所有币组合今日涨幅
    private val _balanceChangeResult = MutableLiveData<WalletBalanceChangeResult>()
    val balanceChangeResult: LiveData<WalletBalanceChangeResult> = _balanceChangeResult

    /**
     * 获取首页预览资产列表数据
     */
    fun obtainHomeTokenList(chainId: String = "-1", isGetPriceAndLineData: Boolean = true) {
        launchFlowAnyWithCollect<List<TokenSum>>(block = {
            val tokenSumList = queryGroupedTokenList()
            // "-1" 表示所有公链
            emit(if (chainId == "-1") tokenSumList else tokenSumList.filter { it.token.chainId == chainId })
        }) {
            // Set before the network refresh so the local list shows at once.
            _tokensSumList.value = it
            if (isGetPriceAndLineData) {
                obtainCoinPrice()
                obtainCoinsLineData()
                // Receives the list after the chain filter, not the full wallet.
                obtainWalletBalanceChangeData(it)
            }
        }
    }

    /**
     * 获取按币种分组的币列表
     * //钱包所有币的账号数量、USDT总数量和需要预览币种的集合
     */
    fun obtainGroupedTokenList(chainId: String = "-1") {
        launchFlowAnyWithCollect<List<TokenToAccountsSum>>(block = {
            val tokenSumList = queryGroupedTokenList()
            emit(
                (if (chainId == "-1") tokenSumList else tokenSumList.filter { it.token.chainId == chainId })
                    .map { TokenToAccountsSum(percentage = it.percentage, token = it.token) }
            )
        }) {
            // obtainGroupedTokenList, obtainTokenWithPositiveBalanceAccounts and
            // obtainDappNativeTokenWithAccounts all write this LiveData, so observers see
            // whichever call finished last.
            _tokenToAccountSumList.value = it
        }
    }

    /**
     * 获取所有币种和余额的总数
     */
    private fun queryGroupedTokenList(): List<TokenSum> {
        val tokens =
            AppDatabase.getDb()?.mTokenDao()!!.getTokensByWalletId()
        // One entry per chainId and contractAddress pair, so the same coin held by several
        // accounts becomes one row. Its metadata comes only from the first token in the group.
        val tokenSum = tokens.groupBy {
            it.chainId to it.contractAddress
        }.map {
            // Adds the raw balances of every account in the group, e.g. 5 and 7 give 12. The field
            // "percentage" ends up holding this sum, not a ratio.
            it.value.fold(BigInteger.valueOf(0L)) { sum: BigInteger, element: Token ->
                sum + element.balance
            } to it.value.first()
        }.map {
            TokenSum(percentage = it.first, token = it.second)
        }
        // Highest summed balance first; ties go to the group whose first token was updated most
        // recently.
        return tokenSum.sortedWith(
            compareByDescending<TokenSum> { it.percentage }.thenByDescending { it.token.updateTime }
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
        launchFlowAnyWithCollect<List<TokenToAccountsSum>>(block = {
            emit(queryGroupedTokenList().filter {
                // Keeps only coins whose summed balance is above zero. A null contractAddress
                // matches every coin on the chain.
                it.token.chainId == chainId &&
                    (contractAddress == null || it.token.contractAddress == contractAddress) &&
                    it.percentage > BigInteger.ZERO
            }.map { TokenToAccountsSum(percentage = it.percentage, token = it.token) })
        }) {
            _tokenToAccountSumList.value = it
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
        launchFlowAnyWithCollect<List<TokenToAccountsSum>>(block = {
            emit(
                AppDatabase.getDb()?.mTokenDao()!!
                    .getDappNativeTokenWithAccounts(supportedChain, chainId, defaultExpandChainId)
            )
        }) {
            _tokenToAccountSumList.value = it
        }
    }


    /**
     * 获取账号下所有币列表
     * 根据账号Id获取该账号所有币信息
     */
    fun obtainTokenListByAccountId(accountId: String, contractAddress: String? = "") {
        launchFlowAnyWithCollect<List<Token>>(block = {
            emit(AppDatabase.getDb()?.mTokenDao()!!.getTokensByWalletId().filter {
                // Both null and the default "" mean no contract filter, so every token of the
                // account is returned.
                it.accountId == accountId &&
                    (contractAddress.isNullOrEmpty() || it.contractAddress == contractAddress)
            })
        }) {
            _tokenList.value = it
        }
    }

    /**
     * 打开/关闭币
     */
    fun updateAssetsTokenStatus(contractAddress: String, chainId: String, checked: Boolean) {
        launchFlowAnyWithCollect<Int>(block = {
            emit(
                AppDatabase.getDb()?.mTokenDao()!!
                    .updateTokenStatus(contractAddress, chainId, if (checked) 1 else 0)
            )
        }) {
            // updateTokenListStatus writes the same LiveData, so observers cannot tell which
            // update produced the value.
            _updateTokenStatus.value = it
        }
    }

    /**
     * 更新本地列表中币的排序
     */
    fun updateTokenListStatus(tokenModel: TokenModel) {
        launchFlowAnyWithCollect<Int>(block = {
            emit(AppDatabase.getDb()?.mTokenDao()!!.updateTokenSort(tokenModel))
        }) {
            _updateTokenStatus.value = it
        }
    }

    /**
     * 获取主网的主币的价格
     */
    fun obtainNativeToken(chainId: String, address: String) {
        launchFlowAnyWithCollect<Token>(block = {
            emit(AppDatabase.getDb()?.mTokenDao()!!.getNativeToken(chainId, address))
        }) {
            _nativeToken.value = it
        }
    }

    /**
     * 获取主币涨幅数据
     */
    private fun obtainWalletBalanceChangeData(tokenSum: List<TokenSum>) {
        launchFlowAnyWithCollect<WalletBalanceChangeResult>(block = {
            emit(ApiService.obtainWalletBalanceChange(tokenSum))
        }) {
            _balanceChangeResult.value = it
        }
    }

    // 获取最新的币种价格
    private fun obtainCoinPrice() {
        launchFlowAnyWithCollect<Unit>(block = {
            ApiService.obtainCoinPrice()
            emit(Unit)
        }) {
            // Reloads with isGetPriceAndLineData = false so the refresh does not fetch prices
            // again; passing true here would loop without end. The reload uses the default chainId
            // "-1", so it lists every chain even if the first call filtered one.
            obtainHomeTokenList(isGetPriceAndLineData = false)
        }
    }

    // 获取币种列表的曲线图
    private fun obtainCoinsLineData() {
        launchFlowAnyWithCollect<Unit>(block = {
            ApiService.obtainCoinsLineData()
            emit(Unit)
        }) {
            // As with the price refresh, false stops the loop, and the reload covers all chains.
            obtainHomeTokenList(isGetPriceAndLineData = false)
        }
    }

    // 获取币种涨幅
    fun obtainCoinsChangeData(
        token: Token
    ) {
        launchFlowAnyWithCollect<CoinChangeDataModel>(block = {
            emit(ApiService.obtainCoinsChangeData(token))
        }) {
            _coinChange.value = it
        }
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
        launchFlowAnyWithCollect<HttpListResult<TokenModel>>(block = {
            emit(ApiService.obtainTokenList(chainIndex, page, isHomeLoad, limit, keywords))
        }) {
            _tokenContractList.value = it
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
        launchFlowAnyWithCollect<HttpListResult<TokenModel>>(block = {
            emit(ApiService.obtainHotTokenList(chainIndex, page, keywords))
        }) {
            _tokenContractList.value = it
        }
    }

    /**
     * 查询币信息,Home页
     */
    fun obtainDbTokenInfo(
        contractAddress: String?,
        ownerAddress: String,
        accountId: String
    ) {
        launchFlowAnyWithCollect<Token>(block = {
            emit(AppDatabase.getDb()?.mTokenDao()!!.getToken(contractAddress, ownerAddress, accountId))
        }) {
            _token.value = it
        }
    }

    /**
     * 查询币信息,添加币页面
     */
    fun obtainHttpTokenInfo(
        contractAddress: String?,
        chainIndex: Int
    ) {
        launchFlowAnyWithCollect<ResultResponse<TokenModel>>(block = {
            emit(ApiService.obtainTokenInfo(chainIndex, contractAddress))
        }) {
            _tokenModel.value = it
        }
    }

    fun importWalletAsset(){
        launchFlowAnyWithCollect<List<Token>>(
            block = { collectImportedWalletAssets() },
            onStart = { logImportWalletAssetStart() }
        ) {
            // Runs even when nothing was imported, because an empty list is still emitted.
            obtainHomeTokenList()
        }
    }

}
