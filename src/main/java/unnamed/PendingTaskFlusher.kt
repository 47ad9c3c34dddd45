/*
 * Drives a frame loop for `FrameCoordinator`, with `owner.lock` guarding all shared state. The
 * loop waits for pending work and runs a `FrameWork` built from reusable lists and sets through
 * the `FrameSource`. It then snapshots queued movable content under the lock and applies each
 * extracted state outside it. Finally it resets the owner's counters. The companion helpers empty
 * the caller's lists and sets under the same lock: `clearAndRelease` releases and forgets
 * compositions, and `drainPending` moves pending inserts into a caller-supplied list.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PendingTaskFlusher(private val owner: FrameCoordinator) {

    /**
     * Runs the frame loop: waits until [owner] has work, runs a [FrameWork] through
     * [collector] and then moves queued movable content into place, over and over.
     */
    suspend fun flush(scope: LoopScope, collector: FrameSource) {
        // These collections are created once and handed to every `FrameWork`, so each frame reuses
        // the same instances instead of allocating new ones.
        val dirtyList = ArrayList<CompositionHandle>()
        val staleList = ArrayList<MovableReference>()
        val closableList = ArrayList<CompositionHandle>()
        val emptySet = SetDefaults.empty
        val pendingKeys = HashedObjectSet()
        val pendingTags = HashedObjectSet()
        val pendingValues = HashedObjectSet()
        val activeTags = SetView(pendingValues)
        val pendingIds = HashedObjectSet()

        val stateRef = FrameCoordinator.stateRef

        while (true) {
            synchronized(owner.lock) { }
            if (!owner.hasPendingWork()) {
                // Park until work arrives; resume at once if it arrived while registering
                suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
                    val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(cont))
                    waiter.initCancellability()
                    val ready = synchronized(owner.lock) {
                        if (owner.hasPendingWork()) {
                            waiter
                        } else {
                            // The waiter is stored on the owner while the lock is held, so
                            // whatever adds work later can find it and resume this loop.
                            owner.workWaiter = waiter
                            null
                        }
                    }
                    // Resuming happens outside the lock, and only in the case where work arrived
                    // between the first check and registration.
                    ready?.resumeWith(Result.success(Unit))
                    waiter.getResult()
                }
            }
            // If the frame cannot be prepared, the loop goes back to waiting for work.
            if (!owner.prepareFrame()) continue

            val frameWork = FrameWork(owner, pendingValues, pendingIds, dirtyList, staleList, pendingKeys, closableList, pendingTags, activeTags)
            collector.awaitFrame(frameWork)

            val bag: ArrayBag = synchronized(owner.lock) {
                // The queue, both index maps, the owner map and the extracted states are all
                // cleared in the same locked block, so the next frame starts with none of this
                // frame's entries.
                if (owner.movableQueue.isNotEmpty()) {
                    val queued = BagCopies.copyOf(owner.movableQueue)
                    owner.movableQueue.clear()
                    val index = owner.movableIndex
                    (index.primary as IndexMap).clear()
                    (index.secondary as IndexMap).clear()
                    owner.movableOwners.clear()
                    val result = ArrayBag(queued.size)
                    for (i in 0 until queued.size) {
                        val reference = queued.items[i] as MovableReference
                        val extracted = owner.extractedStates.get(reference)
                        result.add(Pair(reference, extracted))
                    }
                    owner.extractedStates.clear()
                    result
                } else {
                    EmptyBags.empty
                }
            }

            // States are applied outside the lock, and references without an extracted state are
            // skipped.
            for (i in 0 until bag.size) {
                val pair = bag.items[i] as Pair<MovableReference, MovableState?>
                val reference = pair.first
                val state = pair.second
                if (state != null) {
                    val composition = reference.composition
                    val recorder = composition.changeRecorder
                    val slots = composition.slots
                    val context = composition.context.current()
                    try {
                        // The recorder order is begin, write, commit, and then end in `finally`. A
                        // failed write closes the writer with false and rethrows, so commit is
                        // skipped, but end still runs.
                        recorder.begin(slots, context)
                        val tableWriter = state.table.openWriter()
                        try {
                            tableWriter.runAt(tableWriter.position, TableAction(6, recorder))
                            tableWriter.endAll()
                        } catch (e: Throwable) {
                            tableWriter.close(false)
                            throw e
                        }
                        tableWriter.close(true)
                        recorder.commit()
                    } finally {
                        recorder.end()
                    }
                }
            }

            // The counters are reset after every frame, including frames with nothing queued.
            val counters = owner.counters
            (counters.pending as AtomicCounter).set(0)
            (counters.listeners as ListenerList).update(ListenerReset(8))
        }
    }

    companion object {
        /**
         * Everything runs under `owner.lock` in a fixed order. First the dirty and stale lists are
         * cleared and closable compositions are released and forgotten. Then `releaseSet` is
         * processed, `finishSet` gets `finishChanges`, `valueSet` is cleared, and finally
         * `lateReleaseSet` is processed. Each set is cleared after it is scanned.
         */
        fun clearAndRelease(
            owner: FrameCoordinator, dirtyList: MutableList<*>, staleList: MutableList<*>,
            closableList: MutableList<*>, releaseSet: HashedObjectSet, finishSet: HashedObjectSet,
            valueSet: HashedObjectSet, lateReleaseSet: HashedObjectSet
        ) {
            synchronized(owner.lock) {
                dirtyList.clear()
                staleList.clear()
                for (i in 0 until closableList.size) {
                    val composition = closableList[i] as CompositionHandle
                    composition.release()
                    owner.forget(composition)
                }
                closableList.clear()

                // Each metadata word covers eight slots; a low byte below 128 marks an occupied slot
                val elements = releaseSet.elements
                val metadata = releaseSet.metadata
                // With fewer than two metadata words, `last` is negative and no group is scanned.
                val last = metadata.size - 2
                if (last >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // Only groups whose masked word differs from the constant are scanned slot
                        // by slot; any other group is skipped entirely.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // `count` is 8 for every group before `last` and 7 for `last` itself.
                            // For example, with three metadata words, `last` is 1: group 0 scans 8
                            // slots and group 1 scans 7.
                            val count = 8 - ((group - last).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((word and 0xFFL) < 128L) {
                                    val composition = elements[(group shl 3) + slot] as CompositionHandle
                                    composition.release()
                                    owner.forget(composition)
                                }
                                word = word shr 8
                            }
                            // Only the `last` group has a count other than 8, so this ends the
                            // scan once that group has been visited.
                            if (count != 8) break
                        }
                        // This also stops the scan when the `last` group was skipped by the test
                        // above.
                        if (group == last) break
                        group++
                    }
                }
                releaseSet.clear()

                // Compositions in `finishSet` only get `finishChanges`; they are neither released
                // nor forgotten.
                val finishElements = finishSet.elements
                val finishMetadata = finishSet.metadata
                val last1 = finishMetadata.size - 2
                if (last1 >= 0) {
                    var group = 0
                    while (true) {
                        var word = finishMetadata[group]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            val count = 8 - ((group - last1).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((word and 0xFFL) < 128L) {
                                    (finishElements[(group shl 3) + slot] as CompositionHandle).finishChanges()
                                }
                                word = word shr 8
                            }
                            if (count != 8) break
                        }
                        if (group == last1) break
                        group++
                    }
                }
                finishSet.clear()
                // `valueSet` is emptied without its elements being visited.
                valueSet.clear()

                val lateElements = lateReleaseSet.elements
                val lateMetadata = lateReleaseSet.metadata
                // `lateReleaseSet` is scanned in the same way as `releaseSet`, and runs after the
                // finish calls, so these compositions are released last.
                val last2 = lateMetadata.size - 2
                if (last2 >= 0) {
                    var group = 0
                    while (true) {
                        var word = lateMetadata[group]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            val count = 8 - ((group - last2).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((word and 0xFFL) < 128L) {
                                    val composition = lateElements[(group shl 3) + slot] as CompositionHandle
                                    composition.release()
                                    owner.forget(composition)
                                }
                                word = word shr 8
                            }
                            if (count != 8) break
                        }
                        if (group == last2) break
                        group++
                    }
                }
                lateReleaseSet.clear()
            }
        }

        /**
         * The caller's list is cleared before the lock is taken. Then, under the lock,
         * `pendingInserts` is copied in order and emptied. The result comes back only through
         * `list`.
         */
        fun drainPending(list: MutableList<MovableReference>, owner: FrameCoordinator) {
            list.clear()
            synchronized(owner.lock) {
                for (i in 0 until owner.pendingInserts.size) {
                    list.add(owner.pendingInserts[i] as MovableReference)
                }
                owner.pendingInserts.clear()
            }
        }
    }
}
