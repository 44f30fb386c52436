/*
 * Drives the Assets scan icon under Robolectric, where started activities are only recorded.
 * scanPicked starts the scan screen by hand from the recorded request and writes a QR image, or a
 * blank bitmap, to the cache directory. It returns that image as the album pick result, waits for
 * the scan screen to finish, and forwards its result code and intent to the main screen. The test
 * checks that an address leads to token selection limited to the address's chains and then to
 * Send. It checks that a link leaves flContainer shown and that a blank image gives a toast.
 */
package com.zennerio.wallet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.king.zxing.util.CodeUtils
import com.zennerio.model.db.TokenToAccountsSum
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.SettingsSteps.lastToast
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J26: the Assets scan icon, an album image decoded by the scan screen, and the result's route. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest {

    /** Scans an album image holding [content] (or none) from the Assets screen; returns the main screen. */
    private fun scanPicked(main: Activity, content: String?) {
        tap(main, R.id.iv_scan)
        // The request is kept so that the scan screen's result can later be delivered against the
        // same intent.
        val request = shadowOf(main).nextStartedActivityForResult
        val scan = AppHarness.start(request.intent)
        tap(scan.findViewById(com.zennerio.core.R.id.tv_right))
        val pick = shadowOf(scan).nextStartedActivityForResult
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "qr.png")
        // With null content the bitmap is a blank 400×400 image holding no code, which drives the
        // unrecognised-content path.
        val bitmap = content?.let { CodeUtils.createQRCode(it, 400) } ?: Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        image.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Stands in for the album app: the scan screen receives the file URI as if the user had
        // picked it.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // Decoding runs asynchronously, and the result code and intent are only read once the
        // screen is finishing.
        AppHarness.waitFor { scan.isFinishing.takeIf { it } }
        shadowOf(main).receiveResult(request.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        AppHarness.idle()
    }

    @Test
    fun pickedImagesRouteByContent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val main = AppHarness.installWallet()
        val address = "0x70997970C51812dc3A010C7d01b50e0d17dc79C8"
        scanPicked(main, address)
        val select = AppHarness.nextStarted(main)!!
        assertEquals("SelectTokenActivity", select.component!!.className.substringAfterLast('.'))
        assertEquals(address, select.getStringExtra("PARAMETER_TO_ADDRESS"))
        // the token list holds only the address's chains, and the Send screen gets the address
        val chains = select.getStringExtra("PARAMETER_SUPPORT_CHAINID")!!.split(",")
        val tokens = AppHarness.start(select)
        val list = tokens.findViewById<RecyclerView>(R.id.recyclerView)
        val models = AppHarness.waitFor { list.models?.takeIf { it.isNotEmpty() } }
        // Every listed token's chain must be among the passed ids, and "0", the chain id the
        // Bitcoin test uses for its native token, must not be among them for this EVM address.
        assertTrue(models.all { (it as TokenToAccountsSum).tokenSum.token.chainId in chains } && "0" !in chains)
        // Tapping the first token opens Send, whose address field must already hold the scanned
        // address.
        tap(AppHarness.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView })
        assertEquals(address, AppHarness.next(tokens).findViewById<EditText>(R.id.et_address).text.toString())

        scanPicked(main, "https://app.example.org/")
        AppHarness.waitFor { main.window.decorView.findViewById<android.view.View>(R.id.flContainer)?.takeIf { it.isShown } }

        scanPicked(main, null)
        assertEquals("Unrecognised QR code content", lastToast())
    }
}
