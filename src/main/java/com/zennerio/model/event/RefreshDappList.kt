/*
 * Empty MessageEvent subtype; its class alone is the signal.
 */
package com.zennerio.model.event

class RefreshDappList : MessageEvent()
