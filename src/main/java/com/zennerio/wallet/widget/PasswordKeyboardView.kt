/*
 * Builds a six-digit PIN entry view from one of three layouts, chosen by a styled attribute. It
 * has its own 3-column number pad in place of the soft keyboard. Key taps go through setPwdValue
 * or clearPwd to append or trim the EditText, and each tap ends with a short vibration. Holding
 * the delete key repeats clearPwd every 100 ms until the finger lifts, and a tap that brings the
 * text to six digits passes it to the registered OnPasswordInputFinish. The eye icon switches
 * between masked and plain digits, while resetPwd and releaseFocusAndHide let the host clear or
 * dismiss the view.
 */
package com.zennerio.wallet.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.zennerio.core.ext.disableSoftInput
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.visible
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterPasswordKeyboardBinding
import com.zennerio.wallet.databinding.ViewPasswordKeyboard0Binding
import com.zennerio.wallet.databinding.ViewPasswordKeyboard1Binding
import com.zennerio.wallet.databinding.ViewPasswordKeyboard2Binding

class PasswordKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * Twelve cells fill a 3x4 grid. Index 9 (size - 3) is a blank disabled cell and index 11 (size
     * - 1) is drawn as the delete icon, so its empty label is never shown. Reordering this list
     * moves those roles.
     */
    private val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "")
    private lateinit var mEtPwd: EditText
    private lateinit var mIvEye: ImageView
    private lateinit var mRecyclerView: RecyclerView

    private var eyeFlag = false
    private var mBinding: ViewBinding? = null
    private var mKeyboardType = 0
    private var mOnPasswordInputFinish: OnPasswordInputFinish? = null

    private var inputFinished = false

    /**
     * Deletes one digit and then schedules itself again 100 ms later. A long press on the delete
     * cell posts it, and that cell's touch listener removes it on ACTION_UP or ACTION_CANCEL.
     */
    private val deleteRunnable = object : Runnable {
        override fun run() {
            clearPwd()
            postDelayed(this, 100)
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun initAttributeSet(context: Context, attrs: AttributeSet?) {
        // A type of 0, 1 or 2 selects the layout to inflate; any other value leaves mBinding null
        // and the !! below throws. Each layout must contain et_pwd, iv_eye and recyclerView.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PasswordKeyboardView)
        mKeyboardType =
            ta.getInt(R.styleable.PasswordKeyboardView_pk_board_view_type, 0)
        when (mKeyboardType) {
            0 -> {
                mBinding = ViewPasswordKeyboard0Binding.inflate(LayoutInflater.from(context), this, true)
            }
            1 -> {
                mBinding = ViewPasswordKeyboard1Binding.inflate(LayoutInflater.from(context), this, true)
            }
            2 -> {
                mBinding = ViewPasswordKeyboard2Binding.inflate(LayoutInflater.from(context), this, true)
            }
        }
        val view = mBinding!!.root
        mEtPwd = view.findViewById(R.id.et_pwd)
        mIvEye = view.findViewById(R.id.iv_eye)
        mRecyclerView = view.findViewById(R.id.recyclerView)
        initView()
    }

    private fun initView() {
        mEtPwd.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        mEtPwd.disableSoftInput()
        mEtPwd.isFocusable = true
        mEtPwd.isFocusableInTouchMode = true
        mEtPwd.isCursorVisible = true
        mEtPwd.transformationMethod = PasswordTransformationMethod.getInstance()

        // Returning false lets the EditText handle the touch as usual; the listener only restores
        // focus and moves the cursor to the end first.
        mEtPwd.setOnTouchListener { v, event ->
            if (!mEtPwd.isFocused) {
                mEtPwd.requestFocus()
                mEtPwd.isCursorVisible = true
                mEtPwd.setSelection(mEtPwd.text?.length ?: 0)
            }
            false
        }
        // Posted on the EditText so that focus is requested once the view is attached.
        mEtPwd.post {
            mEtPwd.requestFocus()
            mEtPwd.setSelection(mEtPwd.text?.length ?: 0)
        }

        // When eyeFlag is true the digits are shown plainly; it starts false to match the masked
        // transformation set above.
        mIvEye.onClick {
            eyeFlag = !eyeFlag
            if (eyeFlag) {
                mIvEye.setImageResource(R.mipmap.icon_keyboard_eye_show)
                mEtPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mIvEye.setImageResource(R.mipmap.icon_keyboard_eye_hide)
                mEtPwd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
        }

        mRecyclerView.grid(3)
            .divider {
                setDivider(30, true)
            }
            .setup {
                addType<String>(R.layout.adapter_password_keyboard)
                onBind {
                    val binding = getBinding<AdapterPasswordKeyboardBinding>()
                    binding.tvKey.text = getModel<String>()
                    // The cell's role is decided by modelPosition, not by its key value, because
                    // two cells share the empty string.
                    if (modelPosition == keys.size - 1) {
                        binding.tvKey.gone()
                        binding.ivDelete.visible()
                        binding.itemView.isEnabled = true
                    } else if (modelPosition == keys.size - 3) {
                        itemView.isEnabled = false
                        binding.tvKey.gone()
                        binding.ivDelete.gone()
                    } else {
                        binding.tvKey.visible()
                        binding.ivDelete.gone()
                        binding.itemView.isEnabled = true
                    }
                    binding.itemView.setOnClickListener {
                        if (modelPosition == keys.size - 1) {
                            clearPwd()
                        } else if (modelPosition == keys.size - 3) {
                            // do nothing
                        } else {
                            // Every other cell passes its own digit string, so cell 10 appends
                            // "0".
                            setPwdValue(getModel())
                        }
                    }
                    // 长按删除
                    binding.itemView.setOnLongClickListener {
                        if (modelPosition == keys.size - 1) {
                            binding.itemView.post(deleteRunnable)
                            return@setOnLongClickListener true
                        }
                        false
                    }
                    // 松开停止删除
                    binding.itemView.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                            binding.itemView.removeCallbacks(deleteRunnable)
                        }
                        false
                    }
                }
            }
            .models = keys

        mEtPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                inputFinished = false
            }
        })
    }

    /**
     * Input is capped at six digits; extra taps still vibrate but change nothing. The append fires
     * the watcher first, which clears inputFinished before the length check. For example, with
     * "12345" entered, tapping 6 makes "123456" and calls inputFinish with that string.
     */
    private fun setPwdValue(key: String) {
        val text = mEtPwd.text
        if (text.length < 6) {
            text.append(key)
            if (text.length == 6 && inputFinished.not()) {
                inputFinished = true
                mOnPasswordInputFinish?.inputFinish(text.toString())
            }
        }
        vibrate()
    }

    /**
     * Removes only the last digit; on empty text it just vibrates. Repeated long-press deletions
     * also land here.
     */
    private fun clearPwd() {
        val t = mEtPwd.text

        if (t?.length!! > 0) {
            t.delete(t.length - 1, t.length)
        }
        vibrate()
    }

    /**
     * Empties the field and clears the finished flag, so the next six digits are reported again.
     */
    fun resetPwd() {
        mEtPwd.text.clear()
        inputFinished = false
    }

    /**
     * The entered digits are kept; call resetPwd as well to discard them.
     */
    fun releaseFocusAndHide() {
        clearFocus() // 清除当前焦点
        mEtPwd.clearFocus() // 清除内部 EditText 的焦点
        mEtPwd.isCursorVisible = false // 隐藏光标
        visibility = GONE // 隐藏键盘界面
    }

    /**
     * If the service is missing or not a Vibrator, the as? cast gives null and no vibration
     * happens.
     */
    private fun vibrate(milliseconds: Long = 40) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        vibrator?.vibrate(
            VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE)
        )
    }

    /**
     * Runs after the property initializers above it, so keys and deleteRunnable already exist when
     * initView sets up the grid.
     */
    init {
        initAttributeSet(context, attrs)
    }

    /**
     * Called with the full six-digit string when a key tap completes it.
     */
    interface OnPasswordInputFinish {
        fun inputFinish(password: String)
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    fun setOnPasswordInputFinish(onPasswordInputFinish: OnPasswordInputFinish) {
        mOnPasswordInputFinish = onPasswordInputFinish
    }
}
