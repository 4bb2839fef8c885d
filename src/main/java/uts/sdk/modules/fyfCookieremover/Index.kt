package uts.sdk.modules.fyfCookieremover

import android.webkit.CookieManager
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.toDeferred
import kotlinx.coroutines.Deferred

/**
 * The promise resolves once the cookie manager reports that removal has finished.
 */
val removeAllCookies = fun(): UTSPromise<Unit> {
	return UTSPromise<Unit> { resolve, reject ->
		CookieManager.getInstance().removeAllCookies { resolve(Unit) }
	}
}


@Suppress("DEPRECATION")
suspend fun removeAllCookiesByJs() : Deferred<Unit> {
	return removeAllCookies().toDeferred()
}
