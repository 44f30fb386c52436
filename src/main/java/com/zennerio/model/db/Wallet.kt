package com.zennerio.model.db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.drake.brv.item.ItemDrag
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * 钱包数据实体类，用于记录每个钱包的详细信息
 */
@Parcelize
@Entity(tableName = "wallet")
data class Wallet(
    /**
     * 钱包的唯一标识符，主键
     */
    @PrimaryKey
    var id: String = "",
    /**
     * 钱包的名称
     */
    var name: String = "",
    /**
     * 钱包的 logo
     */
    var logo: String = "",
    /**
     * 私钥索引
     */
    var privateKeyIndex: Int = 0,
    /**
     * 备份状态
     * - false：未备份
     * - true：已备份
     */
    var backUpState: Boolean = false,
    /**
     * 钱包的密钥（私钥或助记词）
     */
    var keys: String = "",
    /**
     * 钱包类型
     */
    var walletType: Int = 0,
    /**
     * 钱包排序位置（拖动排序功能）
     */
    var sort: Int = 0,
    /**
     * 当前激活的钱包地址
     */
    var address: String = "",
    /**
     * 钱包地址类型，默认为 "EVM"
     */
    var addressType: String = "EVM",
    /**
     * 地址所属链的索引
     */
    var addressChainIndex: Int = 60,
    /**
     * 拖拽方向
     */
    override var itemOrientationDrag: Int = 15,
    /**
     * 钱包总价值
     */
    var walletTotalValue: BigDecimal = BigDecimal.ZERO
) : ItemDrag, Parcelable
