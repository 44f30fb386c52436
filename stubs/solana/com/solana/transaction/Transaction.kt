// Stand-in for the unserved Solana web3 library (com.solana.transaction): only the members this
// project calls, written from its call sites.
package com.solana.transaction

import java.io.ByteArrayOutputStream

/**
 * A serialized Solana transaction: a compact-u16 count of 64-byte signatures, then the message.
 */
class Transaction(val signatures: List<ByteArray>, val message: Message) {

    companion object {
        private const val SIGNATURE_SIZE = 64

        /** Reads a whole wire-format transaction; throws IllegalArgumentException on malformed bytes. */
        fun from(bytes: ByteArray): Transaction {
            val reader = WireReader(bytes)
            val signatures = List(reader.shortVec()) { reader.bytes(SIGNATURE_SIZE) }
            val message = Message.read(reader)
            reader.requireEnd()
            return Transaction(signatures, message)
        }
    }
}

/** Solana's compact-u16: 7 bits per byte, low bits first, top bit set while more bytes follow. */
internal object ShortVec {
    fun write(out: ByteArrayOutputStream, value: Int) {
        require(value in 0..0xffff) { "compact-u16 out of range: $value" }
        var rest = value
        while (true) {
            val low = rest and 0x7f
            rest = rest ushr 7
            if (rest == 0) {
                out.write(low)
                return
            }
            out.write(low or 0x80)
        }
    }
}

internal class WireReader(private val data: ByteArray) {
    private var position = 0

    fun byte(): Int {
        require(position < data.size) { "transaction bytes end early" }
        return data[position++].toInt() and 0xff
    }

    fun bytes(count: Int): ByteArray {
        require(position + count <= data.size) { "transaction bytes end early" }
        return data.copyOfRange(position, position + count).also { position += count }
    }

    fun shortVec(): Int {
        var value = 0
        for (i in 0 until 3) {
            val b = byte()
            value = value or ((b and 0x7f) shl (7 * i))
            if (b and 0x80 == 0) return value
        }
        throw IllegalArgumentException("compact-u16 longer than 3 bytes")
    }

    fun requireEnd() {
        require(position == data.size) { "${data.size - position} bytes after the transaction" }
    }
}
