/*
 * Checks that vm attaches exceptions to the cause as suppressed in call order, and that a value
 * set through b reads back from c after a call.
 */
package kotlin.g.a

import kotlin.g.vl
import org.junit.Assert.assertEquals
import org.junit.Test

class vmTest {
	@Test
	fun recordsSuppressedInCallOrder() {
		val recorder: vl = vm()
		val cause = RuntimeException()
		val first = IllegalStateException("first")
		val second = IllegalArgumentException("second")
		recorder.a(cause, first)
		recorder.a(cause, second)
		assertEquals(listOf(first, second), cause.suppressed.toList())
	}

	@Test
	fun resetsKeyOnlyWithoutBuffer() {
		val buffer = vm.d()
		try {
			vm.b("k")
			vm().a(RuntimeException(), RuntimeException())
			assertEquals("k", vm.c())
			vm.b(null)
			vm().a(RuntimeException(), RuntimeException())
			assertEquals("", vm.c())
		} finally {
			// Restores the value saved from d, so later tests start from the same state.
			vm.b(buffer)
		}
	}
}
