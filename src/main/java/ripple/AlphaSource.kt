/*
 * Names a function type that yields a RippleAlpha on each call.
 */
package ripple

import androidx.compose.material.ripple.RippleAlpha

typealias AlphaSource = () -> RippleAlpha
