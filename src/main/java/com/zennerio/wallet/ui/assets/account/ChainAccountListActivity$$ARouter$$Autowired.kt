/*
 * Fills ChainAccountListActivity's fields from its launch Intent, reading the Token under
 * PARAMETER_MODEL and the TransactionRecord under PARAMETER_TRANSACTION_MODEL.
 */
package com.zennerio.wallet.ui.assets.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerio.model.db.Token
import com.zennerio.model.db.TransactionRecord

public class `ChainAccountListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChainAccountListActivity
        // mToken is assigned only when the extra exists, so a missing token leaves the lateinit
        // field unset, while the record is always assigned, possibly null.
        substitute.intent.getParcelableExtra<Token>("PARAMETER_MODEL")?.let {
            substitute.mToken = it
        }
        substitute.mTransactionRecord =
            substitute.intent.getParcelableExtra<TransactionRecord>("PARAMETER_TRANSACTION_MODEL")
    }
}
