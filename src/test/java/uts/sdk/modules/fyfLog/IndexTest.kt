/*
 * Checks that each level function reaches logcat under tag Logger and the day's file in Documents,
 * with identical text and in call order, and that an unwritable file yields one logcat error;
 * awaitUntil, also used by AppExample, polls for these results.
 */
package uts.sdk.modules.fyfLog

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.LocalDate

/** Polls [read] until [done] holds or five seconds pass, and returns the last value read. */
fun <T> awaitUntil(read: () -> T, done: (T) -> Boolean): T {
	val end = System.currentTimeMillis() + 5000
	// Reading once before the loop returns at once when done already holds; on timeout the last
	// value comes back, not an error.
	var value = read()
	while (!done(value) && System.currentTimeMillis() < end) {
		Thread.sleep(20)
		value = read()
	}
	return value
}

@RunWith(RobolectricTestRunner::class)
class IndexTest {
	private fun logFile() = File(logPathByJs())

	@Test
	fun entriesReachLogcatAndTheDaysFileInCallOrder() {
		// A unique tag filters out lines that earlier runs left in the day's file.
		val tag = "entry-" + System.nanoTime()
		logByJs("$tag one")
		debugByJs("$tag two")
		warningByJs("$tag three")
		errorByJs("$tag four")

		val logcat = ShadowLog.getLogsForTag("Logger").filter { it.msg.contains(tag) }
		assertEquals(listOf(Log.INFO, Log.DEBUG, Log.WARN, Log.ERROR), logcat.map { it.type })
		val lines = awaitUntil({ logFile().takeIf { it.exists() }?.readLines().orEmpty().filter { it.contains(tag) } }) { it.size == 4 }
		val stamp = "\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}] "
		// After the stamp each line must hold the bracketed level, then the message; Regex.escape
		// makes the brackets and text match literally.
		listOf("INFO] $tag one", "DEBUG] $tag two", "WARNING] $tag three", "ERROR] $tag four").forEachIndexed { i, entry ->
			assertTrue(lines[i], lines[i].matches(Regex(stamp + "\\[" + Regex.escape(entry))))
			assertEquals(lines[i], logcat[i].msg)
		}
	}

	@Test
	fun logPathNamesTodaysFileInDocuments() {
		val file = logFile()
		assertEquals("log_${LocalDate.now()}.log", file.name)
		assertEquals("Documents", file.parentFile.name)
	}

	@Test
	fun unwritableFileReachesLogcatOnly() {
		val folder = logFile().parentFile
		// Puts a plain file in place of the Documents folder so the log file cannot be created;
		// mkdirs on the parent lets createNewFile succeed.
		folder.deleteRecursively()
		folder.parentFile.mkdirs()
		folder.createNewFile()
		try {
			logByJs("lost")
			val errors = awaitUntil({ ShadowLog.getLogsForTag("Logger").filter { it.msg.startsWith("Logger error: ") } }) { it.isNotEmpty() }
			assertEquals(Log.ERROR, errors.single().type)
		} finally {
			folder.delete()
		}
	}
}
