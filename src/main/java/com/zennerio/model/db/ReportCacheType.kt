/*
 * Lists report cache kinds; ReportCache stores the constant's name as its type.
 */
package com.zennerio.model.db

enum class ReportCacheType {
    SIGN_ADDRESS
}
