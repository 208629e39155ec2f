package stdlib

/** kotlin KotlinNothingValueException: thrown where a call that returns Nothing came back. */
class NothingValueException : RuntimeException()
