package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.ListView

import io.github.treesitter.ktreesitter.Language
import io.github.treesitter.ktreesitter.Node
import io.github.treesitter.ktreesitter.Tree

import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class TextHighlighter : VectorAnimation
{
    constructor(typeface: Typeface, table: MetadataTable)
    {
        host = typeface
        primary = table
        tokens = CodepointTrie(1024)

        // Length of the vector stored in field slot 6 of the table
        val arraySize = table.fieldOffset(6).let { offset ->
            if (offset != 0) (table.buffer as ByteBuffer).let { buffer -> buffer.getInt(buffer.getInt(offset + table.position) + offset + table.position) } else 0
        }
        cache = CharArray(arraySize * 2)

        repeat(table.fieldOffset(6).let { offset ->
            if (offset != 0) (table.buffer as ByteBuffer).let { buffer -> buffer.getInt(buffer.getInt(offset + table.position) + offset + table.position) } else 0
        })
        { index ->
            val metadata = CodepointMetadata(this, index)
            val codepoint = metadata.metadataEntry().let { entry ->
                entry.fieldOffset(4).let { offset -> if (offset != 0) (entry.buffer as ByteBuffer).getInt(offset + entry.position) else 0 }
            }
            Character.toChars(codepoint, this.cache as CharArray, index * 2)
            // Length of the codepoint vector stored in field slot 16 of the entry
            require(metadata.metadataEntry().let { entry ->
                entry.fieldOffset(16).let { offset ->
                    if (offset != 0) (entry.buffer as ByteBuffer).let { buffer -> buffer.getInt(buffer.getInt(offset + entry.position) + offset + entry.position) } else 0
                }
            } > 0) { "invalid metadata codepoint length" }
            (this.tokens as CodepointTrie).
                put(metadata, 0, metadata.metadataEntry().let { entry ->
                    entry.fieldOffset(16).let { offset ->
                        if (offset != 0) (entry.buffer as ByteBuffer).let { buffer -> buffer.getInt(buffer.getInt(offset + entry.position) + offset + entry.position) } else 0
                    }
                } - 1)
        }
    }

    constructor(kind: Int)
    {
        when (kind)
        {
            5 -> tokens = ScopeSupplier(10, this)
            else ->
            {
                primary = ArrayList<Any>()
                cache = HashMap<Any, Any>()
                tokens = HashMap<Any, Any>()
            }
        }
    }

    constructor(store: ModelStore, factory: ModelFactory, extras: Extras)
    {
        primary = store
        cache = factory
        tokens = extras
        host = MonitorLock()
    }

    constructor(specs: PerDimensionSpecs)
    {
        primary = specs
    }

    constructor(spec: FloatSpec) : this(PerDimensionSpecs(6, spec))

    constructor()

    fun loadFontCached(modelType: ModelType, key: String): StoredModel
    {
        // The whole lookup-or-create runs under one lock, so two callers with the same key never
        // both create a model.
        val model = synchronized(host as MonitorLock) {
            val existing = (primary as ModelStore).entries.get(key) as StoredModel?
            if (modelType.isInstance(existing))
            {
                val factory = cache as ModelFactory
                if (factory is RequeryFactory)
                {
                    val owner = factory.stateOwner
                    if (owner != null)
                    {
                        StateAttachment.attach(existing!!, factory.stateRegistry, owner)
                    }
                }
                existing!!
            }
            else
            {
                val extras = MutableExtras(tokens as Extras)
                extras.values.put(ExtraKeys.MODEL_KEY, key)
                val factory = cache as ModelFactory
                // A factory class that does not implement the extras overloads throws
                // AbstractMethodError at run time. Each failure falls back to the next form,
                // ending with the class-only create that ignores extras.
                val result = try {
                    factory.createWithExtras(modelType, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.createFromClassWithExtras(ClassBridge.toJavaClass(modelType), extras)
                    } catch (e2: AbstractMethodError) {
                        factory.createFromClass(ClassBridge.toJavaClass(modelType))
                    }
                }

                // This is reached when the key is empty or holds a model of another type. The
                // replaced model is cleared once it leaves the store.
                val previous = (primary as ModelStore).entries.put(key, result) as StoredModel?
                previous?.clear()
                result
            }
        }
        return model
    }

    override fun durationNanos(initialValue: NumericVector, targetValue: NumericVector, initialVelocity: NumericVector): Long
    {
        // The combined animation lasts as long as its slowest dimension: per-dimension durations
        // of 200 ms and 350 ms give 350 ms. The count comes from initialValue, so targetValue and
        // initialVelocity must be at least as long.
        var maxDuration = 0L
        val count = initialValue.size()
        repeat(count) {
            maxDuration = maxOf(maxDuration, (primary as PerDimensionSpecs).specAt(it).
                durationNanos(initialValue.get(it), targetValue.get(it), initialVelocity.get(it)))
        }
        return maxDuration
    }

    override fun velocityFromNanos(playTimeNanos: Long, initialValue: NumericVector, targetValue: NumericVector, initialVelocity: NumericVector) : NumericVector
    {
        // The vector is created once and reused, so every call returns the same object,
        // overwritten by the next call. Callers that keep a result must copy it. Velocity, value
        // and end velocity each use their own field, so they never overwrite one another.
        if (tokens == null)
        { tokens = initialVelocity.newVector() }
        val result = tokens as NumericVector
        for (i in 0 until result.size())
        {
            result.set(i, (primary as PerDimensionSpecs)
                .specAt(i).velocityFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)))
        }
        return result
    }

    override fun valueFromNanos(playTimeNanos: Long, initialValue: NumericVector, targetValue: NumericVector, initialVelocity: NumericVector) : NumericVector
    {
        if (cache == null)
        { cache = initialValue.newVector() }
        val result = cache as NumericVector
        for (i in 0 until result.size())
        {
            result.set(i, (primary as PerDimensionSpecs)
                .specAt(i).valueFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)))
        }
        return result
    }

    override fun endVelocity(initialValue: NumericVector, targetValue: NumericVector, initialVelocity: NumericVector): NumericVector
    {
        if (host == null)
        { host = initialVelocity.newVector() }
        val result = host as NumericVector
        for (i in 0 until result.size())
        {
            result.set(i,
                (this.primary as PerDimensionSpecs)
                    .specAt(i).endVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)))
        }
        return result
    }

    // These four fields change meaning with the constructor used. Each method casts them to the
    // type it needs, so calling a method meant for another construction throws ClassCastException.
    @JvmField var primary: Any? = null
    @JvmField var cache: Any? = null
    @JvmField var tokens: Any? = null
    @JvmField var host: Any? = null

    fun findLanguage(id: String): Language? {
        // Keys are lowercased so lookups ignore case, which means the provider map needs lowercase
        // keys too.
        val cacheKey = id.lowercase()
        val cached = (tokens as ConcurrentHashMap<String, Language>)[cacheKey]
        if (cached != null) return cached

        val loader = (host as Map<String, ValueProvider?>)[cacheKey] ?: return null
        val languagePtr = loader.provide() ?: return null
        val language = Language(languagePtr)
        // If another thread cached the key first, its instance is returned so all callers share
        // one Language. A missing provider or null pointer returns null without caching, so later
        // calls try again.
        return (tokens as ConcurrentHashMap<String, Language>).putIfAbsent(cacheKey, language) ?: language
    }


    companion object
    {
        @JvmField
        val DEFAULTS = SharedDefaults()

        @JvmStatic
        fun isBracketChar(c: Char): Boolean { return c == '{' || c == '}' || c == '[' || c == ']' || c == '(' || c == ')' || c == '<' || c == '>' || c == '/' || c == '=' || c == '"' || c == '\''}

        @JvmStatic
        fun isBracketNode(node: Node, pairs: BracketPairs): Boolean
        {
            val type = node.type
            // Angle brackets and "</", "/>" count as brackets even when absent from the pair maps.
            return pairs.openToClose.containsKey(type) || pairs.closeToOpen.containsKey(type) || type == "<" || type == ">" || type == "</" || type == "/>"
        }

        // Descends to the innermost node whose byte range contains the offset
        @JvmStatic
        fun findDeepestNode(node: Node, offset: UInt): Node
        {
            var currentNode = node
            var found: Boolean
            do
            {
                if (currentNode.childCount <= 0u)
                {
                    return currentNode
                }
                found = false
                val childCount = currentNode.childCount
                for (index in 0u until childCount)
                {
                    val child = currentNode.child(index)
                    // End bytes are exclusive, so an offset at a node's end belongs to the next
                    // node. If no child covers the offset, as in a gap between children, the walk
                    // stops at the current node.
                    if (child != null && child.startByte <= offset && child.endByte > offset)
                    {
                        found = true
                        currentNode = child
                        break
                    }
                }
            } while (found)

            return currentNode
        }
    }

    fun getWrapper(e: CompatActionMode): ActionModeWrapper
    {
        val wrappers = tokens as ArrayList<ActionModeWrapper?>
        var i = 0
        val size = wrappers.size
        while (i < size)
        {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.wrappedMode === e) {
                return wrapper
            }
            i++
        }
        // Wrappers are matched by identity and kept in the list, so the callback sees the same
        // wrapper object for the same mode across calls.
        val created = ActionModeWrapper(cache as Context, e)
        wrappers.add(created)
        return created
    }

    fun onActionItemClicked2(e: CompatActionMode, item: MenuItem): Boolean
    {
        return (primary as ActionMode.Callback).onActionItemClicked(
            getWrapper(e), MenuItemWrapper(cache as Context, item as CompatMenuItem)
        )
    }

    fun onCreateActionMode(e: CompatActionMode, menu: Menu): Boolean
    {
        val callback = primary as ActionMode.Callback
        val wrapper = getWrapper(e)
        val menuCache = host as LookupMap
        var wrappedMenu = menuCache.get(menu) as Menu?
        if (wrappedMenu == null)
        {
            wrappedMenu = MenuWrapper(cache as Context, menu as CompatMenu)
            // Menu wrappers are cached per menu, so repeated onCreateActionMode calls reuse one
            // wrapper. Item wrappers in onActionItemClicked2 are made fresh on each click.
            menuCache.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    fun findTagRange(tree: Tree, position: Int, pairs: BracketPairs, baseOffset: Int): MatchRange?
    {
        val rootNode = tree.rootNode
        val mapper = cache as OffsetMapper
        // The tree's bytes start at baseOffset in the document, so it is subtracted here and added
        // back in makeRange. Offsets before the tree are clamped to 0.
        val offset = mapper.charToByte(position) - baseOffset
        var nodeAt = findDeepestNode(rootNode, maxOf(offset, 0).toUInt())
        val isBracket = isBracketNode(nodeAt, pairs)
        val map = pairs.openToClose
        // When the cursor is not on a bracket, try the character just before it
        if (!isBracket && position > 0)
        {
            val previousOffset = mapper.charToByte(position - 1) - baseOffset
            val previousNode = findDeepestNode(rootNode, maxOf(previousOffset, 0).toUInt())
            if (isBracketNode(previousNode, pairs))
            {
                nodeAt = previousNode
            }
        }

        // Walk up to the nearest enclosing tag and span its first and last child
        var tagRange: MatchRange? = null
        var start: Node? = nodeAt
        while (start != null)
        {
            val isTag = when (start.type)
            {
                "start_tag", "end_tag", "self_closing_tag" -> true
                else -> false
            }
            if (isTag)
            {
                val firstChild = start.child(0u)
                if (firstChild != null)
                {
                    val lastChild = start.child(start.childCount - 1u)
                    if (lastChild != null)
                    {
                        tagRange = makeRange(firstChild, lastChild, baseOffset)
                    }
                }
                // The walk stops at the first tag even if its children are missing. In that case
                // tagRange stays null and bracket matching below runs instead.
                break
            }
            start = start.parent
        }
        if (tagRange != null)
        {
            return tagRange
        }

        val nodeType = nodeAt.type
        val parent = nodeAt.parent
        if (parent != null)
        {
            // Matching only looks among the cursor node's siblings, so a pair split across parents
            // is not found.
            val map2 = pairs.closeToOpen
            if (map.containsKey(nodeType))
            {
                val closing = map[nodeType] as String?
                if (closing != null)
                {
                    val childCount = parent.childCount.toInt()
                    var cursorIndex = -1
                    var index = 0
                    while (index < childCount)
                    {
                        if (parent.child(index.toUInt()) == nodeAt)
                        {
                            cursorIndex = index
                            break
                        }
                        index++
                    }
                    if (cursorIndex != -1)
                    {
                        // Scan forward for the matching closer, skipping nested pairs
                        var index = cursorIndex + 1
                        // Each further opener of the same type raises depth and each closer lowers
                        // it, and only a closer met at depth 0 matches. For children "(", "(",
                        // ")", ")" with the cursor on the first, the first ")" takes depth from 1
                        // to 0 and the second one matches.
                        var depth = 0
                        while (index < childCount)
                        {
                            val node = parent.child(index.toUInt())
                            if (node == null)
                            {
                                index++
                                continue
                            }
                            val childType = node.type
                            if (childType == nodeType)
                            {
                                depth++
                            }
                            else if (childType == closing)
                            {
                                if (depth == 0)
                                {
                                    return makeRange(nodeAt, node, baseOffset)
                                }
                                depth--
                            }
                            index++
                        }
                    }
                    // Once the node is a known opener, a missing match returns null without trying
                    // the other map.
                    return null
                }
            }
            else if (map2.containsKey(nodeType))
            {
                val opening = map2[nodeType] as String?
                if (opening != null)
                {
                    val childCount = parent.childCount.toInt()
                    var cursorIndex = -1
                    var index = 0
                    while (index < childCount)
                    {
                        if (parent.child(index.toUInt()) == nodeAt)
                        {
                            cursorIndex = index
                            break
                        }
                        index++
                    }
                    if (cursorIndex != -1)
                    {
                        // Scan backward for the matching opener, skipping nested pairs
                        var index = cursorIndex - 1
                        var depth = 0
                        while (index >= 0)
                        {
                            val node = parent.child(index.toUInt())
                            if (node != null)
                            {
                                val childType = node.type
                                if (childType == nodeType)
                                {
                                    depth++
                                }
                                else if (childType == opening)
                                {
                                    if (depth == 0)
                                    {
                                        return makeRange(node, nodeAt, baseOffset)
                                    }
                                    depth--
                                }
                            }
                            index--
                        }
                    }
                    return null
                }
            }
        }

        return null
    }

    fun makeRange(openNode: Node, closeNode: Node, shift: Int): MatchRange
    {
        val mapper = cache as OffsetMapper
        // The shift is added back so the mapper sees document bytes. Starts and lengths come back
        // in chars.
        val openStart = mapper.byteToChar(openNode.startByte.toInt() + shift)
        val openLength = mapper.byteToChar(openNode.endByte.toInt() + shift) - openStart
        val closeStart = mapper.byteToChar(closeNode.startByte.toInt() + shift)
        val closeLength = mapper.byteToChar(closeNode.endByte.toInt() + shift) - closeStart
        return MatchRange(openStart, openLength, closeStart, closeLength)
    }

    fun simulateScroll(distance: Int)
    {
        val e = primary as ListView
        val uptimeMillis = SystemClock.uptimeMillis()
        // Each event is recycled right after dispatch and must not be touched afterwards, so a new
        // one is obtained for every step.
        var event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, 0.0f, 0.0f, 0)
        e.onTouchEvent(event)
        event.recycle()

        // The touch point moves from y 0 to y distance, and all three events share one timestamp.
        event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_MOVE, 0.0f, distance.toFloat(), 0)
        e.onTouchEvent(event)
        event.recycle()

        // CANCEL rather than UP ends the gesture as aborted instead of as a release.
        event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, distance.toFloat(), 0)
        e.onTouchEvent(event)
        event.recycle()
    }

    fun snapshotValues(): ArrayList<Any?>
    {
        val list = ArrayList<Any?>()
        for (value in (cache as HashMap<*, *>).values)
        { ValueVisitor.visit(value); list.add(value) }

        return list
    }

    fun releaseAll()
    {
        for (value in (cache as HashMap<*, *>).values)
        { ValueVisitor.visit(value) }
    }

    fun copyItems(): List<Any?>
    {
        val list = primary as ArrayList<Any?>
        // An empty list yields the shared immutable empty list, which callers must not modify.
        // Otherwise the copy is taken holding the list's monitor, so writers that lock the same
        // list cannot change it mid-copy.
        return when (list.isEmpty()) {
            true -> {
                Collections.emptyList()
            }
            else -> synchronized(list) {
                ArrayList(list)
            }
        }
    }

    // Runs resolveLayout at most once, guarded by the lock and the completion signal
    suspend fun completeOnce()
    {
        val signal: CompletionSignal = cache as CompletionSignalImpl
        // This fast path skips the lock once the work is done.
        if (signal.isCompleted())
        {
            return
        }
        val lock = primary as SuspendLockImpl
        lock.lock()
        try
        {
            // The signal is checked again under the lock, since another caller may have completed
            // it while this one waited.
            if (!signal.isCompleted())
            {
                resolveLayout()
                signal.complete(Unit)
            }
        }
        finally
        {
            // The lock is released in finally so a throwing resolveLayout does not leave it held.
            // The signal then stays incomplete, so the next call retries.
            lock.unlock(null)
        }
    }

    suspend fun computeOffset(l: Long, l2: Long): FlingVelocity
    {
        val parent = (primary as ScrollConnectionNode?)?.parentConnection()
        var result = 0L
        // With no parent connection, the fallback node handles the fling. With neither node, the
        // packed result is 0.
        if (parent == null)
        {
            val fallback = cache as ScrollConnectionNode?
            if (fallback != null)
            {
                result = fallback.postFling(l, l2).packedValue
            }
        }
        else
        {
            val current = (primary as ScrollConnectionNode?)?.parentConnection()
            if (current != null)
            {
                result = current.postFling(l, l2).packedValue
            }
        }
        return FlingVelocity(result)
    }

    suspend fun computeSingleOffset(l: Long): FlingVelocity
    {
        val parent = (primary as ScrollConnectionNode?)?.parentConnection()
        return FlingVelocity(
            if (parent == null) 0L else parent.preFling(l).packedValue
        )
    }

    fun dispatchLayoutChange(p: PointerEventBatch)
    {
        if ((this.cache as DispatchState?) == DispatchState.Dispatching)
        {
            val layoutCoordinates = this.primary as CoordinatesSource?
                ?: error("layoutCoordinates not set")
            MotionEventBridge.dispatchAsMotionEvents(
                p,
                layoutCoordinates.toRootOffset(0L), FilterCallback(
                    19, host as PointerFilter
                ), true)
        }
        // This runs whether or not anything was dispatched, so the state always ends as
        // NotDispatching.
        cache = DispatchState.NotDispatching
    }

    fun dispatchChanges(changeType: PointerEventBatch, contractModeOnly: Boolean) {
        val modeCapableOwner = host as PointerFilter
        // If any change is already consumed, the batch takes the reset path instead of normal
        // dispatch.
        if (changeType.changes.any { (it as PointerChange).isConsumed() }) {
            dispatchLayoutChange(changeType)
            return
        }
        (primary as CoordinatesSource?)?.let { layoutCoordinates ->
            MotionEventBridge.dispatchAsMotionEvents(
                changeType,
                layoutCoordinates.toRootOffset(0L),
                DispatchCallback(9, this, modeCapableOwner),
                false
            )
            // The state is read after dispatch, so it reflects what the dispatch left.
            if ((cache as DispatchState?) == DispatchState.Dispatching) {
                if (contractModeOnly) {
                    changeType.changes.forEach { change ->
                        (change as PointerChange).consume()
                    }
                }
                changeType.motionState?.suppressConsumption = !modeCapableOwner.disallowIntercept
            }
        } ?: error("layoutCoordinates not set")
    }

    suspend fun resolveLayout()
    {
        val session = host as ResolveSession
        val pending = tokens as List<*>?
        val result = if (pending != null && !pending.isEmpty())
        {
            // A non-empty pending list goes through the session runner, and otherwise resolve runs
            // directly. Either result is passed to session.results.
            session.runner().run(ResolveTask(session, this, null)) as ResolveResult
        }
        else
        {
            ResolveSession.resolve(session, false) as ResolveResult
        }
        session.results.accept(result)
    }

    fun nearestScopeOrThrow(): ScopeHandle
    {
        // This throws IllegalStateException when the provider yields no scope.
        return (tokens as ValueProvider).provide() as ScopeHandle? ?:
        error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }
}
