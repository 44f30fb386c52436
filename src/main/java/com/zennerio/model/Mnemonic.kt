/*
 * Holds a key string with a mutable selection flag that starts unselected.
 */
package com.zennerio.model

class Mnemonic(val key: String, var isSelect: Boolean = false) {
}
