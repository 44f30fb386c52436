// EVM chains: one in-process ganache node per chain the app lists, each on its own loopback port
// with its own chain id, accounts funded from the shared test mnemonic (10000 ETH each), and the
// TestToken ERC-20 (contracts/TestToken.sol, "Test USD", TUSD, 6 decimals, whole supply to account 0)
// deployed from account 0 at nonce 0, so its address is the same fixed one on every chain.
// On the OP-stack chains the app sends through getL1Fee (EvmFeeProvider.isLayer2: Optimism, Base),
// contracts/L1FeeOracle.sol's runtime code is placed at 0x420000000000000000000000000000000000000F.
//
// Tests fund addresses with ganache's own methods on the chain's port:
//   evm_setAccountBalance [address, hexWei]                         native coin
//   eth_sendTransaction {from: account 0, to: token, data: transfer(to, amount)}   TUSD
'use strict';

const ganache = require('ganache');
const { ethers } = require('ethers');
const compiled = require('./contracts/compiled.json');

const MNEMONIC = 'test test test test test test test test test test test junk';
const L1_FEE_ORACLE = '0x420000000000000000000000000000000000000F';
const TOKEN = { name: 'Test USD', symbol: 'TUSD', decimals: 6, supply: 1000000n * 10n ** 6n };

// name, chain id, default port, OP-stack (takes the getL1Fee path in the app)
const CHAINS = [
    { name: 'Ethereum', chainId: 1, port: 8545, opStack: false },
    { name: 'BNB Smart Chain', chainId: 56, port: 8546, opStack: false },
    { name: 'Polygon', chainId: 137, port: 8547, opStack: false },
    { name: 'Optimism', chainId: 10, port: 8548, opStack: true },
    { name: 'Arbitrum', chainId: 42161, port: 8549, opStack: false },
    { name: 'Base', chainId: 8453, port: 8550, opStack: true },
];

async function waitReceipt(provider, hash) {
    for (let i = 0; i < 100; i++) {
        const r = await provider.request({ method: 'eth_getTransactionReceipt', params: [hash] });
        if (r) return r;
        await new Promise((res) => setTimeout(res, 20));
    }
    throw new Error('no receipt for ' + hash);
}

async function startChain(def, port) {
    const server = ganache.server({
        chain: { chainId: def.chainId, networkId: def.chainId },
        wallet: { mnemonic: MNEMONIC, totalAccounts: 10, defaultBalance: 10000 },
        miner: { instamine: 'eager' },
        logging: { quiet: true },
    });
    await server.listen(port, '127.0.0.1');
    const provider = server.provider;
    const accounts = await provider.request({ method: 'eth_accounts', params: [] });

    const args = ethers.AbiCoder.defaultAbiCoder()
        .encode(['string', 'string', 'uint8', 'uint256'], [TOKEN.name, TOKEN.symbol, TOKEN.decimals, TOKEN.supply])
        .slice(2);
    const hash = await provider.request({
        method: 'eth_sendTransaction',
        params: [{ from: accounts[0], data: compiled.TestToken.bytecode + args, gas: '0x2dc6c0' }],
    });
    const receipt = await waitReceipt(provider, hash);
    if (receipt.status !== '0x1') throw new Error(`token deployment failed on chain ${def.chainId}`);
    const tokenAddress = ethers.getAddress(receipt.contractAddress);

    if (def.opStack) {
        await provider.request({
            method: 'evm_setAccountCode',
            params: [L1_FEE_ORACLE, compiled.L1FeeOracle.deployedBytecode],
        });
    }
    return {
        name: def.name,
        chainId: def.chainId,
        port,
        url: `http://127.0.0.1:${port}`,
        provider,
        accounts,
        tokenAddress,
        tokenAbi: compiled.TestToken.abi,
        l1FeeOracle: def.opStack ? L1_FEE_ORACLE : null,
        close: () => server.close(),
    };
}

// portFor({chainId, port}) -> port actually used
async function startEvm(portFor) {
    const chains = await Promise.all(CHAINS.map((def) => startChain(def, portFor(def))));
    const byId = {};
    for (const c of chains) byId[c.chainId] = c;
    return byId;
}

module.exports = { startEvm, CHAINS, MNEMONIC, TOKEN, L1_FEE_ORACLE };
