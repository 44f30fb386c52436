// Starts every loopback chain server the app talks to, in this one process, and the backend
// replacement (backend.js) when it is present. Prints one line per server, then `READY` once all
// listen. Stops on SIGTERM/SIGINT, or when standard input closes if standard input is a pipe (so a
// parent process that dies takes these servers with it; /dev/null or a terminal is ignored).
//
// Ports (127.0.0.1), each default + PORT_OFFSET, or set one by its own variable:
//   EVM (ganache, chain id = app config):  Ethereum 8545 (1), BNB Smart Chain 8546 (56), Polygon 8547 (137),
//                                          Optimism 8548 (10), Arbitrum 8549 (42161), Base 8550 (8453)
//                                          variables EVM_PORT_<chainId>
//   Tron full-node HTTP 8090 (TRON_PORT), Solana JSON-RPC 8899 (SOLANA_PORT), Bitcoin API 3002 (BITCOIN_PORT),
//   backend 18080 (BACKEND_PORT).
//
// Funding (mnemonic "test test test test test test test test test test test junk"):
//   EVM: ganache accounts m/44'/60'/0'/0/i, 10000 coins each; TUSD ERC-20 (6 decimals) all to account 0.
//   Tron m/44'/195'/0'/0/0: 10000 TRX and 100000 TUSD (TRC-20); Solana m/44'/501'/0'/0': 100 SOL and
//   100000 TUSD (SPL); Bitcoin bip84 m/84'/0'/0'/0/0: two UTXOs (0.5 and 0.25 BTC).
//
// In-process API handed to backend.js as startBackend({port, chains}):
//   chains.mnemonic
//   chains.wallets            {evm, tron, solana, bitcoin}: the funded addresses above
//   chains.walletCore         the initialised @trustwallet/wallet-core module
//   chains.evm[chainId]       {name, chainId, port, url, provider (EIP-1193: provider.request({method, params})),
//                              accounts, tokenAddress, tokenAbi, l1FeeOracle}
//   chains.tron               {url, tokenAddress, records (applied transactions), getAccount(addr),
//                              getTokenBalance(addr, token), getAllowance(owner, spender, token),
//                              getTransaction(txID), createTransfer(owner, to, sun), broadcast(signedTxJson),
//                              delegateEnergy(addr, energy), fund(addr, amount, token?)}
//   chains.solana             {url, mintAddress, records, getBalance(addr), getTokenBalance(owner, mint),
//                              getTokenAccount(addr), getTransaction(signature), latestBlockhash(),
//                              sendTransaction(base64), simulate(base64), cosign(base64, seed32), fund(addr, amount, mint?)}
//   chains.bitcoin            {url, records, getBalance(addr), getUtxos(addr), getTransaction(txid),
//                              broadcast(hex), fund(addr, sats)}
//   Amounts are BigInt; broadcast/sendTransaction throw on rejection.
'use strict';

const fs = require('fs');
const path = require('path');
const { initWasm } = require('@trustwallet/wallet-core');
const { startEvm, MNEMONIC } = require('./evm');
const { createTron } = require('./tron');
const { createSolana } = require('./solana');
const { createBitcoin } = require('./bitcoin');

const offset = Number(process.env.PORT_OFFSET || 0);
const portOf = (name, def) => (process.env[name] ? Number(process.env[name]) : def + offset);

function deriveWallets(core) {
    const { HDWallet, CoinType } = core;
    const w = HDWallet.createWithMnemonic(MNEMONIC, '');
    try {
        return {
            tron: w.getAddressForCoin(CoinType.tron),
            solana: w.getAddressForCoin(CoinType.solana),
            bitcoin: w.getAddressForCoin(CoinType.bitcoin),
        };
    } finally {
        w.delete();
    }
}

async function main() {
    const core = await initWasm();
    const wallets = deriveWallets(core);
    const ataCache = new Map();
    const ataOf = (owner, mint) => {
        const key = owner + ':' + mint;
        if (!ataCache.has(key)) {
            const a = core.SolanaAddress.createWithString(owner);
            try {
                ataCache.set(key, a.defaultTokenAddress(mint));
            } finally {
                a.delete();
            }
        }
        return ataCache.get(key);
    };

    const evm = await startEvm((def) => portOf(`EVM_PORT_${def.chainId}`, def.port));
    const tron = createTron({ tokenSeedOwner: wallets.tron, trxSeed: 10000n * 10n ** 6n, tokenSeed: 100000n * 10n ** 6n });
    const solana = createSolana({ ataOf, seedOwner: wallets.solana, solSeed: 100n * 10n ** 9n, tokenSeed: 100000n * 10n ** 6n });
    const bitcoin = createBitcoin({ seedOwner: wallets.bitcoin, seedValues: [50000000n, 25000000n] });
    await tron.listen(portOf('TRON_PORT', 8090));
    await solana.listen(portOf('SOLANA_PORT', 8899));
    await bitcoin.listen(portOf('BITCOIN_PORT', 3002));

    const firstEvm = Object.values(evm)[0];
    const chains = {
        mnemonic: MNEMONIC,
        wallets: { evm: firstEvm.accounts[0], ...wallets },
        walletCore: core,
        evm,
        tron,
        solana,
        bitcoin,
    };

    let backend = null;
    if (fs.existsSync(path.join(__dirname, 'backend.js'))) {
        const backendPort = portOf('BACKEND_PORT', 18080);
        backend = await require('./backend').startBackend({ port: backendPort, chains });
        console.log(`backend http://127.0.0.1:${backendPort}`);
    }

    for (const c of Object.values(evm)) {
        console.log(`evm ${c.chainId} ${c.name} ${c.url} token ${c.tokenAddress}${c.l1FeeOracle ? ' l1FeeOracle ' + c.l1FeeOracle : ''}`);
    }
    console.log(`tron ${tron.url} token ${tron.tokenAddress} wallet ${wallets.tron}`);
    console.log(`solana ${solana.url} mint ${solana.mintAddress} wallet ${wallets.solana}`);
    console.log(`bitcoin ${bitcoin.url} wallet ${wallets.bitcoin}`);
    console.log('READY');

    let stopping = false;
    const stop = async () => {
        if (stopping) return;
        stopping = true;
        const closing = [tron.close(), solana.close(), bitcoin.close(), ...Object.values(evm).map((c) => c.close())];
        if (backend && typeof backend.close === 'function') closing.push(backend.close());
        await Promise.race([Promise.allSettled(closing), new Promise((r) => setTimeout(r, 3000))]);
        process.exit(0);
    };
    process.on('SIGTERM', stop);
    process.on('SIGINT', stop);
    let stdinIsPipe = false;
    try {
        const st = fs.fstatSync(0);
        stdinIsPipe = st.isFIFO() || st.isSocket();
    } catch (e) {
        stdinIsPipe = false;
    }
    if (stdinIsPipe) {
        process.stdin.on('end', stop);
        process.stdin.on('close', stop);
        process.stdin.resume();
    }
}

main().catch((e) => {
    console.error(e);
    process.exit(1);
});
