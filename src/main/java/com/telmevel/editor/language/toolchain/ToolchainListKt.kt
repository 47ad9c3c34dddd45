package com.telmevel.editor.language.toolchain
