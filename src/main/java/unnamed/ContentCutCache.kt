/*
 * Collects unrelated helpers behind one abstract class: key lookup for indexed items, loading
 * tree-sitter query files from assets with inheritance, turning a resource id into a painter,
 * pointer-gesture loops for pinch, double-tap and one-finger zoom, coroutine job helpers, an int
 * max-heap, channel reads, size and scale resolution, and two lazily built icons. readQuery
 * delegates to readQueryWithParents, which shares one visited set across its recursion.
 * detectZoomGestures drives the event helpers isAnyPressed, awaitUnconsumedEvent, awaitPastSlop
 * and consumeUntilUp. painterResource keeps per-composition caches and opens a composer group in
 * each branch that it closes before returning. copyAllIcon and infoIcon store their results in
 * companion fields, so only their first calls build anything.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.util.Xml
import android.view.View
import android.view.inputmethod.HandwritingGesture
import io.github.treesitter.ktreesitter.Language
import io.github.treesitter.ktreesitter.Query
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.xmlpull.v1.XmlPullParserException

/**
 * Subclasses supply swipeView, calculate, handleFailure and accept; getKey is the only behaviour
 * defined here and may be overridden.
 */
abstract class ContentCutCache {
    abstract val swipeView: ea

    abstract fun calculate(
        index: Int,
        offset: Int,
        mapper: i02,
    ): Int

    abstract fun handleFailure(item: Throwable)

    abstract fun accept(item: xg3)

    /**
     * The object returned by swipeView.f(globalIndex) supplies an offset a and a holder c; the key
     * function from c is called with the index relative to that offset. If it has no key function,
     * or the function returns null, an al0 built from the global index is returned instead.
     */
    open fun getKey(globalIndex: Int): Any =
        swipeView.f(globalIndex).let {
            // For example, globalIndex 7 with it.a equal to 5 gives localIndex 2, and that value
            // is what the key function receives.
            val localIndex = globalIndex - it.a
            (it.c.getKey()?.invoke(localIndex) ?: al0(globalIndex))
        }

