// Solana JSON-RPC stand-in (default port 8899, POST / with JSON-RPC 2.0): the methods the app's
// SolanaApiService calls, over an in-memory ledger of SOL balances, SPL mints and token accounts.
// Transactions (legacy or v0 without address tables) are parsed from their wire bytes; every
// required signer's ed25519 signature over the message is checked, the recent blockhash must be one
// of the last 150, and the fee (5000 lamports a signature plus the compute-budget priority fee) is
// taken from the fee payer. Applied: System transfer, SPL Token Transfer / TransferChecked,
// Associated Token Account Create / CreateIdempotent, Compute Budget and Memo. Each accepted
// transaction is its own slot with a new blockhash.
//
// Methods: getBalance, getTokenAccountsByOwner (mint or programId filter, jsonParsed),
// getRecentPrioritizationFees, simulateTransaction (base64, sigVerify optional), getLatestBlockhash,
// getAccountInfo (jsonParsed), getMinimumBalanceForRentExemption, sendTransaction (base64 or base58),
// plus getSignatureStatuses, getSlot, getSignaturesForAddress (newest first) and getTransaction
// (jsonParsed: system and spl-token transfers parsed, the rest raw).
// Test only: POST /_test/fund {address, amount, token?} credits lamports, or (token = mint) base units
// into the address's associated token account, created if missing; returns {address, balance}.
'use strict';

const crypto = require('crypto');
const { b58encode, b58decode, sha256, parseJson, send, createServer, listen } = require('./util');

const SYSTEM = '11111111111111111111111111111111';
const TOKEN = 'TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA';
const ATA = 'ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL';
const COMPUTE_BUDGET = 'ComputeBudget111111111111111111111111111111';
const MEMO = ['MemoSq4gqABAXKb96qnH8TysNcWxMyWCqXgDLGmfcHr', 'Memo1UhkJRfHyvLMcVucJwxXeuD728EqVDDwQDxFMNo'];
const TOKEN_ACCOUNT_SIZE = 165;
const MINT_SIZE = 82;
const rentExempt = (size) => BigInt((size + 128) * 3480 * 2);
const LAMPORTS_PER_SIGNATURE = 5000n;
const SPKI_ED25519 = Buffer.from('302a300506032b6570032100', 'hex');
const PKCS8_ED25519 = Buffer.from('302e020100300506032b657004220420', 'hex');

class TxError extends Error {
    constructor(err, message) {
        super(message);
        this.err = err;
    }
}

function shortvec(buf, pos) {
    let len = 0;
    let size = 0;
    for (;;) {
        const b = buf[pos.i++];
        if (b === undefined) throw new TxError('InvalidTransaction', 'truncated shortvec');
        len |= (b & 0x7f) << (size * 7);
        size++;
        if (!(b & 0x80)) return len;
    }
}

function take(buf, pos, n) {
    if (pos.i + n > buf.length) throw new TxError('InvalidTransaction', 'truncated transaction');
    const out = buf.subarray(pos.i, pos.i + n);
    pos.i += n;
    return out;
}

function parseTransaction(bytes) {
    const pos = { i: 0 };
    const sigCount = shortvec(bytes, pos);
    const signatures = [];
    for (let k = 0; k < sigCount; k++) signatures.push(take(bytes, pos, 64));
    const messageStart = pos.i;
    let version = 'legacy';
    if (bytes[pos.i] & 0x80) version = bytes[pos.i++] & 0x7f;
    const header = take(bytes, pos, 3);
    const keyCount = shortvec(bytes, pos);
    const keys = [];
    for (let k = 0; k < keyCount; k++) keys.push(b58encode(take(bytes, pos, 32)));
    const blockhash = b58encode(take(bytes, pos, 32));
    const ixCount = shortvec(bytes, pos);
    const instructions = [];
    for (let k = 0; k < ixCount; k++) {
        const programIndex = take(bytes, pos, 1)[0];
        const n = shortvec(bytes, pos);
        const accounts = [...take(bytes, pos, n)];
        const data = Buffer.from(take(bytes, pos, shortvec(bytes, pos)));
        if (programIndex >= keys.length || accounts.some((a) => a >= keys.length)) {
            throw new TxError('InvalidAccountIndex', 'instruction account index out of range');
        }
        instructions.push({ program: keys[programIndex], accounts: accounts.map((a) => keys[a]), data });
    }
    if (version !== 'legacy') {
        if (shortvec(bytes, pos) !== 0) throw new TxError('UnsupportedVersion', 'address lookup tables are not supported');
    }
    return {
        signatures,
        message: bytes.subarray(messageStart, pos.i),
        numRequiredSignatures: header[0],
        header,
        keys,
        blockhash,
        instructions,
    };
}

