/*
 * Names two calls, each holding a 0x-prefixed hex method identifier string.
 */
package com.zennerio.core.abi

enum class AbiMethod(val method: String) {
    transfer("0xa9059cbb"),
    approve("0x095ea7b3")
}
