/*
 * Runs the log and cookie-removal module functions once under Robolectric, with no assertions, and
 * prints logcat, the day's log file and the cookie state to standard output.
 */
import android.webkit.CookieManager
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import uts.sdk.modules.fyfCookieremover.removeAllCookiesByJs
import uts.sdk.modules.fyfLog.awaitUntil
import uts.sdk.modules.fyfLog.debugByJs
import uts.sdk.modules.fyfLog.errorByJs
import uts.sdk.modules.fyfLog.logByJs
import uts.sdk.modules.fyfLog.logPathByJs
import uts.sdk.modules.fyfLog.warningByJs
import java.io.File

/** Plays the app runtime's part: calls each module's ByJs functions as the app does and prints what they do. */
@RunWith(RobolectricTestRunner::class)
class AppExample {
	@Test
	fun run() {
		// Sends Robolectric's captured logcat output to standard output so each level call shows
		// up.
		ShadowLog.stream = System.out
		val message = System.getProperty("message", "Hello from the app")
		logByJs(message)
		debugByJs(message)
		warningByJs(message)
		errorByJs(message)
		val path = logPathByJs()
		println("log file: $path")
		val file = File(path)
		// Rereads the file until it has at least four lines or five seconds pass; a missing file
		// counts as empty, and lines already in the file count too.
		awaitUntil({ if (file.exists()) file.readLines() else emptyList() }) { it.size >= 4 }.forEach(::println)

		val cookies = CookieManager.getInstance()
		for (pair in System.getProperty("cookies", "https://a.test a=1,https://b.test b=2").split(",")) {
			val (url, cookie) = pair.trim().split(" ", limit = 2)
			cookies.setCookie(url, cookie)
		}
		println("hasCookies: ${cookies.hasCookies()}")
		// Blocks until the promise settles, so the next check sees the finished removal.
		runBlocking { removeAllCookiesByJs().await() }
		println("hasCookies: ${cookies.hasCookies()}")
	}
}
