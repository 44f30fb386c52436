/*
 * Empty MessageEvent subtype with no fields; receivers can tell it apart only by its type.
 */
package com.zennerio.model.event

class CurrencyEvent : MessageEvent() {

}
