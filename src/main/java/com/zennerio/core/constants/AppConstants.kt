/*
 * Namespace object whose one member, LoadingStatus, lists the values a loading state can carry:
 * the generic progress values first, then specific update and result kinds.
 */
package com.zennerio.core.constants

object AppConstants {

    /**
     * What a view model reports to its screen through loadState.
     */
    enum class LoadingStatus {
        LOADING,
        SUCCESS,
        FAILURE,
        COMPLETE,
        UPDATE_CURRENCY_RATE,
        UPDATE_COIN_PRICE,
        UPDATE_COIN_LINE,
        UPDATE_CHAIN_CONFIG,
        IMPORT_ASSET_TOKEN,
        ENERGY_RENTING,
        UPDATE_DAPP_COLLECT_STATUS,
        UPDATE_DAPP_HISTORY_STATUS,
        ADD_BOOK_SUCCESS,
        UPDATE_BOOK_SUCCESS,
        DELETE_BOOK_SUCCESS,
        DELETE_ACCOUNT_SUCCESS,
    }
}
