/*
 * Runs compose-ui Matrix operations on a caller's 16-float array: resetting it, translating it or
 * copying an Android matrix into it, in place.
 */
package geometry

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom

/** compose-ui Matrix operations on its float[16] values. */
object Matrices {

    /**
     * Each call wraps the given array, so the result lands in that same array.
     */
    @JvmStatic
    fun reset(values: FloatArray) = Matrix(values).reset()

    @JvmStatic
    fun translate(values: FloatArray, x: Float, y: Float) = Matrix(values).translate(x, y)

    @JvmStatic
    fun setFrom(values: FloatArray, matrix: android.graphics.Matrix) = Matrix(values).setFrom(matrix)
}
