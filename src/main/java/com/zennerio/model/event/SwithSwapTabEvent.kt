/*
 * Empty MessageEvent subtype with no fields; it is identified only by its type.
 */
package com.zennerio.model.event

class SwithSwapTabEvent : MessageEvent()
