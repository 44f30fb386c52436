/*
 * Language list entry with an integer icon and a mutable selection flag, unselected by default.
 */
package com.zennerio.model

data class LangModel(var icon: Int, var name: String, var symbol: String, var lang: String, var isSelect: Boolean = false)
