/*
 * Single-bit flags combined with OR; ALL_PERMISSIONS is 1|2|4|8 = 15.
 */
package com.telmevel.core.io

const val R_OK: Int = 1

const val W_OK: Int = 2

const val X_OK: Int = 8

const val MANAGE_ALL_FILES: Int = 4

const val ALL_PERMISSIONS: Int = 15
