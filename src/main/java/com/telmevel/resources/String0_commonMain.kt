/*
 * Declares lazily built StringResource accessors on Res.string, one per key. Each accessor points
 * at a single byte range inside values/strings.commonMain.cvr under the MD prefix. A string lookup
 * goes from the property to its StringResource, whose only ResourceItem carries an empty qualifier
 * set, a byte offset and a byte length; the Compose resources library then reads that slice when
 * the string is resolved. The collector function at the end copies every accessor into a caller's
 * map by key. The per-property lazy caches are the only state held, so the collector can run at
 * any time, but one call builds every entry at once.
 */
package com.telmevel.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every entry below. It must end with "/" because it is joined directly to
 * "values/...". For example, the about entry resolves to
 * "composeResources/com.telmevel.resources/values/strings.commonMain.cvr".
 */
private const val MD: String = "composeResources/com.telmevel.resources/"

/**
 * Each accessor has the same shape. The first StringResource argument is the id, made of "string:"
 * plus the key, and the second is the key itself. Both must agree with the property name and with
 * the key used in the collector below, or lookups by property and by name would disagree. The lazy
 * delegate builds the object on first read and returns that same instance afterwards, using
 * Kotlin's default synchronized mode.
 */
public val Res.string.about: StringResource by lazy {
      // The empty qualifier set means this item matches any locale, theme or density, so it is the
      // only candidate for this key. The two numbers are the byte offset and the byte length
      // within the file. Here that is bytes 148 through 168 (148 + 21 - 1).
      StringResource("string:about", "about", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 148, 21),
      ))
    }

/**
 * The about_page range comes earlier in the file than about, even though it is declared after it.
 * Offsets are absolute positions in the file, so the order of these declarations has no effect on
 * what is read.
 */
public val Res.string.about_page: StringResource by lazy {
      // Trace: 89 + 58 - 1 = 146 is the last byte, and about starts at 148, leaving byte 147
      // between them. The same one-byte gap sits between about, which ends at 168, and
      // action_install, which starts at 170.
      StringResource("string:about_page", "about_page", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 89, 58),
      ))
    }

public val Res.string.action_install: StringResource by lazy {
      // Range 170..203, followed by action_uninstall at 205. Because every offset is absolute,
      // changing the stored text of any earlier string shifts all later positions, and every
      // following entry would need new offsets.
      StringResource("string:action_install", "action_install", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 170, 34),
      ))
    }

public val Res.string.action_uninstall: StringResource by lazy {
      StringResource("string:action_uninstall", "action_uninstall", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 205, 36),
      ))
    }

public val Res.string.additional_settings: StringResource by lazy {
      // Range 242..296 (242 + 55 - 1); the next entry, app_name, begins at 298.
      StringResource("string:additional_settings", "additional_settings", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 242, 55),
      ))
    }

public val Res.string.app_name: StringResource by lazy {
      StringResource("string:app_name", "app_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 298, 24),
      ))
    }

public val Res.string.cancel: StringResource by lazy {
      // The cancel range is 323..344, and common follows at 346, continuing the one-byte spacing
      // seen throughout the shown ranges.
      StringResource("string:cancel", "cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 323, 22),
      ))
    }

public val Res.string.common: StringResource by lazy {
      StringResource("string:common", "common", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 346, 22),
      ))
    }

public val Res.string.dark_theme: StringResource by lazy {
      StringResource("string:dark_theme", "dark_theme", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 369, 34),
      ))
    }

public val Res.string.disclaimer: StringResource by lazy {
      // This is the largest range in the set: 1106 bytes from 404 to 1509, with display_settings
      // starting at 1511. The size has no cost until this property is first read, because only
      // then is the StringResource object created.
      StringResource("string:disclaimer", "disclaimer", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 404, 1106),
      ))
    }

public val Res.string.display_settings: StringResource by lazy {
      StringResource("string:display_settings", "display_settings", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1511, 60),
      ))
    }

/**
 * The dynamic_color range (1659..1699) lies after dynamic_color_desc (1572..1657). The same
 * name-after-desc placement holds for editor_settings, font_scale, font_size, general_settings,
 * pin_line_numbers, readme, release and tab_size. The alphabetical declaration order here
 * therefore does not follow file order.
 */
