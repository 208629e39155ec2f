package ui

import android.view.View

/** compose-ui's CalculateMatrixToWindow: fills a float[16] with a view's transform to the root. */
interface PointMapper {

    fun mapPointToRoot(view: View, fArr: FloatArray)
}
