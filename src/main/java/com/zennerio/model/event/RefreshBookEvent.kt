package com.zennerio.model.event

/**
 * 刷新地址本
 */
class RefreshBookEvent : MessageEvent() {
}
