@file:JvmName("a_2")

package m.c.c

import h.w.c_2
import java.util.concurrent.ConcurrentHashMap

/**
 * A concurrent map lets several threads read and fill the cache without outside locking.
 */
@JvmField
val a: MutableMap<c_2<*>, String> = ConcurrentHashMap()

/**
 * On a cache miss, b computes the name and stores it. Two threads missing at once may both
 * compute, and the last write wins.
 */
fun a(kClass: c_2<*>): String = a[kClass] ?: b(kClass)

// Looks up the class name and keeps it in the cache.
fun b(kClass: c_2<*>): String {
    return h.s.a_2.a(kClass).name.also {
        a[kClass] = it
    }
}
