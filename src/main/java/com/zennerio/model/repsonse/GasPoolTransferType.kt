/*
 * Lists five transfer record kinds as enum constants, whose lowercase names are exactly what
 * name() returns.
 */
package com.zennerio.model.repsonse

/**
 * 业务流水类型
 */
enum class GasPoolTransferType {
    deposit,                                //已投放
    deposit_pre_reduce_gas,                 //投放预减实际gas费
    transfer,                               //预扣款
    swap_approval,                          //swap授权操作
    swap_transfer                           //swap合约交互
}
