/*
 * Declares one lazily built FontResource for each bundled file under the font directory, plus a
 * function that registers all of them by name. Each property is read through the Res.font
 * receiver. On first access it builds its resource from an id of the form "font:<name>" and a
 * single ResourceItem whose path is MD followed by "font/" and the file name.
 * _collectCommonMainFont0Resources reads every property in turn and stores it in a caller's map
 * under the same name without the "font:" prefix, so the map and the property hand out the same
 * instance. No property depends on another, so they can be read in any order.
 */
package com.telmevel.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * The receiver only places the name under Res.font, and the getter never reads it, which is what
 * the suppression covers. The opt-in sits on the getter because building FontResource and
 * ResourceItem directly is marked internal API. With lazy's default synchronized mode, the first
 * read on any thread builds the object, and every later read returns that same instance.
 */
@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.IBMPlexSans_Bold: FontResource by lazy { FontResource("font:IBMPlexSans_Bold", setOf(
            ResourceItem(setOf(), "${MD}font/IBMPlexSans-Bold.otf", -1, -1),
        )) }

/**
 * An empty qualifier set gives this single item no locale, theme or density condition, so it is
 * the only candidate the resource offers.
 */
@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.IBMPlexSans_BoldItalic: FontResource by lazy { FontResource("font:IBMPlexSans_BoldItalic", setOf(
            ResourceItem(setOf(), "${MD}font/IBMPlexSans-BoldItalic.otf", -1, -1),
        )) }

/**
 * An offset and size of -1 mark the item as a whole file rather than a byte range inside a packed
 * file, as in every item here.
 */
@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.IBMPlexSans_ExtraLight: FontResource by lazy { FontResource("font:IBMPlexSans_ExtraLight", setOf(
            ResourceItem(setOf(), "${MD}font/IBMPlexSans-ExtraLight.otf", -1, -1),
        )) }

/**
 * The id and the path are typed out separately. The id uses underscores where the file name uses
 * hyphens, e.g. IBMPlexSans_ExtraLightItalic pairs with font/IBMPlexSans-ExtraLightItalic.otf, so
 * renaming a file means editing this string by hand.
 */
