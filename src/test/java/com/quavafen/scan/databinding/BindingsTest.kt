/*
 * Robolectric tests of the generated view bindings. Layouts inflated with the app theme must
 * expose their views through the binding fields. bind on a view tree lacking a required id must
 * throw a NullPointerException whose message names the first missing id.
 */
package com.quavafen.scan.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import com.quavafen.scan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Layouts are inflated under the app theme rather than the bare application context.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun layoutsInflateWithTheirViews() {
        val main = ActivityMainBinding.inflate(inflater)
        // The binding field and an id lookup must give the same view.
        assertEquals(main.tabView, main.root.findViewById<View>(R.id.tab_view))
        // Each of these layouts must contain a tv_text view.
        listOf(
            StartscanreleaseComObrarenBusinessAlwaysaprilActivityBoastfulleventuallyBinding.inflate(inflater).root,
            StartscanreleaseComObrarenBusinessAlwaysaprilActivityCommitrinsureBinding.inflate(inflater).root,
            StartscanreleaseComObrarenBusinessAlwaysaprilActivityDealerwgroceryBinding.inflate(inflater).root,
            StartscanreleaseComObrarenBusinessAlwaysaprilActivityPavementsshadyBinding.inflate(inflater).root,
            StartscanreleaseComObrarenBusinessAlwaysaprilActivityUnderlyingispicyBinding.inflate(inflater).root,
            StartscanreleaseComObrarenBusinessArmourdrunkenActivityBlenditakeBinding.inflate(inflater).root,
            StartscanreleaseComObrarenBusinessArmourdrunkenActivityDatezloudBinding.inflate(inflater).root
        ).forEach { assertNotNull(it.findViewById(R.id.tv_text)) }
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        // Returns the exception message after its first ':', the part naming the missing id.
        fun missing(bind: () -> Any) = assertThrows(NullPointerException::class.java) { bind() }.message!!.substringAfter(':')
        // An empty ConstraintLayout has none of the required views; error_view is reported first.
        assertEquals("id/error_view", missing { ActivityMainBinding.bind(androidx.constraintlayout.widget.ConstraintLayout(context)) })
        // Only iv is present, so tv_text is the first one missing.
        val root = FrameLayout(context).apply { addView(ImageView(context).apply { id = R.id.iv }) }
        assertEquals("id/tv_text", missing { StartscanreleaseComObrarenBusinessAlwaysaprilActivityDealerwgroceryBinding.bind(root) })
    }
}
