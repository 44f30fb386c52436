/*
 * Empty MessageEvent subtype; only its class tells it apart from other events.
 */
package com.zennerio.model.event

class ApproveSessionEvent : MessageEvent() {

}
