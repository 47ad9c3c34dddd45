/*
 * Provides one object that plays many unrelated roles, chosen by the integer kind that every
 * constructor sets. Depending on kind, primary and secondary hold the data for that role: a
 * saved-state registry and its helper, a lock and an entry map, a pager and a snap callback, a
 * node queue, an object pool, a title and its state flow, or a tree of local-variable scopes. Each
 * method casts the two slots to the types its role expects, so a method only works on an instance
 * built by the matching constructor. Several roles share one pattern: the entry-map methods scan
 * the same control-word layout, and the saved-state methods share the registry's lock and restored
 * bundle.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.autofill.AutofillManager

import io.github.treesitter.ktreesitter.Node
import io.github.treesitter.ktreesitter.Tree

import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.Arrays
import java.util.Stack
import java.util.concurrent.ArrayBlockingQueue

/**
 * Implements several interfaces at once; which overrides give meaningful results depends on the
 * kind the instance was built with.
 */
class ProgressReporter : Cancellable, LineSource, BoundaryFinder, StateSaver, SnapProvider {
    /**
     * Role tag fixed at construction; toString is the only method here that branches on it, the
     * others depend on the caller pairing them with the right kind.
     */
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(kind: Int, primary: Any?) {
        this.kind = kind
        this.primary = primary
    }

    /**
     * Kinds without a dedicated constructor get default containers here; kind 19 leaves both slots
     * null and any unlisted kind gets the two ObserverMaps that notifyObservers reads.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> this.primary = NodeVector(arrayOfNulls<LayoutNode>(16))
            10 -> {
                this.primary = LinkedHashMap<Any, Any>()
                this.secondary = LinkedHashMap<Any, Any>()
            }
            17 -> {
                this.primary = Any()
                this.secondary = EntryMap()
            }
            19 -> Unit
            21 -> {
                this.primary = SegmentPool(26)
                this.secondary = IndexTable(16)
            }
            23 -> {
                this.primary = NodeVector(arrayOfNulls<Reference<*>>(16))
                this.secondary = ReferenceQueue<Any>()
            }
            else -> {
                this.primary = ObserverMap()
                this.secondary = ObserverMap()
            }
        }
    }

    constructor(context: AppContext) {
        this.kind = 9
        this.primary = SlotList(7)
        // The StateHolder exists only on API 29 and above; invalidateCallbacks repeats the same
        // version check before reading it.
        this.secondary = if (Build.VERSION.SDK_INT >= 29) StateHolder(context, 23) else null
    }

    override fun cancel() {
        val flag = secondary as AtomicFlag
        // compareAndSet(1, 1) never changes the flag and only reports whether it already holds 1,
        // so stop() runs whenever the flag holds anything else, including the 0 set by the
        // Stoppable constructor.
        if (!flag.compareAndSet(1, 1)) {
            (primary as Stoppable).stop()
        }
    }

    constructor(stop: Stoppable) {
        this.kind = 3
        this.primary = stop
        this.secondary = AtomicFlag(0)
    }

    constructor(state: SavedStateRegistryImpl) {
        this.kind = 12
        this.primary = state
        // The secondary slot starts as a kind 11 reporter wrapping the same registry.
        this.secondary = ProgressReporter(11, state)
    }

    constructor(key: StateKey) {
        this.kind = 8
        this.primary = key
        this.secondary = ArrayList<Any>()
    }

    constructor(layout: Pager, state: SnapCallback, settings: SnapSettings) {
        this.kind = 5
        this.primary = layout
        this.secondary = state
    }

    constructor(owner: Owner, callback: OwnerCallback) {
        this.kind = 14
        this.primary = owner
        this.secondary = callback
    }

    constructor(body: (Any?, Any?) -> Any?) {
        this.kind = 16
        this.primary = body
        // Pool queue for obtain, holding at most 16384 recycled objects.
        this.secondary = ArrayBlockingQueue<Any>(16384)
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.kind = 24
        // Kind 24 keeps the converted lower and upper insets, which toString prints.
        this.primary = CompatInsets.from(bounds.lowerBound)
        this.secondary = CompatInsets.from(bounds.upperBound)
    }

    constructor(state: AtomicStateHolder) {
        this.kind = 18
        this.secondary = state
        // primary carries the current title that setDownloadProgress inspects; secondary holds the
        // flow that both setters update.
        this.primary = ""
    }

    override fun toString(): String {
        return if (kind == 24) {
            "Bounds{lower=$primary upper=$secondary}"
        } else {
            super.toString()
        }
    }

    /**
     * Runs under the lock in primary, the same lock activeKeyMask and pruneEntries take; a missing
     * index or an interrupted entry gives 0, otherwise the deferred's current value as a Float.
     */
    fun getProgress(index: Int): Float {
        synchronized(primary!!) {
            val entry = (secondary as EntryMap).get(index) as EntryState?
            var progress = 0f
            if (entry != null) {
                if (entry.phase != EntryPhase.Interrupted) {
                    progress = (entry.deferred.value as Number).toFloat()
                }
                return progress
            }
        }
        return 0f
    }

