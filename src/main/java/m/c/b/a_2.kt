/*
 * Creates an a_2 from both flags, runs the declaration block on it, and returns it.
 */
@file:JvmName("a_2")

package m.c.b

import m.c.a.g.a_2

fun a(
    createdAtStart: Boolean = false,
    override: Boolean = false,
    moduleDeclaration: a_2.() -> Unit
): a_2 {
    return a_2(createdAtStart, override).apply(moduleDeclaration)
}
