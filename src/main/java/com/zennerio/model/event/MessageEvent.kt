/*
 * Open base type that every event class shown extends; it holds no data itself.
 */
package com.zennerio.model.event

open class MessageEvent {
}
