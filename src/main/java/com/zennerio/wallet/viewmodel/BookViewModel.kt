/*
 * Backs an address book of saved addresses (Book rows) with one read and three writes, each run as
 * a one-shot flow inside viewModelScope whose database work is moved to Dispatchers.IO. The read
 * posts its list to bookList. The update, add and delete calls report through setLoadingState from
 * BaseViewModel, using a success status specific to each operation or FAILURE. Every pipeline logs
 * its start, completion and any caught exception with Timber. An exception ends the flow without
 * emitting, so no collect step runs for it.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Book
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber
import wallet.core.jni.CoinType

class BookViewModel : BaseViewModel() {
    /**
     * Written only by obtainBookList through postValue. Observers keep the last posted list when a
     * later read fails.
     */
    private val _bookList = MutableLiveData<List<Book>>()
    val bookList: LiveData<List<Book>> = _bookList

    /**
     * An empty chainId returns every saved book unfiltered. Otherwise the database, each book's
     * chainId and the given chainId must all resolve, or the !! calls throw. The catch step then
     * logs the error, and nothing new is posted.
     */
    fun obtainBookList(chainId: String = "") {
        val toastShow = false
        viewModelScope.launch {
            flow {
                val bookList =
                    AppDatabase.db?.mBookDao()!!.getBookList().run {
                        // Keep only books whose chain belongs to the same blockchain as the given chain
                        if (chainId.isEmpty().not()) {
                            filter {
                                val path =
                                    WalletConfigHelper.obtainChainInfoByChainId(it.chainId)!!.chainIndex
                                // chainIndex is treated as a wallet-core coin value. blockchain()
                                // yields its chain family, so books from different coins of the
                                // same family match each other.
                                val coinType: CoinType = CoinType.createFromValue(path)
                                val chainName = coinType.blockchain().name

                                // The given chain's family is looked up again for every book. Each
                                // comparison uses the same right-hand value.
                                chainName == CoinType.createFromValue(
                                    WalletConfigHelper.obtainChainInfoByChainId(chainId)!!.chainIndex
                                ).blockchain().name
                            }
                        } else {
                            this
                        }
                    }
                emit(bookList)
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart { Timber.d("onStart:::---------------") }
                .catch { e ->
                    Timber.d("catch-----------" + e.msg() + "----" + e.cause?.message)
                    if (toastShow) {
                        toast(e.msg())
                    }
                    // The exception built here is neither thrown nor stored, so the failure is
                    // only logged. For the read, no loading state is set on failure either.
                    if (e is ParseException) {
                        HttpResponseException(e.errorCode, e.msg())
                    } else {
                        HttpResponseException("", e.msg())
                    }
                }
                .onCompletion { Timber.d("onCompletion:::---------------") }
                .collect {
                    Timber.d("collect:::$it---------------")
                    // postValue hands the list to LiveData observers on the main thread.
                    _bookList.postValue(it)
                }
        }
    }

    /**
     * UPDATE_BOOK_SUCCESS is set only when the DAO update returns without throwing.
     */
    fun updateBook(book: Book) {
        val toastShow = false
        viewModelScope.launch {
            flow {
                AppDatabase.db?.mBookDao()!!.update(book)
                emit(Unit)
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart { Timber.d("onStart:::---------------") }
                .catch { e ->
                    Timber.d("catch-----------" + e.msg() + "----" + e.cause?.message)
                    if (toastShow) {
                        toast(e.msg())
                    }
                    if (e is ParseException) {
                        HttpResponseException(e.errorCode, e.msg())
                    } else {
                        HttpResponseException("", e.msg())
                    }
                    // Reached when the DAO call or a null database throws. Because the flow emits
                    // nothing, collect does not run and the success state is never set.
                    setLoadingState(AppConstants.LoadingStatus.FAILURE)
                }
                .onCompletion { Timber.d("onCompletion:::---------------") }
                .collect {
                    Timber.d("collect:::$it---------------")
                    setLoadingState(AppConstants.LoadingStatus.UPDATE_BOOK_SUCCESS)
                }
        }
    }

    /**
     * Duplicates are checked by address alone, ignoring case and chainId. If "0xAbC" is saved on
     * one chain, adding "0xabc" on any chain emits false and inserts nothing.
     */
    fun addBook(address: String, chainId: String, remark: String) {
        val toastShow = false
        viewModelScope.launch {
            flow {
                // Emits false when the address is already saved, otherwise inserts it and emits true
                val emitValue = AppDatabase.db?.mBookDao()!!.getBookList()
                    .find { it.address.equals(address, true) }
                    ?.let { false } ?: kotlin.run {
                    // Runs only when find returned null, meaning no saved book has this address.
                    AppDatabase.db?.mBookDao()!!
                        .insert(Book(address = address, remark = remark, chainId = chainId))
                    true
                }
                emit(emitValue)
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart { Timber.d("onStart:::---------------") }
                .catch { e ->
                    Timber.d("catch-----------" + e.msg() + "----" + e.cause?.message)
                    if (toastShow) {
                        toast(e.msg())
                    }
                    if (e is ParseException) {
                        HttpResponseException(e.errorCode, e.msg())
                    } else {
                        HttpResponseException("", e.msg())
                    }
                    setLoadingState(AppConstants.LoadingStatus.FAILURE)
                }
                .onCompletion { Timber.d("onCompletion:::---------------") }
                .collect {
                    Timber.d("collect:::$it---------------")
                    // A duplicate address and a thrown error both end in FAILURE, so observers
                    // cannot tell the two cases apart from this state.
                    setLoadingState(if (it) AppConstants.LoadingStatus.ADD_BOOK_SUCCESS else AppConstants.LoadingStatus.FAILURE)
                }
        }
    }

    /**
     * DELETE_BOOK_SUCCESS follows whenever deleteById returns without throwing. Any DAO or
     * database error leads to FAILURE instead.
     */
    fun deleteBook(id: Int) {
        val toastShow = false
        viewModelScope.launch {
            flow {
                AppDatabase.db?.mBookDao()!!.deleteById(id)
                emit(Unit)
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart { Timber.d("onStart:::---------------") }
                .catch { e ->
                    Timber.d("catch-----------" + e.msg() + "----" + e.cause?.message)
                    if (toastShow) {
                        toast(e.msg())
                    }
                    if (e is ParseException) {
                        HttpResponseException(e.errorCode, e.msg())
                    } else {
                        HttpResponseException("", e.msg())
                    }
                    setLoadingState(AppConstants.LoadingStatus.FAILURE)
                }
                .onCompletion { Timber.d("onCompletion:::---------------") }
                .collect {
                    Timber.d("collect:::$it---------------")
                    setLoadingState(AppConstants.LoadingStatus.DELETE_BOOK_SUCCESS)
                }
        }
    }
}
