package t1

/** A node factory (`Function0`). */
class f_2(factory: () -> Any?) : () -> Any? by factory
