package k

typealias d_2 = animation.AnimatedValue
typealias i_2 = animation.AnimationSettings