public val Res.string.dynamic_color: StringResource by lazy {
      StringResource("string:dynamic_color", "dynamic_color", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1659, 41),
      ))
    }

public val Res.string.dynamic_color_desc: StringResource by lazy {
      // The dynamic_color_desc range is 1572 + 86 - 1 = 1657, which ends just before dynamic_color
      // at 1659. It is not adjacent to display_settings, whose range ends at 1570.
      StringResource("string:dynamic_color_desc", "dynamic_color_desc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1572, 86),
      ))
    }

public val Res.string.editor_settings: StringResource by lazy {
      StringResource("string:editor_settings", "editor_settings", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1774, 31),
      ))
    }

public val Res.string.editor_settings_desc: StringResource by lazy {
      StringResource("string:editor_settings_desc", "editor_settings_desc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1701, 72),
      ))
    }

public val Res.string.exit: StringResource by lazy {
      StringResource("string:exit", "exit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1806, 20),
      ))
    }

public val Res.string.extension_disclaimer: StringResource by lazy {
      // This range is 1827..2010, a 184-byte span, so extension_downloads starts at 2012.
      StringResource("string:extension_disclaimer", "extension_disclaimer", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1827, 184),
      ))
    }

public val Res.string.extension_downloads: StringResource by lazy {
      StringResource("string:extension_downloads", "extension_downloads", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2012, 47),
      ))
    }

public val Res.string.extension_install_dev_button: StringResource by lazy {
      StringResource("string:extension_install_dev_button", "extension_install_dev_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2060, 64),
      ))
    }

public val Res.string.extension_install_failed: StringResource by lazy {
      StringResource("string:extension_install_failed", "extension_install_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2125, 76),
      ))
    }

public val Res.string.extension_install_success: StringResource by lazy {
      StringResource("string:extension_install_success", "extension_install_success", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2202, 77),
      ))
    }

public val Res.string.extension_screen_title: StringResource by lazy {
      StringResource("string:extension_screen_title", "extension_screen_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2280, 46),
      ))
    }

public val Res.string.extension_search_placeholder: StringResource by lazy {
      StringResource("string:extension_search_placeholder", "extension_search_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2327, 64),
      ))
    }

public val Res.string.extension_select_directory_unsupported_provider: StringResource by lazy {
      // The id is built the same way even for long keys: "string:" followed by the full key. Its
      // range is 2392..2570, and the restart prompt follows at 2572.
      StringResource("string:extension_select_directory_unsupported_provider", "extension_select_directory_unsupported_provider", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2392, 179),
      ))
    }

public val Res.string.extension_uninstall_restart_prompt: StringResource by lazy {
      // The extension_uninstall_restart_prompt range is 2572..2681; file_menu_title then starts at
      // 2683.
      StringResource("string:extension_uninstall_restart_prompt", "extension_uninstall_restart_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2572, 110),
      ))
    }

public val Res.string.file_menu_title: StringResource by lazy {
      StringResource("string:file_menu_title", "file_menu_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2683, 31),
      ))
    }

public val Res.string.follow_system: StringResource by lazy {
      StringResource("string:follow_system", "follow_system", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2715, 29),
      ))
    }

public val Res.string.font_family: StringResource by lazy {
      // The font_family range (2794..2828) lies after font_family_name (2745..2792), another case
      // where a key that is a prefix of another key sits later in the file.
      StringResource("string:font_family", "font_family", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2794, 35),
      ))
    }

public val Res.string.font_family_name: StringResource by lazy {
      StringResource("string:font_family_name", "font_family_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2745, 48),
      ))
    }

public val Res.string.font_scale: StringResource by lazy {
      StringResource("string:font_scale", "font_scale", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2902, 34),
      ))
    }

public val Res.string.font_scale_desc: StringResource by lazy {
      // The font_scale_desc range is 2830..2900; font_scale follows at 2902 and ends at 2935, and
      // font_size_desc begins at 2937.
      StringResource("string:font_scale_desc", "font_scale_desc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2830, 71),
      ))
    }

public val Res.string.font_size: StringResource by lazy {
      StringResource("string:font_size", "font_size", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3032, 29),
      ))
    }

public val Res.string.font_size_desc: StringResource by lazy {
      StringResource("string:font_size_desc", "font_size_desc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2937, 94),
      ))
    }

public val Res.string.general_settings: StringResource by lazy {
      StringResource("string:general_settings", "general_settings", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3112, 36),
      ))
    }

