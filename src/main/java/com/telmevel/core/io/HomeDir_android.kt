package com.telmevel.core.io

import android.os.Environment
import kotlinx.io.files.Path

/**
 * The user's home: the root of the shared storage.
 */
fun homeDir(): Path = Path(Environment.getExternalStorageDirectory().path)
