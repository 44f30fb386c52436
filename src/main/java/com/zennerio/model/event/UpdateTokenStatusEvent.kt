/*
 * Empty MessageEvent subtype that holds no data; only its class matters.
 */
package com.zennerio.model.event

class UpdateTokenStatusEvent : MessageEvent()
