package com.zennerio.model.event

/**
 * 添加账户
 */
class AddAccountEvent : MessageEvent() {

}