public val Res.string.general_settings_desc: StringResource by lazy {
      StringResource("string:general_settings_desc", "general_settings_desc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3062, 49),
      ))
    }

public val Res.string.help_menu_title: StringResource by lazy {
      StringResource("string:help_menu_title", "help_menu_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3149, 31),
      ))
    }

public val Res.string.high_contrast: StringResource by lazy {
      // The high_contrast range is 3181..3233 (53 bytes), and i_agree follows at 3235.
      StringResource("string:high_contrast", "high_contrast", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3181, 53),
      ))
    }

public val Res.string.i_agree: StringResource by lazy {
      StringResource("string:i_agree", "i_agree", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3235, 27),
      ))
    }

public val Res.string.important_notice: StringResource by lazy {
      StringResource("string:important_notice", "important_notice", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3263, 48),
      ))
    }

public val Res.string.installed: StringResource by lazy {
      StringResource("string:installed", "installed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3312, 29),
      ))
    }

public val Res.string.installing: StringResource by lazy {
      StringResource("string:installing", "installing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3342, 34),
      ))
    }

public val Res.string.klyx_menu_title: StringResource by lazy {
      StringResource("string:klyx_menu_title", "klyx_menu_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3377, 31),
      ))
    }

public val Res.string.label_fps: StringResource by lazy {
      StringResource("string:label_fps", "label_fps", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3409, 29),
      ))
    }

public val Res.string.look_and_feel: StringResource by lazy {
      StringResource("string:look_and_feel", "look_and_feel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3439, 37),
      ))
    }

public val Res.string.menu_item_about_klyx: StringResource by lazy {
      StringResource("string:menu_item_about_klyx", "menu_item_about_klyx", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3477, 48),
      ))
    }

public val Res.string.menu_item_add_folder_to_project: StringResource by lazy {
      StringResource("string:menu_item_add_folder_to_project", "menu_item_add_folder_to_project", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3526, 71),
      ))
    }

public val Res.string.menu_item_close_editor: StringResource by lazy {
      StringResource("string:menu_item_close_editor", "menu_item_close_editor", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3598, 46),
      ))
    }

public val Res.string.menu_item_close_project: StringResource by lazy {
      StringResource("string:menu_item_close_project", "menu_item_close_project", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3645, 51),
      ))
    }

public val Res.string.menu_item_close_window: StringResource by lazy {
      StringResource("string:menu_item_close_window", "menu_item_close_window", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3697, 46),
      ))
    }

public val Res.string.menu_item_command_palette: StringResource by lazy {
      StringResource("string:menu_item_command_palette", "menu_item_command_palette", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3744, 53),
      ))
    }

public val Res.string.menu_item_documentation: StringResource by lazy {
      StringResource("string:menu_item_documentation", "menu_item_documentation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3798, 51),
      ))
    }

public val Res.string.menu_item_extensions: StringResource by lazy {
      StringResource("string:menu_item_extensions", "menu_item_extensions", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3850, 44),
      ))
    }

public val Res.string.menu_item_keyboard_shortcuts: StringResource by lazy {
      StringResource("string:menu_item_keyboard_shortcuts", "menu_item_keyboard_shortcuts", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3895, 60),
      ))
    }

public val Res.string.menu_item_new: StringResource by lazy {
      // The menu_item_new range is 4040..4064. It comes after menu_item_new_file (3956..3993) and
      // menu_item_new_window (3995..4038), and the next range, open_default_settings, starts at
      // 4066.
      StringResource("string:menu_item_new", "menu_item_new", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4040, 25),
      ))
    }

public val Res.string.menu_item_new_file: StringResource by lazy {
      StringResource("string:menu_item_new_file", "menu_item_new_file", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3956, 38),
      ))
    }

public val Res.string.menu_item_new_window: StringResource by lazy {
      StringResource("string:menu_item_new_window", "menu_item_new_window", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3995, 44),
      ))
    }

public val Res.string.menu_item_open_default_settings: StringResource by lazy {
      StringResource("string:menu_item_open_default_settings", "menu_item_open_default_settings", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4066, 67),
      ))
    }

public val Res.string.menu_item_open_file: StringResource by lazy {
      StringResource("string:menu_item_open_file", "menu_item_open_file", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4134, 43),
      ))
    }

