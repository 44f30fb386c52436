// Bitcoin address API stand-in (default port 3002) for the app's BitcoinApiService: keeps the UTXO
// set per address (mainnet addresses). A broadcast must spend known unspent outputs; each input must
// be P2WPKH (what the app's bip84 wallet signs) with a witness whose public key hashes to the
// output's program and whose SIGHASH_ALL BIP143 signature verifies; outputs may not exceed inputs and
// the fee must cover 1 sat/vB. Accepted transactions are mined at once (one block each), so
// unconfirmedBalance stays "0" and unconfirmedTxs 0.
//
// Paths, shaped as the app's models read them (amounts in satoshis, as strings where the model has
// strings):
//   GET  /address/{address}        BtcBalanceModel  {address, balance, totalReceived, totalSent,
//                                  unconfirmedBalance, unconfirmedTxs, txs}
//   GET  /address/{address}/utxo   List<UtxoModel>  [{txid, vout, value, height, confirmations}]
//   GET  /fee-estimates            BtcFeeRateModel  {feerate: BTC per kvB as text, e.g. "0.00010000", blocks}
//   POST /tx                       body: signed transaction hex (text/plain, or JSON {hex});
//                                  200 text/plain txid, or 400 text/plain reason
// and, shaped as a Blockbook v2 API (the backend's history reads it):
//   GET  /api/v2/address/{address}[?details=txs]   the balance fields above, plus transactions (newest first)
//   GET  /api/v2/tx/{txid}                          {txid, vin:[{txid, vout, addresses, value}], vout:[{n, addresses, value}],
//                                                   fees, value, valueIn, blockHeight, blockTime, confirmations}
// Funding outputs are transactions without inputs.
// Test only: POST /_test/fund {address, amount} adds one UTXO of amount satoshis to the address and
// returns {address, txid, vout, value, balance}.
'use strict';

const { ethers } = require('ethers');
const { sha256d, hash160, b58checkDecode, b58checkEncode, segwitEncode, segwitDecode, parseJson, send, createServer, listen } = require('./util');

const FEE_RATE_SAT_PER_VB = 10;
const MIN_RELAY_SAT_PER_VB = 1;

class BtcError extends Error {}

function addressToScript(address) {
    if (/^(bc|BC)1/.test(address)) {
        const { hrp, version, program } = segwitDecode(address);
        if (hrp !== 'bc') throw new BtcError('not a mainnet address');
        if (version === 0 && program.length !== 20 && program.length !== 32) throw new BtcError('bad witness program length');
        const op = version === 0 ? 0x00 : 0x50 + version;
        return Buffer.concat([Buffer.from([op, program.length]), program]);
    }
    const payload = b58checkDecode(address);
    if (payload.length !== 21) throw new BtcError('bad address length');
    if (payload[0] === 0x00) return Buffer.concat([Buffer.from('76a914', 'hex'), payload.subarray(1), Buffer.from('88ac', 'hex')]);
    if (payload[0] === 0x05) return Buffer.concat([Buffer.from('a914', 'hex'), payload.subarray(1), Buffer.from('87', 'hex')]);
    throw new BtcError('unknown address version');
}

function scriptToAddress(script) {
    const s = Buffer.from(script);
    if (s.length === 22 && s[0] === 0x00 && s[1] === 0x14) return segwitEncode('bc', 0, s.subarray(2));
    if (s.length === 34 && s[0] === 0x00 && s[1] === 0x20) return segwitEncode('bc', 0, s.subarray(2));
    if (s.length === 34 && s[0] === 0x51 && s[1] === 0x20) return segwitEncode('bc', 1, s.subarray(2));
    if (s.length === 25 && s.subarray(0, 3).toString('hex') === '76a914' && s.subarray(23).toString('hex') === '88ac') {
        return b58checkEncode(Buffer.concat([Buffer.from([0x00]), s.subarray(3, 23)]));
    }
    if (s.length === 23 && s[0] === 0xa9 && s[1] === 0x14 && s[22] === 0x87) return b58checkEncode(Buffer.concat([Buffer.from([0x05]), s.subarray(2, 22)]));
    return null;
}

function varint(n) {
    if (n < 0xfd) return Buffer.from([n]);
    if (n <= 0xffff) {
        const b = Buffer.alloc(3);
        b[0] = 0xfd;
        b.writeUInt16LE(n, 1);
        return b;
    }
    const b = Buffer.alloc(5);
    b[0] = 0xfe;
    b.writeUInt32LE(n, 1);
    return b;
}

