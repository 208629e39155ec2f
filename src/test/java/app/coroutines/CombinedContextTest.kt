/*
 * Tests CombinedContext built as ((name, dispatcher), job): lookup by key, fold order, string
 * form, minusKey and equality that ignores nesting order.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class CombinedContextTest {
    private val name = CoroutineName("a")
    private val dispatcher = Dispatchers.Unconfined
    private val job = Job()
    private val pair = CombinedContext(name, dispatcher)
    private val ctx = CombinedContext(pair, job)

    @Test
    fun getFoldAndToString() {
        assertSame(name, ctx[CoroutineName])
        assertSame(dispatcher, ctx[ContinuationInterceptor])
        assertSame(job, ctx[Job])
        // Fold must visit elements left to right, name then dispatcher then job, and toString
        // lists them in that same order inside brackets.
        assertEquals(listOf(name, dispatcher, job), ctx.fold(emptyList<CoroutineContext.Element>()) { acc, e -> acc + e })
        assertEquals("[$name, $dispatcher, $job]", ctx.toString())
    }

    @Test
    fun minusKey() {
        // Removing the outer element must return the inner context itself. Removing an inner one
        // yields a rebuilt pair, removing from a pair leaves the bare element, and an absent key
        // returns the same instance.
        assertSame(pair, ctx.minusKey(Job))
        assertEquals(CombinedContext(dispatcher, job), ctx.minusKey(CoroutineName))
        assertSame(dispatcher, pair.minusKey(CoroutineName))
        assertSame(ctx, ctx.minusKey(kotlinx.coroutines.CoroutineExceptionHandler))
        assertNull(pair[Job])
    }

    @Test
    fun equalityIgnoresOrder() {
        val reordered = CombinedContext(CombinedContext(job, dispatcher), name)
        // Regrouping and reordering the same three elements must still compare equal with equal
        // hashes; swapping in a fresh Job, or dropping one element, must not.
        assertEquals(ctx, reordered)
        assertEquals(ctx.hashCode(), reordered.hashCode())
        assertEquals(false, ctx == CombinedContext(pair, Job()))
        assertEquals(false, ctx.equals(pair))
    }
}
