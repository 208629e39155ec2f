/*
 * Checks that DrawStyleSpan copies a Compose draw style onto an Android TextPaint. A Stroke sets
 * the paint's style, width, miter, cap, join and path effect, and Fill switches the style back.
 * One paint passes through three spans in turn, so each step also shows what a span leaves from
 * the one before.
 */
package app.text.style

import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawStyleSpanTest {
    @Test
    fun strokeThenFill() {
        val paint = TextPaint()
        // Preset so that the first Stroke, which has no path effect, can be seen to clear it to
        // null.
        paint.pathEffect = DashPathEffect(floatArrayOf(1f, 1f), 0f)
        DrawStyleSpan(Stroke(width = 4f, miter = 3f, cap = StrokeCap.Round, join = StrokeJoin.Bevel)).updateDrawState(paint)
        assertEquals(Paint.Style.STROKE, paint.style)
        assertEquals(4f, paint.strokeWidth, 0f)
        assertEquals(3f, paint.strokeMiter, 0f)
        assertEquals(Paint.Cap.ROUND, paint.strokeCap)
        assertEquals(Paint.Join.BEVEL, paint.strokeJoin)
        assertNull(paint.pathEffect)

        val dash = PathEffect.dashPathEffect(floatArrayOf(2f, 1f))
        DrawStyleSpan(Stroke(width = 4f, pathEffect = dash)).updateDrawState(paint)
        // The paint must hold the very Android object behind the Compose effect.
        assertSame(dash.asAndroidPathEffect(), paint.pathEffect)

        DrawStyleSpan(Fill).updateDrawState(paint)
        assertEquals(Paint.Style.FILL, paint.style)
        // Fill changes only the style, so the width the earlier Stroke set stays 4.
        assertEquals(4f, paint.strokeWidth, 0f)
        // A null paint must not throw.
        DrawStyleSpan(Fill).updateDrawState(null)
    }
}
