/*
 * Holds three untyped slots, primary, secondary and tertiary, whose contents depend on which
 * constructor built the instance. Each method casts those slots to the types one particular
 * constructor stored there, so a method only works on an instance built for that role. The roles
 * include a two-level request cache behind a lock, per-thread values with a main-thread fast path,
 * chunked UTF-8 offset maps, layout-pass node sets, plugin definitions, startup component
 * initialization, styled-attribute lookups, an editor scroller and a per-line render-node cache.
 * The companion adds a lazily created singleton and static helpers for caching, factory
 * registration and editor key handling.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.RecordingCanvas
import android.graphics.RenderNode
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.LocaleList
import android.os.Trace
import android.text.Editable
import android.text.Selection
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.KeyEvent
import android.widget.OverScroller
import com.telmevel.R
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.Pair

/**
 * The interface overrides read the same three slots as every other member, so they need an
 * instance whose slots were filled by the matching constructor.
 */
class StateHolder : ByteOffsetMapper, SnapOffsetProvider, PluginDefinition {
  /**
   * First slot. Depending on the constructor it holds, for example, a BoundedCache, an editor, a
   * Context, a Producer or chunk strings.
   */
  @JvmField
  var primary: Any? = null

  /**
   * Second slot. Often the companion structure to primary, such as the null-result table, a
   * TypedArray or a char-start array.
   */
  @JvmField
  var secondary: Any? = null

  /**
   * Third slot. Often a lock, a parent holder, a StyleHolder, an OverScroller or a PluginKey,
   * depending on the constructor.
   */
  @JvmField
  var tertiary: Any? = null

  /**
   * Chooses slot contents by kind. A kind not listed gets only a SyncLock in tertiary and keeps
   * the other slots null, which is the layout getLocales expects, since it fills primary and
   * secondary lazily.
   */
  constructor(kind: Int) {
    when (kind) {
      // Request-cache layout. Non-null results go to a 16-entry BoundedCache and null results to
      // the ScatterTable, both guarded by the SyncLock, as findWithOutCalling and storeCached
      // require.
      4 -> {
        primary = BoundedCache(16)
        ScatterArrays.emptyGroup
        secondary = ScatterTable()
        tertiary = SyncLock(26)
      }

      // Three node sets in the roles addToPass gives them: primary gets measured nodes, secondary
      // gets placed nodes, and tertiary gets nodes that take part in lookahead.
      7 -> {
        primary = NodeSet(19)
        secondary = NodeSet(19)
        tertiary = NodeSet(19)
      }

      22 -> {
        ScatterArrays.emptyGroup
        primary = ScatterTable()
      }

      // Per-thread storage. The AtomicReference holds the ThreadValueMap that setThreadValue swaps
      // on insert, and secondary is the monitor that serializes those writers.
      26 -> {
        primary = AtomicReference<Any?>(ThreadMaps.empty)
        secondary = Any()
      }

      // Lookup tables for findEntry (primary) and findEntries (secondary). tertiary is the parent
      // holder consulted on a miss, and it is null here, so lookups stop at this level.
      27 -> {
        primary = HashMap<Any?, Any?>()
        secondary = HashMap<Any?, Any?>()
        tertiary = null
      }

      28 -> {
        primary = BoundedCache(8)
      }

      else -> {
        tertiary = SyncLock(26)
      }
    }
  }

  /**
   * Used where the caller prepares the slot contents itself, such as chunk strings plus char-start
   * and byte-start arrays for the offset mappers, or anchor state and thresholds for
   * computeSnapDistance.
   */
  constructor(
    primary: Any?,
    secondary: Any?,
    tertiary: Any?,
  ) {
    this.primary = primary
    this.secondary = secondary
    this.tertiary = tertiary
  }

  /**
   * Single-slot form. secondary and tertiary stay null.
   */
  constructor(primary: Any?) {
    this.primary = primary
  }

  /**
   * Kind 23 builds the render-node cache for drawCachedLayer: the editor, a used list kept
   * most-recent-first, and a stack of free entries. Any other kind holds the editor only through a
   * WeakReference, so the holder does not keep it reachable.
   */
  constructor(editor: EditorView, kind: Int) {
    when (kind) {
      23 -> {
        this.primary = editor
        secondary = ArrayList<Any?>(64)
        tertiary = Stack<Any?>()
      }

      else -> {
        this.primary = WeakReference(editor)
        val receiver = EventReceiver(2, this)
        // Registration hands this holder to the editor's event manager through the receiver, so it
        // can be reached from ObservedEvent dispatch.
        editor.eventManager.subscribe(ObservedEvent::class.java, receiver)
      }
    }
  }

  /**
   * Plugin definition. primary produces the initial config in createState, secondary is the body
   * that applyAndDispatch runs, and tertiary is the key. The key's descriptor tries to carry the
   * reflective type PluginInstance<T>, where T is bounded by Any.
   */
  constructor(name: String, configFactory: Producer, body: Function1<*, *>) {
    this.primary = configFactory
    this.secondary = body
    val pluginClass = Reflect.classOf(PluginInstance::class.java)
    var pluginType: TypeRef? = null
    try {
      Projection.star
      val holderClass = Reflect.classOf(StateHolder::class.java)
      val typeParameter = TypeParameterRef(holderClass, Variance.INVARIANT)
      Reflect.setUpperBounds(typeParameter, Reflect.typeOf(Any::class.java))
      val arguments = Collections.EMPTY_LIST
      pluginType = Reflect.typeWithArguments(
        PluginInstance::class.java,
        Calls.listOfOne(TypeRef(typeParameter, arguments, 0)),
      )
    } catch (ignored: Throwable) {
      // the key falls back to a descriptor without type arguments
    }
    // pluginType is still null here when the reflective build threw, so the descriptor then
    // carries only the class.
    val descriptor = TypeDescriptor(pluginClass, pluginType)
    this.tertiary = PluginKey(name, descriptor)
  }

  /**
   * Kind 9 pairs an OverScroller with the scroll state for startFling, stopScroll and
   * updateScrollState. Any other kind holds a ModifierKeyState for isNavigationKey.
   */
  constructor(editor: EditorView, scrollState: EditorScrollState, kind: Int) {
    when (kind) {
      9 -> {
        tertiary = OverScroller(scrollState.context)
        this.primary = editor
        this.secondary = scrollState
      }

      else -> {
        this.primary = editor
        this.secondary = scrollState
        tertiary = ModifierKeyState()
      }
    }
  }

  /**
   * Wraps the TypedArray produced by obtainAttributes. The attribute getters and loadFont read it,
   * and recycleAttributes must come last, because a recycled TypedArray must not be read again.
   */
  constructor(context: Context, attributes: TypedArray) {
    this.primary = context
    this.secondary = attributes
  }

