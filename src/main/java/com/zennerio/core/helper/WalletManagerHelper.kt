package com.zennerio.core.helper

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.hexStringToByteArray
import com.zennerio.core.ext.toHexString
import com.zennerio.core.signer.MessageSigner
import com.zennerio.model.db.Account
import com.zennerio.model.db.AccountPool
import com.zennerio.model.db.ReportCache
import com.zennerio.model.db.ReportCacheType
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.db.Token
import com.zennerio.model.db.Wallet
import com.zennerio.model.db.WalletChain
import wallet.core.jni.AnyAddress
import wallet.core.jni.Base58
import wallet.core.jni.CoinType
import wallet.core.jni.Curve
import wallet.core.jni.HDWallet
import wallet.core.jni.Mnemonic
import wallet.core.jni.PrivateKey
import java.security.SecureRandom
import java.security.Security
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Key management: makes and imports wallets, keeps their secret (mnemonic or private key) in
 * Wallet.keys encrypted under the app key, derives the accounts, and checks keys and addresses.
 *
 * The secret is not encrypted under the PIN: changing the PIN only rewrites its hash
 * (ModifyWalletPwdActivity), so keys stored under the old PIN would become unreadable. The PIN
 * the callers pass has already been checked by the PIN dialog.
 */
object WalletManagerHelper {

    /** Addresses derived ahead per chain; adding an account takes the next free one. */
    private const val ACCOUNT_POOL_SIZE = 10

    private const val IV_SEPARATOR = "]"

    private const val BASE58_ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"

    /** walletType values stored in Wallet.walletType. */
    private const val WALLET_TYPE_MNEMONIC = 0
    private const val WALLET_TYPE_PRIVATE_KEY = 1

    fun getAccountPoolSize(): Int = ACCOUNT_POOL_SIZE

    /** A new 12-word mnemonic. */
    fun generateMnemonic(): String = HDWallet(128, "").mnemonic()

    fun isValidMnemonic(mnemonic: String): Boolean = Mnemonic.isValid(mnemonic)

    fun isValidPrivateKey(keys: String): Boolean {
        val data = privateKeyBytes(keys) ?: return false
        return PrivateKey.isValid(data, Curve.SECP256K1) || PrivateKey.isValid(data, Curve.ED25519)
    }

    /** The 32 key bytes of a hex key (with or without 0x) or a base58 Solana secret key, as hex. */
    fun decodePrivateKey(keys: String): String = privateKeyBytes(keys)!!.toHexString()

    private fun privateKeyBytes(keys: String): ByteArray? {
        val hex = keys.removePrefix("0x").removePrefix("0X")
        if (hex.length == 64 && hex.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) {
            return hex.hexStringToByteArray()
        }
        // A Solana secret key is base58 of the 32 key bytes followed by the 32 public key bytes.
        if (keys.isEmpty() || keys.any { it !in BASE58_ALPHABET }) return null
        val data = runCatching { Base58.decodeNoCheck(keys) }.getOrNull() ?: return null
        return when (data.size) {
            64 -> data.copyOf(32)
            32 -> data
            else -> null
        }
    }

    fun isValidAddress(chainIndex: Int, address: String): Boolean {
        val coin: CoinType = CoinType.createFromValue(chainIndex) ?: return false
        return AnyAddress.isValid(address, coin)
    }

    /** The coin type of the first supported chain for which the text is a valid address. */
    fun detectChain(content: String): CoinType? =
        WalletConfigHelper.obtainSupportedChainList()
            .mapNotNull { CoinType.createFromValue(it.chainIndex) }
            .firstOrNull { AnyAddress.isValid(content, it) }

    /**
     * The private key and the address of account [index] of a chain: index 0 is the coin's
     * default path; later indexes count up the last level (the account level on chains whose path
     * is all hardened, such as Solana).
     */
    fun generateDerivationAddress(coinType: Int, index: Int, hdWallet: HDWallet): Pair<String, String> {
        val coin = CoinType.createFromValue(coinType)
        val key = hdWallet.getKey(coin, derivationPath(coin, index))
        return key.data().toHexString() to coin.deriveAddress(key)
    }

    private fun derivationPath(coin: CoinType, index: Int): String {
        val levels = coin.derivationPath().split("/").toMutableList()
        if (levels.last().endsWith("'")) {
            levels[3] = "$index'"
        } else {
            levels[levels.size - 1] = "$index"
        }
        return levels.joinToString("/")
    }

