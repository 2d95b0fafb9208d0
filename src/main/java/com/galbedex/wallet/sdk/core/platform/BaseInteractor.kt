package com.galbedex.wallet.sdk.core.platform

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A unit of work: run does it off the main thread, and execute hands its result to onResult on the
 * main thread.
 */
abstract class BaseInteractor<out Type : Any, in Params> {

    abstract suspend fun run(params: Params): Either<Failure, Type>

    fun execute(params: Params, onResult: (Either<Failure, Type>) -> Unit = {}) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = run(params)
            withContext(Dispatchers.Main) { onResult(result) }
        }
    }
}
