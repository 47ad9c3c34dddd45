/*
 * Empty interface with no members, so implementing it requires nothing.
 */
package com.telmevel.settings

interface Settings {
}
