package com.zennerio.model.db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 交易记录数据实体类，用于记录每笔交易的详细信息
 */
@Parcelize
@Entity(tableName = "transactionRecord")
data class TransactionRecord(
    /**
     * 本地数据库ID
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    /**
     * 区块链交易的唯一标识，通常是交易的 hash
     */
    val txn: String,
    /**
     * 发送方地址
     */
    val from_address: String,
    /**
     * 接收方地址
     */
    val to_address: String,
    /**
     * 代币数量
     */
    val value: String,
    /**
     * 燃料费（Gas Fee）
     */
    var fee: String,
    /**
     * 交易方法，默认为 "transfer"
     */
    val method: String = "transfer",
    /**
     * 程序 ID
     */
    val program_id: String,
    /**
     * 交易时间
     */
    var timestamp: String,
    /**
     * 交易状态，默认为 "pending"
     */
    var status: String = "pending",
    /**
     * 所在区块高度
     */
    var block_number: String? = null,
    /**
     * 交易所属链的索引
     */
    val chain_index: Int,
    /**
     * 被授权方地址
     */
    val spender_address: String? = null,
) : Parcelable {

    /**
     * Gas 池详情，不参与序列化
     */
    @IgnoredOnParcel
    var gaspool: GasPoolDetailModel? = null
}
