// Stand-in for the unserved JVM build of the wallet-core library: the Node side.
// The Java classes in stubs/wallet-core/ start this script once and send one JSON line per call
// on stdin: {"op": "<name>", "args": [...]}. Each reply is one JSON line on stdout:
// {"ok": <result>} or {"err": "<message>"}. Bytes travel as hex text, coin types as their
// numeric value, curves and other enum constants by name. Every call is carried out by the
// WebAssembly build of the library (@trustwallet/wallet-core, version pinned in package.json).
'use strict';

const readline = require('readline');
const { initWasm } = require('@trustwallet/wallet-core');

const hex = (u8) => Buffer.from(u8).toString('hex');
const bytes = (h) => Uint8Array.from(Buffer.from(h, 'hex'));

function enumName(enumType, constant) {
  return Object.keys(enumType).find((k) => enumType[k] === constant) || null;
}

function makeOps(core) {
  const {
    AES, AESPaddingMode, AnySigner, Base58, Base64, BitcoinAddress, BitcoinMessageSigner,
    BitcoinScript, BitcoinSigHashType, Blockchain, CoinType, CoinTypeExt, Curve, DataVector,
    EthereumAbi, EthereumMessageSigner, HDWallet, Hash, MessageSigner, PrivateKey, PublicKey,
    PublicKeyType, SolanaAddress, SolanaTransaction, TronMessageSigner,
  } = core;

  const coin = (value) => {
    const c = CoinType.values[value];
    if (c === undefined) throw new Error('unknown coin type ' + value);
    return c;
  };

  // Runs fn with freshly made library objects and frees them afterwards.
  function using(objects, fn) {
    try {
      return fn(...objects);
    } finally {
      objects.forEach((o) => o && o.delete());
    }
  }
  const key = (h) => PrivateKey.createWithData(bytes(h));
  const wallet = (mnemonic, passphrase) => {
    if (!core.Mnemonic.isValid(mnemonic)) throw new Error('invalid mnemonic');
    return HDWallet.createWithMnemonic(mnemonic, passphrase);
  };
  const publicKey = (data, type) => PublicKey.createWithData(bytes(data), PublicKeyType[type]);

  return {
    coinValue: (name) => CoinType[name].value,
    coinName: (value) => {
      const c = CoinType.values[value];
      return c === undefined ? null : enumName(CoinType, c);
    },
    blockchain: (value) => enumName(Blockchain, CoinTypeExt.blockchain(coin(value))),
    derivationPath: (value) => CoinTypeExt.derivationPath(coin(value)),
    deriveAddress: (value, k) => using([key(k)], (pk) => CoinTypeExt.deriveAddress(coin(value), pk)),

    hdCheck: (mnemonic, passphrase) => using([wallet(mnemonic, passphrase)], (w) => w.mnemonic()),
    hdCreate: (strength, passphrase) => using([HDWallet.create(strength, passphrase)], (w) => w.mnemonic()),
    mnemonicIsValid: (mnemonic) => core.Mnemonic.isValid(mnemonic),
    anyAddressIsValid: (address, value) => core.AnyAddress.isValid(address, coin(value)),
    privateKeyIsValid: (data, curve) => PrivateKey.isValid(bytes(data), Curve[curve]),
    hdKeyForCoin: (mnemonic, passphrase, value) =>
      using([wallet(mnemonic, passphrase)], (w) => using([w.getKeyForCoin(coin(value))], (pk) => hex(pk.data()))),
    hdAddressForCoin: (mnemonic, passphrase, value) =>
      using([wallet(mnemonic, passphrase)], (w) => w.getAddressForCoin(coin(value))),
    hdKey: (mnemonic, passphrase, value, path) =>
      using([wallet(mnemonic, passphrase)], (w) => using([w.getKey(coin(value), path)], (pk) => hex(pk.data()))),

    publicKeySecp256k1: (k, compressed) => using([key(k)], (pk) =>
      using([pk.getPublicKeySecp256k1(compressed)], (pub) => [hex(pub.data()), enumName(PublicKeyType, pub.keyType())])),
    sign: (k, digest, curve) => using([key(k)], (pk) => hex(pk.sign(bytes(digest), Curve[curve]))),

    bitcoinAddress: (pubData, pubType, prefix) => using([publicKey(pubData, pubType)], (pub) =>
      using([BitcoinAddress.createWithPublicKey(pub, prefix)], (a) => a.description())),
    bitcoinSignMessage: (k, address, message) =>
      using([key(k)], (pk) => BitcoinMessageSigner.signMessage(pk, address, message)),
    ethereumSignMessage: (k, message) => using([key(k)], (pk) => EthereumMessageSigner.signMessage(pk, message)),
    tronSignMessage: (k, message) => using([key(k)], (pk) => TronMessageSigner.signMessage(pk, message)),
    messageSign: (value, input) => hex(MessageSigner.sign(coin(value), bytes(input))),

    keccak256: (data) => hex(Hash.keccak256(bytes(data))),
    ethereumAbiEncodeTyped: (json) => hex(EthereumAbi.encodeTyped(json)),
    base58EncodeNoCheck: (data) => Base58.encodeNoCheck(bytes(data)),
    base58DecodeNoCheck: (s) => hex(Base58.decodeNoCheck(s)),
    base64Encode: (data) => Base64.encode(bytes(data)),
    base64Decode: (s) => hex(Base64.decode(s)),
    aesDecryptCBC: (k, data, iv, mode) => hex(AES.decryptCBC(bytes(k), bytes(data), bytes(iv), AESPaddingMode[mode])),

    lockScriptForAddress: (address, value) =>
      using([BitcoinScript.lockScriptForAddress(address, coin(value))], (s) => hex(s.data())),
    sigHashTypeValue: (name) => BitcoinSigHashType[name].value,

    solanaDefaultTokenAddress: (address, mint) =>
      using([SolanaAddress.createWithString(address)], (a) => a.defaultTokenAddress(mint)),
    solanaGetComputeUnitPrice: (tx) => SolanaTransaction.getComputeUnitPrice(tx),
    solanaGetComputeUnitLimit: (tx) => SolanaTransaction.getComputeUnitLimit(tx),
    solanaSetComputeUnitPrice: (tx, price) => SolanaTransaction.setComputeUnitPrice(tx, price),
    solanaSetComputeUnitLimit: (tx, limit) => SolanaTransaction.setComputeUnitLimit(tx, limit),
    solanaSetFeePayer: (tx, feePayer) => SolanaTransaction.setFeePayer(tx, feePayer),
    solanaUpdateBlockhashAndSign: (tx, blockhash, keys) => using([DataVector.create()], (v) => {
      keys.forEach((k) => v.add(bytes(k)));
      return hex(SolanaTransaction.updateBlockhashAndSign(tx, blockhash, v));
    }),

    anySign: (input, value) => hex(AnySigner.sign(bytes(input), coin(value))),
    anyPlan: (input, value) => hex(AnySigner.plan(bytes(input), coin(value))),
  };
}

initWasm().then((core) => {
  const ops = makeOps(core);
  const rl = readline.createInterface({ input: process.stdin, terminal: false });
  rl.on('line', (line) => {
    let reply;
    try {
      const { op, args } = JSON.parse(line);
      const fn = ops[op];
      if (!fn) throw new Error('unknown op ' + op);
      const result = fn(...args);
      reply = { ok: result === undefined ? null : result };
    } catch (e) {
      reply = { err: String(e && e.message ? e.message : e) };
    }
    process.stdout.write(JSON.stringify(reply) + '\n');
  });
  rl.on('close', () => process.exit(0));
  process.stdout.write(JSON.stringify({ ok: 'ready' }) + '\n');
}, (e) => {
  process.stderr.write('wallet-core failed to load: ' + e + '\n');
  process.exit(1);
});
