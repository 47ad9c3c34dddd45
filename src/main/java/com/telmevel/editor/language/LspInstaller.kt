package com.telmevel.editor.language
