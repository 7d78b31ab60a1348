/*
 * Wraps a target and its opener into a no-argument click handler.
 */
package org.qualafen.parikhpulse

internal fun OpenTargetAction(target: String, onOpen: (String) -> Unit): () -> Unit {
    return { onOpen(target) }
}