function parseTx(buf) {
    let i = 0;
    const need = (n) => {
        if (i + n > buf.length) throw new BtcError('truncated transaction');
    };
    const u8 = () => (need(1), buf[i++]);
    const u32 = () => (need(4), (i += 4), buf.readUInt32LE(i - 4));
    const u64 = () => (need(8), (i += 8), buf.readBigUInt64LE(i - 8));
    const bytes = (n) => (need(n), (i += n), buf.subarray(i - n, i));
    const vi = () => {
        const b = u8();
        if (b < 0xfd) return b;
        if (b === 0xfd) return (need(2), (i += 2), buf.readUInt16LE(i - 2));
        if (b === 0xfe) return u32();
        return Number(u64());
    };
    const version = u32();
    let segwit = false;
    if (buf[i] === 0x00 && buf[i + 1] === 0x01) {
        segwit = true;
        i += 2;
    }
    const ins = [];
    for (let n = vi(); n > 0; n--) {
        const hash = bytes(32);
        const index = u32();
        const script = bytes(vi());
        const sequence = u32();
        ins.push({ txid: Buffer.from(hash).reverse().toString('hex'), hash, index, script, sequence, witness: [] });
    }
    const outs = [];
    for (let n = vi(); n > 0; n--) {
        const value = u64();
        const script = bytes(vi());
        outs.push({ value, script });
    }
    if (segwit) for (const input of ins) for (let n = vi(); n > 0; n--) input.witness.push(bytes(vi()));
    const locktime = u32();
    if (i !== buf.length) throw new BtcError('trailing bytes after transaction');
    if (!ins.length || !outs.length) throw new BtcError('transaction needs inputs and outputs');

    const u32le = (n) => {
        const b = Buffer.alloc(4);
        b.writeUInt32LE(n);
        return b;
    };
    const u64le = (n) => {
        const b = Buffer.alloc(8);
        b.writeBigUInt64LE(n);
        return b;
    };
    const serIn = (x) => Buffer.concat([x.hash, u32le(x.index), varint(x.script.length), x.script, u32le(x.sequence)]);
    const serOut = (o) => Buffer.concat([u64le(o.value), varint(o.script.length), o.script]);
    const base = Buffer.concat([u32le(version), varint(ins.length), ...ins.map(serIn), varint(outs.length), ...outs.map(serOut), u32le(locktime)]);
    const txid = sha256d(base).reverse().toString('hex');
    const weight = base.length * 3 + buf.length;
    const hashPrevouts = sha256d(Buffer.concat(ins.map((x) => Buffer.concat([x.hash, u32le(x.index)]))));
    const hashSequence = sha256d(Buffer.concat(ins.map((x) => u32le(x.sequence))));
    const hashOutputs = sha256d(Buffer.concat(outs.map(serOut)));
    // BIP143 digest for input k spending a P2WPKH output of `amount` with key hash `pkh`.
    const sighash = (k, pkh, amount, type) => sha256d(Buffer.concat([
        u32le(version), hashPrevouts, hashSequence, ins[k].hash, u32le(ins[k].index),
        Buffer.from('1976a914' + pkh.toString('hex') + '88ac', 'hex'), u64le(amount), u32le(ins[k].sequence),
        hashOutputs, u32le(locktime), u32le(type),
    ]));
    return { txid, ins, outs, vsize: Math.ceil(weight / 4), sighash };
}

function parseDer(sig) {
    let i = 0;
    if (sig[i++] !== 0x30) throw new BtcError('signature is not DER');
    if (sig[i++] !== sig.length - 2) throw new BtcError('bad DER length');
    const int = () => {
        if (sig[i++] !== 0x02) throw new BtcError('bad DER integer');
        const len = sig[i++];
        const v = sig.subarray(i, i + len);
        i += len;
        return BigInt('0x' + v.toString('hex'));
    };
    const r = int();
    const s = int();
    if (i !== sig.length) throw new BtcError('bad DER signature');
    return { r, s };
}

