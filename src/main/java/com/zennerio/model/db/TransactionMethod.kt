/*
 * Lists four transaction kinds, with names kept in lowercase.
 */
package com.zennerio.model.db

enum class TransactionMethod {
    transfer, approval,tronrent,deposit
}
