// Stand-in for the kmp-file library (io.matthewnelson.kmp.file), which no reachable registry
// serves: only the member the app calls.
package io.matthewnelson.kmp.file

import java.io.File

val File.absolutePath2: String
    get() = absolutePath
