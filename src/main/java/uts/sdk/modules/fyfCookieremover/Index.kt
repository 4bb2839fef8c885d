package uts.sdk.modules.fyfCookieremover

import android.webkit.CookieManager
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.toDeferred
import kotlinx.coroutines.Deferred

/**
 * Passing null skips the completion callback, so the promise resolves before removal is confirmed.
 */
val removeAllCookies = fun(): UTSPromise<Unit> {
	return UTSPromise<Unit> { resolve, reject ->
		CookieManager.getInstance().removeAllCookies(null)
		resolve(Unit)
	}
}


@Suppress("DEPRECATION")
suspend fun removeAllCookiesByJs() : Deferred<Unit> {
	return removeAllCookies().toDeferred()
}
