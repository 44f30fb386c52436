/*
 * Scans a QR code from the live camera preview or from a gallery image, and returns the decoded
 * text to the caller as the activity result under CameraScan.SCAN_RESULT. setupUI builds the
 * camera scanner over the preview view and attaches a full-frame QR analyzer, with this activity
 * as the result callback. It then asks for camera permission, and the camera starts only once that
 * is fully granted. The toolbar's right action asks for image-read permission and then opens a
 * content picker, whose image is decoded off the main thread. Both paths set RESULT_OK and finish,
 * and the scanner is released in onDestroy.
 */
package com.zennerio.wallet.ui.assets

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.zxing.Result
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.BaseCameraScan
import com.king.camera.scan.CameraScan
import com.king.camera.scan.CameraScan.OnScanResultCallback
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.DecodeConfig
import com.king.zxing.analyze.QRCodeAnalyzer
import com.king.zxing.util.CodeUtils
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityScanBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 扫描二维码界面
 */
class ScanActivity : BaseActivity<ActivityScanBinding>(), OnScanResultCallback<Result> {

    /**
     * Null until setupUI assigns it; every use goes through a safe call, so calls made earlier do
     * nothing.
     */
    var mCameraScan: CameraScan<Result>? = null

    override fun setupUI() {

        initToolbar(string(R.string.scan), string(R.string.album))

        // Must exist before initCameraScan, whose chained setup calls would otherwise all be
        // skipped.
        mCameraScan = BaseCameraScan(this, mBinding.previewView)

        initCameraScan()

        startCamera()

    }

    override fun loadData() {
    }

    override fun addListener() {
        baseBinding.includeToolBar.tvRight.onClick {
            requestPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        }
    }

    private fun initCameraScan() {
        mCameraScan
            ?.setAnalyzer(createAnalyzer())
            ?.setOnScanResultCallback(this)
            ?.setPlayBeep(true)
    }

    /**
     * Full-area scan with an area ratio of 1 makes the analyzer decode across the whole frame
     * rather than a centred box.
     */
    private fun createAnalyzer(): Analyzer<Result?>? {
        val config = DecodeConfig()
        config.setFullAreaScan(true)
        config.setAreaRectRatio(1f)
        return QRCodeAnalyzer(config)
    }

    private fun startCamera() {
        requestPermissions(Manifest.permission.CAMERA)
    }


    /**
     * Shared by both entry points: the permission string chooses the follow-up, starting the
     * camera for CAMERA and opening the image picker for anything else. A partial grant returns
     * without acting, and a denial does nothing, so the screen simply stays open.
     */
    private fun requestPermissions(permission: String) {
        XXPermissions.with(this).permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (!all) {
                        return
                    }
                    if (permission == Manifest.permission.CAMERA) {
                        mCameraScan?.startCamera()
                    } else {
                        pickImageLauncher.launch("image/*")
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                }

            })
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires; a null uri (picker cancelled) leaves the screen open.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                // Handle the selected image URI
                val bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                lifecycleScope.launch {
                    val result = withContext(Dispatchers.IO) {
                        // An image with no readable QR code yields null, which orEmpty turns into
                        // an empty string, so the caller still receives RESULT_OK with "".
                        CodeUtils.parseQRCode(bitmap)
                    }
                    val intent = Intent()
                    intent.putExtra(CameraScan.SCAN_RESULT, result.orEmpty())
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }

    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        // Stops analysis of further frames so the callback cannot fire again while the activity is
        // finishing.
        mCameraScan?.setAnalyzeImage(false)
        val intent = Intent()
        intent.putExtra(CameraScan.SCAN_RESULT, result.result.text)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        // Releases the camera before the superclass tears down the activity.
        mCameraScan?.release()
        super.onDestroy()
    }

}
