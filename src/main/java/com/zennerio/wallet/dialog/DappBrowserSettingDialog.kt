/*
 * Shows the current state of four runtime permissions (notifications, camera, fine location and
 * media images) and lets the user open the system settings page for each. setupUI reads each
 * permission once through XXPermissions and writes a status label for it. addListener wires each
 * row to dismiss the dialog and then open the settings screen for that permission. The click
 * handlers never rewrite the labels, so they show the state as it was at setup time.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogDappBrowserSettingBinding

class DappBrowserSettingDialog(context: Context, private var callback: ((Int) -> Unit)? = null) :
    BaseDialog<DialogDappBrowserSettingBinding>(context) {

    /**
     * Each of the four blocks picks one of three labels. A granted permission wins first;
     * otherwise a do-not-ask-again flag gives denied; otherwise the label says not requested. For
     * example, camera not granted with do-not-ask-again true gives permission_denied, while not
     * granted with it false gives permission_not_requested.
     */
    override fun setupUI() {
        // 通知权限
        XXPermissions.isGranted(context, Permission.POST_NOTIFICATIONS).apply granted@{
            // isGranted is checked with the dialog's context and the do-not-ask-again check with
            // its activity. The granted label on the outer receiver lets the inner block compare
            // both booleans.
            XXPermissions.isDoNotAskAgainPermissions(activity, Permission.POST_NOTIFICATIONS).apply {
                if (this@granted) {
                    mBinding.tvNotificationsPermission.text = string(R.string.permission_granted)
                } else if (this) {
                    mBinding.tvNotificationsPermission.text = string(R.string.permission_denied)
                } else {
                    mBinding.tvNotificationsPermission.text =
                        string(R.string.permission_not_requested)
                }
            }
        }
        // 相机权限
        XXPermissions.isGranted(context, Permission.CAMERA).apply granted@{
            XXPermissions.isDoNotAskAgainPermissions(activity, Permission.CAMERA).apply {
                if (this@granted) {
                    mBinding.tvCameraPermission.text = string(R.string.permission_granted)
                } else if (this) {
                    mBinding.tvCameraPermission.text = string(R.string.permission_denied)
                } else {
                    mBinding.tvCameraPermission.text = string(R.string.permission_not_requested)
                }
            }
        }
        // 定位权限
        XXPermissions.isGranted(context, Permission.ACCESS_FINE_LOCATION).apply granted@{
            XXPermissions.isDoNotAskAgainPermissions(activity, Permission.ACCESS_FINE_LOCATION).apply {
                if (this@granted) {
                    mBinding.tvLocationPermission.text = string(R.string.permission_granted)
                } else if (this) {
                    mBinding.tvLocationPermission.text = string(R.string.permission_denied)
                } else {
                    mBinding.tvLocationPermission.text = string(R.string.permission_not_requested)
                }
            }
        }
        // 相册权限
        XXPermissions.isGranted(context, Permission.READ_MEDIA_IMAGES).apply granted@{
            // The media-images status is written to tvReadMediaPermission, while the row that
            // opens its settings in addListener is rlAlbumPermission.
            XXPermissions.isDoNotAskAgainPermissions(activity, Permission.READ_MEDIA_IMAGES).apply {
                if (this@granted) {
                    mBinding.tvReadMediaPermission.text = string(R.string.permission_granted)
                } else if (this) {
                    mBinding.tvReadMediaPermission.text = string(R.string.permission_denied)
                } else {
                    mBinding.tvReadMediaPermission.text = string(R.string.permission_not_requested)
                }
            }
        }
    }

    override fun loadData() {

    }

    override fun addListener() {
        // 通知权限
        mBinding.rlNotificationPermission.onClick {
            // Each row closes the dialog and opens the settings page inside the dismissWith block,
            // so the settings screen is started from that block rather than straight from the
            // click.
            dismissWith {
                XXPermissions.startPermissionActivity(context, Permission.POST_NOTIFICATIONS)
            }
        }
        // 相机权限
        mBinding.rlCameraPermission.onClick {
            dismissWith {
                XXPermissions.startPermissionActivity(context, Permission.CAMERA)
            }
        }
        // 定位权限
        mBinding.rlLocationPermission.onClick {
            dismissWith {
                XXPermissions.startPermissionActivity(context, Permission.ACCESS_FINE_LOCATION)
            }
        }
        // 相册权限
        mBinding.rlAlbumPermission.onClick {
            dismissWith {
                XXPermissions.startPermissionActivity(context, Permission.READ_MEDIA_IMAGES)
            }
        }

        // Cancel only dismisses the dialog and opens no settings page.
        mBinding.tvCancel.onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_dapp_browser_setting
    }
}
