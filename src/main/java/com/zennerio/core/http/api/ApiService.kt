/*
 * Wraps each backend endpoint the wallet calls in a function on one singleton object. Each method
 * turns its arguments into query parameters, a path segment or a JSON body, sends the request
 * through RxHttp, and suspends on toAwait().await() until the response is parsed into the declared
 * model type. Nothing here catches errors, so a failed request or a failed parse surfaces as an
 * exception from await to the caller. The only shared state is the fixed page size limit, which
 * paging calls without their own limit argument use. The swap methods chain together: a quote from
 * obtainSwapQuote feeds obtainSwapInfo, and the JSON string built by obtainUploadSwapData is what
 * uploadSwapInfo posts.
 */
package com.zennerio.core.http.api

import com.google.gson.Gson
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Account
import com.zennerio.model.db.Token
import com.zennerio.model.db.TransactionRecord
import com.zennerio.model.repsonse.AppResponse
import com.zennerio.model.repsonse.AppVersionModel
import com.zennerio.model.repsonse.ApprovalAddressDappModel
import com.zennerio.model.repsonse.ApprovalAddressModel
import com.zennerio.model.repsonse.ApprovalDappGroupModel
import com.zennerio.model.repsonse.ApprovalDappInfoModel
import com.zennerio.model.repsonse.ChainConfigModel
import com.zennerio.model.repsonse.CoinMarketDataModel
import com.zennerio.model.repsonse.CoinPriceModel
import com.zennerio.model.repsonse.CreatedTransaction
import com.zennerio.model.repsonse.CurrencyRateModel
import com.zennerio.model.repsonse.DappHomeModel
import com.zennerio.model.repsonse.DappModel
import com.zennerio.model.repsonse.DappTabModel
import com.zennerio.model.repsonse.FeePayerModel
import com.zennerio.model.repsonse.GasPoolCashFlowRecordModel
import com.zennerio.model.repsonse.GasPoolConsumeRecordModel
import com.zennerio.model.repsonse.GasPoolModel
import com.zennerio.model.repsonse.GasPoolTransactionResultModel
import com.zennerio.model.repsonse.HttpEmptyResult
import com.zennerio.model.repsonse.HttpListResult
import com.zennerio.model.repsonse.HttpResult
import com.zennerio.model.repsonse.RechargeTokenModel
import com.zennerio.model.repsonse.RentEnergyModel
import com.zennerio.model.repsonse.RpcConfigModel
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapQuoteModel
import com.zennerio.model.repsonse.SwapRecord
import com.zennerio.model.repsonse.SwapTokenModel
import com.zennerio.model.repsonse.TokenAssetsModel
import com.zennerio.model.repsonse.TokenModel
import com.zennerio.model.repsonse.TransactionResultModel
import com.zennerio.model.repsonse.UserGuideCategoryModel
import com.zennerio.model.repsonse.UserGuideDetailModel
import com.zennerio.model.repsonse.UserGuideModel
import com.zennerio.model.repsonse.VoucherInfoModel
import com.zennerio.model.repsonse.VoucherRecordModel
import com.zennerio.model.repsonse.VoucherTokenModel
import com.zennerio.model.repsonse.WalletModel
import com.zennerio.model.request.TokenPriceModel
import java.math.BigInteger
import rxhttp.RxHttp
import rxhttp.toAwait

object ApiService {

    /**
     * Page size for paging calls that take no limit of their own: obtainHotTokenList,
     * obtainAllTransactionRecordList, obtainSwapRecord and obtainVoucherRecord. In
     * obtainTokenList, obtainTransactionRecordList and both gas pool record calls, a limit
     * parameter shadows this field, so the caller's value is sent there instead.
     */
    val limit = 20

    /**
     * Plain GET with no parameters; the response is parsed as a list wrapper of chain configs.
     */
    suspend fun obtainChainConfigList(): HttpListResult<ChainConfigModel> {
        return RxHttp.get("v1/networkList")
            .toAwait<HttpListResult<ChainConfigModel>>().await()
    }

    /**
     * The caller builds the request as a JSON string, and its fields are added to the body
     * unchanged, so the string's shape must already match what the endpoint reads.
     */
    suspend fun obtainWalletName(messageJson: String): WalletModel {
        return RxHttp.postJson("v1/wallet/user_register")
            .addAll(messageJson)
            .toAwait<WalletModel>()
            .await()
    }