    /**
     * Stores a new wallet: one account (index 0) per chain with its native token row, the pool
     * of pre-derived addresses, the wallet's chains and the signed address the name registration
     * sends; then makes it the current wallet. [mnemonic] holds the hex private key when
     * [walletType] is "IMPORT_PRIVATTE"; the wallet then covers the chains of [chain]'s
     * blockchain.
     */
    fun createWallet(
        mnemonic: String,
        backupState: Boolean,
        chain: SupportedChain?,
        walletType: String,
        password: String
    ): Boolean {
        val db = AppDatabase.getDb()!!
        val isPrivateKey = walletType == "IMPORT_PRIVATTE"
        val hdWallet = if (isPrivateKey) null else HDWallet(mnemonic, "")
        val chains = if (isPrivateKey) {
            WalletConfigHelper.obtainChainListByChainId(chain!!.chainId)
        } else {
            WalletConfigHelper.obtainSupportedChainList()
        }
        val poolSize = if (isPrivateKey) 1 else getAccountPoolSize()
        val walletId = UUID.randomUUID().toString()
        val now = System.currentTimeMillis()

        val accounts = mutableListOf<Account>()
        val tokens = mutableListOf<Token>()
        val pool = mutableListOf<AccountPool>()
        val walletChains = mutableListOf<WalletChain>()
        for (c in chains) {
            for (index in 0 until poolSize) {
                val address = if (hdWallet != null) {
                    generateDerivationAddress(c.chainIndex, index, hdWallet).second
                } else {
                    CoinType.createFromValue(c.chainIndex).deriveAddress(PrivateKey(mnemonic.hexStringToByteArray()))
                }
                pool.add(AccountPool(UUID.randomUUID().toString(), walletId, c.chainIndex, c.chainId, index, address))
            }
            val account = Account(
                "$now${UUID.randomUUID()}",
                walletId,
                "${c.name}1",
                c.chainIndex,
                c.chainId,
                0,
                pool.first { it.chainId == c.chainId }.ownerAddress,
                now
            )
            accounts.add(account)
            tokens.add(
                Token(
                    symbol = c.symbol,
                    logoUrl = c.tokenLogoUrl,
                    chainIndex = c.chainIndex,
                    chainId = c.chainId,
                    accountId = account.id,
                    walletId = walletId,
                    decimals = c.decimals,
                    ownerAddress = account.ownerAddress,
                    contractAddress = "",
                    date = now,
                    visibilityState = 2
                )
            )
            walletChains.add(WalletChain(walletId = walletId, chainId = c.chainId, chainIndex = c.chainIndex))
        }

        // The wallet's own address: the Ethereum one for a mnemonic, else that of the chosen chain.
        val ethereum = CoinType.ETHEREUM.value()
        val mainChain = if (isPrivateKey) chain!! else chains.first { it.chainIndex == ethereum }
        val mainAccount = accounts.first { it.chainId == mainChain.chainId }
        val mainKey = if (hdWallet != null) {
            PrivateKey(generateDerivationAddress(mainChain.chainIndex, 0, hdWallet).first.hexStringToByteArray())
        } else {
            PrivateKey(mnemonic.hexStringToByteArray())
        }
        val isEvm = CoinType.createFromValue(mainChain.chainIndex).blockchain().name()
            .equals(CoinType.ETHEREUM.blockchain().name(), true)

        val wallets = db.mWalletDao().getAllWallet()
        val wallet = Wallet(
            id = walletId,
            privateKeyIndex = if (isPrivateKey) wallets.count { it.walletType == WALLET_TYPE_PRIVATE_KEY } + 1 else 0,
            backUpState = backupState,
            keys = encryptKeys(mnemonic),
            walletType = if (isPrivateKey) WALLET_TYPE_PRIVATE_KEY else WALLET_TYPE_MNEMONIC,
            sort = wallets.size,
            address = mainAccount.ownerAddress,
            addressType = if (isEvm) "EVM" else mainChain.name,
            addressChainIndex = mainChain.chainIndex
        )

        // The signed address the wallet name registration (user_register) sends later.
        val message = Gson().toJson(mapOf("address" to mainAccount.ownerAddress, "timestamp" to "$now"))
        val sign = MessageSigner.obtainSignMessageData(message, mainKey, mainChain.chainIndex)
        val reportCache = ReportCache(
            UUID.randomUUID().toString(),
            walletId,
            ReportCacheType.SIGN_ADDRESS.name,
            Gson().toJson(
                mapOf(
                    "base" to mapOf(
                        "sign" to sign,
                        "message" to message,
                        "address" to mainAccount.ownerAddress,
                        "chain_index" to "${mainChain.chainIndex}"
                    )
                )
            )
        )

        db.runInTransaction {
            db.mWalletDao().insert(wallet)
            db.mAccountDao().insert(accounts)
            db.mTokenDao().insert(tokens)
            db.mAccountPoolDao().insert(pool)
            db.mWalletChainDao().insert(walletChains)
            db.mReportCacheDao().insert(reportCache)
        }
        WalletConfigHelper.setWalletId(walletId)
        return true
    }

