'use strict';
/*
 * Loopback stand-in for the app's own backend (the endpoints ApiService calls), written from the
 * app's calls and reply models only. Every reply is the envelope rxhttp.ResponseParser reads:
 *   {"code": 200, "msg": "success", "data": ...}   success (AppResponse receives the whole envelope)
 *   {"code": <other>, "msg": "...", "data": null}  failure -> ParseException(code, msg); HTTP stays 200
 * HttpListResult data is {"list": [...], "count": <total>, "pageSize": <limit>}; HttpResult data is
 * {"value": ...}. State lives in memory, seeded from backend-data.json; balances, received tokens,
 * transactions and approvals are read from the loopback chain servers over HTTP (see "chain access").
 *
 * startBackend({port, chains}) -> http.Server. `chains` (start.js) is kept but not required: all chain
 * access goes over HTTP to the RPC urls in backend-data.json.
 * Test-only: POST /_test/state {key: value, ...} replaces those top-level keys of the seed data;
 * {"reset": true} restores the seed and clears the runtime records.
 */
const http = require('http');
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');

const RPC_KEY = 'zennerio-wallet-rpc-config-key-0'; // ApiUrlConstants.ASE_KEY
const SEED = path.join(__dirname, 'backend-data.json');

class ApiError extends Error {
  constructor(code, msg) { super(msg); this.code = code; }
}
const BAD = (msg) => new ApiError(4001, msg);
const NOT_FOUND = (msg) => new ApiError(4004, msg);

// ---------------------------------------------------------------- helpers
const lc = (s) => String(s == null ? '' : s).toLowerCase();
const nowSec = () => Math.floor(Date.now() / 1000);
const splitList = (s) => String(s == null ? '' : s).split(',').map((x) => x.trim()).filter((x) => x.length);
const num = (v) => Number(v);
const big = (v) => { try { return BigInt(v == null || v === '' ? 0 : v); } catch { return 0n; } };
const hexBig = (h) => (h && h !== '0x' ? BigInt(h) : 0n);
const toHex = (n) => '0x' + BigInt(n).toString(16);

function page(items, q) {
  const p = Math.max(1, parseInt(q.page, 10) || 1);
  const limit = Math.max(1, parseInt(q.limit, 10) || 20);
  return {list: items.slice((p - 1) * limit, p * limit), count: items.length, pageSize: limit};
}

// decimal string of raw/10^decimals, and the reverse (floats are fine for a price stand-in)
const toUnits = (raw, decimals) => Number(big(raw)) / 10 ** decimals;
const fromUnits = (amount, decimals) => {
  if (!(amount > 0)) return 0n;
  const [i, f = ''] = amount.toFixed(Math.min(decimals, 18)).split('.');
  return BigInt(i + (f + '0'.repeat(decimals)).slice(0, decimals));
};

// base58 / Tron addresses
const B58 = '123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz';
function b58encode(buf) {
  let n = BigInt('0x' + (buf.toString('hex') || '0'));
  let s = '';
  while (n > 0n) { s = B58[Number(n % 58n)] + s; n /= 58n; }
  for (const b of buf) { if (b === 0) s = '1' + s; else break; }
  return s;
}
function b58decode(s) {
  let n = 0n;
  for (const ch of s) { const i = B58.indexOf(ch); if (i < 0) throw BAD('bad base58'); n = n * 58n + BigInt(i); }
  let hex = n.toString(16); if (hex.length % 2) hex = '0' + hex;
  const lead = s.match(/^1*/)[0].length;
  return Buffer.concat([Buffer.alloc(lead), Buffer.from(n === 0n ? '' : hex, 'hex')]);
}
const sha256 = (b) => crypto.createHash('sha256').update(b).digest();
function tronBase58(hex) { // "41..." (or 20-byte hex) -> T...
  let h = String(hex).replace(/^0x/, '');
  if (h.length === 40) h = '41' + h;
  const p = Buffer.from(h, 'hex');
  return b58encode(Buffer.concat([p, sha256(sha256(p)).subarray(0, 4)]));
}
const tronHex = (addr) => (/^T/.test(addr) ? b58decode(addr).subarray(0, 21).toString('hex') : String(addr).replace(/^0x/, ''));
const tronAddr = (a) => (a && !/^T/.test(a) ? tronBase58(a) : a || '');

// ---------------------------------------------------------------- state
let seed;
let rt; // runtime records
function resetState() {
  seed = JSON.parse(fs.readFileSync(SEED, 'utf8'));
  rt = {wallets: new Map(), swaps: [], orders: new Map(), redemptions: [], redeemed: new Set(),
    deposits: [], consumes: [], rentOrders: new Map(), reported: [], evmScan: new Map(), evmScanning: new Map(), tronScan: new Map(), tronScanning: new Map()};
}
resetState();

const chainOf = (ci) => {
  const c = seed.chains.find((x) => x.chain_index === num(ci));
  if (!c) throw BAD(`unknown chain_index ${ci}`);
  return c;
};
const tokenOf = (ci, address) => seed.tokens.find((t) => t.chain_index === num(ci) && lc(t.address) === lc(address || ''));
const priceOf = (ci, address) => Number((tokenOf(ci, address) || {}).price || 0);
const roleAddress = (table, c) => (c.kind === 'evm' ? table.evm : table[String(c.chain_index)]) || '';

function tokenModel(t, extra) {
  const c = seed.chains.find((x) => x.chain_index === t.chain_index) || {};
  return Object.assign({address: t.address, chain_index: t.chain_index, chain_id: c.chain_id, decimals: String(t.decimals),
    logo_url: t.logo_url || '', name: t.name, symbol: t.symbol, price_change_percentage_24h: t.price_change_percentage_24h || null,
    circulating_supply: t.circulating_supply || null, trading_volume_24h: t.trading_volume_24h || null, price: t.price || null}, extra);
}
const chainConfig = (c) => ({chain_id: c.chain_id, chain_index: c.chain_index, chain_name: c.chain_name, symbol: c.symbol,
  decimals: c.decimals, blockchain_url: c.blockchain_url, token_url: c.token_url, sort_order: c.sort_order});
const matches = (kw, ...fields) => !kw || fields.some((f) => lc(f).includes(lc(kw)));

// ---------------------------------------------------------------- chain access (HTTP to the loopback chain servers)
const base = (c) => c.rpc.replace(/\/+$/, '');
const reach = (c, p) => fetch(...p).catch(() => { throw new ApiError(5001, `${c.chain_name} chain server is not reachable`); });
async function rpc(c, method, params) {
  const r = await reach(c, [base(c), {method: 'POST', headers: {'content-type': 'application/json'},
    body: JSON.stringify({jsonrpc: '2.0', id: 1, method, params})}]);
  const j = await r.json();
  if (j.error) throw new ApiError(5001, `${method}: ${j.error.message}`);
  return j.result;
}
async function tronPost(c, p, body) {
  const r = await reach(c, [`${base(c)}/${p}`, {method: 'POST', headers: {'content-type': 'application/json'}, body: JSON.stringify(body || {})}]);
  const j = await r.json();
  if (j && j.Error) throw new ApiError(5001, `${p}: ${j.Error}`);
  return j;
}
async function btcGet(c, p) {
  const r = await reach(c, [`${base(c)}${p}`]);
  if (!r.ok) throw new ApiError(5001, `bitcoin ${p}: HTTP ${r.status}`);
  return r.json();
}
const pad32 = (hex) => hex.replace(/^0x/, '').toLowerCase().padStart(64, '0');
const evmCall = (c, to, data) => rpc(c, 'eth_call', [{to, data}, 'latest']);