    suspend fun updateWalletName(sign: String,
                                 address: String,
                                 message: String,
                                 chainIndex: Int): HttpEmptyResult {
        // The endpoint reads its fields from a nested "base" object. The chain index is sent as a
        // string, so chainIndex 3 goes out as "3".
        val messageMap = mapOf("base" to mapOf("sign" to sign,
            "message" to message,
            "address" to address,
            "chain_index" to "$chainIndex"
        ))

        return RxHttp.postJson("v1/wallet/update_wallet_id")
            .addAll(messageMap)
            .toAwait<HttpEmptyResult>()
            .await()
    }

    /**
     * A single address string is sent as the addresses query parameter, and the result is parsed
     * as a list of wallet models.
     */
    suspend fun syncWalletName(address: String): HttpListResult<WalletModel> {
        return RxHttp.get("v1/wallet/ids")
            .add("addresses", address)
            .toAwait<HttpListResult<WalletModel>>().await()
    }

    /**
     * Builds the body {"tokenIds":[{chain_index, address}, ...]} with one entry per
     * TokenPriceModel, in input order. Two models give two entries; duplicates are sent as they
     * are.
     */
    suspend fun obtainCoinsPrice(tokenPriceList: List<TokenPriceModel>): HttpListResult<CoinPriceModel> {
        val tokenPriceModelList = tokenPriceList.map {
            mapOf("chain_index" to it.chainIndex, "address" to it.contractAddress)
        }
        val map = mapOf("tokenIds" to tokenPriceModelList)
        return RxHttp.postJson("v1/market/query_coin_price")
            .addAll(map)
            .toAwait<HttpListResult<CoinPriceModel>>()
            .await()
    }

    /** Current prices of the given contract addresses on one chain, through the coin price query. */
    suspend fun obtainCoinCurrentPrice(chainIndex: Int, addresses: List<String>): List<CoinPriceModel> =
        obtainCoinsPrice(addresses.map { TokenPriceModel(chainIndex, it) }).list

    /**
     * Queries one token's price with a GET instead of the batched POST in obtainCoinsPrice. The
     * address goes under the key contractAddress, not address, and the chain index is stringified.
     */
    suspend fun obtainTokenCurrentPrice(chainIndex: Int,
                                        contractAddress: String):
            CoinPriceModel {
        val paramsMap =
            mapOf("chain_index" to "$chainIndex", "contractAddress" to contractAddress)
        return RxHttp.get("/v1/gaspool/token_price")
            .addAll(paramsMap)
            .toAwait<CoinPriceModel>()
            .await()
    }

    /**
     * Uses the same tokenIds body shape as obtainCoinsPrice, built from Token rows, but posts to
     * the kline endpoint and parses a single market data model instead of a list.
     */
    suspend fun obtainCoinsLineData(tokenList: List<Token>): CoinMarketDataModel {
        val tokenIdList = tokenList.map {
            mapOf("chain_index" to it.chainIndex, "address" to it.contractAddress)
        }
        val params = mapOf("tokenIds" to tokenIdList)
        return RxHttp.postJson("v1/market/query_simple_kline")
            .addAll(params)
            .toAwait<CoinMarketDataModel>()
            .await()
    }

    suspend fun obtainCurrencyRate(): HttpResult<CurrencyRateModel> {
        // Lowercases each configured currency symbol and joins them with commas. For example,
        // symbols USD and EUR become "usd,eur", which is sent as one query value.
        val currency = WalletConfigHelper.getCurrencyConfigList().map { it.symbol.lowercase() }
            .joinToString(",")
        return RxHttp.get("v1/market/query_currency_usdrate")
            .add("currencies", currency)
            .toAwait<HttpResult<CurrencyRateModel>>()
            .await()
    }

    /**
     * The same fromAddress fills both from_address and pledge_address. pledgeNum is passed through
     * as the caller's string with no parsing or checking.
     */
    suspend fun obtainRentPreorderInfo(fromAddress: String,
                                       pledgeNum: String): RentEnergyModel {
        val params = mapOf("from_address" to fromAddress,
            "pledge_address" to fromAddress,
            "pledge_num" to pledgeNum)
        return RxHttp.postJson("v1/tron/rent/preorder")
            .addAll(params)
            .toAwait<RentEnergyModel>()
            .await()

    }

