/*
 * Keeps a shared key string, int buffer and decoded string table in companion state. The
 * initializer stores a new buffer, sets the key, then splits the packed source into
 * length-prefixed chunks and decodes each into the table; a() adds a suppressed exception and
 * resets the key when no buffer is set.
 */
package kotlin.g.a

import kotlin.g.vl

open class vm: vl() {

	override fun a(cause: Throwable, exception: Throwable) {
		cause.addSuppressed(exception)
		if (d() == null) {
			b("")
		}
	}

	companion object {
		private var key: String? = null
		private var buffer: IntArray? = null
		private val strings: Array<String?>

		// Builds the string table from length-prefixed chunks of the packed source
		init {
			val decoded = arrayOfNulls<String>(2)
			val buffer = IntArray(5)
			var slot = 0
			b(buffer)
			val source = ""
			val length = source.length
			var chunkLength = '\u0005'
			b("")

			var pos = -1
			// Each pass reads chunkLength chars after pos, and the char just past the chunk gives
			// the next length; with the first length 5, chars 0 to 4 form one chunk and char 5
			// holds the next length.
			while (pos + 1 < length) {
				pos++
				val text = decode(121, toChars(source.substring(pos, pos + chunkLength.code)))
				decoded[slot++] = text
				pos += chunkLength.code
				if (pos >= length) {
					break
				}
				chunkLength = source[pos]
			}
			strings = decoded
		}

		@JvmStatic
		fun b(key: String) {
			this.key = key
		}

		@JvmStatic
		fun c(): String? = key

		@JvmStatic
		fun b(buffer: IntArray?) {
			this.buffer = buffer
		}

		@JvmStatic
		fun d(): IntArray? = buffer

		private fun toChars(s: String): CharArray {
			val chars = s.toCharArray()
			// Single-char chunks get an extra XOR with 0x5e before decode runs.
			if (chars.size < 2) {
				chars[0] = (chars[0].code xor 0x5e).toChar()
			}
			return chars
		}

		private fun decode(key: Int, chars: CharArray): String {
			var index = 0
			while (index < chars.size) {
				val mask = when (index % 7) {
					0 -> 31
					1 -> 32
					2 -> 43
					3 -> 33
					4 -> 120
					5 -> 104
					else -> 94
				}
				// The XOR applied is key xor mask; for key 121 at index 0 that is 121 xor 31 =
				// 102, and the mask cycle repeats every seven chars.
				chars[index] = (chars[index].code xor (key xor mask)).toChar()
				index++
			}
			return String(chars).intern()
		}
	}
}