/** Raw balance (BigInt) of owner for a token ("" = the chain's native coin). */
async function balanceOf(c, owner, token) {
  switch (c.kind) {
    case 'evm':
      return token ? hexBig(await evmCall(c, token, '0x70a08231' + pad32(owner)))
        : hexBig(await rpc(c, 'eth_getBalance', [owner, 'latest']));
    case 'tron': {
      if (!token) return big((await tronPost(c, 'wallet/getaccount', {address: owner, visible: true})).balance);
      const r = await tronPost(c, 'wallet/triggerconstantcontract', {owner_address: owner, contract_address: token,
        function_selector: 'balanceOf(address)', parameter: pad32(tronHex(owner).slice(2)), visible: true});
      return hexBig('0x' + ((r.constant_result || [])[0] || '0'));
    }
    case 'solana': {
      if (!token) return big((await rpc(c, 'getBalance', [owner])).value);
      const r = await rpc(c, 'getTokenAccountsByOwner', [owner, {mint: token}, {encoding: 'jsonParsed'}]);
      return (r.value || []).reduce((s, a) => s + big(a.account.data.parsed.info.tokenAmount.amount), 0n);
    }
    case 'bitcoin':
      return big((await btcGet(c, `/api/v2/address/${owner}?details=basic`)).balance);
  }
  return 0n;
}

/** Token metadata read from the chain for a contract the data file does not list (EVM only). */
async function chainTokenInfo(c, address) {
  if (c.kind !== 'evm') return null;
  const str = (h) => {
    const b = Buffer.from(h.replace(/^0x/, ''), 'hex');
    if (b.length >= 96) return b.subarray(64, 64 + Number(BigInt('0x' + b.subarray(32, 64).toString('hex')))).toString('utf8');
    return b.toString('utf8').replace(/\0/g, '');
  };
  try {
    const [name, symbol, dec] = await Promise.all(['0x06fdde03', '0x95d89b41', '0x313ce567'].map((d) => evmCall(c, address, d)));
    if (!dec || dec === '0x') return null;
    return {chain_index: c.chain_index, address, name: str(name), symbol: str(symbol), decimals: Number(hexBig(dec)), logo_url: ''};
  } catch { return null; }
}

// A chain record is the TransactionRecord shape the app reads:
// {txn, from_address, to_address, value, fee, method, program_id, timestamp, status, block_number, chain_index, spender_address}
const TRANSFER_TOPIC = '0xddf252ad1be2c89b69c2b068fc378daa952ba7f163c4a11628f55a4df523b3ef';
const APPROVAL_TOPIC = '0x8c5be1e5ebec7d5bd14f71427d1e84f3dd0314c0f7b2291e5b200ac8c7c3b925';
const topicAddr = (t) => '0x' + t.slice(-40);

async function evmTxRecords(c, tx, block, receipt) {
  const status = !receipt ? 'pending' : (hexBig(receipt.status) === 1n ? 'success' : 'fail');
  const fee = receipt ? (hexBig(receipt.gasUsed) * hexBig(receipt.effectiveGasPrice || tx.gasPrice)).toString() : '0';
  const common = {txn: tx.hash, fee, timestamp: block ? String(Number(hexBig(block.timestamp))) : String(nowSec()), status,
    block_number: tx.blockNumber ? String(Number(hexBig(tx.blockNumber))) : null, chain_index: c.chain_index};
  const out = [];
  const input = (tx.input || tx.data || '0x').toLowerCase();
  if (hexBig(tx.value) > 0n || input === '0x') {
    out.push({...common, from_address: tx.from, to_address: tx.to || '', value: hexBig(tx.value).toString(), method: 'transfer', program_id: '', spender_address: null});
  }
  const logs = receipt ? receipt.logs || [] : [];
  for (const l of logs) {
    if (!l.topics || l.topics.length !== 3) continue;
    if (l.topics[0] === TRANSFER_TOPIC) {
      out.push({...common, from_address: topicAddr(l.topics[1]), to_address: topicAddr(l.topics[2]), value: hexBig(l.data).toString(), method: 'transfer', program_id: l.address, spender_address: null});
    } else if (l.topics[0] === APPROVAL_TOPIC) {
      out.push({...common, from_address: topicAddr(l.topics[1]), to_address: topicAddr(l.topics[2]), value: hexBig(l.data).toString(), method: 'approval', program_id: l.address, spender_address: topicAddr(l.topics[2])});
    }
  }
  if (!receipt && input.startsWith('0xa9059cbb')) {
    out.push({...common, from_address: tx.from, to_address: '0x' + input.slice(34, 74), value: hexBig('0x' + input.slice(74, 138)).toString(), method: 'transfer', program_id: tx.to, spender_address: null});
  } else if (!receipt && input.startsWith('0x095ea7b3')) {
    const sp = '0x' + input.slice(34, 74);
    out.push({...common, from_address: tx.from, to_address: sp, value: hexBig('0x' + input.slice(74, 138)).toString(), method: 'approval', program_id: tx.to, spender_address: sp});
  }
  if (!out.length) out.push({...common, from_address: tx.from, to_address: tx.to || '', value: '0', method: 'contract', program_id: '', spender_address: null});
  return out;
}

// one scan at a time per chain: a second caller would otherwise see the blocks the first is still reading as done
function evmAllRecords(c) {
  const run = (rt.evmScanning.get(c.chain_index) || Promise.resolve()).catch(() => {}).then(() => scanEvmRecords(c));
  rt.evmScanning.set(c.chain_index, run);
  return run;
}
async function scanEvmRecords(c) {
  const st = rt.evmScan.get(c.chain_index) || {next: 0, records: []};
  rt.evmScan.set(c.chain_index, st);
  const head = Number(hexBig(await rpc(c, 'eth_blockNumber', [])));
  for (; st.next <= head; st.next++) {
    const block = await rpc(c, 'eth_getBlockByNumber', [toHex(st.next), true]);
    for (const tx of (block && block.transactions) || []) {
      const receipt = await rpc(c, 'eth_getTransactionReceipt', [tx.hash]);
      st.records.push(...await evmTxRecords(c, tx, block, receipt));
    }
  }
  return st.records;
}

function tronRecordsOf(c, tx, block, info) {
  const ct = (tx.raw_data.contract || [])[0] || {};
  const v = (ct.parameter || {}).value || {};
  const ret = ((tx.ret || [])[0] || {}).contractRet;
  const status = info && info.receipt && info.receipt.result && info.receipt.result !== 'SUCCESS' ? 'fail'
    : (ret === undefined || ret === 'SUCCESS' ? (block ? 'success' : 'pending') : 'fail');
  const ts = block ? Math.floor(Number(block.block_header.raw_data.timestamp) / 1000) : Math.floor(Number(tx.raw_data.timestamp || Date.now()) / 1000);
  const common = {txn: tx.txID, fee: String((info && info.fee) || 0), timestamp: String(ts), status,
    block_number: block ? String(block.block_header.raw_data.number) : null, chain_index: c.chain_index, spender_address: null};
  if (ct.type === 'TransferContract') {
    return [{...common, from_address: tronAddr(v.owner_address), to_address: tronAddr(v.to_address), value: String(v.amount || 0), method: 'transfer', program_id: ''}];
  }
  if (ct.type === 'TriggerSmartContract') {
    const d = String(v.data || '').toLowerCase();
    const who = tronAddr('41' + d.slice(32, 72));
    const amount = hexBig('0x' + (d.slice(72, 136) || '0')).toString();
    if (d.startsWith('a9059cbb')) return [{...common, from_address: tronAddr(v.owner_address), to_address: who, value: amount, method: 'transfer', program_id: tronAddr(v.contract_address)}];
    if (d.startsWith('095ea7b3')) return [{...common, from_address: tronAddr(v.owner_address), to_address: who, value: amount, method: 'approval', program_id: tronAddr(v.contract_address), spender_address: who}];
  }
  return [{...common, from_address: tronAddr(v.owner_address), to_address: tronAddr(v.to_address || v.contract_address || v.receiver_address), value: String(v.amount || v.call_value || v.balance || 0), method: 'contract', program_id: ''}];
}

