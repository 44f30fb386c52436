/*
 * Decodes hex EVM calldata into a tree of named parameters and collects the address parameters
 * found in that tree. decodeCalldataRecursive takes the first four bytes as a method id and looks
 * up a signature in a fixed table. It derives argument types from the signature text, maps each to
 * a web3j TypeReference through parseTypeReference, and decodes the rest with
 * FunctionReturnDecoder. A bytes parameter is decoded again as calldata. Each bytes[] element is
 * decoded as calldata when hasMethodId recognizes it, and otherwise as an address plus uint256
 * pair. extractAddresses then walks the resulting DecodedFunctionCall tree depth-first.
 */
package com.zennerio.core.abi

import com.zennerio.core.ext.toHexStringWith0x
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.DynamicArray
import org.web3j.abi.datatypes.DynamicBytes
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.abi.datatypes.generated.Uint8

/**
 * 支持对各类 EVM 类型（如 address, uint256, bytes, bytes[] 等）的解码，
 * 支持递归解析嵌套 payload
 */
object EvmCalldataDecoder {

    /**
     * methodId 与方法签名映射
     */
    private val abiFunctionMap = mapOf(
        // ERC20
        "a9059cbb" to "transfer(address,uint256)",
        "095ea7b3" to "approve(address,uint256)",
        "23b872dd" to "transferFrom(address,address,uint256)",
        "3593564c" to "execute(bytes,bytes[],uint256)",
        "18cbafe5" to "swapExactTokensForTokens(uint256,uint256,address[],address,uint256)",
        "38ed1739" to "swapExactETHForTokens(uint256,address[],address,uint256)",
    )

    /**
     * Returns the lookup table itself; keys are eight hex characters without 0x, and the
     * parenthesized part of each value drives decoding.
     */
    fun getAbiFunctionMap(): Map<String, String> = abiFunctionMap

    /**
     * 将 ABI 类型字符串转换为 TypeReference
     */
    fun parseTypeReference(typeStr: String): TypeReference<out Type<*>> {
        // Exact matches come first, so bytes[] and address[] are taken before the generic []
        // branch rejects other arrays; any other type, including tuples or spaced names, throws
        // IllegalArgumentException, which propagates out of decodeCalldataRecursive.
        return when {
            typeStr == "address" -> object : TypeReference<Address>() {}
            typeStr == "uint256" -> object : TypeReference<Uint256>() {}
            typeStr == "uint8" -> object : TypeReference<Uint8>() {}
            typeStr == "bytes" -> object : TypeReference<DynamicBytes>() {}
            typeStr == "bytes[]" -> object : TypeReference<DynamicArray<DynamicBytes>>() {}
            typeStr == "address[]" -> object : TypeReference<DynamicArray<Address>>() {}
            typeStr.endsWith("[]") -> {
                // 目前只支持 bytes[] 和 address[]，其他数组类型可扩展
                throw IllegalArgumentException("Array types except bytes[] and address[] are not supported yet: $typeStr")
            }
            else -> throw IllegalArgumentException("Unsupported type: $typeStr")
        }
    }

    /**
     * 判断 calldata 是否含有有效 methodId
     */
    fun hasMethodId(calldata: String): Boolean {
        // Needs the 0x prefix, at least eight hex characters after it, and a selector present in
        // the table; the lookup is case-sensitive, so uppercase hex is not recognized.
        return calldata.startsWith("0x") && calldata.length >= 10 && abiFunctionMap.containsKey(calldata.substring(2, 10))
    }

