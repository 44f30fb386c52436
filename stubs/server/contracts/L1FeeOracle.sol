// SPDX-License-Identifier: MIT
// Answers getL1Fee(bytes) at 0x420000000000000000000000000000000000000F on the loopback OP-stack chains
// (Optimism, Base). Its runtime code is placed there with evm_setAccountCode, so no constructor runs
// and the prices are constants: the L1 data gas of the unsigned transaction (4 per zero byte,
// 16 per non-zero byte, plus a fixed overhead for the signature and envelope) times an L1 gas price.
pragma solidity 0.8.28;

contract L1FeeOracle {
    uint256 public constant l1BaseFee = 1 gwei;
    uint256 public constant overhead = 188 + 68 * 16;

    function getL1GasUsed(bytes calldata data) public pure returns (uint256 gas) {
        gas = overhead;
        for (uint256 i = 0; i < data.length; i++) {
            gas += data[i] == 0 ? 4 : 16;
        }
    }

    function getL1Fee(bytes calldata data) external pure returns (uint256) {
        return getL1GasUsed(data) * l1BaseFee;
    }
}
