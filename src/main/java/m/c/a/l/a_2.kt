@file:JvmName("a_2")

package m.c.a.l

import h.z.b_2
import h.z.g_2

// Runs the code and returns how long it took.
fun a(code: () -> Unit): Double {
    // The mark is taken right before code runs, so only code's own time is counted.
    val mark = g_2.b_2.b.a()
    code()
    // If code throws, the exception propagates and no duration is returned.
    return b_2.b(mark.a())
}

// Runs the code and returns its result together with how long it took.
fun <T> b(code: () -> T): Pair<T, Double> {
    // Same timing as a, but the result of code is kept as well.
    val mark = g_2.b_2.b.a()
    val result = code()

    return result to b_2.b(mark.a())
}
