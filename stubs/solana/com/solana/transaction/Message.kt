// Stand-in for the unserved Solana web3 library (com.solana.transaction): only the members this
// project calls, written from its call sites.
package com.solana.transaction

import java.io.ByteArrayOutputStream

/**
 * A transaction message in Solana's wire format, legacy or versioned (v0: a leading byte with the
 * top bit set, and address table lookups after the instructions). It is kept as read so that
 * serialize() gives back the same bytes.
 */
class Message internal constructor(
    /** null for a legacy message, else the version number (0). */
    val version: Int?,
    val signatureCount: UByte,
    val readOnlySignatureCount: UByte,
    val readOnlyNonSignatureCount: UByte,
    val accounts: List<SolanaPublicKey>,
    val blockhash: ByteArray,
    val instructions: List<Instruction>,
    val addressTableLookups: List<AddressTableLookup>,
) {

    class Instruction(val programIdIndex: UByte, val accountIndices: ByteArray, val data: ByteArray)

    class AddressTableLookup(val account: SolanaPublicKey, val writableIndexes: ByteArray, val readOnlyIndexes: ByteArray)

    fun serialize(): ByteArray {
        val out = ByteArrayOutputStream()
        if (version != null) out.write(0x80 or version)
        out.write(signatureCount.toInt())
        out.write(readOnlySignatureCount.toInt())
        out.write(readOnlyNonSignatureCount.toInt())
        ShortVec.write(out, accounts.size)
        accounts.forEach { out.write(it.bytes) }
        out.write(blockhash)
        ShortVec.write(out, instructions.size)
        instructions.forEach {
            out.write(it.programIdIndex.toInt())
            ShortVec.write(out, it.accountIndices.size)
            out.write(it.accountIndices)
            ShortVec.write(out, it.data.size)
            out.write(it.data)
        }
        if (version != null) {
            ShortVec.write(out, addressTableLookups.size)
            addressTableLookups.forEach {
                out.write(it.account.bytes)
                ShortVec.write(out, it.writableIndexes.size)
                out.write(it.writableIndexes)
                ShortVec.write(out, it.readOnlyIndexes.size)
                out.write(it.readOnlyIndexes)
            }
        }
        return out.toByteArray()
    }

    companion object {
        internal fun read(reader: WireReader): Message {
            val first = reader.byte()
            val version: Int?
            val signatureCount: Int
            if (first and 0x80 != 0) {
                version = first and 0x7f
                require(version == 0) { "unsupported message version $version" }
                signatureCount = reader.byte()
            } else {
                version = null
                signatureCount = first
            }
            val readOnlySigned = reader.byte()
            val readOnlyUnsigned = reader.byte()
            val accounts = List(reader.shortVec()) { SolanaPublicKey(reader.bytes(SolanaPublicKey.SIZE)) }
            val blockhash = reader.bytes(32)
            val instructions = List(reader.shortVec()) {
                val program = reader.byte()
                val indices = reader.bytes(reader.shortVec())
                val data = reader.bytes(reader.shortVec())
                Instruction(program.toUByte(), indices, data)
            }
            val lookups = if (version == null) emptyList() else List(reader.shortVec()) {
                val account = SolanaPublicKey(reader.bytes(SolanaPublicKey.SIZE))
                val writable = reader.bytes(reader.shortVec())
                val readOnly = reader.bytes(reader.shortVec())
                AddressTableLookup(account, writable, readOnly)
            }
            return Message(
                version, signatureCount.toUByte(), readOnlySigned.toUByte(), readOnlyUnsigned.toUByte(),
                accounts, blockhash, instructions, lookups,
            )
        }
    }
}
