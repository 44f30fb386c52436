/*
 * Home entry holding an optional topic and category, both null by default.
 */
package com.zennerio.model.repsonse

data class DappHomeModel(
    val topic: DappTopicModel? = null,
    val category: DappCategoryModel? = null
)
