/*
 * Converts token amounts between on-chain smallest units and readable decimals, and formats
 * balances, prices, volumes and asset totals as display strings. Fiat values come from two lists
 * in WalletConfigHelper: a coin price list matched by contract address and chain index, and a
 * currency config list matched by the id from obtainCurrency(). A missing price counts as "0", a
 * missing currency gives rate 1.0 and unit "$". Most formatters cut digits with setScale before
 * DecimalFormat, so the pattern only adds grouping and bounds fraction digits, while the gas
 * formatters round up instead.
 */
package com.zennerio.core.ext

import com.zennerio.core.helper.ConvertHelper
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Token
import com.zennerio.model.db.TokenSum
import com.zennerio.model.repsonse.CoinPriceModel
import com.zennerio.model.repsonse.CurrencyConfigModel
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 对余额单位处理
 */
fun BigInteger.toBalance(decimals: Int, scale: Int = 8, pattern: String = "#,###,##0.########"): String {
    // The amount is cut to scale digits with RoundingMode.DOWN before formatting, so the pattern's
    // eight optional fraction digits never round it a second time.
    return DecimalFormat(pattern).format(this.fromTokenSmallestUnit(decimals, scale))
}


/**
 * 对首页余额单位处理
 */
fun BigInteger.toHomeBalance(decimals: Int, pattern: String = "#,###,##0.########"): String {
    val value = this.toString().fromTokenSmallestUnit(decimals)
    // Amounts of at least 0.0001 keep 4 truncated decimals, and smaller ones keep 6, so that tiny
    // balances still show a digit: 0.00005678 becomes "0.000056".
    return if (value.toDouble() >= 0.0001) {
        DecimalFormat(pattern).format(value.setScale(4, RoundingMode.DOWN).stripTrailingZeros())
    } else {
        DecimalFormat(pattern).format(value.setScale(6, RoundingMode.DOWN).stripTrailingZeros())
    }
}


/**
 * 将区块链上的最小单位转换为用户可读的正常单位数值
 * @param this ERC-20代币的原始单位，例如 "1000000000"
 * @param decimals 代币配置的精度位数
 * @return 转换后的用户可读单位数值，例如 "1.0"
 */
fun BigInteger.fromTokenSmallestUnit(
    decimals: Int,
    scale: Int = 8,
    roundingMode: RoundingMode = RoundingMode.DOWN
): BigDecimal {
    // With RoundingMode.DOWN the readable value is never shown larger than the balance held, and
    // stripTrailingZeros makes 1.50000000 come out as 1.5.
    return ConvertHelper.fromBaseCoin(this.toString(), decimals)
        .setScale(scale, roundingMode).stripTrailingZeros()
}

/**
 * 将数值字符串截断为最多8位小数，并去除末尾零值
 * @param this 数值字符串，例如 "1.123456789"
 * @return 截断后的字符串，例如 "1.12345678"
 */