    /**
     * Six static icon slots sit here; within this class only copyAllIcon and infoIcon assign to
     * any of them, filling cachedCopyAllIcon and cachedInfoIcon on first use.
     */
    companion object {
        @JvmField
        var firstCachedIcon: hp1? = null

        @JvmField
        var cachedCopyAllIcon: hp1? = null

        @JvmField
        var thirdCachedIcon: hp1? = null

        @JvmField
        var fourthCachedIcon: hp1? = null

        @JvmField
        var cachedInfoIcon: hp1? = null

        @JvmField
        var sixthCachedIcon: hp1? = null

        /**
         * Reads up to six query sources for one language and compiles each present one against
         * language with ktreesitter's Query. The results are bundled into a zz1 in a fixed order:
         * highlights, indents, folds, locals, injections, tags. The Query constructors run here,
         * so compiling a query source happens at load time rather than later.
         */
        @JvmStatic
        fun loadQueries(context: Context, language: Language, languageName: String): zz1? {
            // Highlights are required because zz1 receives a non-null Query for them; when that
            // source is missing or empty, f21.f is given a message naming the language and no
            // bundle is built.
            val highlights = readQuery(context, languageName, "highlights")
            if (highlights == null) {
                f21.f("Missing highlights query for " + languageName)
                return null
            }
            // The other five queries are optional; a missing one is passed to zz1 as null rather
            // than failing the load.
            val indents = readQuery(context, languageName, "indents")
            val folds = readQuery(context, languageName, "folds")
            val locals = readQuery(context, languageName, "locals")
            val injections = readQuery(context, languageName, "injections")
            val tags = readQuery(context, languageName, "tags")
            return zz1(
                languageName,
                Query(language, highlights),
                indents?.let { Query(language, it) },
                folds?.let { Query(language, it) },
                locals?.let { Query(language, it) },
                injections?.let { Query(language, it) },
                tags?.let { Query(language, it) },
            )
        }

        /**
         * An sv1 job is handed the handler directly through Z; any other lv1 goes through G, which
         * receives handler.r(), the flag and a reference to handler.invoke.
         */
        @JvmStatic
        fun invokeOnCompletion(job: lv1, onCancelling: Boolean, handler: ov1): hq0 {
            if (job is sv1) {
                return job.Z(onCancelling, handler)
            }
            return job.G(handler.r(), onCancelling, handler::invoke)
        }

        /**
         * Looks up the element stored under se3.C; a context that has no such job counts as
         * active, so only a present job's e() can make this false.
         */
        @JvmStatic
        fun isActive(context: nf0): Boolean {
            val job = context.E(se3.C) as lv1?
            if (job != null) {
                return job.e()
            }
            return true
        }

        /**
         * Returns true as soon as one change has its d flag set; an event whose change list is
         * empty gives false.
         */
        @JvmStatic
        fun isAnyPressed(event: p13): Boolean {
            val changes = event.a
            for (index in 0 until changes.size) {
                if ((changes[index] as w13).d) {
                    return true
                }
            }
            return false
        }

        /**
         * Maps progress through a pair of parallel point lists: it finds the source interval that
         * contains progress and moves to the matching target interval at the same relative
         * position. Consecutive source points form the intervals, and the last point pairs with
         * the first, so the final interval closes the loop.
         */
        @JvmStatic
        fun mapProgress(source: ni2, target: ni2, progress: Float): Float {
            // Values outside 0..1 are rejected with IllegalArgumentException; NaN is also
            // rejected, because both comparisons are false for NaN.
            if (!(0.0f <= progress) || !(progress <= 1.0f)) {
                throw IllegalArgumentException("Invalid progress: " + progress)
            }
            // Walks every source index from 0 up to the count source.b, testing the interval that
            // starts at each index in turn.
            val iterator = b80.U(0, source.b).iterator() as kt1
            while (iterator.hasNext()) {
                val index = iterator.nextInt()
                val start = source.b(index)
                val next = index + 1
                // The modulo sends the last index back to 0. With source points 0.2, 0.6 and 0.9,
                // index 2 gives start 0.9 and end 0.2, an interval where end < start, so progress
                // 0.95 or 0.1 falls into it.
                val end = source.b(next % source.b)
                // The interval may wrap around past 1.0
                if (if (end >= start) start <= progress && progress <= end else progress >= start || progress <= end) {
                    val endIndex = next % source.b
                    // When the source interval is shorter than 0.001, the interpolation fraction
                    // is fixed at 0.5 instead of dividing by a near-zero span.
                    val span = qm4.d(source.b(endIndex) - source.b(index), 1.0f)
                    return qm4.d(
                        qm4.d(target.b(endIndex) - target.b(index), 1.0f) *
                            (if (span < 0.001f) 0.5f else qm4.d(progress - source.b(index), 1.0f) / span) +
                            target.b(index),
                        1.0f,
                    )
                }
            }
            // Reached only when no interval contains progress, for example when source holds no
            // points; w21.q is called with the message and 0 is returned.
            w21.q("Collection contains no element matching the predicate.")
            return 0.0f
        }

        /**
         * Each top-level call starts a fresh visited set. An empty result is turned into null,
         * whether the asset was missing, unreadable, already visited or empty.
         */
        @JvmStatic
        fun readQuery(context: Context, languageName: String, queryName: String): String? {
            val source = readQueryWithParents(context, languageName, queryName, LinkedHashSet())
            return if (source.length == 0) null else source
        }

        /**
         * Resolves the resource's TypedValue through a shared cache. A path that gy3.K matches
         * with ".xml" is parsed as a vector and cached per theme and id. Any other resource is
         * decoded as a BitmapDrawable and kept in the composer's slot. Each branch calls
         * composer.Z with its own constant and calls composer.q(false) before returning; the early
         * null returns inside the vector branch skip that call.
         */
        @JvmStatic
        fun painterResource(id: Int, composition: ca0, changed: Int): gv2? {
            val composer = composition as qf1
            val context = composer.j(q8.b) as Context
            val resources = composer.j(q8.c) as Resources
            val valueCache = composer.j(q8.e) as ta3
            // The TypedValue cache is shared, so lookup and insert happen under its monitor; each
            // id is resolved at most once per cache. getValue is called with resolveRefs true,
            // which follows references to the final value.
            val value = synchronized(valueCache) {
                var cached = valueCache.a.b(id) as TypedValue?
                if (cached == null) {
                    cached = TypedValue()
                    resources.getValue(id, cached, true)
                    // Inserts by hand: map.d(id) yields a slot, then the key and the value are
                    // written into the parallel arrays b and c at that slot.
                    val map = valueCache.a
                    val slot = map.d(id)
                    map.b[slot] = id
                    map.c[slot] = cached
                }
                cached
            }
            val path = value.string
            if (path != null && gy3.K(path, ".xml")) {
                composer.Z(-1771798434)
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val imageCache = composer.j(q8.d) as kp1
                // Keying on both theme and id keeps one drawable parsed under two themes as
                // separate entries. Entries are held through WeakReference, so a collected entry
                // reads back as null here and the XML is parsed again.
                val key = jp1(theme, id)
                val reference = imageCache.a.get(key) as WeakReference<*>?
                var imageVector = reference?.get() as ip1?
                if (imageVector == null) {
                    val xml = resources.getXml(id)
                    try {
                    // Skips events until a START_TAG (2) or END_DOCUMENT (1) arrives; finding
                    // END_DOCUMENT first means the file has no root element.
                    var next = xml.next()
                    while (next != 2 && next != 1) {
                        next = xml.next()
                    }
                    if (next != 2) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // Only a root element named vector is handled here. Any other root produces
                    // the message and a null painter, while the finally block still closes the
                    // parser.
                    if (xml.name != "vector") {
                        f21.f("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                        return null
                    }
                    val attrs = Xml.asAttributeSet(xml)
                    // Every later state.b call is given a typed array's changingConfigurations,
                    // and state.b is OR-ed into the cache entry's configurations at the end, so
                    // the entry records what configuration changes affect it.
                    val state = hd(xml)
                    val array = ed3.q(resources, theme, attrs, bd2.a)
                    state.b(array.changingConfigurations)
                    // autoMirrored is read only when ed3.o reports the attribute on the tag, and
                    // otherwise defaults to false.
                    val autoMirrored = if (!ed3.o(xml, "autoMirrored")) false else array.getBoolean(5, false)
                    state.b(array.changingConfigurations)
                    val viewportWidth = state.a(array, "viewportWidth", 7, 0.0f)
                    val viewportHeight = state.a(array, "viewportHeight", 8, 0.0f)
                    // A zero or negative viewport in either direction aborts the parse with
                    // XmlPullParserException, and the finally block still closes the parser.
                    if (viewportWidth <= 0.0f) {
                        throw XmlPullParserException(
                            array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
                        )
                    }
                    if (viewportHeight <= 0.0f) {
                        throw XmlPullParserException(
                            array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
                        )
                    }
                    // Both dimensions default to 0 when absent and are read in pixels; they are
                    // divided by density further down.
                    val width = array.getDimension(3, 0.0f)
                    state.b(array.changingConfigurations)
                    val height = array.getDimension(2, 0.0f)
                    state.b(array.changingConfigurations)
                    val tint: Long
                    // Type 2 is TypedValue.TYPE_ATTRIBUTE, an unresolved theme attribute, which
                    // leaves the default tint q50.g. Otherwise the colour state list's default
                    // colour is used, and q50.g also applies when no list comes back.
                    if (array.hasValue(1)) {
                        val tintValue = TypedValue()
                        array.getValue(1, tintValue)
                        if (tintValue.type == 2) {
                            tint = q50.g
                        } else {
                            val list = ed3.l(array, xml, theme)
                            state.b(array.changingConfigurations)
                            tint = if (list != null) pu1.d(list.defaultColor) else q50.g
                        }
                    } else {
                        tint = q50.g
                    }
                    val tintModeValue = array.getInt(6, -1)
                    state.b(array.changingConfigurations)
                    // Raw tint-mode values are translated one by one: 3, 5 and 9 keep their value,
                    // while 14, 15 and 16 become 13, 14 and 12. An absent value (-1) and any
                    // unlisted value both fall back to 5.
                    val tintMode = when (tintModeValue) {
                        -1 -> 5
                        3 -> 3
                        5 -> 5
                        9 -> 9
                        14 -> 13
                        15 -> 14
                        16 -> 12
                        else -> 5
                    }
                    // Converts pixels to density-independent units; for example, 48 px at density
                    // 2.0 becomes 24.
                    val defaultWidth = width / resources.displayMetrics.density
                    val defaultHeight = height / resources.displayMetrics.density
                    // The root array is recycled before the child walk, which obtains fresh arrays
                    // for each element.
                    array.recycle()
                    val builder = gp1(null, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, tintMode, autoMirrored, 1)
                    // Clip paths open a group that is closed together with the enclosing group
                    var nestedClipGroups = 0
                    // Processes one parser event per pass until END_DOCUMENT (1), or until an
                    // END_TAG (3) appears at depth 0.
                    while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                        // Reset on every pass, so a path or clip-path without a path string keeps
                        // zz0.e as its data.
                        var pathData = zz0.e
                        val parser = state.a
                        val pathParser = state.c
                        val eventType = parser.eventType
                        if (eventType != 2) {
                            // At a group's END_TAG the counter first grows by one for the group
                            // itself, then that many groups are popped and attached to their
                            // parents. A group holding one clip-path therefore pops twice: first
                            // the clip group, then the group.
                            if (eventType == 3 && "group" == parser.name) {
                                nestedClipGroups++
                                for (count in 0 until nestedClipGroups) {
                                    val groups = builder.i
                                    // Each mutation of builder.i checks builder.k first and calls
                                    // nr1.b with the single-use message when it is set.
                                    if (builder.k) {
                                        nr1.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    }
                                    // The popped group's ten fields are copied into an sn4, which
                                    // is appended to the children list j of the group now on top;
                                    // at least the builder's root group must stay below it.
                                    val popped = groups.removeAt(groups.size - 1) as fp1
                                    val children = (groups[groups.size - 1] as fp1).j
                                    children.add(
                                        sn4(
                                            popped.a, popped.b, popped.c, popped.d, popped.e,
                                            popped.f, popped.g, popped.h, popped.i, popped.j,
                                        )
                                    )
                                }
                                nestedClipGroups = 0
                            }
                        } else {
                            val name = parser.name
                            if (name != null) {
                                when (name) {
                                    "group" -> {
                                        // Transform values default to 0 for rotation and
                                        // translation and to 1 for scale. The pivots are read with
                                        // getFloat directly rather than through state.a.
                                        val groupArray = ed3.q(resources, theme, attrs, bd2.b)
                                        state.b(groupArray.changingConfigurations)
                                        val rotation = state.a(groupArray, "rotation", 5, 0.0f)
                                        val pivotX = groupArray.getFloat(1, 0.0f)
                                        state.b(groupArray.changingConfigurations)
                                        val pivotY = groupArray.getFloat(2, 0.0f)
                                        state.b(groupArray.changingConfigurations)
                                        val scaleX = state.a(groupArray, "scaleX", 3, 1.0f)
                                        val scaleY = state.a(groupArray, "scaleY", 4, 1.0f)
                                        val translateX = state.a(groupArray, "translateX", 6, 0.0f)
                                        val translateY = state.a(groupArray, "translateY", 7, 0.0f)
                                        val groupName = groupArray.getString(0)
                                        state.b(groupArray.changingConfigurations)
                                        val nameOrEmpty = groupName ?: ""
                                        groupArray.recycle()
                                        tn4.a
                                        if (builder.k) {
                                            nr1.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        // The new group is pushed onto builder.i, so paths and
                                        // clip-paths read afterwards are attached to it until its
                                        // END_TAG pops it.
                                        val group = fp1(nameOrEmpty, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, pathData, 512)
                                        builder.i.add(group)
                                    }
                                    "path" -> {
                                        val pathArray = ed3.q(resources, theme, attrs, bd2.c)
                                        state.b(pathArray.changingConfigurations)
                                        // A path tag with no android:pathData attribute ends the
                                        // whole parse with a null painter, and nothing is cached.
                                        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData") == null) {
                                            f21.f("No path data available")
                                            return null
                                        }
                                        val pathName = pathArray.getString(0)
                                        state.b(pathArray.changingConfigurations)
                                        val nameOrEmpty = pathName ?: ""
                                        val pathString = pathArray.getString(2)
                                        state.b(pathArray.changingConfigurations)
                                        if (pathString == null) {
                                            tn4.a
                                        } else {
                                            // The path string is parsed with the shared pathParser
                                            // taken from state.c.
                                            pathData = b5.b(pathParser, pathString)
                                        }
                                        val fill = ed3.m(pathArray, state.a, theme, "fillColor", 1)
                                        state.b(pathArray.changingConfigurations)
                                        val fillAlpha = state.a(pathArray, "fillAlpha", 12, 1.0f)
                                        // The stroke cap and join are read only when ed3.o finds
                                        // the attribute; raw 1 and 2 pass through, and absence
                                        // (-1) or any other value becomes 0.
                                        val capValue = if (!ed3.o(state.a, "strokeLineCap")) -1 else pathArray.getInt(8, -1)
                                        state.b(pathArray.changingConfigurations)
                                        val cap = when (capValue) {
                                            1 -> 1
                                            2 -> 2
                                            else -> 0
                                        }
                                        val joinValue = if (!ed3.o(state.a, "strokeLineJoin")) -1 else pathArray.getInt(9, -1)
                                        state.b(pathArray.changingConfigurations)
                                        val join = when (joinValue) {
                                            1 -> 1
                                            2 -> 2
                                            else -> 0
                                        }
                                        // The defaults used when an attribute is absent are miter
                                        // limit 4, stroke width 1, both alphas 1, trim start 0,
                                        // trim end 1 and trim offset 0.
                                        val miterLimit = state.a(pathArray, "strokeMiterLimit", 10, 4.0f)
                                        val stroke = ed3.m(pathArray, state.a, theme, "strokeColor", 3)
                                        state.b(pathArray.changingConfigurations)
                                        val strokeAlpha = state.a(pathArray, "strokeAlpha", 11, 1.0f)
                                        val strokeWidth = state.a(pathArray, "strokeWidth", 4, 1.0f)
                                        val trimEnd = state.a(pathArray, "trimPathEnd", 6, 1.0f)
                                        val trimOffset = state.a(pathArray, "trimPathOffset", 7, 0.0f)
                                        val trimStart = state.a(pathArray, "trimPathStart", 5, 0.0f)
                                        // A fillType attribute with any nonzero value maps to fill
                                        // type 1; when the attribute is absent, the fill type is
                                        // 0.
                                        val fillTypeValue = if (!ed3.o(state.a, "fillType")) 0 else pathArray.getInt(13, 0)
                                        state.b(pathArray.changingConfigurations)
                                        pathArray.recycle()
                                        val fillShader = fill.f as Shader?
                                        val fillBrush: cu? = if (fillShader != null || fill.e != 0) {
                                            if (fillShader != null) du(fillShader) else yu3(pu1.d(fill.e))
                                        } else {
                                            null
                                        }
                                        val strokeShader = stroke.f as Shader?
                                        val strokeBrush: cu? = if (strokeShader != null || stroke.e != 0) {
                                            if (strokeShader != null) du(strokeShader) else yu3(pu1.d(stroke.e))
                                        } else {
                                            null
                                        }
                                        val fillType = if (fillTypeValue == 0) 0 else 1
                                        if (builder.k) {
                                            nr1.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        // The path becomes a child of whichever group is currently
                                        // on top, either the innermost open group or the root.
                                        val groups = builder.i
                                        (groups[groups.size - 1] as fp1).j.add(
                                            wn4(
                                                nameOrEmpty, pathData, fillType, fillBrush, fillAlpha, strokeBrush,
                                                strokeAlpha, strokeWidth, cap, join, miterLimit, trimStart, trimEnd, trimOffset,
                                            )
                                        )
                                    }
                                    "clip-path" -> {
                                        // A clip-path becomes a group with an identity transform
                                        // (zero rotation and translation, unit scale) that carries
                                        // the clip data. It stays open until the enclosing group's
                                        // END_TAG pops it, because it increments nestedClipGroups.
                                        val clipArray = ed3.q(resources, theme, attrs, bd2.d)
                                        state.b(clipArray.changingConfigurations)
                                        val clipName = clipArray.getString(0)
                                        state.b(clipArray.changingConfigurations)
                                        val nameOrEmpty = clipName ?: ""
                                        val pathString = clipArray.getString(1)
                                        state.b(clipArray.changingConfigurations)
                                        if (pathString == null) {
                                            tn4.a
                                        } else {
                                            pathData = b5.b(pathParser, pathString)
                                        }
                                        clipArray.recycle()
                                        if (builder.k) {
                                            nr1.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        val group = fp1(nameOrEmpty, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathData, 512)
                                        builder.i.add(group)
                                        nestedClipGroups++
                                    }
                                }
                            }
                        }
                        // Advancing the parser here is the loop's only step forward; every branch
                        // above falls through to it unless it returns.
                        xml.next()
                    }
                    // Combines the resource value's changing configurations with every
                    // configuration recorded while reading attributes.
                    val configurations = changingConfigurations or state.b
                    val vector = builder.b()
                    imageVector = ip1(vector, configurations)
                    // The cache stores the result only after a complete parse, so aborted or
                    // failed parses leave no entry behind.
                    imageCache.a.put(key, WeakReference(imageVector))
                    } finally {
                        xml.close()
                    }
                }
                // Both the freshly parsed vector and one found in the cache are turned into a
                // painter here.
                val painter = te3.r(imageVector.a, composer)
                composer.q(false)
                return painter
            }
            composer.Z(-1771643000)
            val theme = context.theme
            // Kotlin's Boolean or does not short-circuit, so composer.f(path) and, on the next
            // line, composer.f(theme) are evaluated on every call. The id counts as changed when
            // (changed and 6) equals 4, or when ((changed and 0xe) xor 6) exceeds 4 and
            // composer.d(id) returns true.
            val keyChanged = composer.f(path) or
                ((((changed and 0xe) xor 6) > 4 && composer.d(id)) || (changed and 6) == 4)
            val themeChanged = composer.f(theme) or keyChanged
            var bitmapHolder = composer.L()
            // The bitmap is decoded again when the path, id or theme changed, or when the slot
            // still holds the aa0.a sentinel, which is compared by identity.
            if (themeChanged || bitmapHolder === aa0.a) {
                try {
                    val drawable = resources.getDrawable(id, null)
                    // A drawable that is not a BitmapDrawable fails the cast. That failure, like
                    // any other exception here, is rethrown as c70 carrying the path.
                    bitmapHolder = da((drawable as BitmapDrawable).bitmap)
                } catch (e: Exception) {
                    throw c70("Error attempting to load resource: " + path, e)
                }
                composer.i0(bitmapHolder)
            }
            val image = bitmapHolder as da
            val width = image.a.width
            // Packs width into the high 32 bits and height into the low 32 bits, so a 100×50
            // bitmap gives 0x00000064_00000032.
            val size = (image.a.height.toLong() and 0xffffffffL) or (width.toLong() shl 32)
            val painter = zq(image, size)
            composer.q(false)
            return painter
        }

        /**
         * The gesture range packs start in the high 32 bits and end in the low 32 bits. With word
         * granularity, the range is widened over runs of code points accepted by o90.N on one
         * side, provided the opposite neighbour passes o90.M or o90.L. The result is sent as an
         * uh1 holding two edits.
         */
        @JvmStatic
        fun deleteRange(
            gesture: Long,
            state: fg,
            usesWordGranularity: Boolean,
            imeCallback: al1,
        ) {
            var range = gesture
            if (usesWordGranularity) {
                rb4.c
                var start = (range shr 32).toInt()
                var end = (range and 0xffffffffL).toInt()
                // Outside the text, the neighbour is taken to be code point 10 (line feed), so a
                // deletion at position 0 or at the very end still gets a neighbour to test.
                var before = if (start > 0) Character.codePointBefore(state, start) else 10
                var after = 10
                if (end < state.f.length) {
                    after = Character.codePointAt(state, end)
                }
                // Take the adjacent whitespace along so that no double spaces remain
                if (o90.N(before) && (o90.M(after) || o90.L(after))) {
                    // Moves start back one code point at a time while the preceding code point
                    // passes o90.N, stopping at 0. Character.charCount keeps surrogate pairs
                    // whole.
                    do {
                        start -= Character.charCount(before)
                        if (start == 0) {
                            break
                        }
                        before = Character.codePointBefore(state, start)
                    } while (o90.N(before))
                    range = ld3.c(start, end)
                } else if (o90.N(after) && (o90.M(before) || o90.L(before))) {
                    // The mirrored case moves end forward over accepted code points until one
                    // fails the test or the end of the text is reached.
                    while (true) {
                        end += Character.charCount(after)
                        if (end != state.f.length) {
                            after = Character.codePointAt(state, end)
                            if (o90.N(after)) {
                                continue
                            }
                        }
                        range = ld3.c(start, end)
                        break
                    }
                }
            }
            // The low 32 bits hold the end of the range, so the cursor edit vn3 uses a collapsed
            // position at that end; the an0 edit receives rb4.d(range) and 0.
            val cursor = (0xffffffffL and range).toInt()
            val edits = arrayOf<gv0>(vn3(cursor, cursor), an0(rb4.d(range), 0))
            imeCallback.invoke(uh1(edits))
        }

        /**
         * Reads until the buffer has no space left or the channel reports end of stream with -1.
         * If fewer bytes arrived than the buffer had room for on entry, EOFException is thrown and
         * the bytes already read stay in the buffer.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(
            rch: ReadableByteChannel,
            buf: ByteBuffer,
        ): Unit {
            val requested = buf.remaining()
            fo1.a
            val before = buf.remaining()
            // The empty loop body is intended: each condition check performs one read.
            while (buf.remaining() > 0 && rch.read(buf) != -1) {
            }
            if (before - buf.remaining() < requested) {
                throw EOFException()
            }
        }

        /**
         * Reads at most size bytes in chunks of up to 8192. The loop stops early when a read
         * returns 0 or -1, so the returned array can be shorter than size and callers must check
         * its length. Size 0 returns an empty array; a negative size makes ByteBuffer.allocate
         * throw IllegalArgumentException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(
            channel: ReadableByteChannel,
            size: Int,
        ): ByteArray {
            val out = ByteArrayOutputStream()
            val buffer = ByteBuffer.allocate(size.coerceAtMost(8192))
            var remaining = size
            var totalRead = 0
            while (totalRead < size) {
                // Limiting the buffer to the bytes still wanted keeps the read from going past
                // size. For size 20000 the reads are capped at 8192, 8192 and then 3616.
                buffer.limit(buffer.capacity().coerceAtMost(remaining))
                val bytes = channel.read(buffer)
                if (bytes <= 0) {
                    break
                }
                remaining -= bytes
                out.write(buffer.array(), 0, bytes)
                // rewind puts the position back to 0 so the same backing array is reused; the
                // limit is set again at the top of the next pass.
                buffer.rewind()
                totalRead += bytes
            }
            return out.toByteArray()
        }

        /**
         * Loads one query file and prepends its parents' text when the first line names them. The
         * visited set is keyed by language and query name and shared across the whole recursion. A
         * cycle, or a parent reached twice through a diamond of inheritance, is therefore read
         * only once, and later visits return an empty string.
         */
        @JvmStatic
        fun readQueryWithParents(
            context: Context,
            language: String,
            query: String,
            visited: LinkedHashSet<String>,
        ): String {
            if (!visited.add("$language/$query")) {
                return ""
            }
            val source = try {
                // Assets are read from treesitter/queries/<language>/<query>.scm. Any failure,
                // including a missing file, produces an empty string instead of an exception.
                context.assets.open("treesitter/queries/$language/$query.scm").bufferedReader()
                    .use { it.readText() }
            } catch (e: Throwable) {
                return ""
            }
            // Removes every "(#set! @capture value)" directive before anything else, so neither
            // this file nor any parent contributes #set! predicates.
            val content = Pattern.compile("\\(#set!\\s+@[a-zA-Z_.]+\\s+[^)]+\\)").matcher(source).replaceAll("")
            // The inherits header is looked for only on the first line of the already stripped
            // text.
            val header = content.lines().firstOrNull()?.trim() ?: ""
            return buildString {
                if (header.startsWith("; inherits")) {
                    // A header of "; inherits: c, cpp" yields parents c and cpp in that order.
                    // Each is read with the same query name, and each non-empty result is appended
                    // followed by a newline before this file's own text.
                    header.substringAfter("inherits").removePrefix(":").split(",").map(String::trim).filter(
                        String::isNotEmpty
                    ).forEach { parent ->
                        val parentQuery = readQueryWithParents(context, parent, query, visited)
                        if (parentQuery.isNotEmpty()) {
                            append(parentQuery); append("\n")
                        }
                    }
                }
                append(content)
            }
        }

        /**
         * Renders the full printed stack trace, including causes and suppressed exceptions, into a
         * String.
         */
        @JvmStatic
        fun stackTraceString(throwable: Throwable): String {
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            throwable.printStackTrace(printWriter)
            printWriter.flush()
            return stringWriter.toString()
        }

        // Removes every copy of the current maximum from the heap and returns it
        @JvmStatic
        fun popMax(pq: pi2): Int {
            // The value read at index 0 before the loop is the one that is removed and returned.
            // An empty heap is not checked before that read.
            val oldInt = pq.e(0)
            while (true) {
                // Repeats while the heap is non-empty and its root still equals the old maximum,
                // so each pass removes one more copy.
                if (pq.b == 0 || pq.e(0) != oldInt) {
                    return oldInt
                }
                // Each pass writes pq.f() into index 0 and passes the size minus one to pq.g, then
                // sifts index 0 down.
                pq.i(0, pq.f())
                pq.g(pq.b - 1)
                val sz = pq.b
                // Only indices below half the size have children, so the sift-down stops there.
                val hsz = sz ushr 1
                var ix = 0
                while (ix < hsz) {
                    val iEl = pq.e(ix)
                    // The left child of ix is 2*(ix+1)-1, that is 2*ix+1, and the right child is
                    // the next index; the larger of the two is compared with the parent.
                    var child = 2 * (ix + 1) - 1
                    var chEl = pq.e(child)
                    val right = child + 1
                    if (right < sz) {
                        val rcEl = pq.e(right)
                        if (rcEl > chEl) {
                            chEl = rcEl; child = right
                        }
                    }
                    // Swaps while the larger child exceeds the parent; equal values stop the sift,
                    // which keeps the sift from moving further than needed.
                    if (chEl > iEl) {
                        pq.i(ix, chEl)
                        pq.i(child, iEl)
                        ix = child
                    } else {
                        break
                    }
                }
            }
        }

        /**
         * A dp0 gives its own value. Otherwise FILL maps to Int.MIN_VALUE and FIT to
         * Int.MAX_VALUE, and resolveSize recognises both as markers. Any other mode calls f21.k()
         * and yields 0.
         */
        @JvmStatic
        fun constraintValue(value: fp0, dim: kg3): Int {
            if (value is dp0) {
                return value.a
            }
            return when (dim) {
                kg3.FILL -> Int.MIN_VALUE
                kg3.FIT -> Int.MAX_VALUE
                else -> {
                    f21.k()
                    0
                }
            }
        }

        /**
         * Passes indices 0 until descriptor.d() to k50.q0 with ", ", the prefix descriptor.b() +
         * "(", the suffix ")", an al1(20, descriptor) mapper and 24.
         */
        @JvmStatic
        fun descriptorToString(descriptor: ym3): String =
            k50.q0(b80.U(0, descriptor.d()), ", ", descriptor.b() + "(", ")", al1(20, descriptor), 24)

        /**
         * The three masks split the 32 bits with no overlap. 0xc9249249 bits pass through
         * unchanged. In each pair formed by a bit of 0x12492492 and the bit above it in
         * 0x24924924, the lower bit becomes the OR of the two and the upper bit becomes their AND.
         * A pair holding a single set bit therefore ends with that bit in the lower position.
         */
        @JvmStatic
        fun interleaveBits(u32: Int): Int {
            val low = 0x12492492 and u32
            val high = 0x24924924 and u32
            // Worked example: input 4 has only bit 2 set, which lies in the upper mask, so high is
            // 4 and low is 0. The result is 0 | (2 | 0) | 0 = 2: the bit moved down by one.
            return (u32 and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
        }

        /**
         * Checks a progress mapping without throwing. It reports through f21.e when any value lies
         * outside 0..1, and when the sequence decreases more than once. mapProgress's looping
         * intervals allow at most one wrap.
         */
        @JvmStatic
        fun validateProgress(mapping: ni2) {
            // Every value is checked even after one fails, and a NaN value counts as out of range
            // because both comparisons fail.
            var inRange = true
            val values = mapping.a
            val size = mapping.b
            for (index in 0 until size) {
                val value = values[index]
                inRange = inRange && 0.0f <= value && value <= 1.0f
            }
            if (!inRange) {
                f21.e("FloatMapping - Progress outside of range: " + ni2.c(mapping, 31))
                return
            }
            // Counts positions where a value is smaller than the one before it. For example, 0.2,
            // 0.8, 0.1, 0.5 has one descent and passes, while 0.5, 0.1, 0.9, 0.3 has two and is
            // reported.
            var wraps = 0
            val iterator = b80.U(1, mapping.b).iterator() as kt1
            while (iterator.hasNext()) {
                val index = iterator.nextInt()
                if (mapping.b(index) < mapping.b(index - 1)) {
                    wraps++
                    if (wraps < 0) {
                        // The counter can turn negative only by overflowing past Int.MAX_VALUE.
                        throw ArithmeticException("Count overflow has happened.")
                    }
                }
            }
            if (wraps <= 1) {
                return
            }
            f21.e("FloatMapping - Progress wraps more than once: " + ni2.c(mapping, 31))
        }

        /**
         * Reads the scheme object through the composition and picks one of its six getters by enum
         * value. An unlisted value calls f21.k() and yields null.
         */
        @JvmStatic
        fun motionSpec(threadIndex: zg2, composition: ca0): b81? {
            val scheme = ((composition as qf1).j(ad2.b) as xc2).d
            return when (threadIndex) {
                zg2.DefaultSpatial -> scheme.f()
                zg2.FastSpatial -> scheme.a()
                zg2.SlowSpatial -> scheme.d()
                zg2.DefaultEffects -> scheme.c()
                zg2.FastEffects -> scheme.e()
                zg2.SlowEffects -> scheme.b()
                else -> {
                    f21.k()
                    null
                }
            }
        }

        /**
         * Creates an nv1 with null as its only constructor argument.
         */
        @JvmStatic
        fun newJob(): nv1 {
            return nv1(null)
        }

        /**
         * Places value in the high 32 bits and leaves the low 32 bits at zero, so 3 becomes
         * 0x00000003_00000000. Sign extension disappears, because shl 32 drops the upper word of
         * the widened Long.
         */
        @JvmStatic
        fun packHigh(value: Int): Long {
            hy1.v0
            return value.toLong() shl 32
        }

        /**
         * Composable body that builds its parameter mask from size, then either skips through
         * composer.T or remembers four values and emits content through pu1.g. The remembered
         * values are an initial flag, a text state, a focus requester and an effect. Afterwards it
         * registers f(...), built from the same arguments, on the scope returned by composer.s().
         */
        @JvmStatic
        fun RenameContent(
            source: uz1,
            modifier: fe1,
            pageTransform: Function1<*, *>,
            composition: ca0,
            size: Int
        ) {
            val composer = composition as qf1
            composer.a0(-1048527216)
            // Bit 4 or 2 records composer.h(source), and bit 256 or 128 records
            // composer.h(pageTransform), on top of the caller-supplied size bits.
            val parameter = size or (if (composer.h(source)) 4 else 2) or (if (composer.h(pageTransform)) 256 else 128)
            // Body and skip are chosen by composer.Q from bit 1 of the mask and from whether the
            // bits under 0x93 differ from 146.
            if (composer.Q(parameter and 1, (parameter and 0x93) != 146)) {
                val path = source.d()
                val flag = source.i()
                // Recomputed whenever source changes, unlike the text, focus and effect slots
                // below, which are created only on first composition and keep their values
                // afterwards.
                val sourceChanged = (parameter and 0xe) == 4 || composer.f(source)
                val empty = aa0.a
                var initialValue = composer.L()
                if (sourceChanged || initialValue === empty) {
                    initialValue = b80.D(source)
                    composer.i0(initialValue)
                }
                val initial = initialValue as Boolean
                var textState = composer.L()
                if (textState === empty) {
                    // Select the name without its extension
                    val lastDot = path.lastIndexOf('.', gy3.M(path))
                    // A dot at index 0, or no dot found, selects the whole name. So ".bashrc" and
                    // "archive" are fully selected, while "notes.txt", with its dot found at 5,
                    // gets the selection 0..5.
                    val end = if (lastDot <= 0) path.length else lastDot
                    textState = lc3.r(na4(path, 4, ld3.c(0, end)))
                    composer.i0(textState)
                }
                val text = textState as rj2
                var focus = composer.L()
                if (focus === empty) {
                    focus = ta1()
                    composer.i0(focus)
                }
                val focusRequester = focus as ta1
                var effect = composer.L()
                if (effect === empty) {
                    // Created with the focus requester and stored in a slot, so the same effect
                    // object is passed to rv0.j on every recomposition.
                    effect = zm2(focusRequester, null, 2)
                    composer.i0(effect)
                }
                rv0.j(composer, nl4.a, effect as Function2<*, *, *>)
                pu1.g(
                    modifier,
                    null,
                    b80.N(
                        1779664729,
                        o93(focusRequester, initial, flag, text, modifier, pageTransform, path, 0),
                        composer,
                    ),
                    composer, 390, 2,
                )
            } else {
                composer.T()
            }
            // The scope is null when there is nothing to restart, so the restart lambda is
            // registered only when a scope exists.
            val scope = composer.s()
            if (scope != null) {
                scope.d = f(source, modifier, pageTransform, size, 14)
            }
        }

        /**
         * Runs one gesture after a pointer goes down. A first event arriving with pointers still
         * pressed enters the two-finger loop, which applies zoom and pan until every pointer is
         * released. A first event with nothing pressed is treated as a tap. The tap path then
         * waits for a second press: a quick release reports onVelocityChanged, while holding and
         * dragging zooms with one finger. When no second press comes, onSwipeStateChanged receives
         * the first position.
         */
        @JvmStatic
        suspend fun detectZoomGestures(
            currContext: k14,
            scrollBehavior: ib4,
            velocityThreshold: zv4,
            animationMemory: xv4,
            displayFeaturesBounds: ya,
            onSwipeStateChanged: Function1<lp2, Unit>?,
            onVelocityChanged: Function1<lp2, Unit>?,
            onSwipeProgressChanged: Function1<lp2, Unit>?,
        ) {
            // The position c of the first change in the current pointer event is kept for the r13
            // fallback below.
            val downPosition = (currContext.j.w.a.get(0) as w13).c
            @Suppress("UNCHECKED_CAST")
            val firstEvent = try {
                // If this bounded wait throws r13, onSwipeProgressChanged receives the down
                // position and every remaining event up to release goes through consumeUntilUp.
                currContext.j(currContext.h().c(), zn0(2, null) as suspend k14.() -> Any?) as p13?
            } catch (e: r13) {
                onSwipeProgressChanged?.invoke(lp2(downPosition))
                consumeUntilUp(currContext)
                return
            }
            var current = firstEvent ?: return
            // Set to 1 whenever the loop body runs past its first check, so the tap logic after
            // the loop is reached only when the very first event already had no pressed pointer.
            var handled = 0
            var changes: List<*>
            while (true) {
                changes = current.a
                if (!isAnyPressed(current)) {
                    break
                }
                val spanNow = be3.f(current, true)
                val spanBefore = be3.f(current, false)
                // The zoom is the ratio of the current span to the previous one; if either span is
                // zero it stays at 1, which avoids dividing by zero.
                val zoom = if (spanNow == 0.0f || spanBefore == 0.0f) 1.0f else spanNow / spanBefore
                val pan = be3.g(current)
                if (zoom != 1.0f || !lp2.c(pan, 0L)) {
                    val centroid = be3.e(current, true)
                    val uptime = (changes[0] as w13).b
                    // animationMemory decides whether the zoom and pan apply. Only then are they
                    // passed to displayFeaturesBounds.k and are the changes with a nonzero q90.O
                    // value marked through a().
                    if (animationMemory.invoke(lp2(pan), zoom) as Boolean) {
                        displayFeaturesBounds.k(lp2(centroid), lp2(pan), zoom, uptime)
                        for (index in 0 until changes.size) {
                            val change = changes[index] as w13
                            if (!lp2.c(q90.O(change, false), 0L)) {
                                change.a()
                            }
                        }
                    }
                }
                // When scrollBehavior.b() is true, and more than one change has h set while
                // exactly one is still pressed, the loop ends immediately.
                if (scrollBehavior.b() as Boolean) {
                    val pointerCount = changes.count { (it as w13).h }
                    if (pointerCount > 1) {
                        val pressedCount = changes.count { (it as w13).d }
                        if (pressedCount == 1) {
                            handled = 1
                            break
                        }
                    }
                }
                handled = 1
                // A null result, meaning an event with a change reporting c(), ends the whole
                // gesture without any tap handling.
                current = awaitUnconsumedEvent(currContext) ?: return
            }
            if (handled != 0) {
                return
            }
            val firstChange = changes[0] as w13
            // With no onVelocityChanged and velocityThreshold.b() false, a second press would
            // never be used, so the first position goes straight to onSwipeStateChanged.
            if (onVelocityChanged == null && !(velocityThreshold.b() as Boolean)) {
                onSwipeStateChanged?.invoke(lp2(firstChange.c))
                return
            }
            @Suppress("UNCHECKED_CAST")
            val secondDown = currContext.k(
                currContext.h().b(),
                vn0(firstChange, null, 0) as suspend k14.() -> Any?,
            ) as w13?
            if (secondDown == null) {
                // No second press arrived within the window from h().b(), so the gesture counts as
                // a single tap.
                onSwipeStateChanged?.invoke(lp2(firstChange.c))
                return
            }
            secondDown.a()
            // Waits until the second press ends or moves beyond the touch slop; null means another
            // handler took the events.
            val upEvent = awaitPastSlop(currContext) ?: return
            val upChanges = upEvent.a
            if (!isAnyPressed(upEvent)) {
                // Reports onVelocityChanged only when the release came sooner after the second
                // press than the limit from h().c(); a slower release does nothing.
                if ((upChanges[0] as w13).b - secondDown.b < currContext.h().c() && onVelocityChanged != null) {
                    onVelocityChanged.invoke(lp2((upChanges[0] as w13).c))
                }
                return
            }
            // Continuing with a pointer still down after the slop is allowed only when
            // velocityThreshold.b() is true.
            if (!(velocityThreshold.b() as Boolean)) {
                return
            }
            // Dragging after a double tap zooms with one finger
            var dragEvent: p13 = upEvent
            while (true) {
                val dragChanges = dragEvent.a
                if (!isAnyPressed(dragEvent)) {
                    break
                }
                // Reads the float in the low 32 bits of be3.g(dragEvent) and scales it by 0.004
                // around 1. A value of 50 gives zoom 1.2 and -25 gives 0.9. Pan is reported as 0.
                val zoom = Float.intBitsToFloat((be3.g(dragEvent) and 0xffffffffL).toInt()) * 0.004f + 1.0f
                if (zoom != 1.0f) {
                    val centroid = be3.e(dragEvent, true)
                    val uptime = (dragChanges[0] as w13).b
                    if (animationMemory.invoke(lp2(0L), zoom) as Boolean) {
                        displayFeaturesBounds.k(lp2(centroid), lp2(0L), zoom, uptime)
                        for (index in 0 until dragChanges.size) {
                            val change = dragChanges[index] as w13
                            if (!lp2.c(q90.O(change, false), 0L)) {
                                change.a()
                            }
                        }
                    }
                }
                // Stops when an event carries a change reporting c(), exactly like the release
                // check above.
                dragEvent = awaitUnconsumedEvent(currContext) ?: break
            }
        }

        /**
         * Looks at the children of node.e reached through the j links, provided the first child's
         * h bits intersect mask, and returns the first child whose g bits intersect mask.
         */
        @JvmStatic
        fun firstChildOfKind(node: nm0, mask: Int): eg2? {
            var child = (node as eg2).e.j
            if (child != null && (child.h and mask) != 0) {
                while (child != null) {
                    val kind = child.g
                    // A child with bit 2 set in g ends the search with null before its mask is
                    // checked, even when it would have matched.
                    if ((kind and 2) != 0) {
                        return null
                    }
                    if ((kind and mask) != 0) {
                        return child
                    }
                    child = child.j
                }
                return null
            }
            return null
        }

        /**
         * Inserts item into the heap and sifts it up. The insert is skipped when item equals the
         * current root or the last stored element, which removes some duplicates but not those
         * elsewhere in the heap.
         */
        @JvmStatic
        fun pushHeap(pq: pi2, item: Int) {
            if (pq.b == 0 || pq.e(0) != item && pq.e(pq.b - 1) != item) {
                var ix = pq.b
                // The heap grows by one here; slot ix is then overwritten as the sift-up moves
                // larger parents down.
                pq.a(item)
                while (ix > 0) {
                    // Computes the parent as (ix+1)/2 - 1: index 4 has parent 1 and index 2 has
                    // parent 0.
                    val parent = (ix + 1 ushr 1) - 1
                    val pEl = pq.e(parent)
                    // Stops at the first parent at least as large as item, so equal values stay
                    // below their parent.
                    if (item <= pEl) {
                        break
                    }
                    pq.i(ix, pEl)
                    ix = parent
                }
                pq.i(ix, item)
            }
        }

        /**
         * Attaches second to first as a suppressed exception, using addSuppressed when gv1.a is
         * null or at least 19 and j03.a otherwise.
         */
        @JvmStatic
        fun addSuppressedCompat(first: Throwable, second: Throwable) {
            // Passing the same throwable twice does nothing, because Throwable.addSuppressed
            // rejects self-suppression with IllegalArgumentException.
            if (first !== second) {
                val version = gv1.a
                if (version == null || version.toInt() >= 19) {
                    first.addSuppressed(second)
                    return
                }
                // When j03.a is null, below version 19 nothing is attached.
                j03.a?.invoke(first, second)
            }
        }

        /**
         * Waits for the next event on the Main pass and returns null when any of its changes
         * reports c(), so callers treat null as the end of their gesture.
         */
        @JvmStatic
        suspend fun awaitUnconsumedEvent(currContext: k14): p13? {
            val event = currContext.c(q13.Main) as p13
            val changes = event.a
            for (index in 0 until changes.size) {
                if ((changes[index] as w13).c()) {
                    return null
                }
            }
            return event
        }

        /**
         * Returns at once when the lifecycle is already at least STARTED. Otherwise it suspends
         * until the u52 observer, given the cancellable continuation, resumes it.
         */
        @JvmStatic
        suspend fun awaitStarted(lifecycle: n52) {
            if (lifecycle.d.isAtLeast(d52.STARTED)) {
                return
            }
            // Kept outside the suspend block so that the finally block can remove the observer
            // after resumption, cancellation or failure.
            var observer: k52? = null
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val cancellable = vy(1, b80.C(continuation))
                    cancellable.u()
                    val startObserver = u52(cancellable)
                    observer = startObserver
                    // The observer is registered only after it has been stored in the variable, so
                    // the finally block can remove it even if registration throws.
                    lifecycle.a(startObserver)
                    cancellable.s()
                }
            } finally {
                observer?.let { lifecycle.f(it) }
            }
        }

        @JvmStatic
        suspend fun awaitPastSlop(
            currContext: k14,
        ): p13? {
            // cg4 holds the slop threshold a, the accumulated movement b and the latched flag c;
            // once c is set it stays set for the rest of this wait.
            val slop = cg4(currContext.h().d())
            var event = currContext.c(q13.Main) as p13
            while (true) {
                val changes = event.a
                // Any change reporting c() on the Main pass ends the wait with null.
                for (index in 0 until changes.size) {
                    if ((changes[index] as w13).c()) {
                        return null
                    }
                }
                // An event with no pressed pointer is returned right away, which lets the caller
                // see a release before the slop is passed.
                if (changes.none { (it as w13).d }) {
                    return event
                }
                val passed: Boolean
                if (slop.c) {
                    passed = true
                } else {
                    // More than one change passes the slop at once. A single pointer adds
                    // be3.g(event) to b through lp2.f and passes once lp2.d(b) exceeds a.
                    if (changes.size > 1) {
                        slop.c = true
                    } else {
                        slop.b = lp2.f(slop.b, be3.g(event))
                        slop.c = lp2.d(slop.b) > slop.a
                    }
                    passed = slop.c
                }
                if (passed) {
                    return event
                }
                // Before taking the next Main event it also checks the Final pass, so a change
                // that reports c() there also ends the wait with null.
                val finalChanges = (currContext.c(q13.Final) as p13).a
                for (index in 0 until finalChanges.size) {
                    if ((finalChanges[index] as w13).c()) {
                        return null
                    }
                }
                event = currContext.c(q13.Main) as p13
            }
        }

        /**
         * Cancels only the job stored under se3.C, with the given cause; a context without a job
         * is left as it is.
         */
        @JvmStatic
        fun cancel(context: nf0, cause: CancellationException?) {
            val job = context.E(se3.C) as lv1?
            if (job != null) {
                job.h(cause)
            }
        }

        /**
         * The message and cause are combined by q80.a into the exception given to the job.
         */
        @JvmStatic
        fun cancelWithCause(job: lv1, message: String, cause: Throwable?) {
            job.h(q80.a(message, cause))
        }

        /**
         * Returns a packed width and height. When bounds is not bs3.c, both sides are replaced by
         * constraintValue results. Each side is clamped by a dp0 maximum unless it is one of the
         * FILL or FIT marker values.
         */
        @JvmStatic
        fun resolveSize(width: Int, height: Int, bounds: bs3, mode: kg3, maxBounds: bs3): Long {
            var resolvedWidth = width
            var resolvedHeight = height
            if (bounds != bs3.c) {
                resolvedWidth = constraintValue(bounds.a, mode)
                resolvedHeight = constraintValue(bounds.b, mode)
            }
            val maxWidth = maxBounds.a
            val maxHeight = maxBounds.b
            // The markers are excluded from clamping, so a FILL or FIT side keeps Int.MIN_VALUE or
            // Int.MAX_VALUE even when a maximum is set.
            if (maxWidth is dp0 && resolvedWidth != Int.MIN_VALUE && resolvedWidth != Int.MAX_VALUE) {
                val limit = maxWidth.a
                if (resolvedWidth > limit) {
                    resolvedWidth = limit
                }
            }
            if (maxHeight is dp0 && resolvedHeight != Int.MIN_VALUE && resolvedHeight != Int.MAX_VALUE) {
                val limit = maxHeight.a
                if (resolvedHeight > limit) {
                    resolvedHeight = limit
                }
            }
            // Width goes in the high half and height in the low half; masking the height keeps a
            // negative height from overwriting the width bits. For example, 400×300 packs to (400
            // shl 32) or 300.
            return (resolvedHeight.toLong() and 0xffffffffL) or (resolvedWidth.toLong() shl 32)
        }

        /**
         * Computes the scale that takes width×height to the target size. FILL takes the larger
         * axis ratio and FIT the smaller, and each dp0 maximum then caps the scale. Other modes
         * call f21.k() and return 0.
         */
        @JvmStatic
        fun scaleFactor(width: Int, height: Int, targetWidth: Int, targetHeight: Int, mode: kg3, maxBounds: bs3): Double {
            val sourceWidth = width.toDouble()
            val scaleX = targetWidth / sourceWidth
            val sourceHeight = height.toDouble()
            val scaleY = targetHeight / sourceHeight
            // Example: 200×100 into 400×400 gives scaleX 2 and scaleY 4, so FIT returns 2 and FILL
            // returns 4. A zero source side makes the ratio infinite or NaN, because these are
            // Double divisions.
            var scale = when (mode) {
                kg3.FILL -> Math.max(scaleX, scaleY)
                kg3.FIT -> Math.min(scaleX, scaleY)
                else -> {
                    f21.k()
                    return 0.0
                }
            }
            // With a dp0 maximum width of 600 and a source width of 200, the limit is 3, so the
            // FILL scale of 4 above drops to 3.
            val maxWidth = maxBounds.a
            if (maxWidth is dp0) {
                val limit = maxWidth.a / sourceWidth
                if (scale > limit) {
                    scale = limit
                }
            }
            val maxHeight = maxBounds.b
            if (maxHeight is dp0) {
                val limit = maxHeight.a / sourceHeight
                if (scale > limit) {
                    // The height cap is applied last and returns immediately; a smaller width cap
                    // found earlier is already in scale.
                    return limit
                }
            }
            return scale
        }

        /**
         * Calls a() on every change of each event until no pointer remains pressed. It also stops
         * when awaitUnconsumedEvent returns null because a change reports c().
         */
        @JvmStatic
        suspend fun consumeUntilUp(currContext: k14) {
            var event = awaitUnconsumedEvent(currContext)
            while (event != null) {
                val changes = event.a
                for (index in 0 until changes.size) {
                    (changes[index] as w13).a()
                }
                // The event that releases the last pointer still has a() called on its changes
                // before the loop ends.
                if (!isAnyPressed(event)) {
                    break
                }
                event = awaitUnconsumedEvent(currContext)
            }
        }

        /**
         * Builds a d90 only when kt4.a finds a parent composition context for the view, so the new
         * view joins that parent's composition. Without one, f21.l receives a message and null is
         * returned.
         */
        @JvmStatic
        fun createComposeView(view: View, content: Function2<*, *, *>): d90? {
            val parent = kt4.a(view)
            if (parent != null) {
                val composeView = d90(view)
                // The content is wrapped first in ej1 and then in an a80 with a fixed key before
                // it is stored into composeView.o.
                val wrapped = ej1(12, composeView, content)
                val composable = a80(1618292512, true, wrapped)
                composeView.setParentCompositionContext(parent)
                composeView.o.setValue(composable)
                // p is set to true only after the parent context and the content are both in
                // place.
                composeView.p = true
                return composeView
            }
            f21.l("Unable to find a CompositionContext in the view tree. Ensure the View is attached to a window.")
            return null
        }

        /**
         * Throws the exception built by job.I() when the job reports e() as false; a context
         * without a job never throws here.
         */
        @JvmStatic
        fun ensureActive(context: nf0) {
            val job = context.E(se3.C) as lv1?
            if (job != null && !job.e()) {
                throw job.I()
            }
        }

        /**
         * Returns 3 without calling back when the gesture has no fallback text. Otherwise it sends
         * a t60 holding the text and 1, then returns 5.
         */
        @JvmStatic
        fun insertFallbackText(gesture: HandwritingGesture, callback: al1): Int {
            val fallbackText = gesture.fallbackText
            if (fallbackText == null) {
                return 3
            }
            callback.invoke(t60(fallbackText, 1))
            return 5
        }

        /**
         * Builds the icon once and reuses it from cachedCopyAllIcon afterwards. The four 24s fill
         * the same gp1 slots that painterResource fills with width, height and viewport width and
         * height.
         */
        @JvmStatic
        fun copyAllIcon(): hp1 {
            val cached = cachedCopyAllIcon
            if (cached != null) {
                return cached
            }
            val builder = gp1("Rounded.CopyAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            tn4.a
            val fill = yu3(q50.b)
            val path = z31()
            path.h(18.0f, 2.0f)
            path.d(9.0f)
            path.b(7.9f, 2.0f, 7.0f, 2.9f, 7.0f, 4.0f)
            path.m(12.0f)
            path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.e(9.0f)
            path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.l(4.0f)
            path.b(20.0f, 2.9f, 19.1f, 2.0f, 18.0f, 2.0f)
            path.a()
            path.h(18.0f, 16.0f)
            path.d(9.0f)
            path.l(4.0f)
            path.e(9.0f)
            path.l(16.0f)
            path.a()
            path.h(3.0f, 15.0f)
            path.m(-2.0f)
            path.e(2.0f)
            path.m(2.0f)
            path.d(3.0f)
            path.a()
            path.h(3.0f, 9.5f)
            path.e(2.0f)
            path.m(2.0f)
            path.d(3.0f)
            path.l(9.5f)
            path.a()
            path.h(10.0f, 20.0f)
            path.e(2.0f)
            path.m(2.0f)
            path.e(-2.0f)
            path.l(20.0f)
            path.a()
            path.h(3.0f, 18.5f)
            path.m(-2.0f)
            path.e(2.0f)
            path.m(2.0f)
            path.d(3.0f)
            path.a()
            path.h(5.0f, 22.0f)
            path.c(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
            path.e(2.0f)
            path.l(22.0f)
            path.a()
            path.h(8.5f, 22.0f)
            path.e(-2.0f)
            path.m(-2.0f)
            path.e(2.0f)
            path.l(22.0f)
            path.a()
            path.h(13.5f, 22.0f)
            path.f(13.5f, 22.0f)
            path.g(0.0f, -2.0f)
            path.e(2.0f)
            path.m(0.0f)
            path.b(15.5f, 21.1f, 14.6f, 22.0f, 13.5f, 22.0f)
            path.a()
            path.h(5.0f, 6.0f)
            path.f(5.0f, 6.0f)
            path.g(0.0f, 2.0f)
            path.d(3.0f)
            path.m(0.0f)
            path.b(3.0f, 6.9f, 3.9f, 6.0f, 5.0f, 6.0f)
            path.a()
            // The finished path data is added to the builder with a solid yu3 fill of q50.b at
            // alpha 1.
            gp1.a(builder, path.a, 0, fill, 1.0f, 2, 1.0f)
            val icon = builder.b()
            cachedCopyAllIcon = icon
            return icon
        }

        /**
         * Follows the same build-once pattern as copyAllIcon, keeping the result in
         * cachedInfoIcon. The path is started with a7.f rather than a bare z31.
         */
        @JvmStatic
        fun infoIcon(): hp1 {
            val cached = cachedInfoIcon
            if (cached != null) {
                return cached
            }
            val builder = gp1("Rounded.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            tn4.a
            val fill = yu3(q50.b)
            val path = a7.f(12.0f, 2.0f)
            path.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.k(4.48f, 10.0f, 10.0f, 10.0f)
            path.k(10.0f, -4.48f, 10.0f, -10.0f)
            path.j(17.52f, 2.0f, 12.0f, 2.0f)
            path.a()
            path.h(12.0f, 17.0f)
            path.c(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            path.m(-4.0f)
            path.c(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            path.k(1.0f, 0.45f, 1.0f, 1.0f)
            path.m(4.0f)
            path.c(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            path.a()
            path.h(13.0f, 9.0f)
            path.e(-2.0f)
            path.f(11.0f, 7.0f)
            path.e(2.0f)
            path.m(2.0f)
            path.a()
            gp1.a(builder, path.a, 0, fill, 1.0f, 2, 1.0f)
            val icon = builder.b()
            cachedInfoIcon = icon
            return icon
        }

        /**
         * Returns the job stored under se3.C. When it is absent, f21.m receives the message and
         * the context, and null is returned.
         */
        @JvmStatic
        fun requireJob(context: nf0): lv1? {
            val job = context.E(se3.C) as lv1?
            if (job != null) {
                return job
            }
            f21.m("Current context doesn't contain Job in it: ", context)
            return null
        }

        /**
         * Combines the hash of descriptor.b(), the hash of the typeParameters array, a hash of
         * every element's b() and a hash of every element's c(), each folded with multiplier 31.
         */
        @JvmStatic
        fun descriptorHashCode(descriptor: ym3, typeParameters: Array<ym3>): Int {
            val result = descriptor.b().hashCode() * 31 + Arrays.hashCode(typeParameters)
            var remaining = descriptor.d()
            var namesHash = 1
            while (remaining > 0) {
                // The index descriptor.d() - remaining runs upward from 0, so with d() equal to 2
                // the elements at 0 and then 1 are visited.
                val element = descriptor.i(descriptor.d() - remaining)
                remaining--
                val name = element.b()
                // A null name contributes 0, so an absent name and an element whose name hashes to
                // 0 are not told apart.
                namesHash = namesHash * 31 + (name?.hashCode() ?: 0)
            }
            remaining = descriptor.d()
            var kindsHash = 1
            while (remaining > 0) {
                val kind = descriptor.i(descriptor.d() - remaining).c()
                remaining--
                kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
            }
            // The names hash and kinds hash are folded in that order, so swapping the two
            // sequences changes the result.
            return (result * 31 + namesHash) * 31 + kindsHash
        }

        /**
         * Does nothing unless node.e.r is true; when it is, g1() is called on the object returned
         * by z90.L(node, 1).
         */
        @JvmStatic
        fun invalidateIfAttached(node: ht0) {
            if ((node as eg2).e.r) {
                z90.L(node, 1).g1()
            }
        }
    }
}
