package com.zennerio.model.db

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigInteger

/**
 * Every field is mutable, so equality and hash change after edits; contractAddress may be null or
 * empty.
 */
@Parcelize
data class Token(
    var id: Int = 0,
    /*Token Symbol*/
    var symbol: String,
    /*Token logo*/
    var logoUrl: String?,
    var chainIndex: Int,
    /*Chain ID*/
    var chainId: String,
    /*序號ID*/
    var accountId: String,
    /*wallet Id*/
    var walletId: String,
    /*token 餘額*/
    var balance: BigInteger = BigInteger.ZERO,
    var decimals: Int,
    /*token 擁有者*/
    var ownerAddress:String,
    /*Contract Address*/
    var contractAddress: String? = "",
    /*受查詢Token的時間*/
    var date:Long,
    /*隱藏狀態*/
    var visibilityState:Int
) : Parcelable
