// Tron full-node HTTP API stand-in (default port 8090): the wallet/* paths the app's TronApiService
// calls, over a small in-memory ledger of TRX balances, bandwidth and energy, and TRC-20 tokens with
// balances and allowances. Transactions are real protobuf Transaction.raw bytes: txID is
// sha256(raw_data_hex), broadcasts must carry a 65-byte secp256k1 signature r|s|v over txID that
// recovers to the owner address in raw_data_hex, reference a known block (TaPoS) and not be expired.
// Each accepted broadcast is applied at once in a new block; empty blocks are produced lazily so the
// latest block is never more than 3 s old.
//
// Paths (POST JSON unless noted; addresses base58 with visible:true, or 41-prefixed hex):
//   wallet/getaccount {address}                          {address, balance, create_time} or {}
//   wallet/getaccountresource {address}                  {freeNetUsed, freeNetLimit, NetUsed, NetLimit, EnergyUsed, EnergyLimit, ...}
//   wallet/getchainparameters (GET or POST)              {chainParameter:[{key, value}]}
//   wallet/estimateenergy {owner_address, contract_address, function_selector, parameter}   {result, energy_required}
//   wallet/triggerconstantcontract {..., data | function_selector+parameter, call_value}    {result, energy_used, constant_result, transaction}
//   wallet/triggersmartcontract {owner_address, contract_address, function_selector, parameter, fee_limit, call_value}
//       balanceOf/allowance: {result, constant_result, energy_used, transaction}; transfer/approve: {result, energy_used, transaction} (unsigned)
//   wallet/createtransaction {owner_address, to_address, amount}   unsigned TransferContract transaction
//   wallet/getblock, wallet/getnowblock                   latest block {blockID, block_header:{raw_data:{number, timestamp, ...}}, transactions?}
//   wallet/getblockbynum {num, visible}                   that block, or {}
//   wallet/gettransactionbyid {value, visible}            {txID, raw_data, raw_data_hex, signature, ret:[{contractRet}]} or {}
//   wallet/gettransactioninfobyid {value}                 {id, fee, blockNumber, blockTimeStamp, contract_address?, receipt} or {}
//   wallet/broadcasttransaction {txID, raw_data, raw_data_hex, signature:[hex]}   {result, code, txid, message}
// Test only: POST /_test/fund {address, amount, token?}  credits sun (or the TRC-20 token's base
// units when token is its contract address) and returns {address, balance}.
'use strict';

const { ethers } = require('ethers');
const {
    sha256, b58checkEncode, b58checkDecode, PbWriter, pbRead, pbInt, pbBytes, parseJson, send, createServer, listen,
} = require('./util');

const PARAMS = {
    getTransactionFee: 1000, // sun per bandwidth byte when burning
    getEnergyFee: 420, // sun per energy unit when burning
    getCreateAccountFee: 100000,
    getCreateNewAccountFeeInSystemContract: 1000000,
    getFreeNetLimit: 600,
    getTotalEnergyLimit: 90000000000,
};
const BLOCK_INTERVAL_MS = 3000;
const TYPE_TRANSFER = 1;
const TYPE_TRIGGER = 31;
const TYPE_URL = {
    [TYPE_TRANSFER]: 'type.googleapis.com/protocol.TransferContract',
    [TYPE_TRIGGER]: 'type.googleapis.com/protocol.TriggerSmartContract',
};
const SEL = {
    balanceOf: '70a08231',
    allowance: 'dd62ed3e',
    transfer: 'a9059cbb',
    approve: '095ea7b3',
};
const SELECTOR_BY_SIGNATURE = {
    'balanceOf(address)': SEL.balanceOf,
    'allowance(address,address)': SEL.allowance,
    'transfer(address,uint256)': SEL.transfer,
    'approve(address,uint256)': SEL.approve,
};

class TronError extends Error {
    constructor(code, message) {
        super(message);
        this.code = code;
    }
}

