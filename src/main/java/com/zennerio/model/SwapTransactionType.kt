package com.zennerio.model

/**
 * 交易选项
 */
class SwapTransactionType(
    val name: String, //交易选型标题
    var type: Int,  //交易类型
    var isSelect: Boolean = false    // 是否选中
)