    /**
     * Sends the same three fields as obtainRentPreorderInfo but to the add endpoint. The returned
     * model carries the order_id that uploadRentEnergyHash reads.
     */
    suspend fun createRentEnergyOrder(fromAddress: String,
                                      pledgeNum: String): RentEnergyModel {
        val map = mapOf("from_address" to fromAddress,
            "pledge_address" to fromAddress,
            "pledge_num" to pledgeNum)
        return RxHttp.postJson("v1/tron/rent/add")
            .addAll(map)
            .toAwait<RentEnergyModel>()
            .await()
    }

    /**
     * Reports the signed rent transaction for an order. The order_id comes from energyModel, such
     * as the one createRentEnergyOrder returns, and from_hash is the created transaction's txID.
     */
    suspend fun uploadRentEnergyHash(energyModel: RentEnergyModel,
                                     createdTransaction: CreatedTransaction,
                                     signData: String): HttpEmptyResult {
        // Rebuilds the signed transaction object from the unsigned transaction's fields. The
        // single signature is wrapped in a one-element list.
        val signedDataMap = mapOf(
            "visible" to createdTransaction.visible,
            "txID" to createdTransaction.txID,
            "raw_data" to createdTransaction.raw_data,
            "raw_data_hex" to createdTransaction.raw_data_hex,
            "signature" to listOf(signData))

        // signed_data is a JSON string made by Gson, not a nested object, so the signed
        // transaction is sent JSON-encoded inside the JSON body.
        val paramMap = mapOf("order_id" to energyModel.order_id,
            "from_hash" to createdTransaction.txID,
            "signed_data" to Gson().toJson(signedDataMap))
        return RxHttp.postJson("v1/tron/rent/upload_hash")
            .addAll(paramMap)
            .toAwait<HttpEmptyResult>()
            .await()
    }

    /**
     * The limit parameter here shadows the object's limit field, so the caller's page size is
     * used, not 20.
     */
    suspend fun obtainTokenList(page: Int,
                                limit: Int,
                                chainIndexs: String,
                                keywords: String): HttpListResult<TokenModel> {

        // chainIndexs is sent exactly as given, with no splitting or formatting here. The search
        // text goes under the key query, while obtainHotTokenList uses keyword.
        val paramsMap = mapOf(
            "chain_indexes" to chainIndexs,
            "query" to keywords,
            "limit" to "$limit",
            "page" to "$page")
        return RxHttp.get("v1/tokenList")
            .addAll(paramsMap)
            .toAwait<HttpListResult<TokenModel>>()
            .await()
    }

    /**
     * No limit parameter, so the object's limit of 20 is sent as the page size.
     */
    suspend fun obtainHotTokenList(page: Int,
                                   chainIndexs: String,
                                   keywords: String): HttpListResult<TokenModel> {
        val paramsMap = mapOf(
            "chain_indexes" to chainIndexs,
            "keyword" to keywords,
            "limit" to "$limit",
            "page" to "$page")
        return RxHttp.get("v1/market/list_popular_token")
            .addAll(paramsMap)
            .toAwait<HttpListResult<TokenModel>>()
            .await()
    }


    /**
     * Looks up one token by chain index and contract address and parses a single TokenModel, not a
     * list.
     */
    suspend fun obtainTokenInfo(chainIndex: Int,
                                contractAddress: String): TokenModel {
        val paramsMap = mapOf("chain_index" to "$chainIndex", "address" to contractAddress)
        return RxHttp.get("v1/getToken")
            .addAll(paramsMap)
            .toAwait<TokenModel>()
            .await()
    }

    suspend fun obtainTransactionRecordList(page: Int,
                                            limit: Int,
                                            chainIndex: Int,
                                            contractAddress: String,
                                            walletAddress: String):
            HttpListResult<TransactionRecord> {
        // contractAddress is sent as program_id and walletAddress as address. The caller's limit
        // shadows the object field.
        val paramsMap = mapOf(
            "chain_index" to "$chainIndex",
            "address" to walletAddress,
            "program_id" to contractAddress,
            "limit" to "$limit",
            "page" to "$page")
        return RxHttp.get("v1/transactionList")
            .addAll(paramsMap)
            .toAwait<HttpListResult<TransactionRecord>>()
            .await()
    }

