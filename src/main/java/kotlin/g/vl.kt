/*
 * Abstract contract for recording an exception against a cause throwable.
 */
package kotlin.g

abstract class vl {
	abstract fun a(cause: Throwable, exception: Throwable)
}