function verifyP2wpkh(tx, k, utxo) {
    const input = tx.ins[k];
    const script = Buffer.from(utxo.script, 'hex');
    if (!(script.length === 22 && script[0] === 0 && script[1] === 0x14)) {
        throw new BtcError(`input ${k}: only P2WPKH outputs can be spent here`);
    }
    if (input.script.length) throw new BtcError(`input ${k}: P2WPKH input must have an empty scriptSig`);
    if (input.witness.length !== 2) throw new BtcError(`input ${k}: witness must be [signature, pubkey]`);
    const [sigWithType, pub] = input.witness;
    if (pub.length !== 33 || !hash160(pub).equals(script.subarray(2))) throw new BtcError(`input ${k}: public key does not match the output`);
    const type = sigWithType[sigWithType.length - 1];
    if (type !== 1) throw new BtcError(`input ${k}: only SIGHASH_ALL is accepted`);
    const { r, s } = parseDer(sigWithType.subarray(0, -1));
    const digest = '0x' + tx.sighash(k, script.subarray(2), BigInt(utxo.value), type).toString('hex');
    const hex32 = (n) => '0x' + n.toString(16).padStart(64, '0');
    const wanted = '0x' + pub.toString('hex');
    for (const v of [27, 28]) {
        try {
            const rec = ethers.SigningKey.recoverPublicKey(digest, ethers.Signature.from({ r: hex32(r), s: hex32(s), v }));
            if (ethers.SigningKey.computePublicKey(rec, true) === wanted) return;
        } catch (e) {
            // try the other recovery id
        }
    }
    throw new BtcError(`input ${k}: signature does not verify`);
}

