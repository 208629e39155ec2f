/*
 * Character span that applies a Compose DrawStyle to the Android TextPaint used for the spanned
 * text. Fill switches the paint to fill style. Stroke copies its width, miter, join, cap and path
 * effect onto the paint.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class DrawStyleSpan(
    val drawStyle: DrawStyle
) : CharacterStyle(), UpdateAppearance {

    /**
     * A null paint is ignored, and DrawStyle subtypes other than Fill and Stroke leave the paint
     * as it is.
     */
    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.run {
            when (drawStyle) {
                is Fill -> {
                    // Only the style changes, so stroke settings left on the paint from an earlier
                    // Stroke stay in place.
                    style = Paint.Style.FILL
                }

                is Stroke -> {
                    style = Paint.Style.STROKE
                    strokeWidth = drawStyle.width
                    strokeMiter = drawStyle.miter

                    // Each known StrokeJoin value is mapped by hand to its Paint.Join, and any
                    // other value falls back to MITER.
                    strokeJoin = when (drawStyle.join) {
                        StrokeJoin.Companion.Miter -> Paint.Join.MITER
                        StrokeJoin.Companion.Round -> Paint.Join.ROUND
                        StrokeJoin.Companion.Bevel -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }

                    // Caps are mapped the same way, and an unknown value falls back to BUTT.
                    strokeCap = when (drawStyle.cap) {
                        StrokeCap.Companion.Butt -> Paint.Cap.BUTT
                        StrokeCap.Companion.Round -> Paint.Cap.ROUND
                        StrokeCap.Companion.Square -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }

                    // The Stroke's own pathEffect replaces any left on the paint; none clears it.
                    pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
