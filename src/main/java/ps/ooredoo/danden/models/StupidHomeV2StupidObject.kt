/*
 * Wraps a single ToneBO in an object with one mutable field.
 */
package ps.ooredoo.danden.models

data class StupidHomeV2StupidObject(
    var toneBO: ToneBO
)
