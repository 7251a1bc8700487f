/*
 * Each call builds a new scope with no parent, so nothing cancels the block automatically. Keep
 * the returned Job to cancel it.
 */
package com.welnofen.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts a block on the IO dispatcher (background work) or on the main thread.
 */
object Coroutines {

    fun io(work: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(Dispatchers.IO).launch { work() }

    fun main(work: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(Dispatchers.Main).launch { work() }
}