    /** Every wallet's secret paired with the wallet. */
    fun obtainAllWalletMnemonic(password: String): List<Pair<String, Wallet>> =
        AppDatabase.getDb()!!.mWalletDao().getAllWallet().map { decryptKeys(it.keys) to it }

    /** The secret of a wallet: its mnemonic, or its private key in hex when [walletType] is 1. */
    fun obtainHdWallet(password: String, keys: String, walletType: Int): String = decryptKeys(keys)

    /** The private key of an account, derived from its wallet's mnemonic or the wallet's own key. */
    fun obtainPrivateKey(accountId: String, password: String): PrivateKey {
        val db = AppDatabase.getDb()!!
        val account = db.mAccountDao().getAccountById(accountId)!!
        val wallet = db.mWalletDao().getWalletById(account.walletId)!!
        val secret = obtainHdWallet(password, wallet.keys, wallet.walletType)
        return if (wallet.walletType == WALLET_TYPE_PRIVATE_KEY) {
            PrivateKey(secret.hexStringToByteArray())
        } else {
            val coin = CoinType.createFromValue(account.chainIndex)
            HDWallet(secret, "").getKey(coin, derivationPath(coin, account.accountIndex))
        }
    }

    /**
     * A hex private key in the form a chain's wallets export it: Solana as base58 of the key and
     * its public key, other chains as hex.
     */
    fun decryptPrivate(privateKey: String, chainIndex: Int): String {
        val data = privateKey.hexStringToByteArray()
        return if (chainIndex == CoinType.SOLANA.value()) {
            val publicKey = Base58.decodeNoCheck(CoinType.SOLANA.deriveAddress(PrivateKey(data)))
            Base58.encodeNoCheck(data + publicKey)
        } else {
            data.toHexString()
        }
    }

    // The app key is the AndroidKeyStore key of KeystoreHelper. Where the platform has no
    // AndroidKeyStore (the JVM host), it is a random AES key made once and kept in MMKV.
    private fun hasAndroidKeyStore() = Security.getProvider("AndroidKeyStore") != null

    private fun encryptKeys(secret: String): String {
        if (hasAndroidKeyStore()) return KeystoreHelper.encrypt(secret)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, hostAppKey())
        return Base64.getEncoder().encodeToString(cipher.iv) + IV_SEPARATOR +
                Base64.getEncoder().encodeToString(cipher.doFinal(secret.toByteArray(Charsets.UTF_8)))
    }

    private fun decryptKeys(keys: String): String {
        if (hasAndroidKeyStore()) return KeystoreHelper.decrypt(keys)
        val (iv, data) = keys.split(IV_SEPARATOR)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, hostAppKey(), IvParameterSpec(Base64.getDecoder().decode(iv)))
        return String(cipher.doFinal(Base64.getDecoder().decode(data)), Charsets.UTF_8)
    }

    private fun hostAppKey(): SecretKeySpec {
        val mmkv = MMKV.mmkvWithID("WalletKeys", MMKV.SINGLE_PROCESS_MODE, null)
        var key = mmkv.decodeString("app_key", "")!!
        if (key.isEmpty()) {
            key = ByteArray(32).also { SecureRandom().nextBytes(it) }.toHexString()
            mmkv.encode("app_key", key)
        }
        return SecretKeySpec(key.hexStringToByteArray(), "AES")
    }
}
