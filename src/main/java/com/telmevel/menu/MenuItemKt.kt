/*
 * Runs the block on a new MenuItemBuilder and builds one MenuItem.
 */
@file:JvmName("MenuItemKt")

package com.telmevel.menu

fun menuItem(builder: MenuItemBuilder.() -> Unit): MenuItem {
    return MenuItemBuilder().apply(builder).build()
}
