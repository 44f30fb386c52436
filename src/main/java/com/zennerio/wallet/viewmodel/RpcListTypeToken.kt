/*
 * Subclassing TypeToken keeps List<RpcModel> as a runtime type that Gson can read.
 */
package com.zennerio.wallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.zennerio.model.repsonse.RpcModel

private class RpcListTypeToken : TypeToken<List<RpcModel>>()
