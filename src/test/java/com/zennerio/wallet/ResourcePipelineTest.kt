/*
 * Checks that the compiled resource table agrees with the R classes, and that a generated view
 * binding inflates its layout. The first test reflects over every nested type of the app's and the
 * core module's R classes, reads each field's int id, and asks Resources for that id's entry and
 * type name. The second inflates the main activity binding under the app theme and compares a few
 * view ids.
 */
package com.zennerio.wallet

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.app.Application
import com.zennerio.wallet.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The resource pipeline: aapt's table keeps the committed R values, and bindings find their views. */
@RunWith(RobolectricTestRunner::class)
class ResourcePipelineTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun everyCommittedRFieldNamesItsResource() {
        val res = app.resources
        var checked = 0
        for (r in listOf(com.zennerio.wallet.R::class.java, com.zennerio.core.R::class.java)) {
            for (type in r.declaredClasses) {
                // Skipped because its fields include int arrays, on which getInt throws, and
                // attribute indexes that are not resource ids.
                if (type.simpleName == "styleable") continue
                for (field in type.declaredFields) {
                    val id = field.getInt(null)
                    assertEquals("${r.name}.${type.simpleName}.${field.name}", field.name,
                        res.getResourceEntryName(id).replace('.', '_'))
                    assertEquals(type.simpleName, res.getResourceTypeName(id))
                    checked++
                }
            }
        }
        // The lower bound keeps the test from passing when reflection finds few or no fields.
        assertTrue(checked > 1600)
    }

    @Test
    fun committedBindingInflatesItsLayout() {
        val themed = ContextThemeWrapper(app, R.style.Theme_Web3Wallet)
        val binding = ActivityMainBinding.inflate(LayoutInflater.from(themed))
        assertEquals(R.id.rb_home, binding.rbHome.id)
        assertEquals(R.id.fl_container, binding.flContainer.id)
        assertTrue(binding.group.parent === binding.root)
    }
}