// one scan at a time, as for EVM: concurrent scans would skip blocks
function tronAllRecords(c) {
  const run = (rt.tronScanning.get(c.chain_index) || Promise.resolve()).catch(() => {}).then(() => scanTronRecords(c));
  rt.tronScanning.set(c.chain_index, run);
  return run;
}
async function scanTronRecords(c) {
  const st = rt.tronScan.get(c.chain_index) || {next: 0, records: []};
  rt.tronScan.set(c.chain_index, st);
  const head = Number((await tronPost(c, 'wallet/getnowblock', {})).block_header.raw_data.number);
  for (; st.next <= head; st.next++) {
    const block = await tronPost(c, 'wallet/getblockbynum', {num: st.next, visible: true});
    for (const tx of block.transactions || []) {
      const info = await tronPost(c, 'wallet/gettransactioninfobyid', {value: tx.txID}).catch(() => null);
      st.records.push(...tronRecordsOf(c, tx, block, info));
    }
  }
  return st.records;
}

function solRecordsOf(c, sig, tx) {
  const m = tx.meta || {};
  const common = {txn: sig, fee: String(m.fee || 0), timestamp: String(tx.blockTime || nowSec()), status: m.err ? 'fail' : 'success',
    block_number: String(tx.slot), chain_index: c.chain_index, spender_address: null};
  const out = [];
  const ixs = [...tx.transaction.message.instructions, ...(m.innerInstructions || []).flatMap((x) => x.instructions)];
  const owners = {};
  for (const b of [...(m.preTokenBalances || []), ...(m.postTokenBalances || [])]) {
    owners[tx.transaction.message.accountKeys[b.accountIndex].pubkey || tx.transaction.message.accountKeys[b.accountIndex]] = {owner: b.owner, mint: b.mint};
  }
  for (const ix of ixs) {
    const p = ix.parsed; if (!p || !p.info) continue;
    if (ix.program === 'system' && p.type === 'transfer') {
      out.push({...common, from_address: p.info.source, to_address: p.info.destination, value: String(p.info.lamports), method: 'transfer', program_id: ''});
    } else if (ix.program === 'spl-token' && (p.type === 'transfer' || p.type === 'transferChecked')) {
      const src = owners[p.info.source] || {}; const dst = owners[p.info.destination] || {};
      out.push({...common, from_address: p.info.authority || src.owner || p.info.source, to_address: dst.owner || p.info.destination,
        value: String(p.info.amount || (p.info.tokenAmount || {}).amount || 0), method: 'transfer', program_id: p.info.mint || src.mint || dst.mint || ''});
    } else if (ix.program === 'spl-token' && (p.type === 'approve' || p.type === 'approveChecked')) {
      const src = owners[p.info.source] || {};
      out.push({...common, from_address: p.info.owner, to_address: p.info.delegate, value: String(p.info.amount || (p.info.tokenAmount || {}).amount || 0), method: 'approval', program_id: p.info.mint || src.mint || '', spender_address: p.info.delegate});
    }
  }
  return out;
}

function btcRecordsOf(c, tx, addresses) {
  const mine = new Set(addresses.map(lc));
  const ins = (tx.vin || []).flatMap((v) => v.addresses || []);
  const from = ins[0] || '';
  const outs = (tx.vout || []).filter((o) => (o.addresses || []).length);
  const sent = ins.some((a) => mine.has(lc(a)));
  const pick = sent ? outs.find((o) => !ins.includes(o.addresses[0])) || outs[0] : outs.find((o) => mine.has(lc(o.addresses[0])));
  return [{txn: tx.txid, from_address: from, to_address: pick ? pick.addresses[0] : '', value: pick ? String(pick.value) : '0', fee: String(tx.fees || 0),
    method: 'transfer', program_id: '', timestamp: String(tx.blockTime || nowSec()), status: (tx.confirmations || 0) > 0 ? 'success' : 'pending',
    block_number: tx.blockHeight > 0 ? String(tx.blockHeight) : null, chain_index: c.chain_index, spender_address: null}];
}

/** Every record of the chain that involves one of the addresses (newest first). */
async function recordsFor(c, addresses) {
  const set = new Set(addresses.map(lc));
  let all = [];
  if (c.kind === 'evm') all = await evmAllRecords(c);
  else if (c.kind === 'tron') all = await tronAllRecords(c);
  else if (c.kind === 'solana') {
    for (const a of addresses) {
      for (const s of await rpc(c, 'getSignaturesForAddress', [a, {limit: 1000}])) {
        const tx = await rpc(c, 'getTransaction', [s.signature, {encoding: 'jsonParsed', maxSupportedTransactionVersion: 0}]);
        if (tx) all.push(...solRecordsOf(c, s.signature, tx));
      }
    }
  } else if (c.kind === 'bitcoin') {
    for (const a of addresses) {
      const r = await btcGet(c, `/api/v2/address/${a}?details=txs`);
      for (const tx of r.transactions || []) all.push(...btcRecordsOf(c, tx, addresses));
    }
  }
  const seen = new Set();
  return all.filter((r) => (set.has(lc(r.from_address)) || set.has(lc(r.to_address))))
    .filter((r) => { const k = [r.txn, r.method, r.program_id, r.from_address, r.to_address, r.value].join('|'); if (seen.has(k)) return false; seen.add(k); return true; })
    .sort((a, b) => Number(b.timestamp) - Number(a.timestamp) || Number(b.block_number || 0) - Number(a.block_number || 0));
}

/** The records of one transaction (a token transfer gives its transfer entry first), or [] when unknown. */
async function recordsOfTx(c, hash) {
  if (c.kind === 'evm') {
    const tx = await rpc(c, 'eth_getTransactionByHash', [hash]);
    if (!tx) return [];
    const receipt = tx.blockNumber ? await rpc(c, 'eth_getTransactionReceipt', [hash]) : null;
    const block = tx.blockNumber ? await rpc(c, 'eth_getBlockByNumber', [tx.blockNumber, false]) : null;
    return evmTxRecords(c, tx, block, receipt);
  }
  if (c.kind === 'tron') {
    const tx = await tronPost(c, 'wallet/gettransactionbyid', {value: hash, visible: true}).catch(() => null);
    if (!tx || !tx.txID) return [];
    const info = await tronPost(c, 'wallet/gettransactioninfobyid', {value: hash}).catch(() => null);
    const block = info && info.blockNumber !== undefined
      ? await tronPost(c, 'wallet/getblockbynum', {num: info.blockNumber, visible: true}).catch(() => null) : null;
    return tronRecordsOf(c, tx, block, info);
  }
  if (c.kind === 'solana') {
    const tx = await rpc(c, 'getTransaction', [hash, {encoding: 'jsonParsed', maxSupportedTransactionVersion: 0}]);
    return tx ? solRecordsOf(c, hash, tx) : [];
  }
  if (c.kind === 'bitcoin') {
    const tx = await btcGet(c, `/api/v2/tx/${hash}`).catch(() => null);
    return tx ? btcRecordsOf(c, tx, [((tx.vin || [])[0] || {}).addresses?.[0] || '']) : [];
  }
  return [];
}
async function txStatus(c, hash) {
  try { const r = await recordsOfTx(c, hash); return r.length ? r[0].status : 'pending'; } catch { return 'pending'; }
}

/** Broadcast a signed transaction as the app built it; returns its hash. */
async function broadcast(c, raw) {
  if (c.kind === 'evm') return rpc(c, 'eth_sendRawTransaction', [raw]);
  if (c.kind === 'tron') {
    const tx = typeof raw === 'string' ? JSON.parse(raw) : raw;
    const r = await tronPost(c, 'wallet/broadcasttransaction', tx);
    if (r.result === false) throw new ApiError(5001, r.message || r.code || 'broadcast failed');
    return r.txid || tx.txID;
  }
  if (c.kind === 'solana') return rpc(c, 'sendTransaction', [raw, {encoding: 'base64'}]);
  if (c.kind === 'bitcoin') {
    const r = await fetch(`${base(c)}/api/v2/sendtx/`, {method: 'POST', body: raw});
    const j = await r.json();
    if (j.error) throw new ApiError(5001, j.error);
    return j.result;
  }
  throw BAD('unsupported chain');
}

