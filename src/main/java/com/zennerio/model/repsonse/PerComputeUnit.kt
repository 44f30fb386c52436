package com.zennerio.model.repsonse

/**
 * 网络转账手续费燃料费
 */
data class PerComputeUnit(
    val extreme:Long = 0,   //极速转账费
    val high:Long = 0,      //快速转账费
    val medium:Long = 0     //通用转账费
)