// ---- addresses: internal form is the 21-byte hex string starting with 41 ----
function toHexAddress(addr) {
    if (typeof addr !== 'string' || !addr) throw new TronError('CONTRACT_VALIDATE_ERROR', 'missing address');
    if (/^41[0-9a-fA-F]{40}$/.test(addr)) return addr.toLowerCase();
    if (/^0x[0-9a-fA-F]{40}$/.test(addr)) return '41' + addr.slice(2).toLowerCase();
    let payload;
    try {
        payload = b58checkDecode(addr);
    } catch (e) {
        throw new TronError('CONTRACT_VALIDATE_ERROR', 'invalid address ' + addr);
    }
    if (payload.length !== 21 || payload[0] !== 0x41) throw new TronError('CONTRACT_VALIDATE_ERROR', 'invalid address ' + addr);
    return payload.toString('hex');
}
const toBase58 = (hex) => b58checkEncode(Buffer.from(hex, 'hex'));
const wordToAddress = (word) => '41' + word.slice(24, 64);
const uint256 = (n) => BigInt.asUintN(256, n).toString(16).padStart(64, '0');
const addressWord = (hex) => hex.slice(2).padStart(64, '0');

function createTron({ tokenSeedOwner, trxSeed, tokenSeed }) {
    const accounts = new Map(); // hex -> {balance, createTime, freeNetUsed, netDay, energyLimit, energyUsed}
    const tokens = new Map(); // contract hex -> {name, symbol, decimals, balances: Map, allowances: Map}
    const blocks = []; // {number, blockID, timestamp, parentHash, txIDs}
    const blocksByRef = new Map(); // ref_block_bytes hex + ref_block_hash hex -> block
    const txs = new Map(); // txID -> record
    const records = []; // applied transactions, oldest first

    // ---- blocks ----
    function makeBlock(timestamp, txIDs) {
        const parent = blocks[blocks.length - 1];
        const number = parent ? parent.number + 1 : 0;
        const parentHash = parent ? parent.blockID : '00'.repeat(32);
        const numHex = number.toString(16).padStart(16, '0');
        const digest = sha256(Buffer.from(`${parentHash}:${number}:${timestamp}:${txIDs.join(',')}`));
        const blockID = numHex + digest.toString('hex').slice(16);
        const block = { number, blockID, timestamp, parentHash, txIDs };
        blocks.push(block);
        blocksByRef.set(numHex.slice(12, 16) + blockID.slice(16, 32), block);
        return block;
    }
    function latestBlock() {
        const now = Date.now();
        const last = blocks[blocks.length - 1];
        if (now - last.timestamp >= BLOCK_INTERVAL_MS) return makeBlock(now, []);
        return last;
    }

    // ---- accounts ----
    function account(hex) {
        return accounts.get(hex);
    }
    function ensureAccount(hex) {
        let a = accounts.get(hex);
        if (!a) {
            a = { balance: 0n, createTime: Date.now(), freeNetUsed: 0, netDay: 0, energyLimit: 0, energyUsed: 0 };
            accounts.set(hex, a);
        }
        return a;
    }
    function freeNet(a) {
        const day = Math.floor(Date.now() / 86400000);
        if (a.netDay !== day) {
            a.netDay = day;
            a.freeNetUsed = 0;
        }
        return PARAMS.getFreeNetLimit - a.freeNetUsed;
    }

    function tokenBalance(token, hex) {
        return token.balances.get(hex) || 0n;
    }

    // ---- TRC-20 execution: returns {ok, result (hex word or ''), energy, error} ----
    function execute(ownerHex, contractHex, dataHex, apply) {
        const token = tokens.get(contractHex);
        if (!token) return { ok: false, energy: 0, error: 'No contract or not a smart contract' };
        const data = (dataHex || '').toLowerCase().replace(/^0x/, '');
        const sel = data.slice(0, 8);
        const arg = (i) => data.slice(8 + 64 * i, 8 + 64 * (i + 1));
        const num = (i) => BigInt('0x' + (arg(i) || '0'));
        const argsOk = (n) => data.length >= 8 + 64 * n;
        const revert = (msg, energy) => ({ ok: false, energy, error: 'REVERT opcode executed: ' + msg });
        switch (sel) {
            case SEL.balanceOf:
                if (!argsOk(1)) return revert('bad arguments', 300);
                return { ok: true, energy: 600, result: uint256(tokenBalance(token, wordToAddress(arg(0)))) };
            case SEL.allowance: {
                if (!argsOk(2)) return revert('bad arguments', 300);
                const key = wordToAddress(arg(0)) + ':' + wordToAddress(arg(1));
                return { ok: true, energy: 700, result: uint256(token.allowances.get(key) || 0n) };
            }
            case SEL.transfer: {
                if (!argsOk(2)) return revert('bad arguments', 300);
                const to = wordToAddress(arg(0));
                const amount = num(1);
                const from = tokenBalance(token, ownerHex);
                if (from < amount) return revert('transfer amount exceeds balance', 1200);
                const toBefore = tokenBalance(token, to);
                // 14000 base, 5000 to rewrite the sender's slot, 20000 for a fresh recipient slot.
                const energy = 14000 + 5000 + (toBefore === 0n && to !== ownerHex ? 20000 : 5000);
                if (apply) {
                    token.balances.set(ownerHex, from - amount);
                    token.balances.set(to, tokenBalance(token, to) + amount);
                }
                return { ok: true, energy, result: uint256(1n), transfer: { to, amount } };
            }
            case SEL.approve: {
                if (!argsOk(2)) return revert('bad arguments', 300);
                const key = ownerHex + ':' + wordToAddress(arg(0));
                const amount = num(1);
                const energy = 12000 + (token.allowances.has(key) ? 5000 : 20000);
                if (apply) token.allowances.set(key, amount);
                return { ok: true, energy, result: uint256(1n), approve: { spender: wordToAddress(arg(0)), amount } };
            }
            default:
                return revert('unknown function selector ' + sel, 500);
        }
    }

    // ---- building unsigned transactions ----
    function encodeRaw({ type, value, feeLimit, block, timestamp, expiration }) {
        const any = new PbWriter().bytes(1, Buffer.from(TYPE_URL[type])).bytes(2, value).finish();
        const contract = new PbWriter().int(1, type).bytes(2, any).finish();
        const numHex = block.number.toString(16).padStart(16, '0');
        return new PbWriter()
            .bytes(1, Buffer.from(numHex.slice(12, 16), 'hex'))
            .bytes(4, Buffer.from(block.blockID.slice(16, 32), 'hex'))
            .int(8, expiration)
            .bytes(11, contract)
            .int(14, timestamp)
            .int(18, feeLimit || 0)
            .finish();
    }

    // Parses raw_data bytes into {type, owner, to, amount, contractAddress, data, callValue, ...}.
    function decodeRaw(raw) {
        const f = pbRead(raw);
        const contracts = f[11] || [];
        if (contracts.length !== 1) throw new TronError('CONTRACT_VALIDATE_ERROR', 'exactly one contract expected');
        const c = pbRead(contracts[0]);
        const type = Number(pbInt(c, 1));
        const any = pbRead(pbBytes(c, 2));
        const v = pbRead(pbBytes(any, 2));
        const out = {
            type,
            typeUrl: pbBytes(any, 1).toString(),
            refBlockBytes: pbBytes(f, 1).toString('hex'),
            refBlockHash: pbBytes(f, 4).toString('hex'),
            expiration: Number(pbInt(f, 8)),
            timestamp: Number(pbInt(f, 14)),
            feeLimit: pbInt(f, 18),
            owner: pbBytes(v, 1).toString('hex'),
        };
        if (type === TYPE_TRANSFER) {
            out.to = pbBytes(v, 2).toString('hex');
            out.amount = pbInt(v, 3);
        } else if (type === TYPE_TRIGGER) {
            out.contractAddress = pbBytes(v, 2).toString('hex');
            out.callValue = pbInt(v, 3);
            out.data = pbBytes(v, 4).toString('hex');
        } else {
            throw new TronError('CONTRACT_VALIDATE_ERROR', 'unsupported contract type ' + type);
        }
        return out;
    }

    function rawToJson(d, visible) {
        const addr = (hex) => (visible ? toBase58(hex) : hex);
        let value;
        let type;
        if (d.type === TYPE_TRANSFER) {
            type = 'TransferContract';
            value = { amount: d.amount, owner_address: addr(d.owner), to_address: addr(d.to) };
        } else {
            type = 'TriggerSmartContract';
            value = { data: d.data, owner_address: addr(d.owner), contract_address: addr(d.contractAddress) };
            if (d.callValue) value.call_value = d.callValue;
        }
        const raw = {
            contract: [{ parameter: { value, type_url: d.typeUrl }, type }],
            ref_block_bytes: d.refBlockBytes,
            ref_block_hash: d.refBlockHash,
            expiration: d.expiration,
            timestamp: d.timestamp,
        };
        if (d.feeLimit) raw.fee_limit = d.feeLimit;
        return raw;
    }

    function unsignedTransaction(type, value, feeLimit, visible) {
        const block = latestBlock();
        const timestamp = Date.now();
        const raw = encodeRaw({ type, value, feeLimit, block, timestamp, expiration: timestamp + 60000 });
        return {
            visible: !!visible,
            txID: sha256(raw).toString('hex'),
            raw_data: rawToJson(decodeRaw(raw), visible),
            raw_data_hex: raw.toString('hex'),
        };
    }

    function createTransfer(ownerHex, toHex, amount, visible) {
        if (amount <= 0n) throw new TronError('CONTRACT_VALIDATE_ERROR', 'Amount must be greater than 0.');
        if (ownerHex === toHex) throw new TronError('CONTRACT_VALIDATE_ERROR', 'Cannot transfer TRX to yourself.');
        const a = account(ownerHex);
        if (!a) throw new TronError('CONTRACT_VALIDATE_ERROR', `Validate TransferContract error, no OwnerAccount.`);
        if (a.balance < amount) {
            throw new TronError('CONTRACT_VALIDATE_ERROR', `Validate TransferContract error, balance is not sufficient.`);
        }
        const value = new PbWriter()
            .bytes(1, Buffer.from(ownerHex, 'hex'))
            .bytes(2, Buffer.from(toHex, 'hex'))
            .int(3, amount)
            .finish();
        return unsignedTransaction(TYPE_TRANSFER, value, 0, visible);
    }

    function triggerValue(ownerHex, contractHex, dataHex, callValue) {
        return new PbWriter()
            .bytes(1, Buffer.from(ownerHex, 'hex'))
            .bytes(2, Buffer.from(contractHex, 'hex'))
            .int(3, callValue || 0)
            .bytes(4, Buffer.from(dataHex, 'hex'))
            .finish();
    }

    // ---- broadcast ----
    function broadcast(body) {
        const rawHex = String(body.raw_data_hex || '').toLowerCase();
        if (!/^([0-9a-f]{2})+$/.test(rawHex)) throw new TronError('OTHER_ERROR', 'raw_data_hex missing');
        const raw = Buffer.from(rawHex, 'hex');
        const txID = sha256(raw).toString('hex');
        if (body.txID && String(body.txID).toLowerCase() !== txID) {
            throw new TronError('SIGERROR', 'txID is not sha256 of raw_data_hex');
        }
        const d = decodeRaw(raw);
        const sigs = body.signature || [];
        if (sigs.length !== 1) throw new TronError('SIGERROR', 'exactly one signature expected');
        const sigHex = String(sigs[0]).replace(/^0x/, '');
        if (sigHex.length !== 130) throw new TronError('SIGERROR', 'signature must be 65 bytes');
        let signer;
        try {
            const pub = ethers.SigningKey.recoverPublicKey('0x' + txID, '0x' + sigHex);
            signer = '41' + ethers.keccak256('0x' + pub.slice(4)).slice(26);
        } catch (e) {
            throw new TronError('SIGERROR', 'cannot recover signer: ' + e.message);
        }
        if (signer !== d.owner) {
            throw new TronError('SIGERROR', `Validate signature error: signed by ${toBase58(signer)}, owner is ${toBase58(d.owner)}`);
        }
        if (txs.has(txID)) throw new TronError('DUP_TRANSACTION_ERROR', 'Dup transaction.');
        const head = latestBlock();
        if (!blocksByRef.has(d.refBlockBytes + d.refBlockHash)) throw new TronError('TAPOS_ERROR', 'Tapos check error: unknown reference block');
        if (d.expiration <= head.timestamp) throw new TronError('TRANSACTION_EXPIRATION_ERROR', 'Transaction expired');
        if (d.expiration > head.timestamp + 86400000) throw new TronError('TRANSACTION_EXPIRATION_ERROR', 'Transaction expiration time is too far in the future');

        const owner = account(d.owner);
        if (!owner) throw new TronError('CONTRACT_VALIDATE_ERROR', 'Validate contract error: account does not exist');
        const sigField = new PbWriter().bytes(2, Buffer.from(sigHex, 'hex')).finish();
        const txBytes = new PbWriter().bytes(1, raw).finish().length + sigField.length + 64;

        const record = {
            txID,
            rawHex,
            signature: sigHex,
            type: d.type === TYPE_TRANSFER ? 'TransferContract' : 'TriggerSmartContract',
            from: toBase58(d.owner),
            to: null,
            amount: '0',
            contract: null,
            fee: 0n,
            netUsage: 0,
            energyUsage: 0,
            result: 'SUCCESS',
            blockNumber: 0,
            timestamp: 0,
        };
        let fee = 0n;
        let useFreeNet = false;
        let netFee = 0n;
        const createsAccount = d.type === TYPE_TRANSFER && !accounts.has(d.to);
        if (createsAccount) {
            netFee = BigInt(PARAMS.getCreateAccountFee + PARAMS.getCreateNewAccountFeeInSystemContract);
        } else if (freeNet(owner) >= txBytes) {
            useFreeNet = true;
        } else {
            netFee = BigInt(txBytes * PARAMS.getTransactionFee);
        }
        fee += netFee;

        if (d.type === TYPE_TRANSFER) {
            if (d.amount <= 0n) throw new TronError('CONTRACT_VALIDATE_ERROR', 'Amount must be greater than 0.');
            if (d.to === d.owner) throw new TronError('CONTRACT_VALIDATE_ERROR', 'Cannot transfer TRX to yourself.');
            if (owner.balance < d.amount + fee) {
                throw new TronError('CONTRACT_VALIDATE_ERROR', 'Validate TransferContract error, balance is not sufficient.');
            }
            owner.balance -= d.amount + fee;
            ensureAccount(d.to).balance += d.amount;
            Object.assign(record, { to: toBase58(d.to), amount: d.amount.toString() });
        } else {
            if (owner.balance < fee) throw new TronError('BANDWITH_ERROR', 'Account resource insufficient error.');
            const exec = execute(d.owner, d.contractAddress, d.data, false);
            const energyAvailable = Math.max(0, owner.energyLimit - owner.energyUsed);
            const energyBurned = Math.max(0, exec.energy - energyAvailable);
            const energyFee = BigInt(energyBurned * PARAMS.getEnergyFee);
            if (!tokens.has(d.contractAddress)) throw new TronError('CONTRACT_VALIDATE_ERROR', exec.error);
            if (energyFee > d.feeLimit) {
                // Out of energy: the fee limit is burned and nothing else changes.
                fee += d.feeLimit;
                record.result = 'OUT_OF_ENERGY';
                owner.energyUsed += Math.min(exec.energy, energyAvailable);
            } else {
                fee += energyFee;
                owner.energyUsed += exec.energy - energyBurned;
                if (exec.ok) execute(d.owner, d.contractAddress, d.data, true);
                else record.result = 'REVERT';
            }
            if (owner.balance < fee) throw new TronError('CONTRACT_VALIDATE_ERROR', 'balance is not sufficient for the fee');
            owner.balance -= fee;
            record.energyUsage = exec.energy;
            record.contract = toBase58(d.contractAddress);
            if (exec.transfer && record.result === 'SUCCESS') {
                Object.assign(record, { method: 'transfer', to: toBase58(exec.transfer.to), amount: exec.transfer.amount.toString() });
            } else if (exec.approve && record.result === 'SUCCESS') {
                Object.assign(record, { method: 'approve', to: toBase58(exec.approve.spender), amount: exec.approve.amount.toString() });
            }
        }
        if (useFreeNet) owner.freeNetUsed += txBytes;
        record.netUsage = txBytes;
        record.fee = fee.toString();
        const block = makeBlock(Math.max(Date.now(), head.timestamp + 1), [txID]);
        record.blockNumber = block.number;
        record.timestamp = block.timestamp;
        txs.set(txID, record);
        records.push(record);
        return record;
    }

    // ---- seed ----
    makeBlock(Date.now(), []);
    const tokenContract = '41' + sha256(Buffer.from('loopback Tron TRC-20 Test USD')).toString('hex').slice(0, 40);
    tokens.set(tokenContract, { name: 'Test USD', symbol: 'TUSD', decimals: 6, balances: new Map(), allowances: new Map() });
    if (tokenSeedOwner) {
        const hex = toHexAddress(tokenSeedOwner);
        ensureAccount(hex).balance += trxSeed;
        tokens.get(tokenContract).balances.set(hex, tokenSeed);
    }

    function fund(address, amount, token) {
        const hex = toHexAddress(address);
        const amt = BigInt(amount);
        if (token) {
            const t = tokens.get(toHexAddress(token));
            if (!t) throw new TronError('CONTRACT_VALIDATE_ERROR', 'unknown token ' + token);
            t.balances.set(hex, tokenBalance(t, hex) + amt);
            return { address: toBase58(hex), token: toBase58(toHexAddress(token)), balance: tokenBalance(t, hex) };
        }
        const a = ensureAccount(hex);
        a.balance += amt;
        return { address: toBase58(hex), balance: a.balance };
    }

    // ---- HTTP ----
    function parameterData(req) {
        if (req.data) return String(req.data).replace(/^0x/, '');
        const sig = String(req.function_selector || '').replace(/\s/g, '');
        const sel = SELECTOR_BY_SIGNATURE[sig] || ethers.id(sig).slice(2, 10);
        return sel + String(req.parameter || '').replace(/^0x/, '');
    }
    function transactionJson(r, visible) {
        const raw = Buffer.from(r.rawHex, 'hex');
        return { visible: !!visible, txID: r.txID, raw_data: rawToJson(decodeRaw(raw), visible), raw_data_hex: r.rawHex, signature: [r.signature], ret: [{ contractRet: r.result }] };
    }
    function blockJson(b, visible) {
        const out = {
            blockID: b.blockID,
            block_header: {
                raw_data: { number: b.number, txTrieRoot: sha256(Buffer.from(b.txIDs.join(''))).toString('hex'), parentHash: b.parentHash, timestamp: b.timestamp, version: 30 },
            },
        };
        if (b.txIDs.length) out.transactions = b.txIDs.map((id) => transactionJson(txs.get(id), visible));
        return out;
    }
    const tronResult = (exec) => (exec.ok ? { result: true } : { result: false, code: 'CONTRACT_EXE_ERROR', message: exec.error });

    const handlers = {
        getaccount(req) {
            const hex = toHexAddress(req.address);
            const a = account(hex);
            if (!a) return {};
            return { address: req.visible ? toBase58(hex) : hex, balance: a.balance, create_time: a.createTime };
        },
        getaccountresource(req) {
            const hex = toHexAddress(req.address);
            const a = account(hex);
            return {
                freeNetUsed: a ? PARAMS.getFreeNetLimit - freeNet(a) : 0,
                freeNetLimit: PARAMS.getFreeNetLimit,
                NetUsed: 0,
                NetLimit: 0,
                EnergyUsed: a ? a.energyUsed : 0,
                EnergyLimit: a ? a.energyLimit : 0,
                TotalNetLimit: 43200000000,
                TotalEnergyLimit: PARAMS.getTotalEnergyLimit,
            };
        },
        getchainparameters() {
            return { chainParameter: Object.entries(PARAMS).map(([key, value]) => ({ key, value })) };
        },
        estimateenergy(req) {
            const exec = execute(toHexAddress(req.owner_address), toHexAddress(req.contract_address), parameterData(req), false);
            return exec.ok ? { result: { result: true }, energy_required: exec.energy } : { result: tronResult(exec) };
        },
        triggerconstantcontract(req) {
            const owner = toHexAddress(req.owner_address);
            const contract = toHexAddress(req.contract_address);
            const data = parameterData(req);
            const exec = execute(owner, contract, data, false);
            const out = { result: tronResult(exec), energy_used: exec.energy };
            if (exec.ok) out.constant_result = [exec.result];
            out.transaction = unsignedTransaction(TYPE_TRIGGER, triggerValue(owner, contract, data, req.call_value), 0, req.visible);
            return out;
        },
        triggersmartcontract(req) {
            const owner = toHexAddress(req.owner_address);
            const contract = toHexAddress(req.contract_address);
            const data = parameterData(req);
            const exec = execute(owner, contract, data, false);
            if (!tokens.has(contract)) return { result: tronResult(exec) };
            const sel = data.slice(0, 8);
            const out = { result: { result: true }, energy_used: exec.energy };
            if (sel === SEL.balanceOf || sel === SEL.allowance) {
                if (!exec.ok) out.result = tronResult(exec);
                else out.constant_result = [exec.result];
            }
            out.transaction = unsignedTransaction(
                TYPE_TRIGGER, triggerValue(owner, contract, data, req.call_value), BigInt(req.fee_limit || 0), req.visible);
            return out;
        },
        createtransaction(req) {
            return createTransfer(toHexAddress(req.owner_address), toHexAddress(req.to_address), BigInt(req.amount || 0), req.visible);
        },
        getblock(req) {
            return blockJson(latestBlock(), req.visible);
        },
        getnowblock(req) {
            return handlers.getblock(req);
        },
        getblockbynum(req) {
            latestBlock();
            const b = blocks[Number(req.num) - blocks[0].number];
            return b ? blockJson(b, req.visible) : {};
        },
        gettransactionbyid(req) {
            const r = txs.get(String(req.value || '').toLowerCase());
            return r ? transactionJson(r, req.visible) : {};
        },
        gettransactioninfobyid(req) {
            const r = txs.get(String(req.value || '').toLowerCase());
            if (!r) return {};
            const out = { id: r.txID, fee: BigInt(r.fee), blockNumber: r.blockNumber, blockTimeStamp: r.timestamp, receipt: { net_usage: r.netUsage } };
            if (r.contract) {
                out.contract_address = toHexAddress(r.contract);
                Object.assign(out.receipt, { energy_usage_total: r.energyUsage, result: r.result });
            }
            return out;
        },
        broadcasttransaction(req) {
            try {
                const r = broadcast(req);
                return { result: true, code: 'SUCCESS', txid: r.txID, message: '' };
            } catch (e) {
                if (!(e instanceof TronError)) throw e;
                return { result: false, code: e.code, txid: String(req.txID || ''), message: e.message };
            }
        },
    };

    async function handle(req, res, url, body) {
        const path = url.pathname.replace(/\/+$/, '');
        if (path === '/_test/fund' && req.method === 'POST') {
            try {
                const b = parseJson(body);
                return send(res, 200, fund(b.address, b.amount, b.token));
            } catch (e) {
                return send(res, 400, { error: e.message });
            }
        }
        const m = /^\/wallet\/([a-z]+)$/.exec(path);
        const h = m && handlers[m[1]];
        if (!h) return send(res, 404, { Error: 'unknown path ' + url.pathname });
        let reqBody;
        try {
            reqBody = parseJson(body);
        } catch (e) {
            return send(res, 200, { Error: 'invalid JSON: ' + e.message });
        }
        try {
            return send(res, 200, h(reqBody));
        } catch (e) {
            if (e instanceof TronError) return send(res, 200, { Error: e.message, result: { result: false, code: e.code, message: e.message } });
            throw e;
        }
    }

    let server;
    return {
        // in-process API
        tokenAddress: toBase58(tokenContract),
        records,
        getAccount(address) {
            const hex = toHexAddress(address);
            const a = account(hex);
            return a ? { address: toBase58(hex), balance: a.balance, energyLimit: a.energyLimit, energyUsed: a.energyUsed, freeNetUsed: PARAMS.getFreeNetLimit - freeNet(a) } : null;
        },
        getTokenBalance(address, token) {
            const t = tokens.get(toHexAddress(token));
            return t ? tokenBalance(t, toHexAddress(address)) : 0n;
        },
        getAllowance(owner, spender, token) {
            const t = tokens.get(toHexAddress(token));
            return t ? t.allowances.get(toHexAddress(owner) + ':' + toHexAddress(spender)) || 0n : 0n;
        },
        getTransaction: (txID) => txs.get(String(txID).toLowerCase()) || null,
        createTransfer: (owner, to, amount) => createTransfer(toHexAddress(owner), toHexAddress(to), BigInt(amount), true),
        broadcast, // (signed transaction JSON) -> record; throws an Error with .code on rejection
        delegateEnergy(address, energy) {
            ensureAccount(toHexAddress(address)).energyLimit += Number(energy);
        },
        fund,
        async listen(port) {
            server = createServer(handle);
            await listen(server, port);
            this.port = port;
            this.url = `http://127.0.0.1:${port}/`;
        },
        close: () => new Promise((r) => (server ? server.close(r) : r())),
    };
}

module.exports = { createTron, toHexAddress, toBase58 };