    suspend fun obtainAllTransactionRecordList(page: Int,
                                               chainIndex: Int,
                                               contractAddress: String,
                                               fromAddress: String,
                                               toAddress: String):
            HttpListResult<TransactionRecord> {
        // Filters by both sender and receiver addresses and always uses the object's limit of 20.
        val paramsMap = mapOf(
            "chain_index" to "$chainIndex",
            "from_address" to fromAddress,
            "to_address" to toAddress,
            "program_id" to contractAddress,
            "limit" to "${limit}",
            "page" to "${page}")
        return RxHttp.get("v1/transactionsByAddress")
            .addAll(paramsMap)
            .toAwait<HttpListResult<TransactionRecord>>()
            .await()
    }

    suspend fun obtainTransactionDetail(chainIndex: Int,
                                        txn: String,
                                        ): TransactionRecord {
        // The chain index is stringified and txn is sent as the transaction identifier. A single
        // record is parsed, not a list.
        val paramsMap = mapOf("chain_index" to chainIndex.toString(),
            "txn" to txn)
        return RxHttp.get("v1/transactionInfo")
            .addAll(paramsMap)
            .toAwait<TransactionRecord>()
            .await()
    }


    /**
     * GET with no parameters.
     */
    suspend fun obtainDappHomeList(): HttpListResult<DappHomeModel> {
        return RxHttp.get("v1/dapp/index")
            .toAwait<HttpListResult<DappHomeModel>>()
            .await()
    }

    /**
     * GET with no parameters, parsed as a list of tab models.
     */
    suspend fun obtainDappTabList(): HttpListResult<DappTabModel> {
        return RxHttp.get("v1/dapp/navigation")
            .toAwait<HttpListResult<DappTabModel>>()
            .await()
    }

    suspend fun obtainCategoryList(id: String,
                                   chainId: String,
                                   chainIndex: Int): HttpListResult<DappModel> {
        val paramsMap = mapOf("chain_index" to chainIndex.toString(),
            "chain_id" to chainId)
        // addPath fills the {id} placeholder in the URL. chain_index and chain_id both go as query
        // parameters.
        return RxHttp.get("v1/dapp/category/{id}")
            .addPath("id", id)
            .addAll(paramsMap)
            .toAwait<HttpListResult<DappModel>>()
            .await()
    }

    /**
     * The id fills the path placeholder. The response is a single home model, not a list wrapper.
     */
    suspend fun obtainDappZoneList(id: String): DappHomeModel {
        return RxHttp.get("v1/dapp/topic/{id}")
            .addPath("id", id)
            .toAwait<DappHomeModel>().await()
    }

    /**
     * The keyword is sent under the query key "key".
     */
    suspend fun searchDappList(keyword: String): HttpListResult<DappModel> {
        return RxHttp.get("v1/dapp")
            .add("key", keyword)
            .toAwait<HttpListResult<DappModel>>()
            .await()
    }

    suspend fun obtainWalletAssetList(
        accounts: List<Account>,
    ):
            HttpListResult<TokenAssetsModel> {
        // Groups accounts by owner address so that each address is sent once, with all of its
        // chain indexes. For example, (A,1), (A,2) and (B,1) become [{address A, chain_indexes
        // ["1","2"]}, {address B, chain_indexes ["1"]}]. Repeated chain indexes under one address
        // are not removed.
        val accountMap = accounts.groupBy {
            it.ownerAddress
        }.map {
            mapOf(
                "address" to it.key,
                "chain_indexes" to
                        it.value.map { account -> account.chainIndex.toString() })
        }

        val map = mapOf("addresses" to accountMap)
        return RxHttp.postJson("v1/listTokenBalance")
            .addAll(map)
            .toAwait<HttpListResult<TokenAssetsModel>>()
            .await()
    }

