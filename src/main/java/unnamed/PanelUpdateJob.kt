/*
 * Emits the target to the host's update stream, wrapped as primary or secondary by kind or bare
 * for kind 2. It does nothing without a stream.
 */
package unnamed

internal suspend fun panelUpdateJob(
    kind: Int,
    host: PanelHost,
    target: PackedConstraints,
) {
    val updates = host.updates ?: return
    when (kind) {
        0 -> updates.emit(PrimaryConstraintsEvent(target))
        1 -> updates.emit(PrimaryConstraintsEvent(target))
        2 -> updates.emit(target)
        else -> updates.emit(SecondaryConstraintsEvent(target))
    }
}
