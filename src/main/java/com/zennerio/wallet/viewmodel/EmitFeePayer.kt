/*
 * Publishes a fee-payer string by emitting it into the view model's _feePayer.
 */
package com.zennerio.wallet.viewmodel

suspend fun GasPoolViewModel.emitFeePayer(feePayer:String){
    _feePayer.emit(feePayer)
}