    suspend fun syncReceivedTokensToWallet(accounts: List<Account>): HttpListResult<TokenModel> {
        // Groups the other way round from obtainWalletAssetList: by chain index, with distinct
        // owner addresses per chain. For example, (A,1), (B,1) and (A,1) become [{chain_index "1",
        // addresses [A,B]}].
        val accountMap = accounts.groupBy {
            it.chainIndex
        }.map {
            mapOf("chain_index" to it.key.toString(),
                "addresses" to it.value.map { account -> account.ownerAddress }.distinct())
        }
        val map = mapOf("chains" to accountMap)
        return RxHttp.postJson("v1/queryTxLatestToken")
            .addAll(map)
            .toAwait<HttpListResult<TokenModel>>()
            .await()
    }

    suspend fun obtainApprovalAddressGroupList(accounts: List<Account>):
            HttpListResult<ApprovalAddressModel> {
        // Builds one {chain_index, address} entry per account, with no grouping or deduplication.
        // run wraps the list as {"addresses": [...]}.
        val map = accounts.map {
            mapOf("chain_index" to it.chainIndex.toString(),
                "address" to it.ownerAddress)
        }.run {
            mapOf("addresses" to this)
        }
        return RxHttp.postJson("v1/dapp/approved_addresses")
            .addAll(map)
            .toAwait<HttpListResult<ApprovalAddressModel>>()
            .await()
    }

    suspend fun obtainApprovalDappListByWalletAddress(
        ownerAddress: String,
        chainIndex: Int,
    ): ApprovalAddressDappModel {
        // Sends a single owner address and chain as a flat body; the response is one model, not a
        // list.
        val address = mapOf("address" to ownerAddress,
            "chain_index" to chainIndex.toString())
        return RxHttp.postJson("v1/dapp/address/approval")
            .addAll(address)
            .toAwait<ApprovalAddressDappModel>()
            .await()
    }

    suspend fun obtainApprovalDappGroupList(accounts: List<Account>):
            HttpListResult<ApprovalDappGroupModel> {
        // Builds the same per-account entries as obtainApprovalAddressGroupList, but posts them to
        // the plural approval endpoint.
        val map = accounts.map {
            mapOf("chain_index" to it.chainIndex.toString(),
                "address" to it.ownerAddress)
        }
        val paramMap = mapOf("addresses" to map)
        return RxHttp.postJson("v1/dapp/addresses/approval")
            .addAll(paramMap)
            .toAwait<HttpListResult<ApprovalDappGroupModel>>()
            .await()

    }

    suspend fun obtainApprovalDappDetailBySpenderAddress(
        ownerAddress: List<String>,
        spenderAddress: String,
        chainIndex: Int,
    ):
            HttpListResult<ApprovalDappInfoModel> {
        // Sends one spender against several owner addresses on one chain. The addresses are sent
        // as a JSON array.
        val map = mapOf("spender_address" to spenderAddress,
            "chain_index" to chainIndex.toString(),
            "addresses" to ownerAddress)
        return RxHttp.postJson("v1/dapp/blockchain/approval")
            .addAll(map)
            .toAwait<HttpListResult<ApprovalDappInfoModel>>()
            .await()
    }

    /**
     * The response is parsed as Any, so callers get no typed fields from it.
     */
    suspend fun reportInternalTxn(txn: String, chainIndex: Int): Any {
        val map = mapOf("txn" to txn, "chain_index" to chainIndex.toString())
        return RxHttp.postJson("v1/reportInternalTxn")
            .addAll(map)
            .toAwait<Any>()
            .await()
    }

    /**
     * GET with no parameters; the response is parsed as a list of swap tokens.
     */
    suspend fun obtainSwapConfigList()
            : HttpListResult<SwapTokenModel> {
        return RxHttp.get("v1/swap/token/hot")
            .toAwait<HttpListResult<SwapTokenModel>>()
            .await()
    }

    /**
     * Uses the same list of chain configs model as obtainChainConfigList, but from the swap
     * network endpoint.
     */
    suspend fun obtainSwapChainList(): HttpListResult<ChainConfigModel> {
        return RxHttp.get("v1/swap/blockchain_network")
            .toAwait<HttpListResult<ChainConfigModel>>()
            .await()
    }

