// Compiles the two contracts beside this file with the pinned solc and writes compiled.json
// (ABI, creation bytecode, runtime bytecode), which evm.js loads. Run: npm run compile-contracts
const fs = require('fs');
const path = require('path');
const solc = require('solc');

const sources = {};
for (const f of ['TestToken.sol', 'L1FeeOracle.sol']) {
    sources[f] = { content: fs.readFileSync(path.join(__dirname, f), 'utf8') };
}
const input = {
    language: 'Solidity',
    sources,
    settings: {
        optimizer: { enabled: true, runs: 200 },
        evmVersion: 'paris',
        outputSelection: { '*': { '*': ['abi', 'evm.bytecode.object', 'evm.deployedBytecode.object'] } },
    },
};
const out = JSON.parse(solc.compile(JSON.stringify(input)));
const errors = (out.errors || []).filter((e) => e.severity === 'error');
if (errors.length) {
    console.error(errors.map((e) => e.formattedMessage).join('\n'));
    process.exit(1);
}
const result = { compiler: solc.version() };
for (const [file, contracts] of Object.entries(out.contracts)) {
    for (const [name, c] of Object.entries(contracts)) {
        result[name] = {
            source: file,
            abi: c.abi,
            bytecode: '0x' + c.evm.bytecode.object,
            deployedBytecode: '0x' + c.evm.deployedBytecode.object,
        };
    }
}
fs.writeFileSync(path.join(__dirname, 'compiled.json'), JSON.stringify(result, null, 1) + '\n');
console.log('wrote compiled.json with', Object.keys(result).filter((k) => k !== 'compiler').join(', '));
