/*
 * Lets the user change the wallet password. Each of the three password fields has an eye icon that
 * switches it between masked and plain text. Three text watchers work out whether the confirm
 * button is enabled. Each watcher applies the same rule and reads the other two fields directly,
 * so whichever field changes last decides the button state. The old password counts as correct
 * only when it is six characters long and its sha256() result equals the value loaded once into
 * mPassword. Tapping confirm stores the new field's text through WalletConfigHelper, shows a toast
 * and closes the screen.
 */
package com.zennerio.wallet.ui.setting.general

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.ImageView
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.dp2px
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.sha256
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.core.ext.visible
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityModifyWalletPwdBinding

class ModifyWalletPwdActivity : BaseActivity<ActivityModifyWalletPwdBinding>() {
    /**
     * This is loaded on first access and then kept for the activity's life, so a password saved
     * elsewhere while this screen is open is not seen here.
     */
    private val mPassword: String by lazy { WalletConfigHelper.obtainWalletPassword() }
    override fun setupUI() {
        initToolbar(string(R.string.setting_security_wallet_pwd))
        setViewPadding()
    }

    /**
     * Each flag is true while its field shows plain text, so false means the next tap on that eye
     * reveals the text.
     */
    private var oldEyeFlag: Boolean = false
    private var newEyeFlag: Boolean = false
    private var confirmEyeFlag: Boolean = false
    override fun addListener() {

        // All validation happens in the text watchers, which toggle isEnabled, and this handler
        // does no checks of its own.
        mBinding.tvConfirm.onClick {
            WalletConfigHelper.setWalletPassword(mBinding.etNewPwd.text.toString())
            toast(string(R.string.wallet_pwd_modify_success))
            finish()
        }
        //旧密码眼睛点击切换
        mBinding.ivOldEye.onClick {
            // When the flag is false, HideReturnsTransformationMethod reveals the characters and
            // the open-eye icon is shown; when it is true, the field is masked again. The flag
            // flips afterwards, so taps alternate.
            if (!oldEyeFlag) {
                mBinding.etOldPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                (it as ImageView).setImageResource(R.mipmap.icon_eye_show)
            } else {
                mBinding.etOldPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                (it as ImageView).setImageResource(R.mipmap.icon_eye_hide)
            }
            oldEyeFlag = !oldEyeFlag
        }

        //新密码眼睛点击切换
        mBinding.ivNewEye.onClick {
            // This is the same toggle as the old-password eye, using the new field's own flag.
            if (!newEyeFlag) {
                mBinding.etNewPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                (it as ImageView).setImageResource(R.mipmap.icon_eye_show)
            } else {
                mBinding.etNewPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                (it as ImageView).setImageResource(R.mipmap.icon_eye_hide)
            }
            newEyeFlag = !newEyeFlag
        }

        //确认密码眼睛点击切换
        mBinding.ivNew2Eye.onClick {
            // This is the same toggle, applied to the confirm field with its own flag.
            if (!confirmEyeFlag) {
                mBinding.etConfrimPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                (it as ImageView).setImageResource(R.mipmap.icon_eye_show)
            } else {
                mBinding.etConfrimPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                (it as ImageView).setImageResource(R.mipmap.icon_eye_hide)
            }
            confirmEyeFlag = !confirmEyeFlag
        }

        //监听原始钱包密码有效性
        mBinding.etOldPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // For example, typing "12345" fails the length check and shows the error. The
                // sixth character triggers the hash comparison, and only a match hides the error;
                // any mismatch also disables the button.
                if (s.toString().length == 6 && s.toString().sha256() == mPassword) {
                    mBinding.tvError.gone()
                    //原密码正确，校验新密码
                    if (mBinding.etNewPwd.text.toString().length == 6 && mBinding.etNewPwd.text.toString() == mBinding.etConfrimPwd.text.toString()) {
                        mBinding.tvConfirm.isEnabled = true
                    } else {
                        mBinding.tvConfirm.isEnabled = false
                    }
                } else {
                    mBinding.tvError.visible()
                    mBinding.tvConfirm.isEnabled = false
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        //监听新钱包密码长度
        mBinding.etNewPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The old password is re-checked here too, because only the field that changed
                // runs its watcher. For example, new "123456" with confirm "12345" keeps the
                // button disabled until the confirm field matches.
                if (mBinding.etOldPwd.text.toString().length == 6 && mBinding.etOldPwd.text.toString().sha256() == mPassword &&
                    s.toString().length == 6 && s.toString() == mBinding.etConfrimPwd.text.toString()
                ) {
                    mBinding.tvConfirm.isEnabled = true
                } else {
                    mBinding.tvConfirm.isEnabled = false
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        //监听确认密码长度
        mBinding.etConfrimPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This mirrors the new-password rule with the confirm text as s, so filling the
                // fields in any order gives the same result.
                if (mBinding.etOldPwd.text.toString().length == 6 && mBinding.etOldPwd.text.toString().sha256() == mPassword &&
                    mBinding.etNewPwd.text.toString().length == 6 && mBinding.etNewPwd.text.toString() == s.toString()
                ) {
                    mBinding.tvConfirm.isEnabled = true
                } else {
                    mBinding.tvConfirm.isEnabled = false
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

    }

    private fun setViewPadding() {
        // post defers the work until after layout, when the eye icon's measuredWidth is known. A
        // right padding equal to that width keeps the typed text from running under the icon, and
        // the left padding is dp2px(16).
        mBinding.etOldPwd.post {
            val ivWidth = mBinding.ivOldEye.measuredWidth
            mBinding.etOldPwd.setPadding(dp2px(16), 0, ivWidth, 0)
        }

        mBinding.etNewPwd.post {
            val ivWidth = mBinding.ivNewEye.measuredWidth
            mBinding.etNewPwd.setPadding(dp2px(16), 0, ivWidth, 0)
        }

        mBinding.etConfrimPwd.post {
            val iv2Width = mBinding.ivNew2Eye.measuredWidth
            mBinding.etConfrimPwd.setPadding(dp2px(16), 0, iv2Width, 0)
        }
    }

    override fun loadData() {
    }
}