    suspend fun obtainSwapSearchTokenList(
        chainIndex: Int,
        keywords: String,
    ):
            HttpListResult<SwapTokenModel> {
        // Unlike most calls here, chain_index goes in as the Int value, not as a stringified one.
        val paramsMap = mapOf("chain_index" to chainIndex,
            "search_key" to keywords)
        return RxHttp.get("v1/swap/token")
            .addAll(paramsMap)
            .toAwait<HttpListResult<SwapTokenModel>>()
            .await()
    }

    suspend fun obtainSwapQuote(
        fromTokenAmount: BigInteger,
        slippage: String,
        swapFromToken: SwapTokenModel,
        swapToToken: SwapTokenModel,
        receiveAddress: String,
    ): HttpListResult<SwapQuoteModel> {
        // The source amount is the BigInteger's decimal string, so very large values keep full
        // precision. The receiving side uses receiveAddress, not the target token's
        // wallet_address, and carries no amount.
        val paramMap = mapOf(
            "from" to mapOf("token_address" to swapFromToken.address,
                "address" to swapFromToken.wallet_address,
                "chain_index" to swapFromToken.chain_index,
                "amount" to fromTokenAmount.toString()),
            "to" to mapOf("token_address" to swapToToken.address,
                "address" to receiveAddress,
                "chain_index" to swapToToken.chain_index),
            "slippage" to slippage,
        )
        return RxHttp.postJson("v1/swap/multi_quote")
            .addAll(paramMap)
            .toAwait<HttpListResult<SwapQuoteModel>>()
            .await()
    }

    /**
     * Needs a quote from obtainSwapQuote. Pass the same tokens, amount and receive address that
     * were quoted so the request matches that quote.
     */
    suspend fun obtainSwapInfo(
        quoteModel: SwapQuoteModel,
        fromTokenAmount: BigInteger,
        swapFromToken: SwapTokenModel,
        swapToToken: SwapTokenModel,
        receiveAddress: String,
    ): SwapInfoModel {
        // Repeats the quote's from block. The to amount is the quote's min_receive_token_amount,
        // and slippage, dex and path are taken from the quote rather than from the user's input.
        val paramMap = mapOf(
            "from" to mapOf("token_address" to swapFromToken.address,
                "address" to swapFromToken.wallet_address,
                "chain_index" to swapFromToken.chain_index,
                "amount" to fromTokenAmount.toString()),
            "to" to mapOf("token_address" to swapToToken.address,
                "address" to receiveAddress,
                "amount" to quoteModel.min_receive_token_amount,
                "chain_index" to swapToToken.chain_index),
            "slippage" to quoteModel.slippage,
            "dex" to quoteModel.dex,
            "path" to quoteModel.path
        )
        return RxHttp.postJson("v1/swap")
            .addAll(paramMap)
            .toAwait<SwapInfoModel>()
            .await()
    }

    /**
     * Does not suspend and sends nothing; it only builds the JSON string that uploadSwapInfo
     * posts.
     */
    fun obtainUploadSwapData(
        swapFromToken: SwapTokenModel,
        swapToToken: SwapTokenModel,
        swapInfoModel: SwapInfoModel,
        swapQuoteModel: SwapQuoteModel,
        transactionResultModel: TransactionResultModel,
        receiveAddress: String,
        fromTokenAmount: BigInteger,
    ): String {
        // Builds the whole record with status "pending", finished_at "0" and a single details
        // entry for the source chain's tx hash. swapped_at is in whole seconds by integer
        // division, so 5250 ms becomes 5. The to amount is the quote's minimum receive amount, and
        // gas_fee is stringified.
        return Gson().toJson(
            mapOf(
                "from" to mapOf(
                    "token_address" to swapFromToken.address, "address" to swapFromToken.wallet_address, "chain_index" to swapFromToken.chain_index, "amount" to fromTokenAmount.toString(), "token_logo" to swapFromToken.logo_url, "symbol" to swapFromToken.symbol, "decimals" to swapFromToken.decimals
                ), "to" to mapOf(
                    "token_address" to swapToToken.address, "address" to receiveAddress
                    , "amount" to swapQuoteModel.min_receive_token_amount, "chain_index" to swapToToken.chain_index, "token_logo" to swapToToken.logo_url
                    , "symbol" to swapToToken.symbol, "decimals" to swapToToken.decimals
                ), "slippage" to swapQuoteModel.slippage, "dex" to swapQuoteModel.dex, "path" to swapQuoteModel.path, "hash" to transactionResultModel.txHash, "approval_hash" to transactionResultModel.approveHash, "swap_price" to swapInfoModel.swap_price, "fee_rate" to swapQuoteModel.fee_rate, "gas_fee" to swapInfoModel.gasFee.toString(), "swapped_at" to System.currentTimeMillis() / 1000, "estimated_time" to swapQuoteModel.estimated_time, "order_id" to swapInfoModel.order_id, "status" to "pending", "finished_at" to "0", "details" to listOf(
                    mapOf("chain_index" to swapFromToken.chain_index, "hash" to transactionResultModel.txHash, "status" to "pending")
                )
            )
        )
    }


