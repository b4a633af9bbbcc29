/*
 * Wraps each argument in an exception recorded against one shared cause, then prints the cause's
 * suppressed messages.
 */
import kotlin.g.a.vm
import kotlin.g.vl

fun main(args: Array<String>) {
	val recorder: vl = vm()
	val cause = RuntimeException("cause")
	for (message in args) {
		recorder.a(cause, IllegalStateException(message))
	}
	cause.suppressed.forEach { println(it.message) }
}