function createBitcoin({ seedOwner, seedValues }) {
    const utxos = new Map(); // "txid:vout" -> {txid, vout, value, address, script, height}
    const stats = new Map(); // address -> {received, sent, txs}
    const txs = new Map(); // txid -> record
    const records = [];
    let height = 850000;
    let fundCount = 0;

    const stat = (a) => {
        if (!stats.has(a)) stats.set(a, { received: 0n, sent: 0n, txs: 0 });
        return stats.get(a);
    };
    const balanceOf = (address) => {
        let b = 0n;
        for (const u of utxos.values()) if (u.address === address) b += u.value;
        return b;
    };
    const utxosOf = (address) => [...utxos.values()].filter((u) => u.address === address);

    function fund(address, amount) {
        const script = addressToScript(address).toString('hex');
        const value = BigInt(amount);
        if (value <= 0n) throw new BtcError('amount must be positive');
        height++;
        const txid = sha256d(Buffer.from(`loopback-fund:${++fundCount}:${address}:${value}`)).reverse().toString('hex');
        utxos.set(`${txid}:0`, { txid, vout: 0, value, address, script, height });
        txs.set(txid, { txid, height, timestamp: Math.floor(Date.now() / 1000), from: [], inputs: [], outputs: [{ address, value: value.toString() }], fee: '0', vsize: 0 });
        const s = stat(address);
        s.received += value;
        s.txs++;
        return { address, txid, vout: 0, value, balance: balanceOf(address) };
    }

    function broadcast(hex) {
        const clean = String(hex || '').trim().toLowerCase();
        if (!/^([0-9a-f]{2})+$/.test(clean)) throw new BtcError('transaction is not hex');
        const tx = parseTx(Buffer.from(clean, 'hex'));
        if (txs.has(tx.txid)) throw new BtcError('transaction already in block chain');
        let inSum = 0n;
        const spent = [];
        const seen = new Set();
        tx.ins.forEach((input, k) => {
            const key = `${input.txid}:${input.index}`;
            if (seen.has(key)) throw new BtcError(`input ${k}: duplicate input`);
            seen.add(key);
            const u = utxos.get(key);
            if (!u) throw new BtcError(`input ${k}: ${key} is not a known unspent output`);
            verifyP2wpkh(tx, k, u);
            inSum += u.value;
            spent.push(u);
        });
        const outSum = tx.outs.reduce((a, o) => a + o.value, 0n);
        if (outSum > inSum) throw new BtcError('outputs exceed inputs');
        const fee = inSum - outSum;
        if (fee < BigInt(tx.vsize * MIN_RELAY_SAT_PER_VB)) throw new BtcError('min relay fee not met');
        const outAddrs = tx.outs.map((o) => scriptToAddress(o.script));
        if (outAddrs.some((a) => a === null)) throw new BtcError('unsupported output script');

        height++;
        const touched = new Set();
        for (const u of spent) {
            utxos.delete(`${u.txid}:${u.vout}`);
            stat(u.address).sent += u.value;
            touched.add(u.address);
        }
        tx.outs.forEach((o, vout) => {
            const address = outAddrs[vout];
            utxos.set(`${tx.txid}:${vout}`, { txid: tx.txid, vout, value: o.value, address, script: o.script.toString('hex'), height });
            stat(address).received += o.value;
            touched.add(address);
        });
        for (const a of touched) stat(a).txs++;
        const record = {
            txid: tx.txid,
            height,
            timestamp: Math.floor(Date.now() / 1000),
            from: [...new Set(spent.map((u) => u.address))],
            inputs: spent.map((u) => ({ txid: u.txid, vout: u.vout, address: u.address, value: u.value.toString() })),
            outputs: tx.outs.map((o, vout) => ({ address: outAddrs[vout], value: o.value.toString() })),
            fee: fee.toString(),
            vsize: tx.vsize,
        };
        txs.set(tx.txid, record);
        records.push(record);
        return tx.txid;
    }

    function balanceModel(address) {
        addressToScript(address);
        const s = stats.get(address) || { received: 0n, sent: 0n, txs: 0 };
        return {
            address,
            balance: balanceOf(address).toString(),
            totalReceived: s.received.toString(),
            totalSent: s.sent.toString(),
            unconfirmedBalance: '0',
            unconfirmedTxs: 0,
            txs: s.txs,
        };
    }

    function txJson(r) {
        const sum = (list) => list.reduce((a, x) => a + BigInt(x.value), 0n).toString();
        return {
            txid: r.txid,
            vin: r.inputs.map((x, n) => ({ n, txid: x.txid, vout: x.vout, addresses: [x.address], isAddress: true, value: x.value })),
            vout: r.outputs.map((o, n) => ({ n, addresses: [o.address], isAddress: true, value: o.value })),
            fees: r.fee,
            value: sum(r.outputs),
            valueIn: sum(r.inputs),
            blockHeight: r.height,
            blockTime: r.timestamp,
            confirmations: height - r.height + 1,
        };
    }
    const involves = (r, address) => r.from.includes(address) || r.outputs.some((o) => o.address === address);

    if (seedOwner) for (const v of seedValues) fund(seedOwner, v);

    async function handle(req, res, url, body) {
        const path = url.pathname.replace(/\/+$/, '');
        try {
            if (req.method === 'POST' && path === '/_test/fund') {
                const b = parseJson(body);
                return send(res, 200, fund(b.address, b.amount));
            }
            if (req.method === 'POST' && path === '/tx') {
                const text = body.toString('utf8').trim();
                const hex = text.startsWith('{') ? parseJson(body).hex : text;
                return send(res, 200, broadcast(hex));
            }
            if (req.method === 'GET' && path === '/fee-estimates') {
                return send(res, 200, { feerate: (FEE_RATE_SAT_PER_VB * 1000 / 1e8).toFixed(8), blocks: 2 });
            }
            let m = /^\/address\/([^/]+)\/utxo$/.exec(path);
            if (req.method === 'GET' && m) {
                addressToScript(m[1]);
                return send(res, 200, utxosOf(m[1]).map((u) => ({ txid: u.txid, vout: u.vout, value: u.value, height: u.height, confirmations: height - u.height + 1 })));
            }
            m = /^\/address\/([^/]+)$/.exec(path);
            if (req.method === 'GET' && m) return send(res, 200, balanceModel(m[1]));
            m = /^\/api\/v2\/address\/([^/]+)$/.exec(path);
            if (req.method === 'GET' && m) {
                const out = balanceModel(m[1]);
                if (url.searchParams.get('details') === 'txs') out.transactions = [...txs.values()].filter((r) => involves(r, m[1])).reverse().map(txJson);
                return send(res, 200, out);
            }
            m = /^\/api\/v2\/tx\/([0-9a-f]{64})$/.exec(path);
            if (req.method === 'GET' && m && txs.has(m[1])) return send(res, 200, txJson(txs.get(m[1])));
        } catch (e) {
            if (e instanceof BtcError || e instanceof SyntaxError || /bech32|base58/.test(e.message)) return send(res, 400, e.message);
            throw e;
        }
        return send(res, 404, 'not found');
    }

    let server;
    return {
        // in-process API
        records,
        getBalance: (address) => balanceOf(address),
        getUtxos: (address) => utxosOf(address).map((u) => ({ ...u })),
        getTransaction: (txid) => txs.get(txid) || null,
        broadcast, // (hex) -> txid; throws on rejection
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

module.exports = { createBitcoin, addressToScript, scriptToAddress };