/** A transfer sent by the backend's own account (EVM dev accounts are unlocked on the loopback node). */
async function sendFrom(c, fromAddr, to, token, amount) {
  if (c.kind !== 'evm' || !fromAddr) throw new ApiError(5002, `payouts are not available on ${c.chain_name}`);
  const tx = token ? {from: fromAddr, to: token, data: '0xa9059cbb' + pad32(to) + pad32(amount.toString(16))}
    : {from: fromAddr, to, value: toHex(amount)};
  return rpc(c, 'eth_sendTransaction', [tx]);
}

/** Sender of a signed transaction (EVM hex, Tron JSON, Solana base64). */
function senderOf(c, raw) {
  if (c.kind === 'evm') {
    try { return require('ethers').Transaction.from(raw).from || ''; } catch { return ''; }
  }
  if (c.kind === 'tron') {
    try { const t = typeof raw === 'string' ? JSON.parse(raw) : raw; return tronAddr(t.raw_data.contract[0].parameter.value.owner_address); } catch { return ''; }
  }
  if (c.kind === 'solana') {
    try {
      const b = Buffer.from(raw, 'base64');
      let o = 0; const cu = () => { let v = 0, s = 0, x; do { x = b[o++]; v |= (x & 0x7f) << s; s += 7; } while (x & 0x80); return v; };
      o += cu() * 64; if (b[o] & 0x80) o++;
      const required = b[o]; o += 3;
      const n = cu(); const keys = [];
      for (let i = 0; i < n; i++) { keys.push(b58encode(b.subarray(o, o + 32))); o += 32; }
      const payer = roleAddress(seed.gaspool.paymaster, c);
      return keys.slice(0, required).find((k) => k !== payer) || keys[0] || '';
    } catch { return ''; }
  }
  return '';
}

// ---------------------------------------------------------------- endpoint logic
const walletIdOf = (addr) => rt.wallets.get(lc(addr)) || '';

