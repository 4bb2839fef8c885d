// Stand-in for the app's JavaScript runtime, which no registry serves: only what the modules call.
package io.dcloud.uts

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Runs the executor at once. The promise settles with the first resolve or reject, or fails with
 * what the executor threw.
 */
class UTSPromise<T>(executor: (resolve: (T) -> Unit, reject: (Any?) -> Unit) -> Unit) {
	internal val result = CompletableDeferred<T>()

	init {
		try {
			executor({ result.complete(it) }, { result.completeExceptionally(it as? Throwable ?: Exception(it.toString())) })
		} catch (e: Throwable) {
			result.completeExceptionally(e)
		}
	}
}

fun <T> UTSPromise<T>.toDeferred(): Deferred<T> = result
