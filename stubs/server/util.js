// Shared helpers of the loopback chain servers: hashing, base58(check), bech32, a minimal
// protobuf reader/writer (for Tron's Transaction.raw) and small HTTP helpers.
'use strict';

const crypto = require('crypto');
const http = require('http');

const sha256 = (buf) => crypto.createHash('sha256').update(buf).digest();
const sha256d = (buf) => sha256(sha256(buf));
const hash160 = (buf) => crypto.createHash('ripemd160').update(sha256(buf)).digest();

// ---- base58 (Bitcoin alphabet, also used by Solana and Tron) ----
const B58 = '123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz';
const B58_MAP = new Map([...B58].map((c, i) => [c, i]));

function b58encode(buf) {
    let n = BigInt('0x' + (Buffer.from(buf).toString('hex') || '0'));
    let out = '';
    while (n > 0n) {
        out = B58[Number(n % 58n)] + out;
        n /= 58n;
    }
    for (const b of buf) {
        if (b !== 0) break;
        out = '1' + out;
    }
    return out;
}

function b58decode(str) {
    if (typeof str !== 'string' || str.length === 0) throw new Error('empty base58 string');
    let n = 0n;
    for (const c of str) {
        const v = B58_MAP.get(c);
        if (v === undefined) throw new Error('invalid base58 character');
        n = n * 58n + BigInt(v);
    }
    let hex = n === 0n ? '' : n.toString(16);
    if (hex.length % 2) hex = '0' + hex;
    let zeros = 0;
    for (const c of str) {
        if (c !== '1') break;
        zeros++;
    }
    return Buffer.concat([Buffer.alloc(zeros), Buffer.from(hex, 'hex')]);
}

function b58checkEncode(payload) {
    return b58encode(Buffer.concat([payload, sha256d(payload).subarray(0, 4)]));
}

function b58checkDecode(str) {
    const raw = b58decode(str);
    if (raw.length < 5) throw new Error('base58check too short');
    const payload = raw.subarray(0, raw.length - 4);
    if (!sha256d(payload).subarray(0, 4).equals(raw.subarray(raw.length - 4))) {
        throw new Error('bad base58check checksum');
    }
    return payload;
}

// ---- bech32 / bech32m (BIP173 / BIP350) ----
const BECH = 'qpzry9x8gf2tvdw0s3jn54khce6mua7l';
function polymod(values) {
    const G = [0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3];
    let chk = 1;
    for (const v of values) {
        const top = chk >>> 25;
        chk = ((chk & 0x1ffffff) << 5) ^ v;
        for (let i = 0; i < 5; i++) if ((top >>> i) & 1) chk ^= G[i];
    }
    return chk >>> 0;
}
const hrpExpand = (hrp) => [...hrp].map((c) => c.charCodeAt(0) >> 5).concat([0], [...hrp].map((c) => c.charCodeAt(0) & 31));
function convertBits(data, from, to, pad) {
    let acc = 0;
    let bits = 0;
    const out = [];
    const maxv = (1 << to) - 1;
    for (const v of data) {
        acc = (acc << from) | v;
        bits += from;
        while (bits >= to) {
            bits -= to;
            out.push((acc >> bits) & maxv);
        }
    }
    if (pad) {
        if (bits > 0) out.push((acc << (to - bits)) & maxv);
    } else if (bits >= from || ((acc << (to - bits)) & maxv)) {
        throw new Error('invalid bech32 padding');
    }
    return out;
}
function segwitEncode(hrp, version, program) {
    const data = [version].concat(convertBits(program, 8, 5, true));
    const constant = version === 0 ? 1 : 0x2bc830a3;
    const mod = polymod(hrpExpand(hrp).concat(data, [0, 0, 0, 0, 0, 0])) ^ constant;
    const checksum = [];
    for (let i = 0; i < 6; i++) checksum.push((mod >>> (5 * (5 - i))) & 31);
    return hrp + '1' + data.concat(checksum).map((d) => BECH[d]).join('');
}
function segwitDecode(addr) {
    const lower = addr.toLowerCase();
    const pos = lower.lastIndexOf('1');
    if (pos < 1) throw new Error('not a bech32 address');
    const hrp = lower.slice(0, pos);
    const data = [...lower.slice(pos + 1)].map((c) => {
        const v = BECH.indexOf(c);
        if (v < 0) throw new Error('invalid bech32 character');
        return v;
    });
    const version = data[0];
    const constant = version === 0 ? 1 : 0x2bc830a3;
    if (polymod(hrpExpand(hrp).concat(data)) !== constant) throw new Error('bad bech32 checksum');
    const program = Buffer.from(convertBits(data.slice(1, -6), 5, 8, false));
    return { hrp, version, program };
}

