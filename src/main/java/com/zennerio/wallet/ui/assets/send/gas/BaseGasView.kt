/*
 * Abstract Android FrameLayout base for a transfer fee panel: at construction it inflates the
 * ViewBinding class given as the concrete subclass's first type argument and adds its root view.
 * The host must call bindViewData first, handing over the view model, the input fields, the token
 * and the lifecycle owner. It then calls setNativeToken, which runs the subclass hooks setupUI,
 * loadData and addListener in that order. Subclasses write mTransferGasFee and
 * mTransactionErrorMsg, which the host reads through obtainGasParams and obtainTransferErrorMsg
 * before calling sendTransaction.
 */
package com.zennerio.wallet.ui.assets.send.gas

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.isNonZeroDecimal
import com.zennerio.core.ext.toFormatCoinGasTotalValue
import com.zennerio.core.ext.toTokenSmallestUnit
import com.zennerio.core.ext.visible
import com.zennerio.model.IGasParam
import com.zennerio.model.db.Token
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.math.BigInteger

abstract class BaseGasView<T : ViewBinding, VM : BaseViewModel>(
    context: Context, attributeSet: AttributeSet? = null
) :
    FrameLayout(context, attributeSet) {

    /**
     * Assigned only when the reflective inflate in init succeeds, because the caught exceptions
     * are just printed; reading it otherwise throws UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: T

    protected lateinit var mToken: Token

    protected lateinit var viewModel: VM

    /**
     * Fee in the same integer unit the subclass computes; stays zero until a subclass estimate
     * runs.
     */
    protected open var mTransferGasFee: BigInteger = BigInteger.ZERO

    protected open var mNeedGasPoolFee: BigInteger = BigInteger.ZERO

    /**
     * Empty string means no error is pending.
     */
    protected open var mTransactionErrorMsg: String = ""

    protected open lateinit var mLifecycleOwner: LifecycleOwner

    protected var amountInput: EditText? = null

    protected var addressInput: EditText? = null

    protected var amountUsdTextView: TextView? = null

    protected open var mNativeToken: Token? = null

    init {
        // Inflate the binding class given as the first type argument via its static inflate(LayoutInflater)
        var type = javaClass.genericSuperclass
        // The cast works only when the concrete class extends BaseGasView directly with a concrete
        // binding class as the first argument, as BitcoinGasView does with ViewBitcoinGasBinding;
        // a generic intermediate subclass yields a type variable here and throws
        // ClassCastException.
        type = (type as ParameterizedType).actualTypeArguments[0]
        val bindingClass = type as Class<*>
        try {
            val mInflateMethod: Method = bindingClass.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java
            )
            // The inflate method is static, so the receiver passed to invoke is null.
            mBinding = mInflateMethod.invoke(null, LayoutInflater.from(context)) as T
            addView(mBinding.root)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    /**
     * Must run before setNativeToken, since the hooks started there read viewModel, mToken and
     * mLifecycleOwner, which are lateinit.
     */
    open fun bindViewData(
        viewModel: VM,
        addressEditText: EditText,
        amountEditText: EditText,
        amountUsdTextView: TextView,
        token: Token,
        lifecycleOwner: LifecycleOwner
    ) {
        this.viewModel = viewModel
        this.amountInput = amountEditText
        this.addressInput = addressEditText
        this.amountUsdTextView = amountUsdTextView
        this.mToken = token
        this.mLifecycleOwner = lifecycleOwner
    }

    /**
     * The hooks run again on each call, so calling this twice registers observers and text
     * listeners a second time.
     */
    fun setNativeToken(token: Token) {
        this.mNativeToken = token
        setupUI()
        loadData()
        addListener()
    }

    /**
     * Hides the USD text view when the amount is not a non-zero decimal. Otherwise it shows the
     * value formatted from the amount converted with the token's decimals, chain index and
     * contract address.
     */
    fun setAmountUsd() {
        val amount = amountInput?.text.toString()
        val amountUsdTv = amountUsdTextView
        if (!amount.isNonZeroDecimal()) {
            amountUsdTv?.gone()
            return
        }
        amountUsdTv?.visible()
        amountUsdTv?.setText(
            toFormatCoinGasTotalValue(
                false,
                mToken.chainIndex,
                mToken.contractAddress.orEmpty(),
                amount.toTokenSmallestUnit(mToken.decimals).toBigInteger(),
                mToken.decimals
            )
        )
    }

    /**
     * Returns whatever the last fee estimation left, or an empty string.
     */
    fun obtainTransferErrorMsg(): String {
        return mTransactionErrorMsg
    }

    abstract fun setupUI()

    abstract fun loadData()

    abstract fun addListener()

    abstract fun obtainGasParams(): IGasParam

    abstract fun sendTransaction(
        gasParam: IGasParam,
        amount: BigInteger,
        privateKey: String,
        feePayer: String,
        isGasPooTransaction: Boolean = false
    )
}