function ed25519Verify(message, signature, pubkeyB58) {
    try {
        const key = crypto.createPublicKey({ key: Buffer.concat([SPKI_ED25519, b58decode(pubkeyB58)]), format: 'der', type: 'spki' });
        return crypto.verify(null, message, key, signature);
    } catch (e) {
        return false;
    }
}

// ataOf(ownerB58, mintB58) -> associated token account address (from wallet-core)
function createSolana({ ataOf, seedOwner, solSeed, tokenSeed }) {
    let state = { lamports: new Map(), tokenAccounts: new Map(), mints: new Map() };
    const blockhashes = []; // {blockhash, slot}
    const fees = []; // {slot, prioritizationFee}
    const signatures = new Map(); // signature -> record
    const records = [];
    let slot = 300000000;

    function newSlot() {
        slot++;
        const blockhash = b58encode(sha256(Buffer.from(`loopback-solana-slot-${slot}-${Date.now()}-${Math.random()}`)));
        blockhashes.push({ blockhash, slot });
        if (blockhashes.length > 150) blockhashes.shift();
        return blockhash;
    }
    newSlot();
    const latest = () => blockhashes[blockhashes.length - 1];

    const cloneState = (s) => ({
        lamports: new Map(s.lamports),
        tokenAccounts: new Map([...s.tokenAccounts].map(([k, v]) => [k, { ...v }])),
        mints: new Map(s.mints),
    });

    // Runs the transaction against a copy of the state; returns {state, fee, units, price, summary}.
    function execute(tx, { verifySignatures }) {
        if (tx.signatures.length !== tx.numRequiredSignatures || tx.numRequiredSignatures === 0) {
            throw new TxError('SignatureFailure', 'signature count does not match the message header');
        }
        if (verifySignatures) {
            for (let k = 0; k < tx.numRequiredSignatures; k++) {
                if (!ed25519Verify(tx.message, tx.signatures[k], tx.keys[k])) {
                    throw new TxError('SignatureFailure', `signature ${k} does not verify for ${tx.keys[k]}`);
                }
            }
        }
        if (!blockhashes.some((b) => b.blockhash === tx.blockhash)) throw new TxError('BlockhashNotFound', 'Blockhash not found');
        const signers = new Set(tx.keys.slice(0, tx.numRequiredSignatures));
        const s = cloneState(state);
        const bal = (a) => s.lamports.get(a) || 0n;
        const debit = (a, n) => s.lamports.set(a, bal(a) - n);
        const credit = (a, n) => s.lamports.set(a, bal(a) + n);

        let unitLimit = null;
        let unitPrice = 0n;
        let units = 0;
        let nonBudget = 0;
        for (const ix of tx.instructions) {
            if (ix.program === COMPUTE_BUDGET) {
                if (ix.data[0] === 2) unitLimit = ix.data.readUInt32LE(1);
                else if (ix.data[0] === 3) unitPrice = ix.data.readBigUInt64LE(1);
            } else nonBudget++;
        }
        if (unitLimit === null) unitLimit = Math.min(1400000, 200000 * nonBudget);
        const priorityFee = (unitPrice * BigInt(unitLimit) + 999999n) / 1000000n;
        const fee = LAMPORTS_PER_SIGNATURE * BigInt(tx.numRequiredSignatures) + priorityFee;
        const feePayer = tx.keys[0];
        if (bal(feePayer) < fee) throw new TxError('InsufficientFundsForFee', 'fee payer cannot pay the fee');
        debit(feePayer, fee);

        const summary = [];
        tx.instructions.forEach((ix, n) => {
            const fail = (msg, custom) => {
                throw new TxError({ InstructionError: [n, custom === undefined ? msg : { Custom: custom }] }, `instruction ${n}: ${msg}`);
            };
            const needSigner = (a) => {
                if (!signers.has(a)) fail('MissingRequiredSignature');
            };
            if (ix.program === COMPUTE_BUDGET) {
                units += 150;
            } else if (MEMO.includes(ix.program)) {
                units += 2000;
            } else if (ix.program === SYSTEM) {
                units += 150;
                if (ix.data.length < 12 || ix.data.readUInt32LE(0) !== 2) fail('InvalidInstructionData');
                const [from, to] = ix.accounts;
                const lamports = ix.data.readBigUInt64LE(4);
                needSigner(from);
                if (s.tokenAccounts.has(from)) fail('InvalidArgument');
                if (bal(from) < lamports) fail('insufficient lamports', 1);
                debit(from, lamports);
                credit(to, lamports);
                summary.push({ type: 'transfer', from, to, amount: lamports.toString() });
            } else if (ix.program === TOKEN) {
                units += 4700;
                let src;
                let dst;
                let owner;
                let mint = null;
                let decimals = null;
                if (ix.data[0] === 3 && ix.data.length >= 9) [src, dst, owner] = ix.accounts;
                else if (ix.data[0] === 12 && ix.data.length >= 10) {
                    [src, mint, dst, owner] = ix.accounts;
                    decimals = ix.data[9];
                } else fail('InvalidInstructionData');
                const amount = ix.data.readBigUInt64LE(1);
                const a = s.tokenAccounts.get(src);
                const b = s.tokenAccounts.get(dst);
                if (!a || !b) fail('InvalidAccountData');
                if (a.mint !== b.mint || (mint !== null && mint !== a.mint)) fail('mint mismatch', 3);
                if (decimals !== null && s.mints.get(a.mint).decimals !== decimals) fail('decimals mismatch', 18);
                if (a.owner !== owner) fail('owner does not match', 4);
                needSigner(owner);
                if (a.amount < amount) fail('insufficient funds', 1);
                a.amount -= amount;
                b.amount += amount;
                summary.push({ type: 'tokenTransfer', mint: a.mint, from: a.owner, to: b.owner, source: src, destination: dst, amount: amount.toString() });
            } else if (ix.program === ATA) {
                units += 21000;
                const kind = ix.data.length === 0 ? 0 : ix.data[0];
                if (kind > 1) fail('InvalidInstructionData');
                const [payer, ata, wallet, mint] = ix.accounts;
                needSigner(payer);
                if (!s.mints.has(mint)) fail('InvalidAccountData');
                if (ataOf(wallet, mint) !== ata) fail('InvalidSeeds');
                if (s.tokenAccounts.has(ata)) {
                    if (kind === 0) fail('account already in use', 0);
                } else {
                    const rent = rentExempt(TOKEN_ACCOUNT_SIZE);
                    if (bal(payer) < rent) fail('insufficient lamports', 1);
                    debit(payer, rent);
                    credit(ata, rent);
                    s.tokenAccounts.set(ata, { mint, owner: wallet, amount: 0n });
                    summary.push({ type: 'createAssociatedTokenAccount', payer, account: ata, owner: wallet, mint });
                }
            } else {
                fail('UnsupportedProgramId');
            }
        });
        if (units > unitLimit) throw new TxError({ InstructionError: [0, 'ComputationalBudgetExceeded'] }, 'compute budget exceeded');
        return { state: s, fee, units, price: unitPrice, summary };
    }

    function decodeWire(encoded, encoding) {
        const bytes = encoding === 'base58' ? b58decode(encoded) : Buffer.from(encoded, 'base64');
        return parseTransaction(bytes);
    }

    function sendTransaction(encoded, encoding = 'base64') {
        const tx = decodeWire(encoded, encoding);
        const signature = b58encode(tx.signatures[0] || Buffer.alloc(64));
        if (signatures.has(signature)) throw new TxError('AlreadyProcessed', 'This transaction has already been processed');
        const r = execute(tx, { verifySignatures: true });
        const balances = (s) => ({
            lamports: tx.keys.map((k) => s.lamports.get(k) || 0n),
            tokens: tx.keys.flatMap((k, accountIndex) => {
                const t = s.tokenAccounts.get(k);
                return t ? [{ accountIndex, mint: t.mint, owner: t.owner, programId: TOKEN, uiTokenAmount: tokenInfo(t).tokenAmount }] : [];
            }),
        });
        const pre = balances(state);
        state = r.state;
        newSlot();
        fees.push({ slot, prioritizationFee: Number(r.price) });
        if (fees.length > 150) fees.shift();
        const record = { signature, slot, blockTime: Math.floor(Date.now() / 1000), feePayer: tx.keys[0], fee: r.fee.toString(), unitsConsumed: r.units, instructions: r.summary, tx, pre, post: balances(state) };
        signatures.set(signature, record);
        records.push(record);
        return signature;
    }

    function simulate(encoded, encoding = 'base64', sigVerify = false) {
        const tx = decodeWire(encoded, encoding);
        try {
            const r = execute(tx, { verifySignatures: sigVerify });
            return { err: null, logs: [], accounts: null, unitsConsumed: r.units, returnData: null };
        } catch (e) {
            if (!(e instanceof TxError)) throw e;
            return { err: e.err, logs: [e.message], accounts: null, unitsConsumed: 0, returnData: null };
        }
    }

    // Signs the message for the key whose 32-byte seed is given, filling that signer's slot.
    function cosign(encodedBase64, seed) {
        const bytes = Buffer.from(encodedBase64, 'base64');
        const tx = parseTransaction(bytes);
        const priv = crypto.createPrivateKey({ key: Buffer.concat([PKCS8_ED25519, Buffer.from(seed)]), format: 'der', type: 'pkcs8' });
        const pub = b58encode(crypto.createPublicKey(priv).export({ format: 'der', type: 'spki' }).subarray(12));
        const idx = tx.keys.indexOf(pub);
        if (idx < 0 || idx >= tx.numRequiredSignatures) throw new Error(`${pub} is not a required signer`);
        const sig = crypto.sign(null, tx.message, priv);
        const pos = { i: 0 };
        shortvec(bytes, pos);
        sig.copy(bytes, pos.i + 64 * idx);
        return bytes.toString('base64');
    }

    const tokenAccountJson = (address) => ({
        pubkey: address,
        account: accountJson(address),
    });
    function tokenInfo(t) {
        const decimals = state.mints.get(t.mint).decimals;
        const ui = Number(t.amount) / 10 ** decimals;
        const s = t.amount.toString().padStart(decimals + 1, '0');
        const uiAmountString = decimals ? `${s.slice(0, -decimals)}.${s.slice(-decimals)}`.replace(/\.?0+$/, '') : s;
        return {
            isNative: false,
            mint: t.mint,
            owner: t.owner,
            state: 'initialized',
            tokenAmount: { amount: t.amount.toString(), decimals, uiAmount: ui, uiAmountString },
        };
    }
    function accountJson(address) {
        const lamports = state.lamports.get(address) || 0n;
        const t = state.tokenAccounts.get(address);
        const m = state.mints.get(address);
        if (t) {
            return {
                data: { parsed: { info: tokenInfo(t), type: 'account' }, program: 'spl-token', space: TOKEN_ACCOUNT_SIZE },
                executable: false, lamports, owner: TOKEN, rentEpoch: 18446744073709551615n, space: TOKEN_ACCOUNT_SIZE,
            };
        }
        if (m) {
            return {
                data: { parsed: { info: { decimals: m.decimals, freezeAuthority: null, isInitialized: true, mintAuthority: null, supply: m.supply.toString() }, type: 'mint' }, program: 'spl-token', space: MINT_SIZE },
                executable: false, lamports, owner: TOKEN, rentEpoch: 18446744073709551615n, space: MINT_SIZE,
            };
        }
        if (!state.lamports.has(address) || lamports === 0n) return null;
        return { data: ['', 'base64'], executable: false, lamports, owner: SYSTEM, rentEpoch: 18446744073709551615n, space: 0 };
    }

    function fund(address, amount, mint) {
        b58decode(address);
        const amt = BigInt(amount);
        if (mint) {
            const m = state.mints.get(mint);
            if (!m) throw new Error('unknown mint ' + mint);
            const ata = ataOf(address, mint);
            if (!state.tokenAccounts.has(ata)) {
                state.tokenAccounts.set(ata, { mint, owner: address, amount: 0n });
                state.lamports.set(ata, rentExempt(TOKEN_ACCOUNT_SIZE));
            }
            const t = state.tokenAccounts.get(ata);
            t.amount += amt;
            m.supply += amt;
            return { address, token: mint, tokenAccount: ata, balance: t.amount };
        }
        state.lamports.set(address, (state.lamports.get(address) || 0n) + amt);
        return { address, balance: state.lamports.get(address) };
    }

    // ---- seed ----
    const mintAddress = b58encode(sha256(Buffer.from('loopback Solana SPL Test USD mint')));
    state.mints.set(mintAddress, { decimals: 6, supply: 0n });
    state.lamports.set(mintAddress, rentExempt(MINT_SIZE));
    if (seedOwner) {
        fund(seedOwner, solSeed);
        fund(seedOwner, tokenSeed, mintAddress);
    }

    // An instruction as getTransaction's jsonParsed encoding shows it.
    function parsedInstruction(ix) {
        const d = ix.data;
        const a = ix.accounts;
        const parsed = (program, type, info) => ({ program, programId: ix.program, parsed: { type, info }, stackHeight: null });
        if (ix.program === SYSTEM) return parsed('system', 'transfer', { source: a[0], destination: a[1], lamports: d.readBigUInt64LE(4) });
        if (ix.program === TOKEN && d[0] === 3) return parsed('spl-token', 'transfer', { source: a[0], destination: a[1], authority: a[2], amount: d.readBigUInt64LE(1).toString() });
        if (ix.program === TOKEN && d[0] === 12) {
            const tokenAmount = tokenInfo({ mint: a[1], amount: d.readBigUInt64LE(1) }).tokenAmount;
            return parsed('spl-token', 'transferChecked', { source: a[0], mint: a[1], destination: a[2], authority: a[3], tokenAmount });
        }
        return { accounts: a, data: b58encode(d), programId: ix.program, stackHeight: null };
    }
    function transactionJson(r) {
        const { tx } = r;
        const [signed, readonlySigned, readonlyUnsigned] = tx.header;
        const writable = (i) => (i < signed ? i < signed - readonlySigned : i < tx.keys.length - readonlyUnsigned);
        return {
            slot: r.slot,
            blockTime: r.blockTime,
            version: 'legacy',
            meta: {
                err: null, status: { Ok: null }, fee: BigInt(r.fee), computeUnitsConsumed: r.unitsConsumed,
                preBalances: r.pre.lamports, postBalances: r.post.lamports,
                preTokenBalances: r.pre.tokens, postTokenBalances: r.post.tokens,
                innerInstructions: [], logMessages: [],
            },
            transaction: {
                signatures: tx.signatures.map((x) => b58encode(x)),
                message: {
                    accountKeys: tx.keys.map((pubkey, i) => ({ pubkey, signer: i < tx.numRequiredSignatures, writable: writable(i), source: 'transaction' })),
                    recentBlockhash: tx.blockhash,
                    instructions: tx.instructions.map(parsedInstruction),
                },
            },
        };
    }

    const ctx = () => ({ slot, apiVersion: '1.18.0' });
    const methods = {
        getBalance: ([address]) => ({ context: ctx(), value: state.lamports.get(address) || 0n }),
        getTokenAccountsByOwner([owner, filter = {}]) {
            const value = [];
            for (const [address, t] of state.tokenAccounts) {
                if (t.owner !== owner) continue;
                if (filter.mint && t.mint !== filter.mint) continue;
                if (filter.programId && filter.programId !== TOKEN) continue;
                value.push(tokenAccountJson(address));
            }
            return { context: ctx(), value };
        },
        getRecentPrioritizationFees: () => (fees.length ? fees : [{ slot, prioritizationFee: 0 }]),
        simulateTransaction([encoded, cfg = {}]) {
            return { context: ctx(), value: simulate(encoded, cfg.encoding || 'base58', !!cfg.sigVerify) };
        },
        getLatestBlockhash: () => ({ context: ctx(), value: { blockhash: latest().blockhash, lastValidBlockHeight: latest().slot + 150 } }),
        getAccountInfo: ([address]) => ({ context: ctx(), value: accountJson(address) }),
        getMinimumBalanceForRentExemption: ([size]) => rentExempt(Number(size) || 0),
        sendTransaction: ([encoded, cfg = {}]) => sendTransaction(encoded, cfg.encoding || 'base58'),
        getSignatureStatuses([sigs]) {
            return {
                context: ctx(),
                value: sigs.map((s) => {
                    const r = signatures.get(s);
                    return r ? { slot: r.slot, confirmations: null, err: null, confirmationStatus: 'finalized' } : null;
                }),
            };
        },
        getSlot: () => slot,
        getSignaturesForAddress([address, cfg = {}]) {
            return records.filter((r) => r.tx.keys.includes(address)).reverse().slice(0, cfg.limit || 1000)
                .map((r) => ({ signature: r.signature, slot: r.slot, err: null, memo: null, blockTime: r.blockTime, confirmationStatus: 'finalized' }));
        },
        getTransaction([signature]) {
            const r = signatures.get(signature);
            return r ? transactionJson(r) : null;
        },
    };

    async function handle(req, res, url, body) {
        if (url.pathname === '/_test/fund' && req.method === 'POST') {
            try {
                const b = parseJson(body);
                return send(res, 200, fund(b.address, b.amount, b.token));
            } catch (e) {
                return send(res, 400, { error: e.message });
            }
        }
        let rpc;
        try {
            rpc = parseJson(body);
        } catch (e) {
            return send(res, 200, { jsonrpc: '2.0', id: null, error: { code: -32700, message: 'Parse error', data: {} } });
        }
        const one = (r) => {
            const base = { jsonrpc: '2.0', id: r.id === undefined ? null : r.id };
            const m = methods[r.method];
            if (!m) return { ...base, error: { code: -32601, message: 'Method not found', data: {} } };
            try {
                return { ...base, result: m(r.params || []) };
            } catch (e) {
                if (e instanceof TxError) {
                    const code = e.err === 'SignatureFailure' ? -32003 : -32002;
                    return { ...base, error: { code, message: 'Transaction simulation failed: ' + e.message, data: { err: e.err, logs: [e.message] } } };
                }
                return { ...base, error: { code: -32602, message: 'Invalid params: ' + e.message, data: {} } };
            }
        };
        return send(res, 200, Array.isArray(rpc) ? rpc.map(one) : one(rpc));
    }

    let server;
    return {
        // in-process API
        mintAddress,
        records,
        getBalance: (address) => state.lamports.get(address) || 0n,
        getTokenBalance(owner, mint) {
            const t = state.tokenAccounts.get(ataOf(owner, mint));
            return t ? t.amount : 0n;
        },
        getTokenAccount: (address) => (state.tokenAccounts.has(address) ? { ...state.tokenAccounts.get(address) } : null),
        getTransaction: (signature) => signatures.get(signature) || null,
        latestBlockhash: () => latest().blockhash,
        sendTransaction, // (base64) -> signature; throws on rejection
        simulate,
        cosign, // (base64, 32-byte ed25519 seed) -> base64 with that signer's signature filled in
        fund,
        async listen(port) {
            server = createServer(handle);
            await listen(server, port);
            this.port = port;
            this.url = `http://127.0.0.1:${port}`;
        },
        close: () => new Promise((r) => (server ? server.close(r) : r())),
    };
}

module.exports = { createSolana };