// ---- protobuf (only what Tron's raw transaction needs: varint and length-delimited fields) ----
class PbWriter {
    constructor() {
        this.parts = [];
    }
    varint(n) {
        let v = BigInt.asUintN(64, BigInt(n));
        const bytes = [];
        do {
            let b = Number(v & 0x7fn);
            v >>= 7n;
            if (v > 0n) b |= 0x80;
            bytes.push(b);
        } while (v > 0n);
        this.parts.push(Buffer.from(bytes));
        return this;
    }
    // Zero and empty values are left out, as proto3 does.
    int(field, n) {
        if (BigInt(n) === 0n) return this;
        return this.varint(field << 3).varint(n);
    }
    bytes(field, buf) {
        if (!buf || buf.length === 0) return this;
        return this.varint((field << 3) | 2).varint(buf.length).raw(buf);
    }
    raw(buf) {
        this.parts.push(Buffer.from(buf));
        return this;
    }
    finish() {
        return Buffer.concat(this.parts);
    }
}

// Returns {fieldNumber: [values]}; varints as BigInt, length-delimited as Buffer.
function pbRead(buf) {
    const fields = {};
    let pos = 0;
    const varint = () => {
        let result = 0n;
        let shift = 0n;
        for (;;) {
            if (pos >= buf.length) throw new Error('truncated protobuf');
            const b = buf[pos++];
            result |= BigInt(b & 0x7f) << shift;
            if (!(b & 0x80)) return result;
            shift += 7n;
        }
    };
    while (pos < buf.length) {
        const key = Number(varint());
        const field = key >>> 3;
        const wire = key & 7;
        let value;
        if (wire === 0) value = varint();
        else if (wire === 2) {
            const len = Number(varint());
            if (pos + len > buf.length) throw new Error('truncated protobuf');
            value = buf.subarray(pos, pos + len);
            pos += len;
        } else if (wire === 1) {
            value = buf.subarray(pos, pos + 8);
            pos += 8;
        } else if (wire === 5) {
            value = buf.subarray(pos, pos + 4);
            pos += 4;
        } else throw new Error('unsupported protobuf wire type ' + wire);
        (fields[field] = fields[field] || []).push(value);
    }
    return fields;
}
const pbInt = (f, n) => (f[n] ? BigInt.asIntN(64, f[n][0]) : 0n);
const pbBytes = (f, n) => (f[n] ? f[n][0] : Buffer.alloc(0));

// ---- HTTP ----
function readBody(req) {
    return new Promise((resolve, reject) => {
        const chunks = [];
        req.on('data', (c) => chunks.push(c));
        req.on('end', () => resolve(Buffer.concat(chunks)));
        req.on('error', reject);
    });
}

function parseJson(buf) {
    const text = buf.toString('utf8').trim();
    if (!text) return {};
    return JSON.parse(text);
}

// Serialises BigInt values as JSON numbers.
function toJson(value) {
    return JSON.stringify(value, (k, v) => (typeof v === 'bigint' ? `__big__${v}` : v)).replace(/"__big__(-?\d+)"/g, '$1');
}

function send(res, status, body) {
    const isText = typeof body === 'string';
    const data = isText ? body : toJson(body);
    res.writeHead(status, { 'content-type': isText ? 'text/plain; charset=utf-8' : 'application/json' });
    res.end(data);
}

// handler(req, res, url, bodyBuffer) may return a promise; thrown errors become 500 with a message.
function createServer(handler) {
    return http.createServer(async (req, res) => {
        try {
            const body = await readBody(req);
            const url = new URL(req.url, 'http://127.0.0.1');
            await handler(req, res, url, body);
        } catch (e) {
            if (!res.headersSent) send(res, e.status || 500, { error: e.message });
        }
    });
}

function listen(server, port) {
    return new Promise((resolve, reject) => {
        server.once('error', reject);
        server.listen(port, '127.0.0.1', () => resolve(server));
    });
}

module.exports = {
    sha256,
    sha256d,
    hash160,
    b58encode,
    b58decode,
    b58checkEncode,
    b58checkDecode,
    segwitEncode,
    segwitDecode,
    PbWriter,
    pbRead,
    pbInt,
    pbBytes,
    parseJson,
    toJson,
    send,
    createServer,
    listen,
};
