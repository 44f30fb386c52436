package com.zennerio.model

/**
 * Swap 常见问题model
 */
class SwapFAQ constructor(
    val title: String,
    var content: String,
    /*是否展开*/
    var isExpand: Boolean = false,
)
