/*
 * States a file download can be in, declared from Pending to Done or Failed.
 */
package com.telmevel.core.terminal

enum class FileDownloadStatus { Pending, Downloading, Extracting, Done, Failed }
