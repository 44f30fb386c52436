/*
 * Encodes and decodes call data for approve(address,uint256) with web3j: one function builds the
 * call from spender and amount, the other strips the selector and reads both parameters back.
 */
package com.zennerio.core.ext

import java.math.BigInteger
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.generated.Uint256

/// 编码授权abi
fun encodeApproveAbi(spenderAddress: String, approveAmount: BigInteger): String {
    // FunctionEncoder.encode returns 0x-prefixed hex, made of the 4-byte approve selector followed
    // by one 32-byte word for the spender and one for the amount.
    val function = Function(
        "approve",
        listOf(Address(spenderAddress), Uint256(approveAmount)),
        emptyList()
    )
    return FunctionEncoder.encode(function)
}

/// 解码授权abi编码
fun String.decodeApproveAbi(): MutableList<Type<Any>> {
    val encodeStr = this.removePrefix("0x")
    val function: Function = Function(
        "approve",
        listOf(Address.DEFAULT),
        listOf<TypeReference<*>>(
            object : TypeReference<Address?>() {},
            object : TypeReference<Uint256?>() {})
    )

    // 跳过4字节函数选择器，提取参数部分的字符串
    val paramDataStr = encodeStr.substring(8)
    // The 8 hex characters skipped above are the selector, and decoding uses only the output
    // references, so the list holds the spender Address first and the Uint256 amount second.
    val decode = FunctionReturnDecoder.decode(paramDataStr, function.outputParameters)
    return decode
}
