/*
 * Runs the block on a new MenuBuilder, returning its title-to-items map.
 */
@file:JvmName("MenuBuilderKt")

package com.telmevel.menu

fun menu(builder: MenuBuilder.() -> Unit): Map<String, List<MenuItem>> {
    return MenuBuilder().apply(builder).build()
}
