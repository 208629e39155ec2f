package com.chobgroup.rootnet

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.sun.net.httpserver.HttpServer
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What compose ui-test would do (its artifacts are not served here): read the semantics tree of
 * every Compose root in an Activity, tap nodes with real MotionEvents, draw the window to a PNG.
 */
object ComposeProbe {
    /**
     * Runs what is queued on the (paused) main looper: Choreographer frames, so recomposition,
     * layout and draw. Use idleFor(Duration) instead to let time-based animations finish.
     */
    @JvmStatic
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Starts the backend stand-in on a free port of this machine, points the app's backend.url at it and launches
     * MainActivity; the caller stops the server.
     */
    @JvmStatic
    fun launch(): Pair<MainActivity, HttpServer> {
        val backend = BackendServer.start(0)
        System.setProperty("backend.url", "http://localhost:" + backend.address.port)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get() to backend
    }

    /** Idles until [text] shows (background work such as the backend fetches posts back), or fails after 5 s. */
    @JvmStatic
    fun waitFor(activity: Activity, text: String) {
        repeat(50) {
            idle()
            if (text in texts(activity)) return
            Thread.sleep(100)
        }
        throw AssertionError("\"$text\" never showed; visible: ${texts(activity)}")
    }

    @JvmStatic
    fun roots(activity: Activity): List<ViewRootForTest> {
        val found = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /** The roots, measured and laid out first: Robolectric draws no frame, so invalidated layouts would wait. */
    private fun laidOut(activity: Activity) = roots(activity).onEach { it.measureAndLayoutForTest() }

    private fun nodes(activity: Activity): List<Pair<ViewRootForTest, SemanticsNode>> =
        laidOut(activity).flatMap { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).map { root to it }
        }

    /** Every text shown, in semantics-tree order. */
    @JvmStatic
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { (_, node) ->
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()
    }

    /** Texts of the selected nodes, read in the merged tree (a tab or chip with its label). */
    @JvmStatic
    fun selected(activity: Activity): List<String> = laidOut(activity).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() }

    /** Taps the centre of the node showing [text] with a real DOWN/UP pair, then idles. */
    @JvmStatic
    fun click(activity: Activity, text: String) {
        val (root, node) = nodes(activity).firstOrNull { (_, n) ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        } ?: throw AssertionError("no node shows \"$text\"; visible: ${texts(activity)}")
        val c = node.boundsInRoot.center
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(t, t + if (action == MotionEvent.ACTION_UP) 50 else 0, action, c.x, c.y, 0)
            root.view.dispatchTouchEvent(e)
            e.recycle()
        }
        idle()
    }

    /** Draws the decor view into a bitmap and writes it as PNG. Needs @GraphicsMode(NATIVE). */
    @JvmStatic
    fun screenshot(activity: Activity, png: File): Bitmap {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }
}
