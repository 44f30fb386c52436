/*
 * Shows one wallet's details (logo, name, address, backup state) and lets the user copy the
 * address, rename the wallet, change its logo, reveal its mnemonic or private key behind a
 * password, or delete it. setupUI injects mWallet from the router extra before anything reads it.
 * The LiveData observers registered in loadData turn view-model results into events and
 * navigation. A SUCCESS load state posts RefreshWalletEvent, which onMessageEvent also handles
 * here by swapping mWallet and redrawing. For walletType 1 the wallet's accounts are loaded so the
 * private-key route can pass a chainIndex.
 */
package com.zennerio.wallet.ui.assets.wallet

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.formatWalletName
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.loadWalletLogo
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.navigationWithFinishAll
import com.zennerio.core.ext.navigationWithModel
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.model.db.Account
import com.zennerio.model.db.Wallet
import com.zennerio.model.event.DeleteWalletEvent
import com.zennerio.model.event.MessageEvent
import com.zennerio.model.event.RefreshWalletEvent
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityWalletInfoBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.AccountViewModel
import com.zennerio.wallet.viewmodel.WalletViewModel

@Route(path = "/home/WalletInfoActivity")
class WalletInfoActivity : BaseActivity<ActivityWalletInfoBinding>() {
    private val mWalletViewModel by viewModels<WalletViewModel>()
    private val mAccountViewModel by viewModels<AccountViewModel>()

    /**
     * Filled from the "PARAMETER_MODEL" intent extra by routerInject; being lateinit, any read
     * before that injection throws UninitializedPropertyAccessException.
     */
    @Autowired(name = "PARAMETER_MODEL")
    lateinit var mWallet: Wallet

    /**
     * First account of this wallet; it is set only after accountList emits a non-empty list, which
     * loadData requests only for walletType 1.
     */
    private var mPrivateAccount: Account? = null

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun setupUI() {
        // Must run before setWalletInfo, which reads mWallet on its first line.
        routerInject()
        initToolbar(string(R.string.wallet_info_title))

        setWalletInfo()
    }

    /**
     * 设置钱包信息
     */
    private fun setWalletInfo() {
        mBinding.walletIcon.loadWalletLogo(mWallet.logo)
        // Both name views get identical text, formatted from the name together with walletType and
        // privateKeyIndex.
        mBinding.tvWalletName1.text = mWallet.name.formatWalletName(walletType = mWallet.walletType, privateKeyIndex = mWallet.privateKeyIndex)
        mBinding.tvWalletName2.text = mWallet.name.formatWalletName(walletType = mWallet.walletType, privateKeyIndex = mWallet.privateKeyIndex)
        // Shows the addressType prefix with the formatAddress form of the address; copying on tap
        // uses the unformatted address.
        mBinding.tvEvmAddress.text = "${mWallet.addressType}: ${mWallet.address.formatAddress()}"
        // The backup warning is visible only while backUpState is false.
        mBinding.tvBackupStatus.setVisible(!mWallet.backUpState)

        // walletType 0 takes the mnemonic labels, switching between view and back-up by backup
        // state; any other type hides the rename row and uses the private-key label.
        if (mWallet.walletType == 0) {
            if (mWallet.backUpState) {
                mBinding.tvBackupLable.text = string(R.string.wallet_mnemonic_view)
            } else {
                mBinding.tvBackupLable.text = string(R.string.wallet_info_backup_mnemonic)
            }
        } else {
            mBinding.rlEditName.gone()
            mBinding.tvBackupLable.text = string(R.string.wallet_private_key_view)
        }
    }

    override fun loadData() {
        // Only SUCCESS is acted on; it broadcasts the current mWallet, so a logo change saved
        // through updateWallet is redrawn by onMessageEvent below.
        mWalletViewModel.loadState.observe(this) {
            when (it) {
                AppConstants.LoadingStatus.SUCCESS -> {
                    eventPost(RefreshWalletEvent(mWallet))
                }

                else -> {
                }
            }
        }

        // Treated as the result of deleteWallet: an empty list sends the user to the entry flow,
        // otherwise the deletion is announced, and in both cases this screen closes.
        mWalletViewModel.walletList.observe(this) {
            if (it.isNullOrEmpty()) {
                navigationWithFinishAll("/entry/WalletEntryActivity")
            } else {
                // If the deleted wallet was the selected one, the first remaining wallet becomes
                // selected, e.g. deleting selected id 5 with remaining [7, 9] selects 7.
                if (mWallet.id == WalletConfigHelper.obtainWalletId()) {
                    WalletConfigHelper.setWalletId(it!![0].id)
                }
                eventPost(DeleteWalletEvent(walletId = mWallet.id))
            }
            finish()
        }

        // Only the first account is kept; an empty list leaves mPrivateAccount unchanged.
        mAccountViewModel.accountList.observe(this) {
            if (it.isNotEmpty()) {
                mPrivateAccount = it[0]
            }
        }

        if (mWallet.walletType == 1) {
            // 根据钱包id获取账户
            mAccountViewModel.obtainAccountListByWalletId(walletId = mWallet.id)
        }
    }