    override fun apply(scope: SaveScope, value: Any?): Any? {
        // Forwards scope and value to the two-argument function stored in primary.
        return (primary as (SaveScope, Any?) -> Any?)(scope, value)
    }

    /**
     * Restored entries not yet consumed are copied first and provider results after, so a provider
     * whose key matches a restored entry overwrites it; the outgoing bundle is left untouched when
     * both sources are empty.
     */
    fun performSave(bundle: Bundle) {
        val instance = primary as SavedStateRegistryImpl
        val saved = BundleUtils.bundleOf(*arrayOf<Pair<String, Any?>>())
        val restored = instance.restoredState
        if (restored != null) {
            saved.putAll(restored)
        }
        // Providers are read under instance.lock, the lock registerSavedStateProvider and
        // getSavedStateProvider also take, so the map cannot change during the save.
        synchronized(instance.lock) {
            for ((key, provider) in instance.providers.entries) {
                saved.putBundle(key, provider.save())
            }
        }
        if (!saved.isEmpty) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", saved)
        }
    }

    fun consumeRestoredState(key: String): Bundle? {
        val instance = primary as SavedStateRegistryImpl
        // Before performRestore has run, ValidityChecks.fail is called and null returned.
        if (!instance.isRestored) {
            ValidityChecks.fail("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
            return null
        }
        val restored = instance.restoredState ?: return null
        val result = if (restored.containsKey(key)) DescriptorFactory.read(key, restored) else null
        // Each key can be consumed once; once the last key is removed restoredState becomes null,
        // so every later call returns null at the elvis above.
        restored.remove(key)
        if (restored.isEmpty) {
            instance.restoredState = null
        }
        return result
    }

    fun performRestore(bundle: Bundle?) {
        val instance = primary as SavedStateRegistryImpl
        val owner = instance.owner
        if (!instance.attached) {
            // The registry is attached before the lifecycle check so even a rejected restore
            // leaves it attached.
            instance.attach()
        }
        // Restoring is refused once the owner is STARTED or later.
        if (owner.lifecycle.currentState.isAtLeast(LifecycleState.STARTED)) {
            ValidityChecks.failWithState("performRestore cannot be called when owner is ", owner.lifecycle.currentState)
            return
        }
        // Only the first call reads the nested bundle; a null bundle or one without the key still
        // marks the registry restored with no state, and a second call falls through to the
        // failure below.
        if (!instance.isRestored) {
            instance.restoredState = bundle?.let { b ->
                if (b.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                    DescriptorFactory.read("androidx.lifecycle.BundlableSavedStateRegistry.key", b)
                } else null
            }
            instance.isRestored = true
            return
        }
        ValidityChecks.fail("SavedStateRegistry was already restored.")
    }

    fun enableAutoRecreate() {
        val instance = primary as SavedStateRegistryImpl
        if (!instance.canSaveState) {
            ValidityChecks.fail("Can not perform this action after onSaveInstanceState")
            return
        }
        // The helper is created on first use and reused afterwards.
        secondary = (secondary as AutoRecreateHelper?) ?: AutoRecreateHelper(this)
        try {
            // Reflection check: a class without a no-argument constructor makes this throw
            // IllegalArgumentException wrapping the NoSuchMethodException.
            StateAccess::class.java.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException("Class ${StateAccess::class.java.simpleName} must have default constructor in order to be automatically recreated", e)
        }
        (secondary as AutoRecreateHelper?)?.let { helper ->
            (helper.classes as LinkedHashSet<String>).add(StateAccess::class.java.name)
        }
    }

    fun registerSavedStateProvider(key: String, provider: StateProvider) {
        val instance = primary as SavedStateRegistryImpl
        synchronized(instance.lock) {
            // Duplicate keys are rejected under the lock rather than replaced.
            if (instance.providers.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            instance.providers[key] = provider
        }
    }

    fun getSavedStateProvider(key: String): StateProvider? {
        val instance = primary as SavedStateRegistryImpl
        synchronized(instance.lock) {
            // Linear scan in the map's iteration order; the first key that ValueUtils.matches
            // accepts wins, and null comes back when none does.
            for ((k, value) in instance.providers.entries) {
                if (ValueUtils.matches(k, key)) {
                    return value
                }
            }
            return null
        }
    }

    fun setTitle(title: String) {
        // The title is stored before the flow update so a following setDownloadProgress picks the
        // right message format.
        primary = title
        val flow = (secondary as AtomicStateHolder).flow
        // Retry loop: if another thread replaced the flow value between the read and
        // compareAndSet, the copy is rebuilt from the newer value, so concurrent setTitle and
        // setDownloadProgress calls keep each other's fields.
        while (true) {
            val old = flow.value
            val copy = old.copy(title = title)
            if (flow.compareAndSet(old, copy)) {
                break
            }
        }
    }

    fun addEntry(key: StateKey, entry: StateEntry) {
        val item = Pair(key, entry)
        (secondary as ArrayList<Any?>).add(item)
    }

    fun setDownloadProgress(bytesDownloaded: Long, totalBytes: Long) {
        // For example 512 of 2048 bytes gives 0.25; a total of 0 or less gives 0 instead of
        // dividing by zero.
        val progress = if (totalBytes > 0) {
            bytesDownloaded.toFloat() / totalBytes.toFloat()
        } else {
            0f
        }

        // A title that TextMatch reports as starting with Downloading yields formatted sizes, any
        // other title yields raw counts followed by files.
        val message = if (TextMatch.startsWith(primary as String, "Downloading", true)) {
            val downloadedStr = FileUtils.formatSize(bytesDownloaded)
            val totalStr = FileUtils.formatSize(totalBytes)
            "$downloadedStr / $totalStr"
        } else {
            "$bytesDownloaded / $totalBytes files"
        }
        val flow = (secondary as AtomicStateHolder).flow
        while (true) {
            val old = flow.value
            val copy = old.copy(progress = progress, message = message)
            if (flow.compareAndSet(old, copy)) {
                break
            }
        }
    }

    /**
     * Under the lock, sets one bit per entry that is interrupted or whose deferred has settled;
     * Long shl uses only the low six bits of key, so key 3 gives 8 and key 64 lands on the same
     * bit as key 0.
     */
    fun activeKeyMask(): Long {
        var mask = 0L
        synchronized(primary!!) {
            val map = secondary as EntryMap
            val keys = map.keys
            val values = map.values
            val control = map.control
            // last is the index of the final control word scanned; with fewer than two words the
            // scan is skipped and the mask stays 0.
            val last = control.size - 2
            if (last >= 0) {
                var i = 0
                while (true) {
                    var word = control[i]
                    // Each control word describes 8 slots; a clear high bit marks an occupied slot.
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        // Gives 8 for every word before last and 7 for last, since i - last is
                        // negative before it and zero at it; with four control words last is 2, so
                        // words 0 and 1 give 8 slots and word 2 gives 7.
                        val count = 8 - ((i - last).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((word and 0xffL) < 128L) {
                                // Slot index is word index times 8 plus byte index, e.g. word 2,
                                // byte 5 is slot 21.
                                val slot = (i shl 3) + j
                                val key = keys[slot]
                                val entry = values[slot] as EntryState
                                if (entry.phase == EntryPhase.Interrupted || entry.deferred.isSettled()) {
                                    mask = mask or (1L shl key)
                                }
                            }
                            // Brings the next slot's control byte to the low end of the word.
                            word = word shr 8
                        }
                        // A short count means the final word has been handled, so the scan ends.
                        if (count != 8) break
                    }
                    if (i == last) break
                    i++
                }
            }
        }
        return mask
    }

    /**
     * Uses the same control-word scan as activeKeyMask but without taking the lock in primary.
     */
    fun updateStates(content: ContentScope) {
        val map = secondary as EntryMap
        val values = map.values
        val control = map.control
        val last = control.size - 2
        if (last < 0) return
        var i = 0
        while (true) {
            var word = control[i]
            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                val count = 8 - ((i - last).inv() ushr 31)
                for (j in 0 until count) {
                    if ((word and 0xffL) < 128L) {
                        val slot = (i shl 3) + j
                        val stateVar = values[slot] as EntryState
                        val phase = stateVar.phase
                        val owner = stateVar.owner
                        when (phase) {
                            // A new entry gets a fresh job; any earlier job is cancelled first so
                            // each entry runs at most one job started here.
                            EntryPhase.Inserted -> {
                                val scope = content.coroutineScope
                                stateVar.job?.cancel(null)
                                stateVar.job = Coroutines.launch(scope, null, null, AnimationBlock(owner, stateVar, null, 24), 3)
                            }
                            EntryPhase.Changed -> {
                                // A changed entry is marked Interrupted before restarting, which
                                // makes getProgress report 0 and activeKeyMask flag it.
                                stateVar.phase = EntryPhase.Interrupted
                                val scope = content.coroutineScope
                                stateVar.job?.cancel(null)
                                stateVar.job = Coroutines.launch(scope, null, null, AnimationBlock(owner, stateVar, null, 24), 3)
                            }
                            EntryPhase.Untouched -> {
                                // An entry still Untouched since resetChangeStates was not touched
                                // again in between, so it starts being removed; other phases are
                                // left as they are.
                                stateVar.phase = EntryPhase.Removing
                            }
                            else -> {}
                        }
                    }
                    word = word shr 8
                }
                if (count != 8) return
            }
            if (i == last) return
            i++
        }
    }

    /**
     * Moves Inserted, Unchanged and Changed entries back to Untouched and keeps Interrupted and
     * Removing, so any entry not re-marked before the next updateStates ends up Removing.
     */
    fun resetChangeStates() {
        val map = secondary as EntryMap
        val values = map.values
        val control = map.control
        val last = control.size - 2
        if (last < 0) return
        var i = 0
        while (true) {
            var word = control[i]
            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                val count = 8 - ((i - last).inv() ushr 31)
                for (j in 0 until count) {
                    if ((word and 0xffL) < 128L) {
                        val entry = values[(i shl 3) + j] as EntryState
                        when (entry.phase) {
                            EntryPhase.Inserted,
                            EntryPhase.Unchanged,
                            EntryPhase.Changed -> {
                                entry.phase = EntryPhase.Untouched
                            }
                            else -> {}
                        }
                    }
                    word = word shr 8
                }
                if (count != 8) return
            }
            if (i == last) return
            i++
        }
    }

    fun notifyObservers(key: ObservedKey) {
        val context = primary as ObserverMap
        // Removing the key means each registration fires once; a second call for the same key
        // finds nothing and returns.
        val observers = (secondary as ObserverMap).remove(key)
        if (observers == null) return
        // An EntryRecord holds several observers in items up to size; any other value is treated
        // as a single Observer.
        if (observers is EntryRecord) {
            val items = observers.items
            val size = observers.size
            for (i in 0 until size) {
                val item = items[i]
                // Every observer gets the map in primary as context and a callback carrying the
                // key.
                ObserverDispatch.dispatch(context, item as Observer, ObserverCallback(17, key))
            }
        } else {
            ObserverDispatch.dispatch(context, observers as Observer, ObserverCallback(17, key))
        }
    }

    fun sortAndDispatch() {
        val nodes = primary as NodeVector<LayoutNode>
        // Only the filled part of the backing array is sorted, using the depth order comparator.
        Arrays.sort(nodes.items, 0, nodes.size, NodeComparator.depthOrder)
        var count = nodes.size
        var objArr = secondary as Array<LayoutNode?>?
        if (objArr == null || objArr.size < count) {
            objArr = arrayOfNulls<LayoutNode>(Math.max(16, count))
        }
        // secondary stays null while the loop runs, so a nested call allocates its own array
        // instead of overwriting this one.
        secondary = null
        for (i in 0 until count) {
            objArr[i] = nodes.items[i] as LayoutNode
        }
        // The queue is emptied before dispatching, so nodes queued during dispatch wait for the
        // next call.
        nodes.clear()
        count--
        while (-1 < count) {
            val node = objArr[count]!!
            if (node.needsLayout) {
                dispatchHierarchy(node)
            }
            // Slots are cleared as they are used so the kept array holds no nodes between calls.
            objArr[count] = null
            count--
        }
        secondary = objArr
    }

    /**
     * Returns 0 when page size plus offset is 0, otherwise a signed distance based on a target
     * page limited to one page either side of the current index.
     */
    override fun computeScrollDelta(distance: Float, velocity: Float): Float {
        val previewContainer = primary as Pager
        val offset = previewContainer.offset()
        val state = previewContainer.state
        val pageSize = (state.value as PageInfo).size + offset
        if (pageSize == 0) return 0f

        var index = previewContainer.index
        // A negative distance starts counting from the next page.
        if (distance < 0f) index++

        val targetIndex = (velocity / pageSize).toInt() + index
        val count = previewContainer.count()
        var delta = 0
        val maxIndex = PagerMath.clamp(targetIndex, 0, count)
        previewContainer.offset()
        val currentSize = (state.value as PageInfo).size
        val lower = index.toLong() - 1L
        val upper = index.toLong() + 1L
        // The neighbours are computed as Long so index + 1 cannot overflow at Int.MAX_VALUE and
        // index - 1 cannot drop below 0.
        val finalIndex = PagerMath.clamp(
            maxIndex,
            (if (lower < 0L) 0L else lower).toInt(),
            (if (upper > 2147483647L) 2147483647L else upper).toInt()
        )
        // Example: page size 100, index 3, positive distance, velocity 250 gives target 5, limited
        // to 4, so the difference is |1 × 100| - 100 = 0 and the method returns 0.
        val diffToSnap = Math.abs((PagerMath.clamp(finalIndex, 0, previewContainer.count()) - index) * pageSize) - pageSize
        if (diffToSnap >= 0) {
            delta = diffToSnap
        }
        if (delta == 0) return delta.toFloat()

        // The magnitude takes the sign of distance.
        return Math.signum(distance) * delta
    }

    override fun isSettled(): Boolean {
        return (primary as LineSource).isSettled()
    }

    /**
     * Picks the nearest item offset at or before zero and the nearest at or after zero, then lets
     * the SnapCallback choose between them.
     */
    override fun computeSnapOffset(velocity: Float): Float {
        val previewContainer = primary as Pager
        val snapOffsets = previewContainer.layoutInfo().snapOffsets
        val items = previewContainer.layoutInfo().items
        val size = items.size
        var currentScrollAmount = Float.NEGATIVE_INFINITY
        var initialForwardScrollAmount = Float.POSITIVE_INFINITY
        for (i in 0 until size) {
            val visualOffset = items[i] as QuadData
            LayoutChecks.sample(previewContainer.layoutInfo())
            val paddingAfter = previewContainer.layoutInfo().paddingAfter
            val paddingBefore = previewContainer.layoutInfo().paddingBefore
            val spacing = previewContainer.layoutInfo().spacing
            val itemOffset = visualOffset.offset
            previewContainer.count()
            val distance = itemOffset - 0f
            // Keeps the largest offset that is not positive and the smallest that is not negative;
            // offsets -40, 60 and 200 give -40 and 60.
            if (distance <= 0f && distance > currentScrollAmount) {
                currentScrollAmount = distance
            }
            if (distance >= 0f && distance < initialForwardScrollAmount) {
                initialForwardScrollAmount = distance
            }
        }
        var initialBackwardScrollAmount = currentScrollAmount
        // When no item lies on one side, that side takes the other side's value.
        if (currentScrollAmount == Float.NEGATIVE_INFINITY) {
            initialBackwardScrollAmount = initialForwardScrollAmount
        }
        var bound2 = initialForwardScrollAmount
        if (initialForwardScrollAmount == Float.POSITIVE_INFINITY) {
            bound2 = initialBackwardScrollAmount
        }
        // At the forward end the upper bound becomes 0, and the lower one too when
        // PagerMath.isAtLimit holds for this velocity.
        if (!previewContainer.canScrollForward()) {
            if (PagerMath.isAtLimit(previewContainer, velocity)) {
                initialBackwardScrollAmount = 0f
                bound2 = 0f
            } else {
                bound2 = 0f
            }
        }
        // At the backward end the lower bound becomes 0, and the upper one too unless isAtLimit
        // holds.
        if (!previewContainer.canScrollBackward()) {
            val atLimit = PagerMath.isAtLimit(previewContainer, velocity)
            initialBackwardScrollAmount = 0f
            if (!atLimit) {
                bound2 = 0f
            }
        }
        val pair = Pair(initialBackwardScrollAmount, bound2)
        val lowerBound = pair.first
        val upperBound = pair.second
        val finalScrollAmount = ((secondary as SnapCallback).select(velocity, lowerBound, upperBound) as Number).toFloat()

        // The callback must return one of the two bounds or 0, otherwise Preconditions.raise is
        // called.
        if (finalScrollAmount != lowerBound && finalScrollAmount != upperBound && finalScrollAmount != 0f) {
            Preconditions.raise("Final Snapping Offset Should Be one of $lowerBound, $upperBound or 0.0")
        }

        // With no items both bounds stay infinite, so an infinite choice is turned into 0.
        if (finalScrollAmount == Float.POSITIVE_INFINITY || finalScrollAmount == Float.NEGATIVE_INFINITY) {
            return 0f
        }
        return finalScrollAmount
    }

    /**
     * Ignores the line argument when asking the wrapped source; a negative current index returns
     * its list unchanged, otherwise the trace for that index is placed in front of it.
     */
    override fun getLineStarts(line: Int?): List<Any?> {
        val segments = (primary as LineSource).getLineStarts(null)
        val textLayout = secondary as TextLayout
        val current = textLayout.currentIndex
        if (current < 0) {
            return segments
        }
        return TraceBuilder.traceFor(textLayout, line, current, textLayout.groupKey(textLayout.groups, current)) + segments
    }

    /**
     * Steps forward through cursor boundaries until the character at a boundary is not whitespace;
     * -1 when the cursor runs out or reaches the text length.
     */
    override fun nextNonWhitespace(i: Int): Int {
        var index = i
        while (true) {
            val nextClosingRelativeTo = (secondary as Cursor).next(index)
            if (nextClosingRelativeTo == -1 || nextClosingRelativeTo == (primary as CharSequence).length) {
                return -1
            }
            if (!Character.isWhitespace((primary as CharSequence)[nextClosingRelativeTo])) {
                return nextClosingRelativeTo
            }
            index = nextClosingRelativeTo
        }
    }

    /**
     * Steps backward through cursor boundaries and tests the character just before each one; -1
     * when the cursor runs out or reaches 0.
     */
    override fun previousNonWhitespace(i: Int): Int {
        var index = i
        while (true) {
            val firstWordBoundaryBefore = (secondary as Cursor).previous(index)
            if (firstWordBoundaryBefore == -1 || firstWordBoundaryBefore == 0) {
                return -1
            }
            if (!Character.isWhitespace((primary as CharSequence)[firstWordBoundaryBefore - 1])) {
                return firstWordBoundaryBefore
            }
            index = firstWordBoundaryBefore
        }
    }

    /**
     * Steps backward with cursor.previous and tests the character at each boundary; -1 when the
     * cursor runs out or lands on the text length.
     */
    override fun nextNonSpaceBounded(i: Int): Int {
        val text = primary as CharSequence
        var index = i
        while (true) {
            val previousClosingRelativeTo = (secondary as Cursor).previous(index)
            if (previousClosingRelativeTo == -1 || previousClosingRelativeTo == text.length) {
                return -1
            }
            if (!Character.isWhitespace(text[previousClosingRelativeTo])) {
                return previousClosingRelativeTo
            }
            index = previousClosingRelativeTo
        }
    }

    /**
     * Steps forward with cursor.next and tests the character before each boundary; -1 when the
     * cursor runs out or lands on 0.
     */
    override fun previousNonSpaceBounded(i: Int): Int {
        var index = i
        while (true) {
            val firstWordBoundaryAfterRelativeTo = (secondary as Cursor).next(index)
            if (firstWordBoundaryAfterRelativeTo == -1 || firstWordBoundaryAfterRelativeTo == 0) {
                return -1
            }
            if (!Character.isWhitespace((primary as CharSequence)[firstWordBoundaryAfterRelativeTo - 1])) {
                return firstWordBoundaryAfterRelativeTo
            }
            index = firstWordBoundaryAfterRelativeTo
        }
    }

    override fun invoke(input: Any?): Any? {
        // Delegates to the one-argument function held in secondary.
        return (secondary as (Any?) -> Any?).invoke(input)
    }

    fun obtain(index: Int, value: Long): Pooled {
        // poll returns null when the queue is empty; a pooled object has both fields overwritten
        // before reuse.
        val pooled = (secondary as ArrayBlockingQueue<Any?>).poll() as Pooled?
        if (pooled != null) {
            pooled.index = index
            pooled.value = value
            return pooled
        }
        // Empty pool: a new object comes from the factory function in primary.
        return (primary as (Int, Long) -> Pooled)(index, value)
    }

    /**
     * Walks down the scope tree from the root, following at each level the first child whose range
     * covers start to end, and returns the last definition seen whose range covers it and whose
     * text equals name, so the deepest match wins.
     */
    fun findEntry(start: UInt, end: UInt, name: String): CaptureEntry? {
        var current: ScopeNode? = secondary as ScopeNode
        var match: CaptureEntry? = null

        while (current != null) {
            for (entry in current.definitions) {
                // Stops scanning a scope at the first definition that begins after start, which
                // relies on definitions being stored in order of start.
                if (entry.start > start) break
                if (entry.start <= start && entry.end >= end && entry.text == name) match = entry
            }
            val child = current.children.firstOrNull { it.start <= start && it.end >= end }
            current = child
        }
        return match
    }

    fun autofillManager(): AutofillManager? {
        val cached = secondary as AutofillManager?
        if (cached == null) {
            val systemService = (primary as Context).getSystemService(AutofillManager::class.java)
            if (systemService != null) {
                secondary = systemService
                return systemService
            }
            ValidityChecks.fail("Could not locate AutofillManager from context")
            return null
        }
        return cached
    }

    fun notifyViewVisibilityChanged(view: View, virtualId: Int, visible: Boolean) {
        autofillManager()!!.notifyViewVisibilityChanged(view, virtualId, visible)
    }

    fun invalidateCallbacks() {
        if (Build.VERSION.SDK_INT >= 29) {
            // Marks every pending callback invalidated; below API 29 or without a holder nothing
            // happens.
            val holder = secondary as StateHolder?
            if (holder != null) {
                val callbacks = holder.callbacks as ArrayList<*>
                val size = callbacks.size
                var i = 0
                while (i < size) {
                    val callback = callbacks[i]
                    i++
                    (callback as PendingCallback).invalidated = true
                }
            }
        }
    }

    /**
     * Builds the scope tree for kind 20 from the locals query captures; mapper converts tree byte
     * offsets into the offsets used for builder and for every stored range.
     */
    constructor(tree: Tree, builder: StringBuilder, zz: LanguageQueries, mapper: ByteOffsetMapper, ki: Canceller) {
        kind = 20
        primary = mapper

        // The root spans the whole tree, so every capture falls inside it.
        val scopeRoot = ScopeNode(0u, mapper.map(tree.rootNode.endByte).toUInt(), 28)
        secondary = scopeRoot

        // Without a locals query the tree is just the empty root.
        val localsQuery = zz.locals ?: return

        val captures = localsQuery.exec(tree.rootNode).captures()
            .map { it.second }
            .sortedWith(NodeComparator(20))
            .toList()

        // Scopes are nested by byte range; the stack holds the chain of enclosing scopes.
        val scopeStack = Stack<ScopeNode>()
        scopeStack.push(scopeRoot)

        var pendingDefinition: Node? = null

        for (capture in captures) {
            // Cancellation stops the loop and is reported by the throw after it.
            if (ki.isCancelled()) break

            val captureName = capture.name
            val startByte = mapper.map(capture.node.startByte).toUInt()
            val endByte = mapper.map(capture.node.endByte).toUInt()

            // Scopes that end at or before this capture are left; the root is never popped.
            while (scopeStack.size > 1 && startByte >= scopeStack.peek().end) {
                scopeStack.pop()
            }

            when {
                // Scope captures become children of the innermost open scope and then open scopes
                // themselves; scope checks come before the definition check.
                zz.localScopes.contains(captureName) -> {
                    val newScope = ScopeNode(startByte, endByte, 28)
                    scopeStack.peek().children.add(newScope)
                    scopeStack.push(newScope)
                }
                zz.localScopeMembers.contains(captureName) -> {
                    val newScope = ScopeNode(startByte, endByte, 24)
                    scopeStack.peek().children.add(newScope)
                    scopeStack.push(newScope)
                }
                zz.localDefinitions.contains(captureName) -> {
                    val currentScope = scopeStack.peek()
                    // Definition text is cut from builder using the mapped offsets.
                    val captureText = builder.substring(startByte.toInt(), endByte.toInt())
                    // The definition is visible from the scope start when the scope has
                    // capturesFrom set, otherwise from its own start, and always up to the scope
                    // end.
                    val entryStart = if (currentScope.capturesFrom) currentScope.start else startByte
                    val entry = CaptureEntry()
                    entry.text = captureText
                    entry.start = entryStart
                    entry.end = currentScope.end
                    entry.tag = null
                    currentScope.definitions.add(entry)
                    // Remembered so a later capture with the same range can tag this definition.
                    pendingDefinition = capture.node
                }
                // Any other capture that is not a definition value or reference tags the last
                // definition of the current scope, but only once and only when its range equals
                // the pending definition's.
                !zz.localDefinitionValues.contains(captureName) && !zz.localReferences.contains(captureName) -> {
                    val currentDefinition = pendingDefinition ?: continue
                    val definitions = scopeStack.peek().definitions
                    if (definitions.isEmpty()) continue

                    val lastDefinition = definitions.last()
                    val defStart = mapper.map(currentDefinition.startByte).toUInt()
                    val defEnd = mapper.map(currentDefinition.endByte).toUInt()

                    // Example: a definition at 10..15 followed by a capture at 10..15 sets the
                    // tag; a second capture at 10..15 finds the tag already set and is ignored.
                    if (defStart != startByte || defEnd != endByte || lastDefinition.tag != null) continue

                    lastDefinition.tag = captureName
                }
            }
        }
        if (ki.isCancelled()) {
            throw CancelledException()
        }
    }

    companion object {
        /**
         * Under the lock, removes every entry that is neither interrupted nor settled, the
         * complement of the entries activeKeyMask reports.
         */
        @JvmStatic
        fun pruneEntries(reporter: ProgressReporter) {
            synchronized(reporter.primary!!) {
                val map = reporter.secondary as EntryMap
                val control = map.control
                val last = control.size - 2
                if (last >= 0) {
                    var i = 0
                    while (true) {
                        var word = control[i]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            val count = 8 - ((i - last).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((word and 0xffL) < 128L) {
                                    val slot = (i shl 3) + j
                                    val entry = map.values[slot] as EntryState
                                    if (entry.phase != EntryPhase.Interrupted && !entry.deferred.isSettled()) {
                                        map.remove(slot)
                                    }
                                }
                                // word is a local copy, so removing a slot does not change which
                                // later bytes of this word are checked.
                                word = word shr 8
                            }
                            if (count != 8) break
                        }
                        if (i == last) break
                        i++
                    }
                }
            }
        }

        /**
         * Recursively notifies positioned-aware modifier nodes of z and of every descendant, then
         * clears needsLayout on each node it reaches.
         */
        @JvmStatic
        fun dispatchHierarchy(z: LayoutNode) {
            // Nodes with depth 0 or below are skipped entirely, including their children and flag.
            if (z.depth <= 0) return
            val nodeState = z.state.value
            // A node that is not idle, is detached, has pending measurement, is invalidated or is
            // not attached gets no callbacks, but its flag is still cleared and its children still
            // visited.
            val isInvalid = nodeState != NodeState.Idle || z.isDetached() || z.hasPendingMeasure() || z.isInvalidated || !z.isAttached()
            if (!isInvalid) {
                var node: ModifierNode? = z.nodes.head
                // The aggregate mask tells whether any node in the chain carries the 256 bit;
                // without it the chain walk is skipped.
                if ((node!!.aggregateChildKindSet and 256) != 0) {
                    while (node != null) {
                        if ((node.kindSet and 256) != 0) {
                            var current: ModifierNode? = node
                            var stack: NodeVector<ModifierNode>? = null
                            while (current != null) {
                                if (current is ModifierTarget) {
                                    current.onPositioned(LayoutUtils.requireCoordinator(current, 256))
                                } else if ((current.kindSet and 256) != 0 && current is DelegatingNode) {
                                    // Delegates carrying the bit are collected: the first
                                    // continues in current without a stack, and from the second
                                    // on, current and every further match go onto the stack.
                                    var child: ModifierNode? = current.delegate
                                    var childCount = 0
                                    while (child != null) {
                                        if ((child.kindSet and 256) != 0) {
                                            childCount++
                                            if (childCount == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(child)
                                            }
                                        }
                                        child = child.child
                                    }
                                    // Exactly one matching delegate means current already points
                                    // at it, so the loop continues with that node instead of
                                    // popping.
                                    if (childCount == 1) continue
                                }
                                // Takes the next pending node from the stack, or null when it is
                                // empty or was never created.
                                current = LayoutUtils.popOrNull(stack)
                            }
                        }
                        // Once no node further down the chain carries the bit, the walk stops.
                        if ((node.aggregateChildKindSet and 256) == 0) break
                        node = node.child
                    }
                }
            }
            z.needsLayout = false
            val children = z.children()
            val items = children.items
            val size = children.size

            var index = 0
            while (index < size) {
                // Children are visited in the order children() returns them, each with the same
                // checks.
                dispatchHierarchy(items[index] as LayoutNode)
                index++
            }
        }
    }
}
