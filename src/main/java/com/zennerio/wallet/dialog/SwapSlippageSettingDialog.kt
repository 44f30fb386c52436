/*
 * A slippage picker: the user taps one of five preset buttons or types a whole-number percentage,
 * and the confirmed text is handed to the callback. setupUI writes a preset's value into the
 * field. The text watcher from addListener re-checks the matching preset, or clears them all for a
 * custom value, then gates the confirm button and tips. loadData seeds the field with the incoming
 * slippage through that same watcher path.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.invisible
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.ext.visible
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogSwapSlippageSettingBinding

class SwapSlippageSettingDialog @JvmOverloads constructor(context: Context, private var slippage: String, private var callback: ((String) -> Unit)? = null) :
    BaseDialog<DialogSwapSlippageSettingBinding>(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_swap_slippage_setting

    override fun setupUI() {
        initToolbar(string(R.string.swap_slippage_setting))
        // The isChecked test matters because the group may report an unchecked button's id.
        // Without it, clearing the buttons for a custom value could overwrite the typed text.
        mBinding.radioGroup.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.rb_type1 -> {
                    if (mBinding.rbType1.isChecked) mBinding.etPercent.setText("1")
                }
                R.id.rb_type2 -> {
                    if (mBinding.rbType2.isChecked) mBinding.etPercent.setText("2")
                }
                R.id.rb_type3 -> {
                    if (mBinding.rbType3.isChecked) mBinding.etPercent.setText("3")
                }
                R.id.rb_type4 -> {
                    // The fourth and fifth presets map to 5 and 10, not to their position.
                    if (mBinding.rbType4.isChecked) mBinding.etPercent.setText("5")
                }
                R.id.rb_type5 -> {
                    if (mBinding.rbType5.isChecked) mBinding.etPercent.setText("10")
                }
            }
        }
    }

    override fun loadData() {
        // Posting defers the write to the view's message queue, so it runs after this setup pass.
        // The text watcher can then sync the presets and confirm state for the initial value.
        mBinding.etPercent.post {
            mBinding.etPercent.setText(slippage)
        }
    }

    override fun addListener() {
        mBinding.etPercent.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Matching is on the exact string, so "05" or "1.0" is treated as a custom value
                // and clears every preset.
                val text = s.toString()
                // Keep the preset buttons in sync with the typed value; clear them for custom values
                when (text) {
                    "1" -> mBinding.rbType1.isChecked = true
                    "2" -> mBinding.rbType2.isChecked = true
                    "3" -> mBinding.rbType3.isChecked = true
                    "5" -> mBinding.rbType4.isChecked = true
                    "10" -> mBinding.rbType5.isChecked = true
                    else -> {
                        mBinding.rbType1.isChecked = false
                        mBinding.rbType2.isChecked = false
                        mBinding.rbType3.isChecked = false
                        mBinding.rbType4.isChecked = false
                        mBinding.rbType5.isChecked = false
                    }
                }

                // Tips are hidden on every change and only the branches below show them again.
                mBinding.tvTips.invisible()
                // Empty or 0 disables confirm. Above 45 (e.g. 50) disables confirm and shows the
                // maximum notice. 10 to 45 (e.g. 12) enables confirm with a warning built from the
                // typed text. 1 to 9 enables confirm silently.
                if (text.isEmpty() || text.toLong() == 0L) {
                    mBinding.tvConfirm.isEnabled = false
                } else if (text.toLong() > 45L) {
                    mBinding.tvConfirm.isEnabled = false
                    mBinding.tvTips.visible()
                    mBinding.tvTips.text = string(R.string.swap_max_slippage_info)
                } else if (text.toLong() >= 10L) {
                    mBinding.tvConfirm.isEnabled = true
                    mBinding.tvTips.visible()
                    mBinding.tvTips.text = context.getString(R.string.swap_slippage_acceptance_info, text)
                } else {
                    mBinding.tvConfirm.isEnabled = true
                }
            }
        })

        // The callback receives the raw field text, not a parsed number.
        mBinding.tvConfirm.onClick {
            dismissWith {
                callback?.let { call ->
                    call(mBinding.etPercent.text.toString())
                }
            }
        }
    }
}