    /**
     * Posts the JSON string from obtainUploadSwapData, whose fields are added to the body as they
     * stand.
     */
    suspend fun uploadSwapInfo(swapData: String): SwapInfoModel {
        return RxHttp.postJson("v1/swap/record")
            .addAll(swapData)
            .toAwait<SwapInfoModel>()
            .await()
    }

    suspend fun obtainSwapRecord(page: Int, accounts: List<Account>): HttpListResult<SwapRecord> {
        // Collects every account's owner address. The same address on several chains is sent more
        // than once, because the list is not deduplicated.
        val addressList = accounts.map { it.ownerAddress }
        val pareMap =
            mapOf("addresses" to addressList, "page" to "$page", "limit" to "$limit")
        return RxHttp.postJson("v1/swap/record/list")
            .addAll(pareMap)
            .toAwait<HttpListResult<SwapRecord>>()
            .await()
    }

    /**
     * The hash is interpolated straight into the path rather than filled in through addPath.
     */
    suspend fun obtainSwapDetail(hash: String): SwapRecord {
        return RxHttp.get("v1/swap/record/$hash")
            .toAwait<SwapRecord>().await()
    }

    /**
     * GET with no parameters, parsed as a list of recharge token models.
     */
    suspend fun obtainRechargeTokenList(): HttpListResult<RechargeTokenModel> {
        return RxHttp.get("v1/gaspool/deposit_tokens")
            .toAwait<HttpListResult<RechargeTokenModel>>()
            .await()
    }

    /**
     * The chain index is stringified into the single query parameter.
     */
    suspend fun obtainFeePayer(chainIndex: Int): FeePayerModel {
        val map = mapOf("chain_index" to chainIndex.toString())
        return RxHttp.get("v1/gaspool/paymaster")
            .addAll(map)
            .toAwait<FeePayerModel>()
            .await()
    }

    suspend fun sendGasPoolTransaction(chainIndex: Int,
                                       raw_tx: String,
                                       tx_type: String): GasPoolTransactionResultModel {
        // Forwards the caller's raw transaction string and type unchanged, with the chain index as
        // a string.
        val map = mapOf("chain_index" to chainIndex.toString(),
            "raw_tx" to raw_tx,
            "tx_type" to tx_type)
        return RxHttp.postJson("v1/gaspool/send_tx")
            .addAll(map)
            .toAwait<GasPoolTransactionResultModel>()
            .await()
    }

    /**
     * Queries the balance for one wallet_id.
     */
    suspend fun obtainGasPoolBalance(wallet_id: String): GasPoolModel {
        val map = mapOf("wallet_id" to wallet_id)
        return RxHttp.get("v1/gaspool/balance")
            .addAll(map)
            .toAwait<GasPoolModel>()
            .await()
    }

    suspend fun obtainGasPoolCashFlowRecord(wallet_id: String,
                                            page: Int,
                                            limit: Int): GasPoolCashFlowRecordModel {
        // page and limit go in as Int values, and limit comes from the caller rather than the
        // object field.
        val map = mapOf("wallet_id" to wallet_id,
            "page" to page,
            "limit" to limit)
        return RxHttp.get("v1/gaspool/cash_flow_records")
            .addAll(map)
            .toAwait<GasPoolCashFlowRecordModel>()
            .await()
    }

