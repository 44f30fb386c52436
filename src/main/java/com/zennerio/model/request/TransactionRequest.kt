/*
 * An empty open base class that the Solana and Tron request classes both extend.
 */
package com.zennerio.model.request

open class TransactionRequest {
}
