package ui

import androidx.compose.ui.graphics.Matrix

/** compose-ui Matrix products on float[16] values. */
object MatrixMath {

    /** target = other × target: compose-ui's preTransform, so [other] applies to a point first. */
    @JvmStatic
    fun multiply(target: FloatArray, other: FloatArray) {
        val product = other.copyOf()
        Matrix(product).timesAssign(Matrix(target))
        product.copyInto(target)
    }
}
