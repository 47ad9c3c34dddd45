/*
 * Declares six string resources on Res.string, created lazily, each naming one slice of a single
 * strings file with no qualifiers. The collector adds them to a name-keyed map that feeds the
 * allStringResources map. So each property is created either on first direct use or when that map
 * is first read.
 */
@file:OptIn(InternalResourceApi::class)

package com.telmevel.core.res

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every entry here; all six read from the same values file.
 */
private const val MD: String = "composeResources/com.telmevel.core.res/"

/**
 * Offset 10 with size 20 covers bytes 10 to 29, and the next entry starts at 31. Every entry here
 * leaves that same one-byte gap.
 */
public val Res.string.back: StringResource by lazy {
      StringResource("string:back", "back", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 20),
      ))
    }

public val Res.string.confirm: StringResource by lazy {
      StringResource("string:confirm", "confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31, 27),
      ))
    }

public val Res.string.dismiss: StringResource by lazy {
      StringResource("string:dismiss", "dismiss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59, 23),
      ))
    }

public val Res.string.got_it: StringResource by lazy {
      StringResource("string:got_it", "got_it", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83, 22),
      ))
    }

public val Res.string.how_does_it_work: StringResource by lazy {
      StringResource("string:how_does_it_work", "how_does_it_work", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 106, 48),
      ))
    }

public val Res.string.okay: StringResource by lazy {
      StringResource("string:okay", "okay", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 155, 20),
      ))
    }

/**
 * Map keys equal each resource's second constructor argument, so a lookup by bare name returns the
 * same object as the property.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("back", Res.string.back)
  map.put("confirm", Res.string.confirm)
  map.put("dismiss", Res.string.dismiss)
  map.put("got_it", Res.string.got_it)
  map.put("how_does_it_work", Res.string.how_does_it_work)
  map.put("okay", Res.string.okay)
}
