package com.telmevel.core.extension
