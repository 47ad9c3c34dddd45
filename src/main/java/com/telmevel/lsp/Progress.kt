package com.telmevel.lsp
