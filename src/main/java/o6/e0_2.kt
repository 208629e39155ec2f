package o6

/** The sessions data store holder; `b` is its preferences store. */
class e0_2(val b: g3.c0_2)
