package ui

import androidx.compose.ui.graphics.Matrix

/** compose-ui Matrix products on float[16] values. */
object MatrixMath {

    /** target = target × other. */
    @JvmStatic
    fun multiply(target: FloatArray, other: FloatArray) = Matrix(target).timesAssign(Matrix(other))
}
