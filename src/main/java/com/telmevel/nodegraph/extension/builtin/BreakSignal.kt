/*
 * BreakSignal subclasses LoopControlException, so handlers for that type also catch it.
 */
package com.telmevel.nodegraph.extension.builtin

class BreakSignal : LoopControlException()
