package uts.sdk.modules.fyfCookieremover

import android.webkit.CookieManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
		assertNull(cookies.getCookie("https://a.test"))
		assertNull(cookies.getCookie("https://b.test"))
	}
}