@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.IBMPlexSans_ExtraLightItalic: FontResource by lazy { FontResource("font:IBMPlexSans_ExtraLightItalic", setOf(
            ResourceItem(setOf(), "${MD}font/IBMPlexSans-ExtraLightItalic.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.IBMPlexSans_Italic: FontResource by lazy { FontResource("font:IBMPlexSans_Italic", setOf(
            ResourceItem(setOf(), "${MD}font/IBMPlexSans-Italic.otf", -1, -1),
        )) }

/**
 * Nothing in this declaration checks that the file exists; the path is only a string held by the
 * item.
 */
@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.IBMPlexSans_Light: FontResource by lazy { FontResource("font:IBMPlexSans_Light", setOf(
            ResourceItem(setOf(), "${MD}font/IBMPlexSans-Light.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.IBMPlexSans_LightItalic: FontResource by lazy { FontResource("font:IBMPlexSans_LightItalic", setOf(
            ResourceItem(setOf(), "${MD}font/IBMPlexSans-LightItalic.otf", -1, -1),
        )) }

/**
 * If nothing else has read this property first, the read inside the collect function below is what
 * triggers its lazy construction.
 */
@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.IBMPlexSans_Medium: FontResource by lazy { FontResource("font:IBMPlexSans_Medium", setOf(
            ResourceItem(setOf(), "${MD}font/IBMPlexSans-Medium.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.IBMPlexSans_MediumItalic: FontResource by lazy { FontResource("font:IBMPlexSans_MediumItalic", setOf(
            ResourceItem(setOf(), "${MD}font/IBMPlexSans-MediumItalic.otf", -1, -1),
        )) }

/**
 * This resolves to composeResources/com.telmevel.resources/font/IBMPlexSans-Regular.otf with id
 * font:IBMPlexSans_Regular, and its map key is IBMPlexSans_Regular.
 */
@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.IBMPlexSans_Regular: FontResource by lazy { FontResource("font:IBMPlexSans_Regular", setOf(
            ResourceItem(setOf(), "${MD}font/IBMPlexSans-Regular.otf", -1, -1),
        )) }

/**
 * SemiBold and SemiBoldItalic follow the same rule, where each underscore name maps to the
 * hyphenated .otf name.
 */
@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.IBMPlexSans_SemiBold: FontResource by lazy { FontResource("font:IBMPlexSans_SemiBold", setOf(
            ResourceItem(setOf(), "${MD}font/IBMPlexSans-SemiBold.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.IBMPlexSans_SemiBoldItalic: FontResource by lazy { FontResource("font:IBMPlexSans_SemiBoldItalic", setOf(
            ResourceItem(setOf(), "${MD}font/IBMPlexSans-SemiBoldItalic.otf", -1, -1),
        )) }

/**
 * Text and TextItalic are separate entries with their own files; nothing here derives them from
 * Regular.
 */
@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.IBMPlexSans_Text: FontResource by lazy { FontResource("font:IBMPlexSans_Text", setOf(
            ResourceItem(setOf(), "${MD}font/IBMPlexSans-Text.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.IBMPlexSans_TextItalic: FontResource by lazy { FontResource("font:IBMPlexSans_TextItalic", setOf(
            ResourceItem(setOf(), "${MD}font/IBMPlexSans-TextItalic.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.IBMPlexSans_Thin: FontResource by lazy { FontResource("font:IBMPlexSans_Thin", setOf(
            ResourceItem(setOf(), "${MD}font/IBMPlexSans-Thin.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.IBMPlexSans_ThinItalic: FontResource by lazy { FontResource("font:IBMPlexSans_ThinItalic", setOf(
            ResourceItem(setOf(), "${MD}font/IBMPlexSans-ThinItalic.otf", -1, -1),
        )) }

/**
 * This group points at .ttf files instead of .otf. The extension is part of the path string, so
 * nothing else in the declaration changes with the format.
 */
@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.JetBrainsMono_Bold: FontResource by lazy { FontResource("font:JetBrainsMono_Bold", setOf(
            ResourceItem(setOf(), "${MD}font/JetBrainsMono-Bold.ttf", -1, -1),
        )) }

/**
 * The file name here has two hyphens, JetBrainsMono-Bold-Italic.ttf, so the id and the map key
 * carry two underscores, JetBrainsMono_Bold_Italic. The .otf groups spell the same style
 * BoldItalic instead.
 */
@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.JetBrainsMono_Bold_Italic: FontResource by lazy { FontResource("font:JetBrainsMono_Bold_Italic", setOf(
            ResourceItem(setOf(), "${MD}font/JetBrainsMono-Bold-Italic.ttf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.JetBrainsMono_ExtraBold: FontResource by lazy { FontResource("font:JetBrainsMono_ExtraBold", setOf(
            ResourceItem(setOf(), "${MD}font/JetBrainsMono-ExtraBold.ttf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.JetBrainsMono_ExtraBold_Italic: FontResource by lazy { FontResource("font:JetBrainsMono_ExtraBold_Italic", setOf(
            ResourceItem(setOf(), "${MD}font/JetBrainsMono-ExtraBold-Italic.ttf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.JetBrainsMono_Italic: FontResource by lazy { FontResource("font:JetBrainsMono_Italic", setOf(
            ResourceItem(setOf(), "${MD}font/JetBrainsMono-Italic.ttf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.JetBrainsMono_LICENSE: FontResource by lazy { FontResource("font:JetBrainsMono_LICENSE", setOf(
            ResourceItem(setOf(), "${MD}font/JetBrainsMono-LICENSE.txt", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.JetBrainsMono_Medium: FontResource by lazy { FontResource("font:JetBrainsMono_Medium", setOf(
            ResourceItem(setOf(), "${MD}font/JetBrainsMono-Medium.ttf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.JetBrainsMono_Medium_Italic: FontResource by lazy { FontResource("font:JetBrainsMono_Medium_Italic", setOf(
            ResourceItem(setOf(), "${MD}font/JetBrainsMono-Medium-Italic.ttf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.JetBrainsMono_Regular: FontResource by lazy { FontResource("font:JetBrainsMono_Regular", setOf(
            ResourceItem(setOf(), "${MD}font/JetBrainsMono-Regular.ttf", -1, -1),
        )) }

/**
 * The Lilex group goes back to .otf files and to the joined BoldItalic spelling. Its fourteen
 * properties cover seven weights from Thin to Bold, each with an italic.
 */
@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.Lilex_Bold: FontResource by lazy { FontResource("font:Lilex_Bold", setOf(
            ResourceItem(setOf(), "${MD}font/Lilex-Bold.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.Lilex_BoldItalic: FontResource by lazy { FontResource("font:Lilex_BoldItalic", setOf(
            ResourceItem(setOf(), "${MD}font/Lilex-BoldItalic.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.Lilex_ExtraLight: FontResource by lazy { FontResource("font:Lilex_ExtraLight", setOf(
            ResourceItem(setOf(), "${MD}font/Lilex-ExtraLight.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.Lilex_ExtraLightItalic: FontResource by lazy { FontResource("font:Lilex_ExtraLightItalic", setOf(
            ResourceItem(setOf(), "${MD}font/Lilex-ExtraLightItalic.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.Lilex_Italic: FontResource by lazy { FontResource("font:Lilex_Italic", setOf(
            ResourceItem(setOf(), "${MD}font/Lilex-Italic.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.Lilex_Light: FontResource by lazy { FontResource("font:Lilex_Light", setOf(
            ResourceItem(setOf(), "${MD}font/Lilex-Light.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.Lilex_LightItalic: FontResource by lazy { FontResource("font:Lilex_LightItalic", setOf(
            ResourceItem(setOf(), "${MD}font/Lilex-LightItalic.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.Lilex_Medium: FontResource by lazy { FontResource("font:Lilex_Medium", setOf(
            ResourceItem(setOf(), "${MD}font/Lilex-Medium.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.Lilex_MediumItalic: FontResource by lazy { FontResource("font:Lilex_MediumItalic", setOf(
            ResourceItem(setOf(), "${MD}font/Lilex-MediumItalic.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.Lilex_Regular: FontResource by lazy { FontResource("font:Lilex_Regular", setOf(
            ResourceItem(setOf(), "${MD}font/Lilex-Regular.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.Lilex_SemiBold: FontResource by lazy { FontResource("font:Lilex_SemiBold", setOf(
            ResourceItem(setOf(), "${MD}font/Lilex-SemiBold.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.Lilex_SemiBoldItalic: FontResource by lazy { FontResource("font:Lilex_SemiBoldItalic", setOf(
            ResourceItem(setOf(), "${MD}font/Lilex-SemiBoldItalic.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.Lilex_Thin: FontResource by lazy { FontResource("font:Lilex_Thin", setOf(
            ResourceItem(setOf(), "${MD}font/Lilex-Thin.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.Lilex_ThinItalic: FontResource by lazy { FontResource("font:Lilex_ThinItalic", setOf(
            ResourceItem(setOf(), "${MD}font/Lilex-ThinItalic.otf", -1, -1),
        )) }

@Suppress("UnusedReceiverParameter")
@get:OptIn(InternalResourceApi::class)
internal val Res.font.ibm_plex_license: FontResource by lazy { FontResource("font:ibm_plex_license", setOf(
            ResourceItem(setOf(), "${MD}font/ibm-plex-license.txt", -1, -1),
        )) }

/**
 * Callers must opt in to InternalResourceApi to call this. The caller owns the map, and this
 * function only writes to it. Existing entries are not cleared, and put replaces any entry with an
 * equal key, so calling it twice leaves the same 40 entries pointing at the same lazy instances.
 */
@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  // Keys are the property names without the font: prefix used in each id. They are plain strings,
  // so a typo here still compiles and simply registers the resource under the wrong key.
  map.put("IBMPlexSans_Bold", Res.font.IBMPlexSans_Bold)
  map.put("IBMPlexSans_BoldItalic", Res.font.IBMPlexSans_BoldItalic)
  map.put("IBMPlexSans_ExtraLight", Res.font.IBMPlexSans_ExtraLight)
  map.put("IBMPlexSans_ExtraLightItalic", Res.font.IBMPlexSans_ExtraLightItalic)
  map.put("IBMPlexSans_Italic", Res.font.IBMPlexSans_Italic)
  map.put("IBMPlexSans_Light", Res.font.IBMPlexSans_Light)
  map.put("IBMPlexSans_LightItalic", Res.font.IBMPlexSans_LightItalic)
  map.put("IBMPlexSans_Medium", Res.font.IBMPlexSans_Medium)
  map.put("IBMPlexSans_MediumItalic", Res.font.IBMPlexSans_MediumItalic)
  map.put("IBMPlexSans_Regular", Res.font.IBMPlexSans_Regular)
  map.put("IBMPlexSans_SemiBold", Res.font.IBMPlexSans_SemiBold)
  map.put("IBMPlexSans_SemiBoldItalic", Res.font.IBMPlexSans_SemiBoldItalic)
  map.put("IBMPlexSans_Text", Res.font.IBMPlexSans_Text)
  map.put("IBMPlexSans_TextItalic", Res.font.IBMPlexSans_TextItalic)
  map.put("IBMPlexSans_Thin", Res.font.IBMPlexSans_Thin)
  map.put("IBMPlexSans_ThinItalic", Res.font.IBMPlexSans_ThinItalic)
  // JetBrainsMono keys keep the underscore-separated spelling of their properties, e.g.
  // JetBrainsMono_Bold_Italic, so a lookup by a BoldItalic key finds nothing in this group.
  map.put("JetBrainsMono_Bold", Res.font.JetBrainsMono_Bold)
  map.put("JetBrainsMono_Bold_Italic", Res.font.JetBrainsMono_Bold_Italic)
  map.put("JetBrainsMono_ExtraBold", Res.font.JetBrainsMono_ExtraBold)
  map.put("JetBrainsMono_ExtraBold_Italic", Res.font.JetBrainsMono_ExtraBold_Italic)
  map.put("JetBrainsMono_Italic", Res.font.JetBrainsMono_Italic)
  map.put("JetBrainsMono_LICENSE", Res.font.JetBrainsMono_LICENSE)
  map.put("JetBrainsMono_Medium", Res.font.JetBrainsMono_Medium)
  map.put("JetBrainsMono_Medium_Italic", Res.font.JetBrainsMono_Medium_Italic)
  map.put("JetBrainsMono_Regular", Res.font.JetBrainsMono_Regular)
  // Lilex keys use the joined spelling, so Lilex_BoldItalic is the lookup name here.
  map.put("Lilex_Bold", Res.font.Lilex_Bold)
  map.put("Lilex_BoldItalic", Res.font.Lilex_BoldItalic)
  map.put("Lilex_ExtraLight", Res.font.Lilex_ExtraLight)
  map.put("Lilex_ExtraLightItalic", Res.font.Lilex_ExtraLightItalic)
  map.put("Lilex_Italic", Res.font.Lilex_Italic)
  map.put("Lilex_Light", Res.font.Lilex_Light)
  map.put("Lilex_LightItalic", Res.font.Lilex_LightItalic)
  map.put("Lilex_Medium", Res.font.Lilex_Medium)
  map.put("Lilex_MediumItalic", Res.font.Lilex_MediumItalic)
  map.put("Lilex_Regular", Res.font.Lilex_Regular)
  map.put("Lilex_SemiBold", Res.font.Lilex_SemiBold)
  map.put("Lilex_SemiBoldItalic", Res.font.Lilex_SemiBoldItalic)
  map.put("Lilex_Thin", Res.font.Lilex_Thin)
  map.put("Lilex_ThinItalic", Res.font.Lilex_ThinItalic)
  // This is the last of 40 puts: 16 IBMPlexSans_ entries, 9 JetBrainsMono_ entries, 14 Lilex_
  // entries and this one. A new property must also be added here, or it can be reached only
  // through Res.font and never through the map.
  map.put("ibm_plex_license", Res.font.ibm_plex_license)
}

/**
 * Every resource path begins with this prefix. For example, Lilex-Bold.otf resolves to
 * "composeResources/com.telmevel.resources/font/Lilex-Bold.otf". Changing it moves every path in this
 * file at once, so it must match where the font files are packaged. As a top-level const, it can
 * be declared after the properties that use it.
 */
private const val MD = "composeResources/com.telmevel.resources/"
