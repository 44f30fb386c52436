package com.zennerio.model.repsonse

/**
 * dapp 分类
 */
data class DappCategoryModel(
    val name: String = "",
    val summary: String = "",
    val dapps: MutableList<DappModel> = mutableListOf()
)