public val Res.string.menu_item_open_folder: StringResource by lazy {
      StringResource("string:menu_item_open_folder", "menu_item_open_folder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4178, 49),
      ))
    }

public val Res.string.menu_item_open_settings: StringResource by lazy {
      StringResource("string:menu_item_open_settings", "menu_item_open_settings", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4228, 51),
      ))
    }

public val Res.string.menu_item_quit: StringResource by lazy {
      StringResource("string:menu_item_quit", "menu_item_quit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4280, 30),
      ))
    }

public val Res.string.menu_item_report_issue: StringResource by lazy {
      StringResource("string:menu_item_report_issue", "menu_item_report_issue", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4311, 46),
      ))
    }

public val Res.string.menu_item_restart_app: StringResource by lazy {
      StringResource("string:menu_item_restart_app", "menu_item_restart_app", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4358, 45),
      ))
    }

public val Res.string.menu_item_save: StringResource by lazy {
      // The menu_item_save range is 4485..4514. It sits after menu_item_save_all (4404..4441) and
      // menu_item_save_as (4443..4483), again placing the shorter prefix key last.
      StringResource("string:menu_item_save", "menu_item_save", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4485, 30),
      ))
    }

public val Res.string.menu_item_save_all: StringResource by lazy {
      StringResource("string:menu_item_save_all", "menu_item_save_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4404, 38),
      ))
    }

public val Res.string.menu_item_save_as: StringResource by lazy {
      StringResource("string:menu_item_save_as", "menu_item_save_as", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4443, 41),
      ))
    }

public val Res.string.no_extensions: StringResource by lazy {
      StringResource("string:no_extensions", "no_extensions", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4516, 41),
      ))
    }

public val Res.string.no_font_family_set: StringResource by lazy {
      StringResource("string:no_font_family_set", "no_font_family_set", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4558, 50),
      ))
    }

public val Res.string.no_internet_connection: StringResource by lazy {
      // The no_internet_connection range is 4609..4670; the notification block that follows runs
      // contiguously from 4672 up to 4940.
      StringResource("string:no_internet_connection", "no_internet_connection", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4609, 62),
      ))
    }

public val Res.string.notification_all_files_saved: StringResource by lazy {
      StringResource("string:notification_all_files_saved", "notification_all_files_saved", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4672, 56),
      ))
    }

public val Res.string.notification_failed_to_save: StringResource by lazy {
      StringResource("string:notification_failed_to_save", "notification_failed_to_save", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4729, 59),
      ))
    }

public val Res.string.notification_no_active_file: StringResource by lazy {
      StringResource("string:notification_no_active_file", "notification_no_active_file", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4789, 55),
      ))
    }

public val Res.string.notification_no_files_to_save: StringResource by lazy {
      StringResource("string:notification_no_files_to_save", "notification_no_files_to_save", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4845, 61),
      ))
    }

public val Res.string.notification_saved: StringResource by lazy {
      StringResource("string:notification_saved", "notification_saved", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4907, 34),
      ))
    }

public val Res.string.off: StringResource by lazy {
      // These are the smallest entries: off covers 4942..4956 (15 bytes), and on, below, covers
      // 4958..4971 (14 bytes).
      StringResource("string:off", "off", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4942, 15),
      ))
    }

public val Res.string.on: StringResource by lazy {
      StringResource("string:on", "on", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4958, 14),
      ))
    }

public val Res.string.open_a_project: StringResource by lazy {
      // The open_a_project range is 4973..5014; pin_line_numbers_desc begins at 5016, ahead of
      // pin_line_numbers at 5086.
      StringResource("string:open_a_project", "open_a_project", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4973, 42),
      ))
    }

public val Res.string.pin_line_numbers: StringResource by lazy {
      StringResource("string:pin_line_numbers", "pin_line_numbers", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5086, 48),
      ))
    }

public val Res.string.pin_line_numbers_desc: StringResource by lazy {
      StringResource("string:pin_line_numbers_desc", "pin_line_numbers_desc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5016, 69),
      ))
    }

public val Res.string.properties: StringResource by lazy {
      StringResource("string:properties", "properties", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5135, 34),
      ))
    }

public val Res.string.readme: StringResource by lazy {
      StringResource("string:readme", "readme", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5246, 22),
      ))
    }