  /**
   * The CopyOnWriteArrayList in secondary is the observer list that the three flush methods walk.
   */
  constructor(runnable: Runnable) {
    secondary = CopyOnWriteArrayList<Any?>()
    tertiary = HashMap<Any?, Any?>()
    this.primary = runnable
  }

  /**
   * Kind 14 keeps the application context with shared defaults and a component set. Any other kind
   * is the startup layout: the application context in tertiary, discovered initializer classes in
   * secondary, and results of initialized components in primary.
   */
  constructor(context: Context, kind: Int) {
    when (kind) {
      14 -> {
        primary = context.applicationContext
        secondary = SharedDefaults.instance
        tertiary = ComponentSet()
      }

      else -> {
        tertiary = context.applicationContext
        secondary = HashSet<Any?>()
        primary = HashMap<Any?, Any?>()
      }
    }
  }

  /**
   * All slots start null. keyboardActions, layoutInfo and the focus manager used in
   * handleImeAction report an uninitialized error until the matching field is assigned.
   */
  constructor()

  /**
   * Reads secondary. The explicit throw after throwUninitialized ensures the getter never returns
   * null, even if that helper returns normally.
   */
  val keyboardActions: KeyboardActionSet
    get() {
      val actions = secondary as KeyboardActionSet?
      if (actions == null) {
        NullChecks.throwUninitialized("keyboardActions")
        throw NullPointerException()
      }
      return actions
    }

  /**
   * Index of the last visible item plus extraItemCount, capped at itemCount - 1, or -1 when
   * nothing is visible. The sum is done in Long. Example: last visible index 18, extra 2 and
   * itemCount 20 give 20, which is capped to 19.
   */
  val lastVisibleItemIndex: Int
    get() {
      if (layoutInfo.visibleItems.isEmpty()) {
        return -1
      }

      val lastVisibleItem: Long =
        (CollectionHelpers.last(layoutInfo.visibleItems) as VisibleItem).index.toLong() + layoutInfo.extraItemCount
      val lastItemIndex: Long = itemCount - 1L

      return (
        if (lastVisibleItem > lastItemIndex) {
          lastItemIndex
        } else {
          lastVisibleItem
        }
      ).toInt()
    }

  /**
   * Reads the density stored in the StyleHolder state that setDensity writes.
   */
  val editorDensity: DensityValue
    get() {
      return (tertiary as StyleHolder).state.density
    }

  val layoutInfo: ListLayoutInfo
    get() {
      val info = secondary as ListLayoutInfo?
      if (info == null) {
        NullChecks.throwUninitialized("layoutInfo")
        throw NullPointerException()
      }
      return info
    }

  /**
   * Absolute gap between the end of the last visible item (its offset plus spacing and endPadding)
   * and viewportEnd. Example: offset 900, spacing 8, endPadding 16 and viewportEnd 1000 give |924
   * - 1000| = 76. Because of abs, an item ending past the viewport also yields a positive value.
   */
  val maxScrollOffset: Int
    get() {
      if (layoutInfo.visibleItems.isEmpty()) {
        return 0
      }
      return Math.abs(
        (CollectionHelpers.last(layoutInfo.visibleItems) as VisibleItem).offset
          + layoutInfo.spacing + layoutInfo.endPadding - layoutInfo.viewportEnd
      )
    }

  /**
   * How far the first visible item starts before viewportStart. Only a nonpositive difference
   * counts. Example: offset -30 with viewportStart 0 gives 30, and offset 10 gives 0.
   */
  val beforeScrollOffset: Int
    get() {
      if (layoutInfo.visibleItems.isEmpty()) {
        return 0
      }
      val offset = (CollectionHelpers.first(layoutInfo.visibleItems) as VisibleItem).offset + -layoutInfo.viewportStart

      return Math.abs(if (offset <= 0) offset else 0)
    }

  val duration: Long
    get() = (tertiary as StyleHolder).state.duration

  /**
   * Converted through Number, so any boxed numeric value that the ValueState returns is accepted.
   */
  val itemCount: Int
    get() = ((primary as ValueState).read() as Number).toInt()

  /**
   * Low two bits of cache.flags memoize the answer: 0 means not yet checked, 2 means the paint has
   * the glyph, 1 means it does not. Bit 4 is preserved across updates. Example: flags 4 triggers a
   * check, and a supported glyph sets flags to 6, so later calls return true without touching the
   * paint.
   */
  fun hasGlyphSupport(
    sequence: CharSequence,
    start: Int,
    end: Int,
    cache: GlyphEntry,
  ): Boolean {
    if ((cache.flags and 3) == 0) {
      val bufferBytes = tertiary as GlyphChecker
      val buffer: MetadataTable = cache.metadata()
      val offset = buffer.offsetOf(8)
      if (0 != offset) {
        (buffer.buffer as ByteBuffer).getShort(offset + buffer.position)
      }

      // The shared holder is given a StringBuilder on first use. setLength(0) clears text left
      // over from the previous call before the range is copied.
      val codePoints = GlyphChecker.stringBuilder

      if (codePoints.get() == null) {
        codePoints.set(StringBuilder())
      }

      val builder = codePoints.get() as StringBuilder
      builder.setLength(0)

      // end is exclusive. Characters are copied one at a time, so a surrogate pair survives only
      // when start and end fall on code-point boundaries.
      for (i in start until end) {
        builder.append(sequence[i])
      }
      val fonts = bufferBytes.paint.hasGlyph(builder.toString())
      val kept = cache.flags and 4
      cache.flags = if (fonts) {
        kept or 2
      } else {
        kept or 1
      }
    }
    return (cache.flags and 3) == 2
  }

  /**
   * Returns true only when shift or alt is on in the ModifierKeyState, or ctrl is pressed, and the
   * key is a letter A–Z, Enter, an arrow, Home or End. Example: Ctrl+C gives true, and plain Enter
   * gives false.
   */
  fun isNavigationKey(keyCode: Int, event: KeyEvent): Boolean {
    val service = tertiary as ModifierKeyState
    if (!service.isShiftOn() && !service.isAltOn() && !event.isCtrlPressed) return false

    if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) return true

