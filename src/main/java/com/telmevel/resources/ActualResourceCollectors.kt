/*
 * Builds one name-keyed map per resource kind (drawables, strings, string arrays, plurals, fonts)
 * and exposes each through a read-only extension property on Res. Each private lazy value creates
 * an empty mutable map and hands it to a collector that fills it. This happens once, on first
 * read, and later reads of the matching Res property return that same map.
 */
package com.telmevel.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
private val allDrawableResourcesLazy:  Map<String, DrawableResource> by lazy {
    // The map is mutable only so the collector can insert entries; callers see it through the
    // read-only Map type.
    mutableMapOf<String, DrawableResource>().also { map ->
        _collectCommonMainDrawable0Resources(map)
    }
}

/**
 * Returns the shared lazy map instead of building a new one on each call.
 */
@OptIn(InternalResourceApi::class)
val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesLazy

@OptIn(InternalResourceApi::class)
private val allStringResourcesLazy:  Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().also { map ->
        _collectCommonMainString0Resources(map)
    }
}

@OptIn(InternalResourceApi::class)
val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesLazy

@OptIn(InternalResourceApi::class)
private val allStringArrayResourcesLazy:  Map<String, StringArrayResource> by lazy {
    // No collector is called here, so this map is always empty.
    mutableMapOf<String, StringArrayResource>().also { map ->
        
    }
}

@OptIn(InternalResourceApi::class)
val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesLazy

@OptIn(InternalResourceApi::class)
private val allPluralStringResourcesLazy:  Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>().also { map ->
        _collectCommonMainPlurals0Resources(map)
    }
}

@OptIn(InternalResourceApi::class)
val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesLazy

@OptIn(InternalResourceApi::class)
private val allFontResourcesLazy:  Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>().also { map ->
        _collectCommonMainFont0Resources(map)
    }
}

@OptIn(InternalResourceApi::class)
val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesLazy
