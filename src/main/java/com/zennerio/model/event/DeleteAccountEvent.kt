package com.zennerio.model.event

/**
 * 删除账户
 */
class DeleteAccountEvent : MessageEvent() {

}
