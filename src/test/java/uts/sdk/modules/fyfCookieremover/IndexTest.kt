/*
 * Checks that removeAllCookiesByJs empties the cookie manager for every site, and that the promise
 * from removeAllCookies settles only after the manager's removal callback runs.
 */
package uts.sdk.modules.fyfCookieremover

import android.webkit.CookieManager
import android.webkit.RoboCookieManager
import android.webkit.ValueCallback
import io.dcloud.uts.toDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowCookieManager
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class IndexTest {
	@Test
	fun cookiesOfEverySiteAreGoneOnceRemovalCompletes() {
		val cookies = CookieManager.getInstance()
		cookies.setCookie("https://a.test", "a=1")
		cookies.setCookie("https://b.test", "b=2")
		assertTrue(cookies.hasCookies())

		runBlocking { removeAllCookiesByJs().await() }

		assertFalse(cookies.hasCookies())
		// getCookie gives null once a URL has no cookies left.
		assertNull(cookies.getCookie("https://a.test"))
		assertNull(cookies.getCookie("https://b.test"))
	}

	@Test
	fun promiseWaitsUntilTheCookieManagerReportsRemoval() {
		// Removal on a device finishes later and reports through the callback.
		val pending = mutableListOf<() -> Unit>()
		// Replaces the cookie manager that Robolectric hands out with one that queues each removal
		// instead of running it, so the test decides when the callback fires.
		ReflectionHelpers.setStaticField(ShadowCookieManager::class.java, "cookieManager", object : RoboCookieManager() {
			override fun removeAllCookies(callback: ValueCallback<Boolean>?) {
				pending += { super.removeAllCookies(callback) }
			}
		})

		val removal = removeAllCookies().toDeferred()

		// No queued removal has run yet, so the promise must still be pending.
		assertFalse(removal.isCompleted)
		pending.forEach { it() }
		assertTrue(removal.isCompleted)
	}
}
