package com.zennerio.model.repsonse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 批量授权 - 大授权记录
 */
@Parcelize
data class GroupApprovalAddressModel(
    val chainIndex: Int,                            //链Index
    val addressList: List<ApprovalAddressModel>     //授权地址列表
): Parcelable
