/*
 * Sealed request states: Success carries data, Error an HttpResponseException, and the
 * Nothing-typed loading objects fit any ResultResponse<T>.
 */
package com.zennerio.model.repsonse

sealed class ResultResponse<out T> {

    data class Success<out T>(val data: T) : ResultResponse<T>()

    object dismissLoading : ResultResponse<Nothing>()

    object Loading : ResultResponse<Nothing>()

    data class Error(val exception: HttpResponseException) : ResultResponse<Nothing>()
}