    override fun addListener() {
        mBinding.tvEvmAddress.onClick {
            copy(mWallet.address)
        }

        // The icon and the avatar row below open the same picker.
        mBinding.flEditIcon.onClick {
            showSelectPhotoDialog()
        }

        // 修改钱包名称
        mBinding.rlEditName.onClick {
            navigationWithModel("/home/EditWalletNameActivity", mWallet)
        }

        // 修改钱包头像
        mBinding.rlChangeAvatar.onClick {
            showSelectPhotoDialog()
        }

        // Each branch waits for the password dialog, whose callback value is passed both to
        // obtainHdWallet (with keys and walletType) to get the secret and, on mnemonic routes,
        // onward as the password.
        mBinding.rlBackup.onClick {
            // 验证密码successCallback
            if (mWallet.walletType == 0) {
                // 助记词
                if (mWallet.backUpState) {
                    // 已备份
                    DialogUtils.showSafetyTipsDialog(this@WalletInfoActivity) {
                        // A backed-up wallet shows the safety tips first and asks for the password
                        // only after they are accepted.
                        DialogUtils.showWalletPwdDialog(this@WalletInfoActivity, {
                            // The backup screen also receives backUpState so it knows the mnemonic
                            // was already backed up.
                            navigationWithBundle(
                                "/entry/MnemonicBackupActivity", bundleOf(
                                    "PARAMETER_MNEMONIC" to WalletManagerHelper.obtainHdWallet(
                                        it,
                                        mWallet.keys, mWallet.walletType
                                    ),
                                    "PARAMETER_BACKUP_STATE" to mWallet.backUpState,
                                    "PARAMETER_PASSWORD" to it
                                )
                            )
                        })
                    }
                } else {
                    // 未备份
                    DialogUtils.showWalletPwdDialog(this@WalletInfoActivity, {
                        // A wallet not yet backed up goes to the tips screen, without a
                        // backup-state entry.
                        navigationWithBundle(
                            "/entry/MnemonicBackupTipsActivity", bundleOf(
                                "PARAMETER_MNEMONIC" to WalletManagerHelper.obtainHdWallet(
                                    it,
                                    mWallet.keys, mWallet.walletType
                                ),
                                "PARAMETER_PASSWORD" to it
                            )
                        )
                    })
                }
            } else {
                // 私钥
                DialogUtils.showWalletPwdDialog(this@WalletInfoActivity, {
                    // The private-key screen also needs the chainIndex of the account loaded in
                    // loadData.
                    navigationWithBundle(
                        "/home/PrivateKeyActivity", bundleOf(
                            "PARAMETER_PRIVATE_KEY" to WalletManagerHelper.obtainHdWallet(
                                it,
                                mWallet.keys, mWallet.walletType
                            ),
                            "PARAMETER_CHAININDEX" to mPrivateAccount?.chainIndex!!
                        )
                    )

                })
            }
        }

        // Deletion needs the confirm dialog and then the password; its outcome arrives through the
        // walletList observer in loadData.
        mBinding.tvDelete.onClick {
            DialogUtils.showDeleteDialog(
                this@WalletInfoActivity,
                string(R.string.wallet_info_delete_wallet_title),
                string(R.string.wallet_info_delete_wallet_content1),
                string(R.string.wallet_info_delete_wallet_content2)
            ) {
                DialogUtils.showWalletPwdDialog(this@WalletInfoActivity, {
                    mWalletViewModel.deleteWallet(mWallet)
                })
            }
        }
    }


    /**
     * 打开图片选择
     */
    private fun showSelectPhotoDialog() {
        // selectType 0 picks the gallery; any other value picks the camera, for both the
        // permission asked and the picker opened.
        DialogUtils.showSelectPhotoDialog(this) { selectType ->

            val permissionStr = if (selectType == 0) {
                Permission.READ_MEDIA_IMAGES
            } else {
                Permission.CAMERA
            }

            XXPermissions.with(this).permission(permissionStr)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // A partial grant is treated like a refusal and nothing opens.
                        if (!allGranted) {
                            toast(string(R.string.wallet_permissions_auth_failure))
                            return
                        }
                        if (selectType == 0) {
                            openAlbum()
                        } else {
                            openCamera()
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // When the user chose not to be asked again, the app's permission settings
                        // page opens instead of a toast.
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(
                                this@WalletInfoActivity, permissions
                            )
                        } else {
                            toast(string(R.string.wallet_permissions_auth_failure))
                        }
                    }
                })
        }
    }

    private fun openAlbum() {
        // Opens the system gallery for images in selection mode 1, with the result returned to the
        // listener below.
        PictureSelector.create(this).openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(1).forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result?.isNotEmpty()!!) {
                        // Only the first item's realPath is used; it is shown at once, stored as
                        // the logo and persisted through updateWallet.
                        val path = result[0].realPath
                        mBinding.walletIcon.loadWalletLogo(path)
                        mWallet.logo = path
                        mWalletViewModel.updateWallet(mWallet)
                    }
                }

                // Cancelling leaves the current logo untouched.
                override fun onCancel() {
                }
            })
    }

    private fun openCamera() {
        // Same flow as openAlbum, but the image comes from the camera.
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResult(
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result?.isNotEmpty()!!) {
                        val path = result[0].realPath
                        mBinding.walletIcon.loadWalletLogo(path)
                        mWallet.logo = path
                        mWalletViewModel.updateWallet(mWallet)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /*
       * 监听器
       * @param event MessageEvent
       */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event) {
            is RefreshWalletEvent -> {
                // The event's wallet replaces mWallet and every view is set again from it,
                // including the one this activity posts after a successful update.
                this.mWallet = event.wallet
                setWalletInfo()
            }

            else -> {
            }
        }
    }
}