    return keyCode == KeyEvent.KEYCODE_ENTER
      || keyCode == KeyEvent.KEYCODE_DPAD_UP
      || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
      || keyCode == KeyEvent.KEYCODE_DPAD_LEFT
      || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
      || keyCode == KeyEvent.KEYCODE_MOVE_HOME
      || keyCode == KeyEvent.KEYCODE_MOVE_END
  }

  /**
   * True when any of the three node sets filled by addToPass holds at least one node.
   */
  fun hasAnySpans(): Boolean {
    return !(
      ((primary as NodeSet).items as SortedNodeSet).isEmpty() &&
        ((tertiary as NodeSet).items as SortedNodeSet).isEmpty() &&
        ((secondary as NodeSet).items as SortedNodeSet).isEmpty()
      )
  }

  /**
   * Looks the character up in primary and, on a miss, walks the parent chain held in tertiary.
   * Returns null when no level has it. Recursion depth equals the chain length.
   */
  fun findEntry(eagerGraph: Char): CharEntry? {
    val entry = (primary as HashMap<Any?, Any?>)[eagerGraph] as CharEntry?
    if (entry == null) {
      val parent = tertiary as StateHolder?
      if (parent != null) {
        return parent.findEntry(eagerGraph)
      }
    }
    return entry
  }

  /**
   * A list found at this level, even an empty one, hides the parent's entries. Only on a miss is
   * the parent consulted, and an empty list is returned when the chain has nothing.
   */
  fun findEntries(index: Char): List<*> {
    var list = (secondary as HashMap<Any?, Any?>)[index] as List<*>?
    if (list == null) {
      val parent = tertiary as StateHolder?
      if (parent != null) {
        // The parent's result is copied into a new ArrayList, so this branch never hands out the
        // parent's own list object.
        list = ArrayList(parent.findEntries(index))
      }
    }
    if (list == null) {
      return Collections.EMPTY_LIST
    }
    return list
  }

  /**
   * Walks the observer records in secondary, skipping owners whose activeCount is below 1. The
   * first non-null item in any active owner's registry snapshot leads to Failures.raise() and ends
   * the scan. It returns quietly only when no active owner has non-null items. Iterating a
   * CopyOnWriteArrayList uses a snapshot, so concurrent additions do not disturb the loop.
   */
  fun flushPendingUpdates() {
    for (gd in secondary as CopyOnWriteArrayList<ObserverRecord>) {
      val owner = gd.owner
      if (owner.activeCount < 1) {
        continue
      }
      for (item in owner.registry.snapshot()) {
        if (item == null) {
          continue
        }
        Failures.raise()
        return
      }
    }
  }

  /**
   * Performs the same scan and the same early Failures.raise() as flushPendingUpdates.
   */
  fun flushPending() {
    for (gd in secondary as CopyOnWriteArrayList<ObserverRecord>) {
      val owner = gd.owner
      if (owner.activeCount < 1) {
        continue
      }
      for (item in owner.registry.snapshot()) {
        if (item == null) {
          continue
        }
        Failures.raise()
        return
      }
    }
  }

  /**
   * Performs the same scan over secondary as the other two flush methods.
   */
  fun flushPendingEvents() {
    for (gd in secondary as CopyOnWriteArrayList<ObserverRecord>) {
      val owner = gd.owner
      if (owner.activeCount < 1) {
        continue
      }
      for (item in owner.registry.snapshot()) {
        if (item == null) {
          continue
        }
        Failures.raise()
        return
      }
    }
  }

  /**
   * Finds emoji sequences in the text by walking a code-point trie from index p up to the bound
   * mode, reporting at most start matches to result. When stopOnError is false, sequences the
   * paint already renders (see hasGlyphSupport) are skipped instead of reported. A false return
   * from onMatch stops the scan. The return value is result.result().
   */
  fun segmentGraphemes(
    maxLines: CharSequence,
    p: Int,
    mode: Int,
    start: Int,
    stopOnError: Boolean,
    result: MatchCallback,
  ): Any? {
    var i: Int = p
    val rootNode: TrieNode = (secondary as GlyphRepository).root
    val seg = EmojiMatcher(rootNode)
    // The first code point is read before any bounds check, so p must be a valid index into the
    // text.
    var codePoint = Character.codePointAt(maxLines, i)
    var addedCodePoints = 0
    var success = true

    segment@ while (true) {
      val segmentStart = i
      // Inner state machine. State 1 abandons and restarts one code point after segmentStart.
      // State 2 consumes the code point and stays in the trie. State 3 ends a match at i without
      // consuming the current code point.
      scan@ while (i < mode && addedCodePoints < start && success) {
        val children: SparseArray<*>? = seg.currentNode.children
        val hasChild: TrieNode? = if (children == null) {
          null
        } else {
          children.get(codePoint) as TrieNode?
        }
        val state: Int

        // Not inside a match yet: a code point with a trie child starts a match at depth 1, and
        // anything else restarts.
        if (seg.state != 2) {
          if (hasChild == null) {
            seg.reset()
            state = 1
          } else {
            seg.state = 2
            seg.currentNode = hasChild
            seg.depth = 1
            state = 2
          }
        } else if (hasChild != null) {
          seg.currentNode = hasChild
          seg.depth++
          state = 2
        } else if (codePoint == 0xfe0e) {
          seg.reset()
          state = 1
        } else if (codePoint != 0xfe0f) {
          val node = seg.currentNode
          if (node.glyph != null) {
            // A match only one code point deep is reported only when the matcher judges it
            // complete. Deeper matches end here whenever the node carries a glyph.
            if (seg.depth == 1) {
              if (!seg.isCompleteMatch()) {
                seg.reset()
                state = 1
              } else {
                seg.flushNode = seg.currentNode
                seg.reset()
                state = 3
              }
            } else {
              seg.flushNode = node
              seg.reset()
              state = 3
            }
          } else {
            seg.reset()
            state = 1
          }
        } else {
          // U+FE0F after a partial match is consumed without moving in the trie.
          state = 2
        }
        seg.lastCodePoint = codePoint

        when (state) {
          1 -> {
            // Backtracks to one code point past where this attempt began. Example: if a
            // three-code-point prefix fails at its fourth, scanning resumes at the prefix's second
            // code point.
            i = Character.charCount(Character.codePointAt(maxLines, segmentStart)) + segmentStart
            if (i < mode) {
              codePoint = Character.codePointAt(maxLines, i)
            }
            continue@segment
          }

          2 -> {
            i += Character.charCount(codePoint)
            if (i < mode) {
              codePoint = Character.codePointAt(maxLines, i)
            }
            continue@scan
          }

          3 -> {
            // Already-renderable sequences are skipped without counting. The next segment starts
            // at i, the code point that ended the match.
            if (!stopOnError && hasGlyphSupport(maxLines, segmentStart, i, seg.flushNode.glyph)) {
              continue@segment
            }
            // onMatch's answer becomes success, so a false return stops the inner loop after this
            // match.
            success = result.onMatch(maxLines, segmentStart, i, seg.flushNode.glyph)
            addedCodePoints += 1
            continue@segment
          }

          else -> continue@scan
        }
      }

      // A match still open when the range or limit ends is reported under the same depth, limit,
      // success and glyph-support rules as state 3.
      if (seg.state == 2 && seg.currentNode.glyph != null &&
        (seg.depth > 1 || seg.isCompleteMatch()) &&
        addedCodePoints < start && success &&
        (stopOnError || !hasGlyphSupport(maxLines, segmentStart, i, seg.currentNode.glyph))
      ) {
        result.onMatch(maxLines, segmentStart, i, seg.currentNode.glyph)
      }

      return result.result()
    }
  }

  /**
   * Releases the TypedArray. No attribute getter or loadFont may run on this instance afterwards.
   */
  fun recycleAttributes() {
    (secondary as TypedArray).recycle()
  }

  /**
   * The lookup key is the class's full name, the qualifier value or empty text, and the
   * sourceType's string, joined by colons. Example: a null targetType gives "com.x.Foo::root" when
   * sourceType prints as root. Only a factory stored under exactly that string is found.
   */
  fun findCachedEntry(
    paramType: ClassRef,
    targetType: QualifierKey?,
    sourceType: QualifierKey,
  ): DefinitionFactory? {
    val innerPayloadCode = "${ClassNames.fullName(paramType)}:${targetType?.value.orEmpty()}:$sourceType"
    return (secondary as ConcurrentHashMap<Any?, Any?>)[innerPayloadCode] as DefinitionFactory?
  }

  /**
   * Accepts action codes 0 to 7, and any other code raises an illegal-state error and returns
   * false. Actions 6 and 5 move focus through the focus manager in tertiary and return true.
   * Action 7 hides the keyboard in primary when one is present. Every other accepted code returns
   * false.
   */
  fun handleImeAction(imeAction: Int): Boolean {
    when (imeAction) {
      // For these codes, reading keyboardActions forces the uninitialized check before anything
      // else runs. Codes 0 and 1 skip that check.
      7, 2, 6, 5, 3, 4 -> keyboardActions
      1, 0 -> {}
      else -> {
        ErrorHelpers.illegalState("invalid ImeAction")
        return false
      }
    }

    if (imeAction == 6) {
      val focusManager = tertiary as FocusMover?
      if (focusManager == null) {
        NullChecks.throwUninitialized("focusManager")
        throw NullPointerException()
      }
      (focusManager as DefaultFocusMover).moveFocus(1, true)
      return true
    }

    if (imeAction == 5) {
      val focusManager = tertiary as FocusMover?
      if (focusManager == null) {
        NullChecks.throwUninitialized("focusManager")
        throw NullPointerException()
      }
      (focusManager as DefaultFocusMover).moveFocus(2, true)
      return true
    }

    // Returns false for action 7 when primary holds no keyboard.
    if (imeAction == 7) {
      val keyboard = primary as SoftwareKeyboard?
      if (keyboard != null) {
        (keyboard as KeyboardController).hide()
        return true
      }
    }
    return false
  }

  /**
   * Looks the tag up first among non-null values in the BoundedCache, then among remembered null
   * results in the ScatterTable, both under the SyncLock. On a miss it runs scope and stores the
   * result the same way storeCached does.
   */
  suspend fun findWithOutCalling(
    tag: RequestKey,
    key: RequestOptions,
    scope: suspend () -> Any?,
  ): Any? {
    val cacheKey = CacheKey(tag)
    synchronized(tertiary as SyncLock) {
      var cached = (primary as BoundedCache).get(cacheKey) as CacheEntry?
      if (cached == null) {
        cached = (secondary as ScatterTable).get(cacheKey) as CacheEntry?
      }
      // A remembered null counts as a hit too, so scope is not run again for a tag already known
      // to yield null.
      if (cached != null) {
        return cached.value
      }
    }

    // Runs outside the lock so a slow load does not block other lookups. Two callers missing the
    // same tag can therefore both run scope, and each then stores its own result.
    val loaded = scope()

    synchronized(tertiary as SyncLock) {
      if (loaded == null) {
        (secondary as ScatterTable).set(cacheKey, CacheEntry(null))
      } else {
        (primary as BoundedCache).put(cacheKey, CacheEntry(loaded))
      }
    }
    return loaded
  }

  /**
   * The main thread writes tertiary directly without locking. Other threads synchronize on
   * secondary, then either overwrite their slot in place or publish a new map from with() through
   * the AtomicReference that getThreadValue reads without a lock.
   */
  fun setThreadValue(value: Any?) {
    val currentThread = ThreadIds.currentThreadId()
    if (currentThread == MainThreadInfo.threadId) {
      tertiary = value
      return
    }

    synchronized(secondary!!) {
      val map = (primary as AtomicReference<ThreadValueMap>).get()
      val idx = map.indexOf(currentThread)

      // The thread already has an entry, so its value is written into the existing values array
      // and no new map is made.
      if (idx >= 0) {
        map.values[idx] = value
        return
      }

      (primary as AtomicReference<ThreadValueMap>).set(
        map.with(currentThread, value)
      )
    }
  }

  /**
   * Maps a UTF-16 offset to a UTF-8 byte offset. secondary holds each chunk's char start and
   * tertiary its byte start, both ascending with at least one chunk. After picking the chunk, it
   * adds each code point's UTF-8 length until the char cursor reaches the offset. Example: a chunk
   * at char 10 and byte 12 holding "aé" maps offset 12 to 15. An offset inside a surrogate pair
   * rounds up to the end of that code point.
   */
  override fun mapToCharCount(arrayOffset: Int): Int {
    val elems = secondary as IntArray
    // Any offset of zero or below maps to 0 without a search.
    if (arrayOffset <= 0) return 0

    // Binary search for the largest index i where elems[i] <= arrayOffset
    var lo = 0
    var hi = elems.size - 1
    var idx = 0
    while (lo <= hi) {
      // ushr keeps the midpoint correct even if lo + hi exceeds Int.MAX_VALUE.
      val mid = (lo + hi).ushr(1)
      if (elems[mid] <= arrayOffset) {
        idx = mid
        lo = mid + 1
      } else {
        hi = mid - 1
      }
    }

    // Extract base offsets for the chunk
    var byteCursor = (tertiary as IntArray)[idx]
    var charCursor = elems[idx]
    val txt = (primary as List<String>)[idx]

    // Incrementally scan the chunk
    var i = 0
    while (i < txt.length && charCursor < arrayOffset) {
      val cp = txt.codePointAt(i)
      val cLen = Character.charCount(cp)

      // Byte length of this code point
      val bytes =
        when {
          // Standard UTF-8 lengths by code-point range: 1 byte up to 0x7F, 2 up to 0x7FF, 3 up to
          // 0xFFFF, and 4 above.
          cp <= 0x7F -> 1
          cp <= 0x7FF -> 2
          cp <= 0xFFFF -> 3
          else -> 4
        }

      byteCursor += bytes
      charCursor += cLen
      i += cLen
    }
    // An offset past the chunk's text stops at the chunk's end.
    return byteCursor
  }

  /**
   * Writes the StyleHolder state that getCachedLayout reads.
   */
  fun setCachedLayout(New: LayoutResult) {
    (tertiary as StyleHolder).state.cachedLayout = New
  }

  /**
   * Inverse of mapToCharCount. It finds the chunk by byte start and then walks code points,
   * stopping before one whose bytes would pass the target, so an offset inside a multi-byte
   * sequence rounds down. Example: a chunk at char 10 and byte 12 holding "aé" maps byte 14 to
   * char 11, because 'é' would reach byte 15.
   */
  override fun mapToCodeUnitIndex(offset: Int): Int {
    val byteStarts = tertiary as IntArray
    if (offset <= 0) return 0
    var lo = 0
    var hi = byteStarts.size - 1
    var idx = 0
    while (lo <= hi) {
      val mid = (lo + hi) ushr 1
      if (byteStarts[mid] <= offset) {
        idx = mid
        lo = mid + 1
      } else {
        hi = mid - 1
      }
    }
    var byteCursor = byteStarts[idx]
    var charCursor = (secondary as IntArray)[idx]
    val txt = (primary as List<String>)[idx]
    var i = 0
    while (i < txt.length && byteCursor < offset) {
      val cp = txt.codePointAt(i)
      val cLen = Character.charCount(cp)
      val nextByte = byteCursor + when { cp <= 0x7F -> 1; cp <= 0x7FF -> 2; cp <= 0xFFFF -> 3; else -> 4 }
      // If adding this codepoint's bytes would overshoot the target, stop before it
      if (nextByte > offset) break
      byteCursor = nextByte
      charCursor += cLen
      i += cLen
    }
    return charCursor
  }

  fun setTextStyle(New: TextStyleSpec) {
    (tertiary as StyleHolder).state.textStyle = New
  }

  /**
   * The body runs against a fresh PluginBuilder for this key, host and config. Only after it
   * returns are the onClose it set and the hooks it registered read, and each hook is then
   * installed on the host in registration order.
   */
  override fun applyAndDispatch(entryModel: Any?, T: PluginHost) {
    val coroutineContext = entryModel as PluginInstance
    val updateScope = PluginBuilder(coroutineContext.key, T, coroutineContext.config)

    coroutineContext.body.invoke(updateScope)

    coroutineContext.onClose = updateScope.onClose
    val signals = updateScope.hooks

    val size = signals.size
    var index = 0
    while (index < size) {
      val handler = signals[index] as InstalledHook
      index++
      handler.hook.install(T, handler.handler)
    }
  }

  /**
   * Copies the OverScroller's current position into the scroll state. notifyChanged fires once per
   * axis that changed, so a diagonal move notifies twice.
   */
  fun updateScrollState() {
    val scroller = secondary as EditorScrollState
    val scrollHelper = tertiary as OverScroller
    val scrollX = scrollHelper.currX
    if (scroller.scrollX != scrollX) {
      scroller.scrollX = scrollX
      scroller.notifyChanged()
    }

    val scrollY = scrollHelper.currY
    if (scroller.scrollY != scrollY) {
      scroller.scrollY = scrollY
      scroller.notifyChanged()
    }
  }

  /**
   * Produces the initial config, lets the initializer adjust it, and wraps it with this key and
   * body in the PluginInstance that applyAndDispatch later receives.
   */
  override fun createState(initializer: Function1<Any?, Unit?>): Any {
    val initState: Any? = (primary as Producer).produce()
    initializer(initState)

    return PluginInstance(
      tertiary as PluginKey,
      initState,
      secondary as Function1<*, *>,
    )
  }

  fun setDensity(e: DensityValue) {
    (tertiary as StyleHolder).state.density = e
  }

  /**
   * Returns 0 for any bounds.
   */
  override fun computeOffset(min: Float, max: Float): Float = 0f

  fun setDurationValue(e: Long) {
    (tertiary as StyleHolder).state.duration = e
  }

  /**
   * Lookahead passes add the node to the measure or place set and also to tertiary. Regular passes
   * send nodes that have a lookaheadRoot to tertiary only, and all other nodes to the measure set
   * (primary) or the place set (secondary).
   */
  fun addToPass(constraints: LayoutElement, S: LayoutPass) {
    val outPath = primary as NodeSet
    val inPath = secondary as NodeSet
    val currentPath = tertiary as NodeSet

    when (S) {
      LayoutPass.LookaheadMeasurement -> {
        outPath.add(constraints)
        currentPath.add(constraints)
      }

      LayoutPass.LookaheadPlacement -> {
        inPath.add(constraints)
        currentPath.add(constraints)
      }

      LayoutPass.Measurement -> {
        if (constraints.lookaheadRoot != null) {
          currentPath.add(constraints)
        } else {
          outPath.add(constraints)
        }
      }

      LayoutPass.Placement -> {
        if (constraints.lookaheadRoot != null) {
          currentPath.add(constraints)
        } else {
          inPath.add(constraints)
        }
      }

      else -> {
        // Reached only for a LayoutPass value not handled above.
        ErrorHelpers.noWhenBranchMatched()
      }
    }
  }

  /**
   * Starts from the current offset and lets AnchorMath pick the target anchor from the distance,
   * the positional threshold function and the velocity threshold. Returns the distance from the
   * current offset to the chosen anchor. Example: current offset 120 and a target anchor at 300
   * give 180.
   */
  override fun computeSnapDistance(distance: Float): Float {
    val outPath = primary as AnchorState
    val startingAnimationValue = outPath.requireOffset()

    val snappedRemainingValue = AnchorMath.computeTarget(
      outPath.anchors(),
      startingAnimationValue,
      distance,
      secondary as Function1<*, *>,
      tertiary as VelocityThreshold,
    )

    // a target that may not be confirmed falls back to the current target
    val snappedValue =
      if (!(outPath.confirmChange.invoke(snappedRemainingValue) as Boolean)) {
        outPath.currentTarget.value
      } else {
        snappedRemainingValue
      }

    return outPath.anchors().positionOf(snappedValue) - startingAnimationValue
  }

  /**
   * Calls OverScroller.startScroll with the five values as start x, start y, dx, dy and duration.
   * The immediate sync publishes the start position to the scroll state.
   */
  fun startFling(
    xPos: Int,
    yPos: Int,
    velocityX: Int,
    velocityY: Int,
    scrollHelper: Int,
  ) {
    (tertiary as OverScroller).startScroll(xPos, yPos, velocityX, velocityY, scrollHelper)
    updateScrollState()
  }

  override fun getKey(): PluginKey {
    return tertiary as PluginKey
  }

  /**
   * secondary is insertion-ordered and keyed by class, so entries keep their registration order. A
   * second entry for the same class throws IllegalArgumentException and leaves the map unchanged.
   */
  fun registerEntry(
    wantSemicolon: ClassRef,
    componentName: Function1<*, *>,
    componentIfMissing: Function1<*, *>,
    componentIfUnknown: FactoryFunction,
  ) {
    val entries = secondary as LinkedHashMap<Any?, Any?>
    if (entries.containsKey(wantSemicolon)) {
      throw IllegalArgumentException(
        buildString {
          append("An `entry` with the same `clazz` has already been added: ")
          append(wantSemicolon.displayName())
          append(".")
        },
      )
    }
    entries.put(
      wantSemicolon,
      FactoryEntry(
        wantSemicolon,
        componentName,
        componentIfMissing,
        componentIfUnknown,
      ),
    )
  }

  /**
   * Takes the list for key tertiary out of the table and removes the primary producer from it. The
   * list is stored back only if it still has items, so removing the last producer drops the key.
   */
  fun removeFromList() {
    val target = secondary as ScatterTable
    val key = tertiary as String

    val value = target.remove(key) as MutableList<Any?>?

    value?.remove(primary as Producer)

    if (value != null && value.isNotEmpty()) {
      target.set(key, value)
    }
  }

  /**
   * Returns the chunk whose start is the last one not above the offset, paired with the offset's
   * distance from that start. Example: starts [0, 10, 25] and offset 12 give (1, 2). Offsets of
   * zero or below give (0, 0).
   */
  fun locateIndex(F: Int): Pair<Int, Int> {
    val startOffsets = secondary as IntArray

    if (F <= 0) {
      return 0 to 0
    }

    var lo = 0
    var hi = startOffsets.size - 1
    var idx = 0

    while (lo <= hi) {
      val mid = (lo + hi) ushr 1
      if (startOffsets[mid] <= F) {
        idx = mid
        lo = mid + 1
      } else {
        hi = mid - 1
      }
    }

    return idx to (F - startOffsets[idx])
  }

  /**
   * Takes the lock in secondary first, then the per-target lock from the registry, creating it on
   * first use, and releases them in reverse order in the finally blocks. Callers therefore pass
   * through the outer lock one at a time.
   */
  suspend fun runCoroutineCall(
    call: RequestTarget,
    function: OptionsBlock,
  ): CallResult {
    val poll: AsyncLock = secondary as AsyncLockImpl

    poll.lock()
    try {
      val promise = (tertiary as LockRegistry).locks.computeIfAbsent(call) { AsyncLockImpl() } as AsyncLockImpl
      promise.lock()
      try {
        val cache = primary as CallExecutor
        val headers = HashMap<Any?, Any?>()
        val headersCopy = HashMap(headers)
        HashMap(headersCopy)
        // The defaults are set before the block runs, so the block can override any of them.
        val options = CallOptions()
        options.enabled = true
        options.limit = -1
        options.timeoutMillis = Long.MAX_VALUE
        function.invoke(options)
        return Calls.execute(cache, call, options) as CallResult
      } finally {
        promise.unlock()
      }
    } finally {
      poll.unlock()
    }
  }

  /**
   * True only for nodes that have a lookaheadRoot and sit in the measure or place set. tertiary is
   * not consulted.
   */
  fun pass(container: LayoutElement): Boolean {
    return container.lookaheadRoot != null &&
      (
        ((primary as NodeSet).items as SortedNodeSet).contains(container) ||
          ((secondary as NodeSet).items as SortedNodeSet).contains(container)
        )
  }

  /**
   * Reads bundle entries whose value equals the startup string resource, treats their keys as
   * class names, and keeps the classes that implement ComponentInitializer. All collected classes
   * are then initialized with one shared in-progress set. A null bundle does nothing, and an
   * unknown class name becomes a StartupFailure.
   */
  fun discoverInitializers(bundle: Bundle?) {
    val interopInitializers = secondary as HashSet<Class<*>>

    val providerSimpleName = (tertiary as Context).getString(R.string.androidx_startup)
    if (bundle != null) {
      try {
        val interopDependencies = HashSet<Class<*>>()
        for (foo: String in bundle.keySet()) {
          if (providerSimpleName == bundle.getString(foo, null)) {
            val root = Class.forName(foo)
            if (ComponentInitializer::class.java.isAssignableFrom(root)) {
              interopInitializers.add(root)
            }
          }
        }

        // The set persists across calls, so classes found earlier are visited again.
        // initializeComponent returns their stored result instead of creating them twice.
        for (clazz: Class<*> in interopInitializers) {
          initializeComponent(clazz, interopDependencies)
        }
      } catch (ex: ClassNotFoundException) {
        throw StartupFailure(ex)
      }
    }
  }

  /**
   * Depth-first initialization with memoization. Each dependency is created before its dependent's
   * create runs, and results, including null, are stored in primary. Example: if A depends on B
   * and B depends on A, the inner visit of A throws the cycle error, and each enclosing level
   * wraps it in StartupFailure.
   */
  fun initializeComponent(
    component: Class<*>,
    inProgress: HashSet<Class<*>>,
  ): Any? {
    val initialized = primary as HashMap<Class<*>, Any?>
    val tracingEnabled: Boolean = Tracing.isEnabled()
    try {
      if (tracingEnabled) {
        Tracing.beginSection(component.simpleName)
      }
      if (inProgress.contains(component)) {
        throw IllegalStateException(
          "Cannot initialize " + component.name + ". Cycle detected.",
        )
      }

      val result: Any?
      if (!initialized.containsKey(component)) {
        // The component is marked in progress before its dependencies are visited, so a path
        // leading back to it is detected as a cycle.
        inProgress.add(component)
        try {
          val initializer = component.getDeclaredConstructor().newInstance() as ComponentInitializer<*>

          val dependencies = initializer.dependencies()
          if (!dependencies.isEmpty()) {
            for (next in dependencies as List<Class<*>>) {
              if (!initialized.containsKey(next)) {
                initializeComponent(next, inProgress)
              }
            }
          }

          result = initializer.create(tertiary as Context)
          inProgress.remove(component)
          initialized[component] = result
        } catch (throwable: Throwable) {
          throw StartupFailure(throwable)
        }
      } else {
        result = initialized[component]
      }

      return result
    } finally {
      Trace.endSection()
    }
  }

  /**
   * Draws one line through a cached RenderNode and works only on a hardware-accelerated canvas.
   * Entries in use are searched by line number. A miss takes an entry from the free stack, or
   * makes a new one, and marks it dirty. A node is re-recorded when it is dirty or has lost its
   * display list.
   */
  fun drawCachedLayer(
    left: Float,
    top: Float,
    i: Int,
    target: Canvas,
  ) {
    val layerCache = primary as EditorView

    if (target.isHardwareAccelerated) {
      val styleHolder: LineStyleHolder? = layerCache.lineStyleHolder

      val available = tertiary as Stack<RenderNodeEntry>
      val used = secondary as ArrayList<RenderNodeEntry>

      var entry: RenderNodeEntry? = null

      for (k: Int in 0 until used.size) {
        if (used[k].line == i) {
          entry = used[k]
          // Swapping the hit into slot 0 keeps recently drawn lines near the front, so the next
          // search for them ends early. The displaced entry moves to slot k.
          Collections.swap(used, 0, k)
          break
        }
      }

      if (null == entry) {
        if (available.isEmpty()) {
          entry = RenderNodeEntry()
          entry.line = i
          entry.renderNode = RenderNodes.create()
          entry.dirty = true
        } else {
          entry = available.pop()
        }
        entry.line = i
        entry.dirty = true
        used.add(0, entry)
      }

      // Re-create the display list if entry's display list is invalid or it's marked as dirty.
      if (entry.dirty || !entry.renderNode.hasDisplayList()) {
        // Record the cached layer.
        val recordRenderer: StyleSource? = if (styleHolder != null) {
          styleHolder.source
        } else {
          null
        }

        var targetRenderer: LineStyler = if (recordRenderer == null) {
          NoOpStylers.empty
        } else {
          // If beginLine throws, the styler falls back to the no-op one, so the line is still
          // recorded without styling.
          LineStyleHolder(recordRenderer)
        }
        try {
          targetRenderer.beginLine(i)
        } catch (e: Exception) {
          targetRenderer = NoOpStylers.empty
        }

        val renderer = layerCache.lineRenderer
        val cacheNode: RenderNode = entry.renderNode

        // A first drawLine call with a null canvas measures the line width, which is rounded to
        // the nearest pixel. Example: 123.4 gives 123 and 123.6 gives 124. This width and the row
        // height become the node bounds before recording.
        val drawWidth = (renderer.drawLine(null, i, 0f, 0f, targetRenderer, false) + 0.5f).toInt()

        RenderNodes.setBounds(cacheNode, drawWidth, renderer.metrics.rowHeight())

        val canvas: RecordingCanvas = cacheNode.beginRecording()
        try {
          renderer.drawLine(canvas, i, 0f, 0f, targetRenderer, false)
        } finally {
          cacheNode.endRecording()
        }

        try {
          // Called with -1 once recording ends. A failure here is only printed, so the recorded
          // node is still used.
          targetRenderer.beginLine(-1)
        } catch (e: Exception) {
          e.printStackTrace()
        }
        entry.dirty = false
      }

      // Wrapping the translate in save and restore keeps the offset from affecting the caller's
      // later drawing on the canvas.
      target.save()
      target.translate(left, top)
      target.drawRenderNode(entry.renderNode)
      target.restore()

      entry.renderNode.width
      return
    }
    Preconditions.fail("Only hardware-accelerated canvas can be used")
  }

  /**
   * forceFinished stops the scroller where it is, and the sync then publishes that final position.
   */
  fun stopScroll() {
    (tertiary as OverScroller).forceFinished(true)
    updateScrollState()
  }

  /**
   * The main thread reads tertiary. Other threads search the current map without locking, and a
   * thread with no entry gets null.
   */
  fun getThreadValue(): Any? {
    val currentThread = ThreadIds.currentThreadId()
    if (currentThread == MainThreadInfo.threadId) {
      return tertiary
    } else {
      val map = (primary as AtomicReference<ThreadValueMap>)
        .get()
      val idx = map.indexOf(currentThread)

      return if (idx >= 0) map.values[idx] else null
    }
  }

  fun getCachedLayout(): LayoutResult {
    return (tertiary as StyleHolder).state.cachedLayout
  }

  /**
   * Rebuilds the cached list only when LocaleList.getDefault() returns a different object than the
   * one stored in primary. The check is by identity, so an equal but new LocaleList still triggers
   * a rebuild. The rebuild happens under the SyncLock.
   */
  fun getLocales(): AppLocaleList {
    val currentLocales: LocaleList = LocaleList.getDefault()
    synchronized(tertiary as SyncLock) {
      val cachedLocales = secondary as AppLocaleList?

      if (cachedLocales == null || currentLocales !== primary as LocaleList?) {
        val size = currentLocales.size()
        val list: ArrayList<AppLocale> = ArrayList(size)
        for (position: Int in 0 until size) {
          list.add(AppLocale(currentLocales.get(position)))
        }

        val locales = AppLocaleList(list)
        primary = currentLocales
        secondary = locales
        return locales
      }
      return cachedLocales
    }
  }

  fun getTextStyleValue(): TextStyleSpec {
    return (tertiary as StyleHolder).state.textStyle
  }

  /**
   * A resource id is resolved through ResourceLoader first. If there is no id, or the loader
   * returns null, the TypedArray's own getColorStateList result is used.
   */
  fun getColorStateListAttr(index: Int): ColorStateList? {
    val a = secondary as TypedArray

    if (a.hasValue(index)) {
      val resId = a.getResourceId(index, 0)

      if (resId != 0) {
        val value = ResourceLoader.loadColorStateList(primary as Context, resId)

        if (value != null) {
          return value
        }
      }
    }

    return a.getColorStateList(index)
  }

  /**
   * With a nonzero resource id, the loader's result is returned as is, even when null. Only
   * without an id does the TypedArray resolve the drawable itself.
   */
  fun getDrawableAttr(index: Int): Drawable? {
    val a = secondary as TypedArray

    if (a.hasValue(index)) {
      val resId = a.getResourceId(index, 0)
      if (resId != 0) {
        return ResourceLoader.loadDrawable(primary as Context, resId)
      }
    }

    return a.getDrawable(index)
  }

  /**
   * Resolves only attributes that hold a resource id, through the shared DrawableManager under its
   * lock. Any other attribute yields null.
   */
  fun getDrawableFromTheme(index: Int): Drawable? {
    val attrs = secondary as TypedArray
    if (attrs.hasValue(index)) {
      val resId = attrs.getResourceId(index, 0)
      if (resId != 0) {
        val cache = DrawableManager.get()
        val context = primary as Context

        synchronized(cache) {
          return cache.resourceManager.getDrawable(
            context,
            resId,
            true,
          )
        }
      }
    }
    return null
  }

  /**
   * First visible index minus extraItemCount, floored at 0, or -1 when nothing is visible.
   * Example: index 1 with extra 3 gives 0.
   */
  fun getFirstVisibleItemIndex(): Int {
    if (layoutInfo.visibleItems.isEmpty()) {
      return -1
    }
    val firstIndex =
      (CollectionHelpers.first(layoutInfo.visibleItems) as VisibleItem).index.toLong() - layoutInfo.extraItemCount
    return (if (firstIndex < 0L) 0L else firstIndex).toInt()
  }

  /**
   * Returns null when the attribute has no resource id or the context is restricted. The
   * TypedValue in tertiary is created once and reused for every later load.
   */
  fun loadFont(
    index: Int,
    styleImpact: Int,
    callback: FontCallback,
  ): Typeface? {
    val fontResId = (secondary as TypedArray).getResourceId(index, 0)
    if (fontResId != 0) {
      if ((tertiary as TypedValue?) == null) {
        tertiary = TypedValue()
      }
      val context = primary as Context
      val value = tertiary as TypedValue
      FontLoader.typedValueCache
      if (!context.isRestricted) {
        return FontLoader.loadFont(context, fontResId, value, styleImpact, callback, true)
      }
    }
    return null
  }

  fun hasVisibleItems(): Boolean {
    return !layoutInfo.visibleItems.isEmpty()
  }

  companion object {
    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed holder.
     */
    @Volatile
    @JvmField
    var instance: StateHolder? = null

    @JvmField
    val lock: Any = Any()

    /**
     * Double-checked creation. Kind 1 takes the startup branch of the Context constructor, so the
     * singleton keeps the application context, not the context passed in.
     */
    @JvmStatic
    fun getInstance(context: Context): StateHolder {
      if (instance == null) {
        synchronized(lock) {
          if (instance == null) {
            instance = StateHolder(context, 1)
          }
        }
      }
      return instance!!
    }

    /**
     * Uses 0 as the default style resource. The returned holder owns the TypedArray, and its owner
     * must call recycleAttributes when done.
     */
    @JvmStatic
    fun obtainAttributes(
      context: Context,
      set: AttributeSet?,
      attrs: IntArray,
      defaultStyle: Int,
    ) = StateHolder(
      context,
      context.obtainStyledAttributes(
        set,
        attrs,
        defaultStyle,
        0,
      ),
    )

    /**
     * Applies the same storage rule as findWithOutCalling: null results go to the ScatterTable and
     * others to the BoundedCache, under the holder's SyncLock.
     */
    @JvmStatic
    fun storeCached(holder: StateHolder, tag: RequestKey, options: RequestOptions, value: Any?) {
      val cacheKey = CacheKey(tag)
      synchronized(holder.tertiary as SyncLock) {
        if (value == null) {
          (holder.secondary as ScatterTable).set(cacheKey, CacheEntry(null))
        } else {
          (holder.primary as BoundedCache).put(cacheKey, CacheEntry(value))
        }
      }
    }

    /**
     * Registers factory under mapping in secondary. An existing mapping throws
     * DuplicateDefinitionException unless allowOverride is set. When overriding, a warning is
     * logged and a matching scoped factory may be dropped from tertiary before the new factory
     * replaces the old one.
     */
    @JvmStatic
    fun saveMapping(
      registry: StateHolder,
      allowOverride: Boolean,
      mapping: String,
      factory: DefinitionFactory,
    ) {
      val scopedFactories = registry.tertiary as ConcurrentHashMap<Any?, Any?>
      val container = registry.primary as Container
      val definition = factory.definition
      val factories = registry.secondary as ConcurrentHashMap<Any?, Any?>
      if (factories[mapping] as DefinitionFactory? != null) {
        if (!allowOverride) {
          throw DuplicateDefinitionException("Already existing definition for $definition at $mapping")
        }
        val logger = container.logger as LogSink
        logger.log(LogLevel.WARNING, "(+) override index '$mapping' -> '$definition'")
        val existing = scopedFactories.values.firstOrNull { (it as ScopedFactory).definition == definition }
        if (existing as ScopedFactory? != null) {
          scopedFactories.remove(definition.hashCode())
        }
      }
      val logger = container.logger as LogSink
      logger.log(LogLevel.DEBUG, "(+) index '$mapping' -> '$definition'")
      factories.put(mapping, factory)
    }

    /**
     * Moves the caret to the last column of its current line, reapplies the content and refreshes
     * the view. Because of short-circuit evaluation, keyPress.finish runs only when
     * shortcut.finish returns false.
     */
    @JvmStatic
    fun moveCaretToLineEnd(
      editor: EditorView,
      caretHolder: CaretHolder,
      text: TextContent,
      keyPress: EditorKeyPress,
      shortcut: ShortcutKeyPress,
    ): Boolean {
      val line = (caretHolder.caret as Caret).position().line
      editor.setCaret(line, text.lineAt(line).columnCount)
      editor.applyContent(editor.textSource.getContent(), true)
      editor.refreshView()
      return shortcut.finish(true) || keyPress.finish(true)
    }

    /**
     * Applies only with no modifiers and a collapsed selection. The first AtomicSpan matching a
     * rule is deleted whole. The rules are a forward delete at the span's start, a backward delete
     * at its end, or a cursor strictly inside the span. Example: for span [5,10], backspace at 10
     * deletes 5..10, while backspace at 5 matches nothing, so false is returned and normal
     * deletion proceeds.
     */
    @JvmStatic
    fun deleteSpanAtCursor(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
      if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
        val selectionStart = Selection.getSelectionStart(editable)
        val selectionEnd = Selection.getSelectionEnd(editable)
        if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
          val spans = editable.getSpans(selectionStart, selectionEnd, AtomicSpan::class.java)
          if (spans != null && spans.size > 0) {
            for (span in spans) {
              val spanStart = editable.getSpanStart(span)
              val spanEnd = editable.getSpanEnd(span)
              if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart ||
                selectionStart > spanStart && selectionStart < spanEnd
              ) {
                editable.delete(spanStart, spanEnd)
                return true
              }
            }
          }
        }
      }
      return false
    }
  }
}