function collectAddresses(v, out) {
  if (typeof v === 'string') {
    if (/^0x[0-9a-fA-F]{40}$/.test(v) || /^T[1-9A-HJ-NP-Za-km-z]{33}$/.test(v) || /^[1-9A-HJ-NP-Za-km-z]{32,44}$/.test(v)
      || /^(bc1|tb1|bcrt1)[0-9a-z]{20,}$/.test(v)) out.add(v);
    else if (/^[{[]/.test(v.trim())) { try { collectAddresses(JSON.parse(v), out); } catch { /* plain text */ } }
  } else if (Array.isArray(v)) v.forEach((x) => collectAddresses(x, out));
  else if (v && typeof v === 'object') Object.values(v).forEach((x) => collectAddresses(x, out));
  return out;
}

function registerWallet(body) {
  const addrs = [...collectAddresses(body, new Set())];
  if (!addrs.length) throw BAD('no address in the registration message');
  let id = addrs.map(walletIdOf).find((x) => x);
  if (!id) {
    const used = new Set(rt.wallets.values());
    for (let n = 1; !id; n++) if (!used.has(`Wallet-${n}`)) id = `Wallet-${n}`;
  }
  addrs.forEach((a) => rt.wallets.set(lc(a), id));
  return {wallet_id: id, address: addrs[0]};
}

function updateWalletId(body) {
  const b = body.base || {};
  if (!b.address || !b.message || !b.sign) throw BAD('base.sign, base.message and base.address are required');
  let msg;
  try { msg = JSON.parse(b.message); } catch { throw BAD('message is not JSON'); }
  const next = String(msg.newWalletId || '').trim();
  if (!next) throw BAD('newWalletId is empty');
  const current = walletIdOf(b.address);
  if (current && msg.oldWalletId && current !== msg.oldWalletId) throw new ApiError(4009, 'oldWalletId does not match');
  if ([...rt.wallets.entries()].some(([a, id]) => id === next && (!current || id !== current))) throw new ApiError(4009, 'wallet id already taken');
  const owners = current ? [...rt.wallets.entries()].filter(([, id]) => id === current).map(([a]) => a) : [lc(b.address)];
  owners.forEach((a) => rt.wallets.set(a, next));
  return {};
}

function coinPrice(ci, address) {
  const t = tokenOf(ci, address);
  return {chain_index: num(ci), address: address || '', currency: 'usd', price: t ? String(t.price) : '0'};
}

async function tokenInfo(q) {
  const c = chainOf(q.chain_index);
  const t = tokenOf(c.chain_index, q.address) || await chainTokenInfo(c, q.address);
  if (!t) throw NOT_FOUND('token not found');
  return tokenModel(t);
}

async function knownTokenOrChain(c, address) {
  return tokenOf(c.chain_index, address) || await chainTokenInfo(c, address);
}

async function listTokenBalance(body) {
  const out = [];
  for (const entry of body.addresses || []) {
    const balances = [];
    for (const ci of new Set((entry.chain_indexes || []).map(num))) {
      const c = seed.chains.find((x) => x.chain_index === ci); if (!c) continue;
      for (const t of seed.tokens.filter((x) => x.chain_index === ci)) {
        try {
          const bal = await balanceOf(c, entry.address, t.address);
          if (bal > 0n) balances.push(tokenModel(t, {raw_balance: bal.toString(), wallet_address: entry.address}));
        } catch { /* chain not reachable: leave its tokens out */ }
      }
    }
    out.push({address: entry.address, balances});
  }
  return out;
}

async function receivedTokens(body) {
  const out = [];
  for (const entry of body.chains || []) {
    const c = seed.chains.find((x) => x.chain_index === num(entry.chain_index)); if (!c) continue;
    for (const owner of entry.addresses || []) {
      let contracts = seed.tokens.filter((t) => t.chain_index === c.chain_index && t.address).map((t) => t.address);
      try {
        const recs = await recordsFor(c, [owner]);
        contracts = contracts.concat(recs.filter((r) => r.program_id && r.method === 'transfer' && lc(r.to_address) === lc(owner)).map((r) => r.program_id));
      } catch { /* records unavailable: listed tokens only */ }
      const seen = new Set();
      for (const addr of contracts) {
        if (seen.has(lc(addr))) continue; seen.add(lc(addr));
        try {
          const bal = await balanceOf(c, owner, addr);
          if (bal <= 0n) continue;
          const t = await knownTokenOrChain(c, addr); if (!t) continue;
          out.push(tokenModel(t, {address: addr, raw_balance: bal.toString(), wallet_address: owner}));
        } catch { /* skip */ }
      }
    }
  }
  return out;
}

function programFilter(programId) {
  const ids = String(programId == null ? '' : programId).split(',').map((x) => lc(x.trim()));
  return (r) => ids.includes(lc(r.program_id));
}

async function transactionList(q) {
  const c = chainOf(q.chain_index);
  const addrs = splitList(q.address);
  const recs = (await recordsFor(c, addrs)).filter(programFilter(q.program_id));
  return page(recs, q);
}

async function transactionsByAddress(q) {
  const c = chainOf(q.chain_index);
  const from = splitList(q.from_address).map(lc); const to = splitList(q.to_address).map(lc);
  // the chain gets the addresses as written (Solana's base58 is case-sensitive); the filter compares them lower-cased
  const recs = (await recordsFor(c, [...splitList(q.from_address), ...splitList(q.to_address)])).filter(programFilter(q.program_id))
    .filter((r) => (from.length && to.length) ? (from.includes(lc(r.from_address)) || to.includes(lc(r.to_address)))
      : from.length ? from.includes(lc(r.from_address)) : to.includes(lc(r.to_address)));
  return page(recs, q);
}

async function transactionInfo(q) {
  const c = chainOf(q.chain_index);
  const recs = await recordsOfTx(c, q.txn);
  if (!recs.length) throw NOT_FOUND('transaction not found');
  return recs.find((r) => r.method === 'transfer' && r.program_id) || recs.find((r) => r.method === 'approval') || recs[0];
}

// approvals: the latest approve per (chain, owner, token, spender), kept when its value is above zero
async function approvals(pairs) {
  const out = [];
  const byChain = new Map();
  for (const p of pairs) {
    const ci = num(p.chain_index);
    if (!byChain.has(ci)) byChain.set(ci, new Set());
    byChain.get(ci).add(p.address);
  }
  for (const [ci, owners] of byChain) {
    const c = seed.chains.find((x) => x.chain_index === ci); if (!c) continue;
    let recs = [];
    try { recs = await recordsFor(c, [...owners]); } catch { continue; }
    const latest = new Map();
    for (const r of recs.filter((x) => x.method === 'approval' && x.status !== 'fail').reverse()) {
      if (![...owners].some((o) => lc(o) === lc(r.from_address))) continue;
      latest.set([lc(r.from_address), lc(r.program_id), lc(r.spender_address)].join('|'), r);
    }
    for (const r of latest.values()) {
      if (big(r.value) > 0n) out.push({chain_index: ci, owner_address: r.from_address, spender_address: r.spender_address, token_address: r.program_id, value: r.value});
    }
  }
  return out;
}
function dappOfSpender(ci, spender) {
  const d = Object.values(seed.dapps).find((x) => (x.spenders || []).some((s) => s.chain_index === ci && lc(s.address) === lc(spender)));
  return d ? dappModel(d) : null;
}
const dappModel = (d) => ({logo: d.logo, link: d.link, tags: d.tags, hot: d.hot, i18ns: d.i18ns, networks: d.networks});
async function approvalInfo(a) {
  const c = chainOf(a.chain_index);
  const t = await knownTokenOrChain(c, a.token_address);
  return {token: t ? tokenModel(t, {address: a.token_address}) : null, dapp: dappOfSpender(a.chain_index, a.spender_address), approval: a};
}

// swap
function swapTokenModel(t) {
  const c = seed.chains.find((x) => x.chain_index === t.chain_index) || {};
  return {address: t.address, chain_index: t.chain_index, decimals: String(t.decimals), logo_url: t.logo_url || '', name: t.name,
    symbol: t.symbol, price: String(t.price), sort_order: c.sort_order || 0, chain_id: c.chain_id || ''};
}
function quotes(body) {
  const f = body.from || {}; const to = body.to || {};
  const ft = tokenOf(f.chain_index, f.token_address); const tt = tokenOf(to.chain_index, to.token_address);
  if (!ft || !tt) throw BAD('no price for this pair');
  if (!seed.swap.chains.includes(num(f.chain_index)) || !seed.swap.chains.includes(num(to.chain_index))) throw BAD('chain not supported by swap');
  const amount = big(f.amount);
  if (amount <= 0n) throw BAD('amount must be above zero');
  const slip = Number(body.slippage || 1);
  const key = (ci, a) => `${num(ci)}:${lc(a || '')}`;
  const pair = (seed.swap.pair_fees || []).find((p) => lc(p.from) === key(f.chain_index, f.token_address) && lc(p.to) === key(to.chain_index, to.token_address));
  const usd = toUnits(amount, ft.decimals) * Number(ft.price);
  return seed.swap.dexes.map((d) => {
    const fee = Number(d.fee_rate) + Number(pair ? pair.fee_rate : 0); // the dex's fee plus the pair's own fee
    const receive = fromUnits(usd * (1 - fee) / Number(tt.price), tt.decimals);
    const min = fromUnits(toUnits(receive, tt.decimals) * (1 - slip / 100), tt.decimals);
    return {receive_token_amount: receive.toString(), min_receive_token_amount: min.toString(), slippage: String(body.slippage || '1'),
      dex: d.dex, dex_logo: d.dex_logo, fee_rate: String(fee), estimated_time: num(f.chain_index) === num(to.chain_index) ? '1' : '2',
      path: `${ft.symbol}->${tt.symbol}`, max_from_token_amount: '', min_from_token_amount: ''};
  }).sort((a, b) => (big(b.receive_token_amount) > big(a.receive_token_amount) ? 1 : -1));
}
async function swapInfo(body) {
  const f = body.from || {}; const to = body.to || {};
  const q = quotes({from: f, to: {...to}, slippage: body.slippage});
  const c = chainOf(f.chain_index);
  const ft = tokenOf(f.chain_index, f.token_address); const tt = tokenOf(to.chain_index, to.token_address);
  const platform = roleAddress(seed.swap.platform, c);
  if (!platform) throw BAD('swap is not available from this chain');
  let gasPrice = '0';
  if (c.kind === 'evm') { try { gasPrice = hexBig(await rpc(c, 'eth_gasPrice', [])).toString(); } catch { /* app estimates its own */ } }
  if (c.kind === 'solana') gasPrice = '1000';
  const order_id = crypto.randomUUID();
  const price = Number(ft.price) / Number(tt.price);
  rt.orders.set(order_id, {from: f, to, quote: q.find((x) => x.dex === body.dex) || q[0]});
  return {from: f.address || '', to: platform, value: toHex(f.token_address ? 0n : big(f.amount)),
    gas_limit: c.kind === 'solana' ? '200000' : (f.token_address ? '100000' : '21000'), gas_price: gasPrice, data: '',
    approve_address: '', to_type: '1', platform_addr: platform, swap_price: String(Number(price.toPrecision(10))), order_id};
}
function swapForm(x) {
  return {token_address: x.token_address || '', address: x.address || '', chain_index: num(x.chain_index), amount: String(x.amount || '0'),
    token_logo: x.token_logo || '', symbol: x.symbol || '', decimals: num(x.decimals || 0)};
}
function postSwapRecord(body) {
  if (!body.hash) throw BAD('hash is required');
  const rec = {id: body.order_id || crypto.randomUUID(), swapped_at: String(body.swapped_at || nowSec()), status: 'pending',
    from: swapForm(body.from || {}), to: swapForm(body.to || {}), path: body.path || '', dex: body.dex || '', slippage: String(body.slippage || ''),
    hash: body.hash, approval_hash: body.approval_hash || null, swap_price: String(body.swap_price || ''), fee_rate: String(body.fee_rate || ''),
    gas_fee: String(body.gas_fee || '0'), finished_at: '0', details: [], height: null, estimated_time: String(body.estimated_time || '')};
  rt.swaps = rt.swaps.filter((s) => s.hash !== rec.hash);
  rt.swaps.push(rec);
  return {order_id: rec.id, swap_price: rec.swap_price};
}
async function refreshSwap(rec) {
  if (rec.status !== 'pending') return rec;
  const c = seed.chains.find((x) => x.chain_index === rec.from.chain_index);
  const st = c ? await txStatus(c, rec.hash) : 'pending';
  rec.details = [{chain_index: rec.from.chain_index, hash: rec.hash, status: st, title: ''}];
  if (st !== 'pending') {
    rec.status = st;
    rec.finished_at = String(nowSec());
    if (st === 'success') await payOutSwap(rec);
    const recs = c ? await recordsOfTx(c, rec.hash).catch(() => []) : [];
    if (recs[0]) rec.height = recs[0].block_number;
  }
  return rec;
}

// the app's payment to the platform has landed: the platform pays the receiver what the quote promised and records it
async function payOutSwap(rec) {
  const o = rt.orders.get(rec.id);
  if (!o) return;
  rt.orders.delete(rec.id);
  const c = chainOf(o.to.chain_index);
  const hash = await sendFrom(c, roleAddress(seed.swap.platform, c), o.to.address, o.to.token_address || '', big(o.quote.receive_token_amount));
  rec.to.amount = String(o.quote.receive_token_amount); // the record holds what was delivered, not the quote's minimum
  rec.details.push({chain_index: c.chain_index, hash, status: await txStatus(c, hash), title: ''});
}

// gas pool
function rechargeTokens() {
  return seed.gaspool.deposit_tokens.map((d) => {
    const t = tokenOf(d.chain_index, d.address) || {};
    const c = chainOf(d.chain_index);
    return {address: d.address, chain_index: d.chain_index, decimals: String(t.decimals), logo_url: t.logo_url || '', name: t.name || '',
      symbol: t.symbol || '', chain_id: c.chain_id, min_deposit_amount: d.min_deposit_amount, deposit_address: roleAddress(seed.gaspool.deposit_address, c),
      price: t.price ? String(t.price) : null};
  });
}
const usd6 = (raw, ci, address) => {
  const t = tokenOf(ci, address); if (!t) return 0n;
  return fromUnits(toUnits(raw, t.decimals) * Number(t.price), 6);
};
async function gasPoolSend(body) {
  const c = chainOf(body.chain_index);
  if (!seed.gaspool.enable) throw new ApiError(4003, 'gas pool is under maintenance');
  const type = String(body.tx_type || 'transfer');
  const raw = body.raw_tx;
  if (!raw) throw BAD('raw_tx is required');
  const sender = senderOf(c, raw);
  const walletId = walletIdOf(sender);
  let paid = 0n;
  if (type !== 'deposit' && c.kind === 'evm') {
    // the pool pays the gas: the paymaster sends the sender what the signed transaction may spend on gas,
    // and the pool is debited what it sent
    try {
      const tx = require('ethers').Transaction.from(raw);
      const need = BigInt(tx.gasLimit) * BigInt(tx.gasPrice || tx.maxFeePerGas || 0n);
      const h = await sendFrom(c, roleAddress(seed.gaspool.paymaster, c), sender, '', need);
      for (let i = 0; i < 50 && (await txStatus(c, h)) === 'pending'; i++) await new Promise((r) => setTimeout(r, 100));
      paid = need;
    } catch { /* broadcast anyway; the chain reports what it thinks */ }
  }
  const hash = await broadcast(c, raw);
  const rec = {created_at: String(nowSec()), chain_index: c.chain_index, tx_hash: hash, wallet_id: walletId, sender, record_type: type, status: 'pending'};
  if (type === 'deposit') rt.deposits.push({...rec, token_address: '', amount: '0', token_amount: '0'});
  else rt.consumes.push({...rec, amount: '0', paid});
  return {tx_hash: hash};
}
async function refreshGasPool() {
  for (const d of rt.deposits.filter((x) => x.status === 'pending')) {
    const c = chainOf(d.chain_index);
    const recs = await recordsOfTx(c, d.tx_hash).catch(() => []);
    const r = recs.find((x) => x.method === 'transfer' && x.program_id) || recs[0];
    if (!r || r.status === 'pending') continue;
    d.status = r.status; d.token_address = r.program_id || ''; d.token_amount = r.value;
    d.amount = usd6(r.value, d.chain_index, d.token_address).toString();
    d.deposit_fee = usd6(r.fee, d.chain_index, '').toString();
  }
  for (const k of rt.consumes.filter((x) => x.status === 'pending')) {
    const c = chainOf(k.chain_index);
    const recs = await recordsOfTx(c, k.tx_hash).catch(() => []);
    if (!recs[0] || recs[0].status === 'pending') continue;
    k.status = recs[0].status; k.amount = usd6(k.paid || recs[0].fee, k.chain_index, '').toString();
  }
}
const mineOf = (list, wid) => list.filter((x) => wid && x.wallet_id === wid).sort((a, b) => Number(b.created_at) - Number(a.created_at));
async function gasPoolBalance(q) {
  await refreshGasPool();
  const deps = mineOf(rt.deposits, q.wallet_id).filter((d) => d.status === 'success');
  const cons = mineOf(rt.consumes, q.wallet_id).filter((d) => d.status !== 'fail');
  const dep = deps.reduce((s, d) => s + big(d.amount), 0n);
  const red = cons.reduce((s, d) => s + big(d.amount), 0n);
  const bal = dep - red;
  return {balance: (bal > 0n ? bal : 0n).toString(), gaspool_enable: !!seed.gaspool.enable,
    stats: {total_deposit_amount: dep.toString(), total_reduce_amount: red.toString(), total_credit_amount: '0',
      total_reduce_count: String(cons.length), chain_count: String(new Set(seed.gaspool.deposit_tokens.map((d) => d.chain_index)).size)}};
}

// vouchers
const voucherOf = (nickname, code) => seed.vouchers.find((v) => v.code === String(code || '').trim() && lc(v.nickname) === lc(String(nickname || '').trim()));
function voucherTokens() {
  return seed.voucher_tokens.map(([ci, a]) => {
    const t = tokenOf(ci, a); const c = chainOf(ci);
    return {address: a, chain_index: ci, decimals: String(t.decimals), logo_url: t.logo_url || '', name: t.name, symbol: t.symbol, chain_id: c.chain_id};
  });
}
async function redeemVoucher(body) {
  const v = voucherOf(body.nickname, body.code);
  if (!v) throw NOT_FOUND('voucher not found');
  if (rt.redeemed.has(v.code)) throw new ApiError(4009, 'voucher already redeemed');
  const c = chainOf(body.chain_index);
  if (!body.address) throw BAD('address is required');
  const pick = seed.voucher_tokens.find(([ci]) => ci === c.chain_index);
  if (!pick) throw BAD('vouchers cannot be redeemed on this chain');
  const vt = tokenOf(v.chain_index, v.address); const pt = tokenOf(pick[0], pick[1]);
  const payout = lc(pt.address) === lc(vt.address) && pt.chain_index === vt.chain_index ? big(v.value)
    : fromUnits(toUnits(v.value, vt.decimals) * Number(vt.price) / Number(pt.price), pt.decimals);
  const hash = await sendFrom(c, roleAddress(seed.treasury, c), body.address, pt.address, payout);
  rt.redeemed.add(v.code);
  rt.redemptions.push({id: String(rt.redemptions.length + 1), voucher_value: v.value, voucher_symbol: vt.symbol, value: payout.toString(),
    symbol: pt.symbol, chain_index: c.chain_index, address: body.address, status: 'pending', decimals: String(pt.decimals), timestamp: String(nowSec()), hash});
  return {hash};
}

// tron energy rent
let chainsApi; // the chain servers' in-process API, when start.js hands it over
function rentQuote(body) {
  const n = big(body.pledge_num);
  if (n <= 0n || !body.from_address) throw BAD('from_address and pledge_num are required');
  const price = n * BigInt(seed.tron_rent.sun_per_energy);
  // order_price is the price of one energy unit in sun (the app multiplies it by the energy it rents)
  return {pledge_trx_num: String(price / 1000000n), pledge_num: n.toString(), order_price: String(seed.tron_rent.sun_per_energy)};
}
async function rentAdd(body) {
  const qd = rentQuote(body);
  const c = seed.chains.find((x) => x.kind === 'tron');
  const tx = await tronPost(c, 'wallet/createtransaction', {owner_address: body.from_address, to_address: seed.tron_rent.receiver, amount: Number(big(qd.pledge_num) * big(qd.order_price)), visible: true});
  const order_id = crypto.randomUUID();
  rt.rentOrders.set(order_id, {...qd, from_address: body.from_address, txID: tx.txID, status: 'created'});
  return {order_id, transaction: JSON.stringify(tx), ...qd};
}
async function rentUpload(body) {
  const o = rt.rentOrders.get(body.order_id);
  if (!o) throw NOT_FOUND('order not found');
  let signed;
  try { signed = typeof body.signed_data === 'string' ? JSON.parse(body.signed_data) : body.signed_data; } catch { throw BAD('signed_data is not JSON'); }
  if (signed.txID !== body.from_hash || signed.txID !== o.txID) throw BAD('from_hash does not match the order');
  await broadcast(seed.chains.find((x) => x.kind === 'tron'), signed);
  // the paid energy is delegated to the renter on the Tron server (start.js's in-process API)
  if (chainsApi && chainsApi.tron) chainsApi.tron.delegateEnergy(o.from_address, Number(o.pledge_num));
  o.status = 'paid';
  return {};
}

// rpc list for v1/app/config
function encryptedRpcList() {
  const list = seed.chains.map((c) => ({chain_id: c.chain_id, chain_index: c.chain_index, url: c.rpc}));
  const key = Buffer.from(RPC_KEY, 'utf8');
  const cipher = crypto.createCipheriv('aes-256-cbc', key, key.subarray(0, 16)); // PKCS7 padding is the default
  return Buffer.concat([cipher.update(JSON.stringify(list), 'utf8'), cipher.final()]).toString('hex');
}

// dapps
const dappsOf = (ids) => ids.map((id) => seed.dapps[id]).filter(Boolean).map(dappModel);
function topicModel(t) { const {dapps, ...rest} = t; return {...rest, dapps: dappsOf(dapps)}; }
function categoryModel(k) { return {name: k.name, summary: k.summary, dapps: dappsOf(k.dapps)}; }

// ---------------------------------------------------------------- routes
const routes = [
  ['GET', 'v1/networkList', () => page(seed.chains.map(chainConfig), {limit: 1000})],
  ['POST', 'v1/wallet/user_register', (q, b) => registerWallet(b)],
  ['POST', 'v1/wallet/update_wallet_id', (q, b) => updateWalletId(b)],
  ['GET', 'v1/wallet/ids', (q) => page(splitList(q.addresses).filter(walletIdOf).map((a) => ({wallet_id: walletIdOf(a), address: a})), {limit: 1000})],
  ['POST', 'v1/market/query_coin_price', (q, b) => page((b.tokenIds || []).map((t) => coinPrice(t.chain_index, t.address)), {limit: 1000})],
  ['GET', 'v1/gaspool/token_price', (q) => coinPrice(chainOf(q.chain_index).chain_index, q.contractAddress)],
  ['POST', 'v1/market/query_simple_kline', (q, b) => {
    const ids = (b.tokenIds || []).map((t) => ({ci: num(t.chain_index), a: t.address || '', t: tokenOf(t.chain_index, t.address)})).filter((x) => x.t);
    return {list: ids.map((x) => ({chain_index: x.ci, address: x.a, currency: 'usd', close_prices: x.t.close_prices || []})),
      change_list: ids.map((x) => ({chain_index: x.ci, address: x.a, change: x.t.price_change_percentage_24h || '0'}))};
  }],
  ['GET', 'v1/market/query_currency_usdrate', (q) => {
    const want = splitList(q.currencies).map(lc);
    const r = {};
    for (const [k, v] of Object.entries(seed.currency_rates)) if (!want.length || want.includes(k)) r[k] = v;
    return {value: r};
  }],
  ['POST', 'v1/tron/rent/preorder', (q, b) => ({order_id: '', transaction: null, ...rentQuote(b)})],
  ['POST', 'v1/tron/rent/add', (q, b) => rentAdd(b)],
  ['POST', 'v1/tron/rent/upload_hash', (q, b) => rentUpload(b)],
  ['GET', 'v1/tokenList', (q) => {
    const cis = splitList(q.chain_indexes).map(num);
    return page(seed.tokens.filter((t) => (!cis.length || cis.includes(t.chain_index)) && matches(q.query, t.symbol, t.name, t.address)).map((t) => tokenModel(t)), q);
  }],
  ['GET', 'v1/market/list_popular_token', (q) => {
    const cis = splitList(q.chain_indexes).map(num);
    return page(seed.tokens.filter((t) => t.hot && (!cis.length || cis.includes(t.chain_index)) && matches(q.keyword, t.symbol, t.name, t.address)).map((t) => tokenModel(t)), q);
  }],
  ['GET', 'v1/getToken', (q) => tokenInfo(q)],
  ['GET', 'v1/transactionList', (q) => transactionList(q)],
  ['GET', 'v1/transactionsByAddress', (q) => transactionsByAddress(q)],
  ['GET', 'v1/transactionInfo', (q) => transactionInfo(q)],
  ['GET', 'v1/dapp/index', () => page(seed.dapp_home.map((h) => (h.topic
    ? {topic: topicModel(seed.dapp_topics.find((t) => t.id === h.topic))}
    : {category: categoryModel(seed.dapp_categories.find((k) => k.id === h.category))})), {limit: 1000})],
  ['GET', 'v1/dapp/navigation', () => page(seed.dapp_categories.map((k) => ({dapp_category_id: k.id, name: k.name})), {limit: 1000})],
  ['GET', 'v1/dapp/category/:id', (q, b, p) => {
    const k = seed.dapp_categories.find((x) => x.id === p.id);
    if (!k) throw NOT_FOUND('category not found');
    // -1 (the app's default) is every chain
    const chainId = (q.chain_id !== '-1' && q.chain_id) || (q.chain_index ? (seed.chains.find((c) => c.chain_index === num(q.chain_index)) || {}).chain_id : '');
    return page(dappsOf(k.dapps).filter((d) => !chainId || d.networks.some((n) => n.chain_id === chainId)), {limit: 1000});
  }],
  ['GET', 'v1/dapp/topic/:id', (q, b, p) => {
    const t = seed.dapp_topics.find((x) => x.id === p.id);
    if (!t) throw NOT_FOUND('topic not found');
    return {topic: topicModel(t)};
  }],
  ['GET', 'v1/dapp', (q) => page(Object.values(seed.dapps).filter((d) => matches(q.key, d.link, d.tags, ...d.i18ns.map((i) => i.name))).map(dappModel), {limit: 1000})],
  ['POST', 'v1/listTokenBalance', async (q, b) => page(await listTokenBalance(b), {limit: 1000})],
  ['POST', 'v1/queryTxLatestToken', async (q, b) => page(await receivedTokens(b), {limit: 1000})],
  ['POST', 'v1/dapp/approved_addresses', async (q, b) => {
    const found = await approvals(b.addresses || []);
    const keys = new Set(found.map((a) => `${a.chain_index}|${lc(a.owner_address)}`));
    const seen = new Set();
    return page((b.addresses || []).filter((a) => {
      const k = `${num(a.chain_index)}|${lc(a.address)}`;
      if (!keys.has(k) || seen.has(k)) return false; seen.add(k); return true;
    }).map((a) => ({address: a.address, chain_index: num(a.chain_index), accountName: ''})), {limit: 1000});
  }],
  ['POST', 'v1/dapp/address/approval', async (q, b) => {
    const c = chainOf(b.chain_index);
    const found = await approvals([{chain_index: c.chain_index, address: b.address}]);
    const list = [];
    for (const a of found) list.push(await approvalInfo(a));
    return {address: {address: b.address, chain_index: c.chain_index, accountName: ''}, list, network: {chain_id: c.chain_id}};
  }],
  ['POST', 'v1/dapp/addresses/approval', async (q, b) => {
    const groups = new Map();
    for (const a of await approvals(b.addresses || [])) {
      const k = `${a.chain_index}|${lc(a.spender_address)}`;
      if (!groups.has(k)) groups.set(k, {spender: a.spender_address, dapp: dappOfSpender(a.chain_index, a.spender_address), network: {chain_id: chainOf(a.chain_index).chain_id}, addresses: []});
      const g = groups.get(k);
      if (!g.addresses.some((x) => lc(x) === lc(a.owner_address))) g.addresses.push(a.owner_address);
    }
    return page([...groups.values()], {limit: 1000});
  }],
  ['POST', 'v1/dapp/blockchain/approval', async (q, b) => {
    const c = chainOf(b.chain_index);
    const found = (await approvals((b.addresses || []).map((a) => ({chain_index: c.chain_index, address: a}))))
      .filter((a) => lc(a.spender_address) === lc(b.spender_address));
    const list = [];
    for (const a of found) list.push(await approvalInfo(a));
    return page(list, {limit: 1000});
  }],
  ['POST', 'v1/reportInternalTxn', (q, b) => {
    if (!b.txn) throw BAD('txn is required');
    chainOf(b.chain_index);
    rt.reported.push({txn: b.txn, chain_index: num(b.chain_index)});
    return {};
  }],
  // the hot tokens fill the all-chains tab (is_all); each swap chain's own tab lists that chain's tokens
  ['GET', 'v1/swap/token/hot', () => page([...seed.swap.hot.map(([ci, a]) => ({...swapTokenModel(tokenOf(ci, a)), is_all: true})),
    ...seed.tokens.filter((t) => seed.swap.chains.includes(t.chain_index)).map(swapTokenModel)], {limit: 1000})],
  ['GET', 'v1/swap/blockchain_network', () => page(seed.swap.chains.map((ci) => chainConfig(chainOf(ci))), {limit: 1000})],
  ['GET', 'v1/swap/token', (q) => page(seed.tokens.filter((t) => t.chain_index === num(q.chain_index) && seed.swap.chains.includes(t.chain_index)
    && matches(q.search_key, t.symbol, t.name, t.address)).map(swapTokenModel), {limit: 1000})],
  ['POST', 'v1/swap/multi_quote', (q, b) => page(quotes(b), {limit: 1000})],
  ['POST', 'v1/swap', (q, b) => swapInfo(b)],
  ['POST', 'v1/swap/record', (q, b) => postSwapRecord(b)],
  ['POST', 'v1/swap/record/list', async (q, b) => {
    const addrs = (b.addresses || []).map(lc);
    const mine = rt.swaps.filter((s) => addrs.includes(lc(s.from.address)) || addrs.includes(lc(s.to.address)))
      .sort((x, y) => Number(y.swapped_at) - Number(x.swapped_at));
    for (const s of mine) await refreshSwap(s);
    return page(mine, b);
  }],
  ['GET', 'v1/swap/record/:hash', async (q, b, p) => {
    const s = rt.swaps.find((x) => lc(x.hash) === lc(p.hash) || lc(x.approval_hash) === lc(p.hash) || x.id === p.hash);
    if (!s) throw NOT_FOUND('swap record not found');
    return refreshSwap(s);
  }],
  ['GET', 'v1/gaspool/deposit_tokens', () => page(rechargeTokens(), {limit: 1000})],
  ['GET', 'v1/gaspool/paymaster', (q) => {
    const a = roleAddress(seed.gaspool.paymaster, chainOf(q.chain_index));
    if (!a) throw BAD('no paymaster on this chain');
    return {address: a};
  }],
  ['POST', 'v1/gaspool/send_tx', (q, b) => gasPoolSend(b)],
  ['GET', 'v1/gaspool/balance', (q) => gasPoolBalance(q)],
  ['GET', 'v1/gaspool/cash_flow_records', async (q) => {
    await refreshGasPool();
    const list = mineOf(rt.deposits, q.wallet_id).map((d) => ({created_at: d.created_at, chain_index: d.chain_index, token_address: d.token_address,
      tx_hash: d.tx_hash, amount: d.amount, record_type: 'deposit', token_amount: d.token_amount, status: d.status}));
    return {token_list: rechargeTokens(), list: page(list, q).list};
  }],
  ['GET', 'v1/gaspool/consume_records', async (q) => {
    await refreshGasPool();
    return page(mineOf(rt.consumes, q.wallet_id).map((k) => ({created_at: k.created_at, chain_index: k.chain_index, tx_hash: k.tx_hash,
      amount: k.amount, record_type: k.record_type, status: k.status})), q);
  }],
  ['GET', 'v1/app-versions/latest', (q) => ({...seed.latest_version, app_type: q.app_type || seed.latest_version.app_type})],
  ['GET', 'v1/app/config', () => ({endpoints: encryptedRpcList()})],
  ['GET', 'v1/user-guide-categories', () => page(seed.user_guide_categories, {limit: 1000})],
  ['GET', 'v1/user-guides', (q) => page(seed.user_guides.filter((g) => g.category_id === String(q.category_id))
    .map(({contents, ...g}) => g), {limit: 1000})],
  ['GET', 'v1/user-guides/search', (q) => page(seed.user_guides.filter((g) => matches(q.keyword, g.title, g.summary, ...g.contents.map((x) => x.content)))
    .map(({contents, ...g}) => g), {limit: 1000})],
  ['GET', 'v1/user-guides/:id/contents', (q, b, p) => {
    const g = seed.user_guides.find((x) => x.id === p.id);
    if (!g) throw NOT_FOUND('guide not found');
    return page(g.contents, {limit: 1000});
  }],
  ['GET', 'v1/voucher/token', () => page(voucherTokens(), {limit: 1000})],
  ['GET', 'v1/voucher', (q) => {
    const v = voucherOf(q.nickname, q.code);
    if (!v) throw NOT_FOUND('voucher not found');
    return {value: v.value, status: rt.redeemed.has(v.code) ? 2 : 1, token: tokenModel(tokenOf(v.chain_index, v.address))};
  }],
  ['POST', 'v1/voucher/redeem', (q, b) => redeemVoucher(b)],
  ['POST', 'v1/voucher/record', async (q, b) => {
    const addrs = (b.addresses || []).map(lc);
    const mine = rt.redemptions.filter((r) => addrs.includes(lc(r.address))).sort((x, y) => Number(y.timestamp) - Number(x.timestamp));
    for (const r of mine.filter((x) => x.status === 'pending')) r.status = await txStatus(chainOf(r.chain_index), r.hash);
    return page(mine.map(({hash, ...r}) => r), b);
  }],
  ['POST', '_test/state', (q, b) => {
    if (b.reset) resetState();
    for (const [k, v] of Object.entries(b)) if (k !== 'reset') seed[k] = v;
    return {};
  }],
].map(([method, pattern, fn]) => {
  const names = [];
  const re = new RegExp('^' + pattern.replace(/:(\w+)/g, (m, n) => { names.push(n); return '([^/]+)'; }) + '$');
  return {method, re, names, fn};
});

function startBackend({port = 18080, chains} = {}) {
  const server = http.createServer((req, res) => {
    const send = (obj) => { res.writeHead(200, {'content-type': 'application/json; charset=utf-8'}); res.end(JSON.stringify(obj)); };
    let text = '';
    req.on('data', (d) => { text += d; });
    req.on('end', async () => {
      try {
        const url = new URL('http://127.0.0.1' + req.url);
        const p = url.pathname.replace(/\/{2,}/g, '/').replace(/^\/|\/$/g, '');
        const q = Object.fromEntries(url.searchParams);
        let body = {};
        if (text.trim()) { try { body = JSON.parse(text); } catch { throw BAD('body is not JSON'); } }
        const route = routes.find((r) => r.method === req.method && r.re.test(p));
        if (!route) throw new ApiError(404, `no such endpoint: ${req.method} /${p}`);
        const m = route.re.exec(p);
        const params = Object.fromEntries(route.names.map((n, i) => [n, decodeURIComponent(m[i + 1])]));
        const data = await route.fn(q, body, params);
        send({code: 200, msg: 'success', data: data === undefined ? {} : data});
      } catch (e) {
        const known = e instanceof ApiError;
        send({code: known ? e.code : 5000, msg: known ? e.message : `server error: ${e.message}`, data: null});
      }
    });
  });
  server.chains = chains;
  chainsApi = chains;
  server.listen(port, '127.0.0.1');
  return server;
}

module.exports = {startBackend};
