/*
 * Declares one method, a, that takes a Koin Scope to act on.
 */
package m.c.a.k

import org.koin.core.scope.Scope

interface a_2 {
    fun a(scope: Scope)
}
