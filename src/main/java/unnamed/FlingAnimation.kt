/*
 * Animates a fling toward the anchor position that `valueSource` gives for `key`. It does nothing
 * when that position is NaN or already reached. It projects where the decay would stop. If that
 * point reaches or passes the target, it runs a decay animation whose `SettleStep` stops at the
 * target. Otherwise, or when the velocity points away from the target, it animates straight to the
 * target and sets `result` to 0.
 */
package unnamed

class FlingAnimation(
    private val scroller: AnchorDragState,
    private val velocity: Float,
    private val config: SettleSpec,
    private val result: FloatBox,
    private val decaySpec: DecaySpec
) {

    suspend fun run(value: DragHandle, valueSource: AnchorSet, key: Any?) {
        val target = valueSource.positionOf(key)
        if (target.isNaN()) return

        val current = FloatBox()
        // A NaN offset is treated as 0, so the distance and direction tests below always get a
        // number.
        current.value = if (scroller.offsetState.get().isNaN()) 0f else scroller.offsetState.get()

        if (current.value == target) return

        // Velocity pointing away from the target, or no velocity: animate straight to it
        if ((target - current.value) * velocity < 0f || velocity == 0f) {
            AnchorAnimator.animateToTarget(scroller, velocity, value, valueSource, key, config)
            result.value = 0f
            return
        }

        val spec = decaySpec
        val projected = DecayMath.targetValue(spec, current.value, velocity)

        // For example, with current 0, target 100 and velocity 500, a projection of 150 clamps and
        // decays, while a projection of 60 animates straight to the target.
        val willClamp = if (velocity > 0f) projected >= target else projected <= target

        if (willClamp) {
            val animationState = ProvidableStyle.create(current.value, velocity, 28)
            val step = SettleStep(target, current, value, result, 2)
            DecayAnimator.animateDecay(animationState, spec, false, step)
        } else {
            AnchorAnimator.animateToTarget(scroller, velocity, value, valueSource, key, config)
            result.value = 0f
        }
    }
}