public val Res.string.readme_desc: StringResource by lazy {
      StringResource("string:readme_desc", "readme_desc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5170, 75),
      ))
    }

public val Res.string.release: StringResource by lazy {
      StringResource("string:release", "release", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5338, 35),
      ))
    }

public val Res.string.release_desc: StringResource by lazy {
      // The release_desc range is 5269..5336, and release follows at 5338..5372, just before
      // settings at 5374.
      StringResource("string:release_desc", "release_desc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5269, 68),
      ))
    }

public val Res.string.settings: StringResource by lazy {
      StringResource("string:settings", "settings", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5374, 28),
      ))
    }

public val Res.string.tab_size: StringResource by lazy {
      StringResource("string:tab_size", "tab_size", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5485, 28),
      ))
    }

public val Res.string.tab_size_desc: StringResource by lazy {
      // The tab_size_desc range is 5403..5483, immediately followed by tab_size at 5485..5512.
      StringResource("string:tab_size_desc", "tab_size_desc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5403, 81),
      ))
    }

public val Res.string.tab_title_default_settings: StringResource by lazy {
      StringResource("string:tab_title_default_settings", "tab_title_default_settings", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5514, 58),
      ))
    }

public val Res.string.tab_title_extensions: StringResource by lazy {
      StringResource("string:tab_title_extensions", "tab_title_extensions", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5573, 44),
      ))
    }

public val Res.string.update: StringResource by lazy {
      StringResource("string:update", "update", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5667, 22),
      ))
    }

public val Res.string.update_available: StringResource by lazy {
      // The update_available range is 5618..5665, and update follows at 5667..5688, again putting
      // the shorter prefix key after the longer one.
      StringResource("string:update_available", "update_available", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5618, 48),
      ))
    }

public val Res.string.updating: StringResource by lazy {
      StringResource("string:updating", "updating", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5690, 32),
      ))
    }

public val Res.string.version: StringResource by lazy {
      // This is the highest range in the set: 5723 + 27 - 1 = 5749. Reading this entry needs the
      // file to hold at least 5750 bytes.
      StringResource("string:version", "version", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5723, 27),
      ))
    }