    suspend fun obtainGasPoolConsumeRecord(wallet_id: String,
                                           page: Int,
                                           limit: Int): HttpListResult<GasPoolConsumeRecordModel> {
        // Same parameters as the cash flow query. The consume records come back as a list wrapper,
        // while cash flow returns a single model.
        val map = mapOf("wallet_id" to wallet_id,
            "page" to page,
            "limit" to limit)
        return RxHttp.get("v1/gaspool/consume_records")
            .addAll(map)
            .toAwait<HttpListResult<GasPoolConsumeRecordModel>>()
            .await()
    }

    suspend fun obtainAppVersion(): AppVersionModel {
        // app_type is fixed to android, so the lookup always targets that platform.
        val map = mapOf("app_type" to "android")
        return RxHttp.get("v1/app-versions/latest")
            .addAll(map)
            .toAwait<AppVersionModel>()
            .await()
    }

    /**
     * GET with no parameters, parsed as one config model.
     */
    suspend fun obtainRpcConfig(): RpcConfigModel {
        return RxHttp.get("v1/app/config")
            .toAwait<RpcConfigModel>()
            .await()
    }

    /**
     * Fetches the guide categories with no parameters.
     */
    suspend fun obtainUserGuideList(): HttpListResult<UserGuideModel> {
        return RxHttp.get("v1/user-guide-categories")
            .toAwait<HttpListResult<UserGuideModel>>()
            .await()
    }

    /**
     * The category id is sent as the category_id query value.
     */
    suspend fun obtainUserGuideCategoryList(id: String): HttpListResult<UserGuideCategoryModel> {
        return RxHttp.get("v1/user-guides")
            .add("category_id", id)
            .toAwait<HttpListResult<UserGuideCategoryModel>>()
            .await()
    }

    /**
     * The search text goes under the key keyword.
     */
    suspend fun obtainUserGuideSearchList(keyword: String): HttpListResult<UserGuideCategoryModel> {
        return RxHttp.get("v1/user-guides/search")
            .add("keyword", keyword)
            .toAwait<HttpListResult<UserGuideCategoryModel>>()
            .await()
    }

    suspend fun obtainUserGuideDetail(id: String): HttpListResult<UserGuideDetailModel> {
        // The id fills the {id} placeholder in the path.
        return RxHttp.get("v1/user-guides/{id}/contents",)
            .addPath("id", id)
            .toAwait<HttpListResult<UserGuideDetailModel>>()
            .await()
    }

    /**
     * GET with no parameters, parsed as a list of voucher token models.
     */
    suspend fun obtainVoucherTokenList(): HttpListResult<VoucherTokenModel> {
        return RxHttp.get("v1/voucher/token")
            .toAwait<HttpListResult<VoucherTokenModel>>()
            .await()
    }

    suspend fun obtainVoucherExchangeInfo(nickname: String,
                                          code: String): AppResponse<VoucherInfoModel> {
        // Nickname and code go as query parameters. The response is parsed as an AppResponse
        // wrapper, unlike the HttpResult and HttpListResult types used elsewhere.
        val map = mapOf("nickname" to nickname,
            "code" to code)
        return RxHttp.get("v1/voucher")
            .addAll(map)
            .toAwait<AppResponse<VoucherInfoModel>>()
            .await()
    }

    suspend fun obtainVoucherRedeem(nickname: String,
                                    code: String,
                                    chainIndex: Int,
                                    ownerAddress: String): Any {
        // Redeems to one owner address on one chain, with the chain index stringified. The
        // response is parsed as Any.
        val map = mapOf("nickname" to nickname,
            "code" to code,
            "chain_index" to chainIndex.toString(),
            "address" to ownerAddress)
        return RxHttp.postJson("v1/voucher/redeem")
            .addAll(map)
            .toAwait<Any>()
            .await()
    }

    suspend fun obtainVoucherRecord(page: Int,
                                    accountList: List<Account>): HttpListResult<VoucherRecordModel> {
        // Sends every account's owner address with the page and the object's limit of 20.
        // Duplicates are kept, because map does not deduplicate and toList only copies.
        val addressList = accountList.map { it.ownerAddress }.toList()
        val paraMap =
            mapOf("addresses" to addressList, "page" to "${page}", "limit" to "${limit}")
        return RxHttp.postJson("v1/voucher/record")
            .addAll(paraMap)
            .toAwait<HttpListResult<VoucherRecordModel>>()
            .await()

    }
}