    /**
     * 递归解码 EVM calldata，支持 address/uint256/bytes/bytes[] 及嵌套 payload
     */
    fun decodeCalldataRecursive(calldata: String): DecodedFunctionCall? {
        // Unprefixed or too-short input yields null rather than a call, e.g. "0x1234" has 6
        // characters and returns null.
        if (!calldata.startsWith("0x") || calldata.length < 10) return null
        val methodId = calldata.substring(2, 10)
        // An unknown selector still returns a result carrying the id with a null signature and no
        // params, so callers can tell an unrecognized call from non-calldata.
        val signature = abiFunctionMap[methodId] ?: return DecodedFunctionCall(
            methodId = methodId,
            methodSignature = null,
            params = emptyList()
        )

        // Takes the text between the parentheses and splits it on commas, e.g.
        // "transfer(address,uint256)" gives [address, uint256]; an empty list stays empty instead
        // of becoming [""].
        val argTypes = signature.substringAfter("(").substringBefore(")").let {
            if (it.isBlank()) emptyList() else it.split(",")
        }
        // Everything after the 10-character "0x" plus selector prefix is the ABI-encoded argument
        // block.
        val encodedArgs = calldata.substring(10)
        val parsedTypeRefs = argTypes.map { parseTypeReference(it) }
        // The unchecked cast fits the decoder's parameter type; decoded values come back in
        // argTypes order, which the argTypes[idx] lookup below depends on.
        val decodedList = FunctionReturnDecoder.decode(encodedArgs, parsedTypeRefs as List<TypeReference<Type<*>>>)

        val paramDecodedList = decodedList.mapIndexed { idx, param ->
            val name = "param${idx + 1}"
            val type = argTypes[idx]
            val value = param.value
            when {
                // bytes 类型递归解析
                type == "bytes" -> {
                    // Turns the raw byte array back into 0x-hex so the same decoder can read it;
                    // toString is used only when the param is not DynamicBytes.
                    val hex = (param as? DynamicBytes)?.value?.let { it.toHexStringWith0x() } ?: value.toString()
                    // Recursion depth follows the nesting of bytes payloads; a payload shorter
                    // than four bytes gives a null nestedDecoded.
                    val nested = decodeCalldataRecursive(hex)
                    ParamWithDecodedValue(
                        name = name,
                        type = type,
                        value = value,
                        nestedDecoded = nested
                    )
                }
                // bytes[] 类型递归解析
                type == "bytes[]" -> {
                    // The decoded bytes[] value is the list of DynamicBytes elements; any other
                    // value is treated as empty.
                    val arr = value as? List<*> ?: listOf<DynamicBytes>()
                    val hexList = arr.mapNotNull {
                        (it as? DynamicBytes)?.value?.let { b -> b.toHexStringWith0x() }
                    }
                    // Each element maps to exactly one nested call, so element order is preserved.
                    val nestedList = hexList.map {
                        // 兼容非 function call 的 bytes
                        if (hasMethodId(it)) {
                            decodeCalldataRecursive(it)
                        } else {
                            // fallback: 尝试手动解出 address + uint256
                            val decodedTypes = listOf(object : TypeReference<Address>() {}, object : TypeReference<Uint256>() {})
                            // Here the 0x is stripped before decoding, matching the unprefixed
                            // block passed at the top level; type names come from the decoded
                            // class, such as Address and Uint256, and methodId is left empty.
                            val decodedParams = FunctionReturnDecoder.decode(it.removePrefix("0x"), decodedTypes as List<TypeReference<Type<*>>>)
                            val params = decodedParams.mapIndexed { i, d -> ParamWithDecodedValue("param${i + 1}", d.javaClass.simpleName, d.value) }
                            DecodedFunctionCall(
                                methodId = "",
                                methodSignature = null,
                                params = params
                            )
                        }
                    }
                    // The recursive branch runs only after hasMethodId has confirmed prefix and
                    // length, so filterNotNull here only narrows the element type.
                    ParamWithDecodedValue(
                        name = name,
                        type = type,
                        value = value,
                        nestedListDecoded = nestedList.filterNotNull()
                    )
                }
                else -> {
                    // Scalars and address[] keep the raw web3j value with no nesting, so
                    // extractAddresses does not reach address[] elements.
                    ParamWithDecodedValue(
                        name = name,
                        type = type,
                        value = value
                    )
                }
            }
        }

        return DecodedFunctionCall(
            methodId = methodId,
            methodSignature = signature,
            params = paramDecodedList
        )
    }

    /**
     * 参数结构体（支持嵌套）
     */
    data class ParamWithDecodedValue(
        val name: String,
        val type: String,
        val value: Any?,
        val nestedDecoded: DecodedFunctionCall? = null,
        val nestedListDecoded: List<DecodedFunctionCall>? = null,
    )

    /**
     * 顶层解码结构体（支持递归）
     */
    data class DecodedFunctionCall(
        val methodId: String,
        val methodSignature: String?,
        val params: List<ParamWithDecodedValue>
    )

    /**
     * 递归遍历 DecodedFunctionCall 所有 address 字段（包括嵌套）
     */
    fun extractAddresses(decoded: DecodedFunctionCall?): List<String> {
        /**
         * Results are gathered depth-first in parameter order; a null input returns an empty list.
         */
        val result = mutableListOf<String>()
        if (decoded == null) return result
        for (param in decoded.params) {
            // Only parameters typed exactly address, in any case, count; the bytes[] fallback
            // names its first field Address, so that address is collected too.
            if (param.type.equals("address", ignoreCase = true)) {
                val addressStr = when (val v = param.value) {
                    is Address -> v.value
                    is String -> v
                    else -> null
                }
                // Values come from a web3j Address or are used as is when already a String;
                // duplicates are kept.
                if (!addressStr.isNullOrEmpty()) result.add(addressStr)
            } else if (param.nestedDecoded != null) {
                // A parameter has either one nested call or a list of them, never both, so these
                // branches are exclusive.
                result.addAll(extractAddresses(param.nestedDecoded))
            } else {
                param.nestedListDecoded?.forEach { result.addAll(extractAddresses(it)) }
            }
        }
        return result
    }
}