/**
 * The collector puts every accessor above into the caller's map under its key, which is the same
 * string passed as the second StringResource argument. Reading each property runs its lazy
 * initializer, so after one call every entry exists and is cached. Entries already in the map
 * under the same keys are replaced, and entries under other keys are left as they are. Call sites
 * must opt in to InternalResourceApi because the function carries that marker.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key must equal the property's own key exactly. A mismatch would make a lookup by name
  // miss or return a different resource, while access through the typed property would still work.
  map["about"] = Res.string.about
  map["about_page"] = Res.string.about_page
  map["action_install"] = Res.string.action_install
  map["action_uninstall"] = Res.string.action_uninstall
  map["additional_settings"] = Res.string.additional_settings
  map["app_name"] = Res.string.app_name
  map["cancel"] = Res.string.cancel
  map["common"] = Res.string.common
  map["dark_theme"] = Res.string.dark_theme
  map["disclaimer"] = Res.string.disclaimer
  map["display_settings"] = Res.string.display_settings
  map["dynamic_color"] = Res.string.dynamic_color
  map["dynamic_color_desc"] = Res.string.dynamic_color_desc
  map["editor_settings"] = Res.string.editor_settings
  map["editor_settings_desc"] = Res.string.editor_settings_desc
  map["exit"] = Res.string.exit
  map["extension_disclaimer"] = Res.string.extension_disclaimer
  map["extension_downloads"] = Res.string.extension_downloads
  map["extension_install_dev_button"] = Res.string.extension_install_dev_button
  map["extension_install_failed"] = Res.string.extension_install_failed
  map["extension_install_success"] = Res.string.extension_install_success
  map["extension_screen_title"] = Res.string.extension_screen_title
  map["extension_search_placeholder"] = Res.string.extension_search_placeholder
  // This is the longest key in the set. The map key, the property name and the StringResource key
  // must all spell it identically.
  map["extension_select_directory_unsupported_provider"] = Res.string.extension_select_directory_unsupported_provider
  map["extension_uninstall_restart_prompt"] = Res.string.extension_uninstall_restart_prompt
  map["file_menu_title"] = Res.string.file_menu_title
  map["follow_system"] = Res.string.follow_system
  map["font_family"] = Res.string.font_family
  map["font_family_name"] = Res.string.font_family_name
  map["font_scale"] = Res.string.font_scale
  map["font_scale_desc"] = Res.string.font_scale_desc
  map["font_size"] = Res.string.font_size
  map["font_size_desc"] = Res.string.font_size_desc
  map["general_settings"] = Res.string.general_settings
  map["general_settings_desc"] = Res.string.general_settings_desc
  map["help_menu_title"] = Res.string.help_menu_title
  map["high_contrast"] = Res.string.high_contrast
  map["i_agree"] = Res.string.i_agree
  map["important_notice"] = Res.string.important_notice
  map["installed"] = Res.string.installed
  map["installing"] = Res.string.installing
  map["klyx_menu_title"] = Res.string.klyx_menu_title
  map["label_fps"] = Res.string.label_fps
  map["look_and_feel"] = Res.string.look_and_feel
  map["menu_item_about_klyx"] = Res.string.menu_item_about_klyx
  map["menu_item_add_folder_to_project"] = Res.string.menu_item_add_folder_to_project
  map["menu_item_close_editor"] = Res.string.menu_item_close_editor
  map["menu_item_close_project"] = Res.string.menu_item_close_project
  map["menu_item_close_window"] = Res.string.menu_item_close_window
  map["menu_item_command_palette"] = Res.string.menu_item_command_palette
  map["menu_item_documentation"] = Res.string.menu_item_documentation
  map["menu_item_extensions"] = Res.string.menu_item_extensions
  map["menu_item_keyboard_shortcuts"] = Res.string.menu_item_keyboard_shortcuts
  map["menu_item_new"] = Res.string.menu_item_new
  map["menu_item_new_file"] = Res.string.menu_item_new_file
  map["menu_item_new_window"] = Res.string.menu_item_new_window
  map["menu_item_open_default_settings"] = Res.string.menu_item_open_default_settings
  map["menu_item_open_file"] = Res.string.menu_item_open_file
  map["menu_item_open_folder"] = Res.string.menu_item_open_folder
  map["menu_item_open_settings"] = Res.string.menu_item_open_settings
  map["menu_item_quit"] = Res.string.menu_item_quit
  map["menu_item_report_issue"] = Res.string.menu_item_report_issue
  map["menu_item_restart_app"] = Res.string.menu_item_restart_app
  map["menu_item_save"] = Res.string.menu_item_save
  map["menu_item_save_all"] = Res.string.menu_item_save_all
  map["menu_item_save_as"] = Res.string.menu_item_save_as
  map["no_extensions"] = Res.string.no_extensions
  map["no_font_family_set"] = Res.string.no_font_family_set
  map["no_internet_connection"] = Res.string.no_internet_connection
  map["notification_all_files_saved"] = Res.string.notification_all_files_saved
  map["notification_failed_to_save"] = Res.string.notification_failed_to_save
  map["notification_no_active_file"] = Res.string.notification_no_active_file
  map["notification_no_files_to_save"] = Res.string.notification_no_files_to_save
  map["notification_saved"] = Res.string.notification_saved
  // The off and on entries sit apart in the file (4942 and 4958), but the map keeps no order, so
  // insertion order here only matters if the caller's map is ordered.
  map["off"] = Res.string.off
  map["on"] = Res.string.on
  map["open_a_project"] = Res.string.open_a_project
  map["pin_line_numbers"] = Res.string.pin_line_numbers
  map["pin_line_numbers_desc"] = Res.string.pin_line_numbers_desc
  map["properties"] = Res.string.properties
  map["readme"] = Res.string.readme
  map["readme_desc"] = Res.string.readme_desc
  map["release"] = Res.string.release
  map["release_desc"] = Res.string.release_desc
  map["settings"] = Res.string.settings
  map["tab_size"] = Res.string.tab_size
  map["tab_size_desc"] = Res.string.tab_size_desc
  map["tab_title_default_settings"] = Res.string.tab_title_default_settings
  map["tab_title_extensions"] = Res.string.tab_title_extensions
  map["update"] = Res.string.update
  map["update_available"] = Res.string.update_available
  map["updating"] = Res.string.updating
  // This is the last insertion. An accessor added above without a matching line here would be
  // reachable as a property but absent from any map this function fills.
  map["version"] = Res.string.version
}
