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
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.sun.net.httpserver.HttpServer
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
    fun roots(activity: Activity): List<ViewRootForTest> = rootsOf(activity.window.decorView)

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
    fun selected(activity: Activity): List<String> = merged(activity)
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

    private fun rootsOf(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
        if (v is ViewGroup) (0 until v.childCount).flatMap { rootsOf(v.getChildAt(it)) } else emptyList()

    /** Compose roots of the activity's window and of the dialog showing over it (a window of its own). */
    private fun allRoots(activity: Activity) =
        roots(activity) + listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView).flatMap(::rootsOf)

    private fun merged(activity: Activity) = allRoots(activity).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * idle(), then measures and lays out every Compose root as a drawn frame would (lazy lists compose their items
     * there, and Robolectric draws nothing by itself), then idles again.
     */
    @JvmStatic
    fun settle(activity: Activity) {
        idle()
        allRoots(activity).forEach { it.measureAndLayoutForTest() }
        idle()
    }

    /** Settles until [text] shows (see [shown]), or fails after [seconds]. */
    @JvmStatic
    @JvmOverloads
    fun await(activity: Activity, text: String, seconds: Int = 5) {
        repeat(seconds * 10) {
            settle(activity)
            if (text in shown(activity)) return
            Thread.sleep(100)
        }
        throw AssertionError("\"$text\" never showed; shown: ${shown(activity)}")
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** Texts (a button's label as one) and content descriptions shown, the dialog's included. */
    @JvmStatic
    fun shown(activity: Activity): List<String> = merged(activity).flatMap {
        listOfNotNull(it.text()) + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Runs the click action of the first clickable node showing [text] (or described so), the dialog's included, then settles. */
    @JvmStatic
    fun tap(activity: Activity, text: String) {
        merged(activity).first { (it.text() == text || text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
            && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        settle(activity)
    }
}
