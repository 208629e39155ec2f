package f8

/** kotlin KotlinNothingValueException: thrown where a call that returns Nothing came back. */
class p_2 : RuntimeException()