fun String.toTokenScale(): String {
    // Throws NumberFormatException when the string is not a valid decimal number.
    return BigDecimal(this).setScale(8, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
}

/**
 * 将用户可读的正常单位字符串转换为区块链上的最小单位
 * @param this 用户可读的正常单位字符串，例如 "1.0"
 * @param decimals 代币配置的精度位数
 * @return 转换后的区块链上的最小单位，例如 "1000000000"
 */
fun String.toTokenSmallestUnit(decimals: Int): BigDecimal {
    return ConvertHelper.toBaseCoin(this, decimals)
}

/**
 * 将区块链上的最小单位转换为用户可读的正常单位数值
 * @param this ERC-20代币的原始单位，例如 "1000000000"
 * @param decimals 代币配置的精度位数
 * @return 转换后的用户可读单位数值，例如 "1.0"
 */
fun String.fromTokenSmallestUnit(decimals: Int): BigDecimal {
    return ConvertHelper.fromBaseCoin(this, decimals)
}

/**
 * 创建一个扩展函数toChange
 * @param scale 小数点精度,默认为2
 * @return 格式化的字符串，如：1.23
 */
fun Double.toChange(scale: Int = 2): String {
    // BigDecimal(Double) takes the exact binary value of the double, so a value such as 1.005,
    // stored as slightly below 1.005, gives "1.00" and not "1.01".
    return BigDecimal(this).setScale(scale, RoundingMode.HALF_UP).toPlainString()
}


fun getPrice(chainIndex: Int, contractAddress: String): Pair<String, BigDecimal> {
    /**
     * 获取市场价格
     * obtainCoinPriceList 实时价格数据
     */
    val priceModel = WalletConfigHelper.obtainCoinPriceList()
        .firstOrNull {
            // Addresses are compared without regard to case, and the chain index must match as
            // well. The first matching entry is used.
            it.address.equals(contractAddress, ignoreCase = true)
                    && it.chain_index == chainIndex
        }
    // A token without a price entry is valued at zero, so it adds nothing to any total.
    val price = priceModel?.price ?: "0"

    /**
     * 获取法币兑换率
     */
    val curModel = WalletConfigHelper.obtainCurrencyConfigList()
        .firstOrNull {
            // The currency id is read again for each config entry tested, and if no entry matches,
            // curModel is null.
            it.id == WalletConfigHelper.obtainCurrency()
        }
    // BigDecimal.valueOf uses the double's shortest decimal text, so a rate of 7.1 multiplies as
    // exactly 7.1.
    val marketPrice = BigDecimal(price).multiply(BigDecimal.valueOf(curModel?.rate ?: 1.0))
    val priceUnit = curModel?.unit ?: "$"

    // first is the currency unit and second is the unrounded fiat price per whole token.
    return Pair(priceUnit, marketPrice)
}


/**
 * 金额扩展函数
 * @return 返回结果例如："$1"
 * 的值被转换为String后，根据其大小，格式化输出。
 * 如果大于等于1，则输出带有两位小数的格式，否则输出带有小数点的格式。
 */
fun String.toMarketPrice(pattern: String = "#,###,##0.##"): String {

    /**
     * 获取法币兑换率
     */
    val curModel = WalletConfigHelper.obtainCurrencyConfigList()
        .firstOrNull {
            it.id == WalletConfigHelper.obtainCurrency()
        }
    val marketPrice = BigDecimal(this).multiply(BigDecimal.valueOf(curModel?.rate ?: 1.0))
    val priceUnit = curModel?.unit ?: "$"
    // The branch is chosen by the value before the rate is applied, so a price of 0.5 at a rate of
    // 7 goes through formatDecimalPoint even though the converted value is 3.5.
    val formatStr = if (this.toDouble() >= 1) {
        priceUnit + DecimalFormat(pattern).format(
            marketPrice.setScale(2, RoundingMode.DOWN).stripTrailingZeros()
        )
    } else {
        priceUnit + marketPrice.formatDecimalPoint()
    }
    return formatStr
}

/**
 * 将USD数值按法币兑换率转换为带单位的字符串
 * @param this 要转换的数字
 * @return 带法币单位的字符串
 */
fun Double.toUsdRate(): String {
    /**
     * 获取法币兑换率
     */
    val curModel = WalletConfigHelper.obtainCurrencyConfigList()
        .firstOrNull {
            it.id == WalletConfigHelper.obtainCurrency()
        }
    val marketPrice = BigDecimal(this).multiply(BigDecimal.valueOf(curModel?.rate ?: 1.0))
    val priceUnit = curModel?.unit ?: "$"

    // Unlike the other price formatters, this rounds HALF_UP and adds no grouping separators.
    return priceUnit + marketPrice.setScale(2, RoundingMode.HALF_UP).toPlainString()
}


/**
 * 对价格单位处理
 */
fun toPrice(chainIndex: Int, contractAddress: String, pattern: String = "#,###,##0.##"): String {
    val res = getPrice(chainIndex, contractAddress)
    val priceUnit = res.first
    // The branch here is chosen by the converted price, and values of 1 or more are cut to 2
    // decimals.
    return priceUnit + if (res.second.toDouble() >= 1) {
        DecimalFormat(pattern).format(res.second.setScale(2, RoundingMode.DOWN).stripTrailingZeros())
    } else {
        res.second.formatDecimalPoint()
    }
}

/**
 * 格式化交易量，按K/M/B/T缩写
 *
 * @param pattern 可选参数，默认为"#,###,##0.##"，用于指定字符串格式
 * @return 返回格式化后的字符串
 */
fun String.toVol(pattern: String = "#,###,##0.##"): String {
    /**
     * 获取法币兑换率
     */
    val curModel = WalletConfigHelper.obtainCurrencyConfigList()
        .firstOrNull {
            it.id == WalletConfigHelper.obtainCurrency()
        }
    // The amount becomes a Double here, so each bracket divides in floating point and then
    // rebuilds a BigDecimal from the quotient's text.
    val amount = BigDecimal(this).multiply(BigDecimal.valueOf(curModel?.rate ?: 1.0)).toDouble()
    val priceUnit = curModel?.unit ?: "$"

    return when {
        // Example: 1,234,567 falls in the next bracket, 1.234567 rounds HALF_UP to 1.23, and the
        // result is "$1.23M".
        amount >= 1_000 && amount < 1_000_000 -> {
            priceUnit + DecimalFormat(pattern).format(
                BigDecimal(
                    (amount / 1_000).toString()
                ).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
            ) + "K"
        }

        amount >= 1_000_000 && amount < 1_000_000_000 -> {
            priceUnit + DecimalFormat(pattern).format(
                BigDecimal(
                    (amount / 1_000_000).toString()
                ).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
            ) + "M"
        }

        amount >= 1_000_000_000 && amount < 1_000_000_000_000 -> {
            priceUnit + DecimalFormat(pattern).format(
                BigDecimal(
                    (amount / 1_000_000_000).toString()
                ).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
            ) + "B"
        }

        // There is no bracket above T, so 5e15 shows as "$5,000T".
        amount >= 1_000_000_000_000 -> {
            priceUnit + DecimalFormat(pattern).format(
                BigDecimal(
                    (amount / 1_000_000_000_000).toString()
                ).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
            ) + "T"
        }

        else -> {
            // Amounts below 1,000, including negatives, are truncated to 2 decimals instead of
            // rounded.
            priceUnit + DecimalFormat(pattern).format(
                BigDecimal(amount.toString()).setScale(
                    2,
                    RoundingMode.DOWN
                ).stripTrailingZeros()
            )
        }
    }
}

fun List<TokenSum>.toFormatWalletTotalValue(pattern: String = "#,###,##0.00"): String {
    val model = sumWalletTotalValue()
    // The pattern's two required fraction digits keep trailing zeros, so a total of 12.5 shows as
    // "12.50".
    return model.first + DecimalFormat(pattern).format(model.second.setScale(2, RoundingMode.DOWN))
}

/**
 * 计算合计资产（按币价）
 */
fun List<TokenSum>.sumWalletTotalValue(): Pair<String, BigDecimal> {
    // An empty list returns an empty symbol and ZERO.
    var symbol = ""
    var totalValue = BigDecimal.ZERO
    this.forEach { item ->
        val tokenPrice = getPrice(item.token.chainIndex, item.token.contractAddress.orEmpty())
        // Each item overwrites the symbol. The unit comes from the same currency lookup each time,
        // so the last item's unit is the one returned.
        symbol = tokenPrice.first
        val tokenValue = tokenPrice.second.multiply(
            item.totalBalance.toString().fromTokenSmallestUnit(item.token.decimals)
        )
        // Each token's value is its fiat unit price times its readable total balance, and no
        // rounding happens until the caller formats the sum.
        totalValue = totalValue.add(tokenValue)
    }
    return Pair(symbol, totalValue)
}

/**
 * 计算合计资产（按USD币价）
 */
fun List<TokenSum>.sumWalletTotalUsdValue(): BigDecimal {
    var totalValue = BigDecimal.ZERO
    // The price list is read once before the loop, and no exchange rate is applied, so the sum
    // stays in the list's own price units.
    val list = WalletConfigHelper.obtainCoinPriceList()

    this.forEach { item ->
        val model = list.firstOrNull {
            // A null contractAddress only matches an entry whose address is also null.
            it.address.equals(item.token.contractAddress, ignoreCase = true)
                    && it.chain_index == item.token.chainIndex
        }
        val price = model?.price ?: "0"
        val tokenPrice = BigDecimal(price)
        val tokenValue =
            tokenPrice.multiply(item.totalBalance.toString().fromTokenSmallestUnit(item.token.decimals))

        totalValue = totalValue.add(tokenValue)
    }
    return totalValue
}


/**
 * 计算某扩展链的同种币的合计资产（按币价）
 */
fun List<Token>.toFormatSumCoinTotalValue(
    scale: Int = 2,
    pattern: String = "#,###,##0.00"
): String {
    var symbol = ""
    var totalValue = BigDecimal.ZERO
    this.forEach { item ->
        val price = getPrice(item.chainIndex, item.contractAddress.orEmpty())
        val tokenValue = price.second.multiply(
            item.balance.toString().fromTokenSmallestUnit(item.decimals)
        )
        symbol = price.first
        totalValue = totalValue.add(tokenValue)
    }

    // Sums balance times fiat price over the tokens, and an empty list gives "" plus "0.00".
    return symbol + DecimalFormat(pattern).format(totalValue.setScale(scale, RoundingMode.DOWN))
}


/**
 * 某币资产 · 折合计价（按币价）
 */
fun toFormatCoinTotalValue(
    isNeedEqual: Boolean = false,
    chainIndex: Int,
    contractAddress: String,
    balance: BigInteger,
    decimals: Int,
    scale: Int = 2,
    pattern: String = "#,###,##0.00",
): String {
    val price = getPrice(chainIndex, contractAddress)
    val tokenValue = price.second.multiply(
        balance.toString().fromTokenSmallestUnit(decimals)
    )
    // isNeedEqual prefixes "≈" to mark the value as an estimate.
    val strEqual = if (isNeedEqual) "≈" else ""
    return strEqual + price.first + DecimalFormat(pattern).format(
        tokenValue.setScale(
            scale,
            RoundingMode.DOWN
        ).stripTrailingZeros()
    )
}


/**
 * USDT · 折合计价（按币价）
 */
fun toFormatUSDTTotalValue(
    isNeedEqual: Boolean = false,
    balance: BigInteger,
    decimals: Int,
    scale: Int = 2,
    pattern: String = "#,###,##0.00",
): String {

    /**
     * 获取法币兑换率
     */
    val curModel = WalletConfigHelper.obtainCurrencyConfigList()
        .firstOrNull {
            it.id == WalletConfigHelper.obtainCurrency()
        }
    val rate = curModel?.rate ?: 1.0

    val strEqual = if (isNeedEqual) "≈" else ""

    val priceUnit = curModel?.unit ?: "$"

    // The token is valued at one unit of the base currency, so its readable amount is multiplied
    // only by the exchange rate.
    val tokenValue = BigDecimal.valueOf(rate).multiply(
        balance.toString().fromTokenSmallestUnit(decimals)
    )
    return strEqual + priceUnit + DecimalFormat(pattern).format(
        tokenValue.setScale(
            scale,
            RoundingMode.DOWN
        ).stripTrailingZeros()
    )
}


/**
 * 某币资产 · 折合计价（按代币价格设置）
 */
fun toFormatCoinTotalValue(
    isNeedEqual: Boolean = false,
    price: String,
    amount: String,
    scale: Int = 2,
    pattern: String = "#,###,##0.00",
): String {

    /**
     * 获取法币兑换率
     */
    val curModel = WalletConfigHelper.obtainCurrencyConfigList()
        .firstOrNull {
            it.id == WalletConfigHelper.obtainCurrency()
        }
    // The given price string is converted by the rate first, and then multiplied by the amount
    // inside the format call.
    val tokenValue = BigDecimal(price).multiply(BigDecimal.valueOf(curModel?.rate ?: 1.0))
    val strEqual = if (isNeedEqual) "≈" else ""
    val priceUnit = curModel?.unit ?: "$"

    return strEqual + priceUnit + DecimalFormat(pattern).format(
        tokenValue.multiply(amount.toBigDecimal()).setScale(
            scale,
            RoundingMode.DOWN
        ).stripTrailingZeros()
    )
}

/**
 * 某币资产 · 折合计价（按币价）
 */
fun BigInteger.toCoinTotalValue(
    chainIndex: Int,
    contractAddress: String,
    decimals: Int,
    scale: Int = 2,
): BigDecimal {
    val price = getPrice(chainIndex, contractAddress)
    val tokenValue = price.second.multiply(
        this.toString().fromTokenSmallestUnit(decimals)
    )
    // Truncation to scale digits follows the multiplication, so no digits are lost before the
    // product is formed.
    return tokenValue.setScale(scale, RoundingMode.DOWN).stripTrailingZeros()
}


/**
 * 某币资产 · 折合计价（按币价）
 */
fun toCoinTotalValue(
    price: String,
    amount: String,
    scale: Int = 2,
): BigDecimal {
    /**
     * 获取法币兑换率
     */
    val curModel = WalletConfigHelper.obtainCurrencyConfigList()
        .firstOrNull {
            it.id == WalletConfigHelper.obtainCurrency()
        }
    // price and amount must both parse as decimals, or the call throws NumberFormatException.
    val tokenValue = BigDecimal(price).multiply(BigDecimal.valueOf(curModel?.rate ?: 1.0))
        .multiply(amount.toBigDecimal()).setScale(scale, RoundingMode.DOWN).stripTrailingZeros()
    return tokenValue
}


/**
 * 格式化usd总和
 */
fun BigDecimal.toFormatUsdTotalValue(pattern: String = "#,###,##0.00", scale: Int = 2): String {
    /**
     * 获取法币兑换率
     */
    val curModel = WalletConfigHelper.obtainCurrencyConfigList()
        .firstOrNull {
            it.id == WalletConfigHelper.obtainCurrency()
        }
    val tokenValue = this.multiply(BigDecimal.valueOf(curModel?.rate ?: 1.0))
    val priceUnit = curModel?.unit ?: "$"

    // The pattern's minimum of two fraction digits brings back the zeros that stripTrailingZeros
    // removed.
    return priceUnit + DecimalFormat(pattern).format(
        tokenValue.setScale(
            scale,
            RoundingMode.DOWN
        ).stripTrailingZeros()
    )
}

/**
 * 格式化价格总和
 */
fun BigDecimal.toFormatTotalValue(scale: Int = 5): String {
    /**
     * 获取法币兑换率
     */
    val curModel = WalletConfigHelper.obtainCurrencyConfigList()
        .firstOrNull {
            it.id == WalletConfigHelper.obtainCurrency()
        }
    val priceUnit = curModel?.unit ?: "$"
    // Only the unit is added here and no rate is applied, so the receiver must already be in the
    // display currency.
    return priceUnit + this.setScale(scale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
}

/**
 * 格式化带有小数点的字符串,如果小数点后连续的0超过3个，则显示为0.0{n}1234形式（n为0的个数）
 *
 * @param scale 格式化保留小数点位数，默认为4
 * @return 格式化后的字符串
 */
fun BigDecimal.formatDecimalPoint(scale: Int = 4): String {
    // stripTrailingZeros comes first, so zeros after the last significant digit cannot lengthen
    // the output.
    val fullString = this.stripTrailingZeros().toPlainString()
    val index = fullString.indexOf('.')
    // Integers and strings that end in the point are returned as they are.
    return if (index != -1 && index != fullString.length - 1) {
        var count = 0
        for (i in index + 1 until fullString.length) {
            if (fullString[i] == '0') {
                count++
            } else {
                break
            }
        }
        // Example: 0.000012345 has 4 zeros after the point, so up to 4 following digits are taken,
        // "1234", and the result is "0.0{4}1234" with literal braces. With 3 or fewer zeros, such
        // as 0.0012345, the value is cut to scale and gives "0.0012".
        if (count > 3) {
            // minOf caps the digit slice at the characters that are left, so a value with fewer
            // than 4 significant digits does not go out of bounds.
            val after = fullString.substring(index + 1 + count, index + 1 + count + minOf(4, fullString.length - (index + 1 + count)))
            return "0.0{$count}${after.trimEnd('0')}"
        } else {
            return BigDecimal(fullString).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
        }
    } else {
        fullString
    }
}


/**
 * 格式化GWEI
 */
fun BigDecimal.toGwei(): String {
    // Values of 1 or more keep exactly two decimals, trailing zeros included: 12.3 gives "12.30
    // Gwei", while 0.123456 gives "0.1234 Gwei".
    return if (this >= BigDecimal.ONE) {
        this.setScale(2, RoundingMode.DOWN).toPlainString() + " Gwei"
    } else {
        this.setScale(4, RoundingMode.DOWN).stripTrailingZeros()
            .toPlainString() + " Gwei"
    }
}

/**
 * 格式化并保留末尾零值
 */
fun BigDecimal.formatWithTrailingZeros(isNeedEqual: Boolean = true,scale: Int = 2,pattern: String = "#,###,##0.00"):String{

    val strEqual = if (isNeedEqual) "≈" else ""
    // No exchange rate is applied, and the unit comes from obtainCurrencyUnitById, not from the
    // config lookup used elsewhere. The value is truncated without stripping, so "0.00" always
    // shows two decimals.
    return strEqual + WalletConfigHelper.obtainCurrencyUnitById() + DecimalFormat(pattern).format(
        this.setScale(
            scale,
            RoundingMode.DOWN
        )
    )
}

/**
 * 某币GAS资产 · 折合计价（按币价）
 */
fun toFormatCoinGasTotalValue(
    isNeedEqual: Boolean = false,
    chainIndex: Int,
    contractAddress: String,
    balance: BigInteger,
    decimals: Int,
    pattern: String = "#,###,##0.#####",
): String {
    val price = getPrice(chainIndex, contractAddress)
    val strEqual = if (isNeedEqual) "≈" else ""
    val tempValue = price.second.multiply(
        balance.toString().fromTokenSmallestUnit(decimals)
    )

    // RoundingMode.UP rounds away from zero, so the shown fee is never below its true value: 0.123
    // gives 0.13, and 0.0123456 gives 0.01235.
    val tokenValue = if (tempValue.toDouble() >= 0.1) {
        tempValue.setScale(
            2,
            RoundingMode.UP
        ).stripTrailingZeros()
    } else {
        tempValue.setScale(
            5,
            RoundingMode.UP
        ).stripTrailingZeros()
    }

    return strEqual + price.first + DecimalFormat(pattern).format(tokenValue)
}


/**
 * USDT GAS资产 · 折合计价（按币价）
 */
fun toFormatUSDTGasTotalValue(
    isNeedEqual: Boolean = false,
    balance: BigInteger,
    decimals: Int,
    pattern: String = "#,###,##0.#####",
): String {
    /**
     * 获取法币兑换率
     */
    val curModel = WalletConfigHelper.obtainCurrencyConfigList()
        .firstOrNull {
            it.id == WalletConfigHelper.obtainCurrency()
        }
    val rate = curModel?.rate ?: 1.0

    val strEqual = if (isNeedEqual) "≈" else ""
    val priceUnit = curModel?.unit ?: "$"

    val tempValue = BigDecimal.valueOf(rate).multiply(
        balance.toString().fromTokenSmallestUnit(decimals)
    )
    // The threshold and the upward rounding are the same as in toFormatCoinGasTotalValue, but the
    // price here is the exchange rate alone.
    val tokenValue = if (tempValue.toDouble() >= 0.1) {
        tempValue.setScale(
            2,
            RoundingMode.UP
        ).stripTrailingZeros()
    } else {
        tempValue.setScale(
            5,
            RoundingMode.UP
        ).stripTrailingZeros()
    }
    return strEqual + priceUnit + DecimalFormat(pattern).format(tokenValue)
}

/**
 * 某币资产 · 按币价，转化USD资产
 */
fun BigInteger.toUsdGas(
    chainIndex: Int, decimals: Int
): BigDecimal {
    /**
     * 获取USD币价
     */
    val model = WalletConfigHelper.obtainCoinPriceList()
        .firstOrNull {
            // The entry with a null or empty address on this chain is used as the chain's own coin
            // price. The result is left in price-list units and is not converted by the rate.
            it.address.isNullOrEmpty() && it.chain_index == chainIndex
        }
    val price = model?.price ?: "0"
    return BigDecimal(price).multiply(this.toString().fromTokenSmallestUnit(decimals))
}
