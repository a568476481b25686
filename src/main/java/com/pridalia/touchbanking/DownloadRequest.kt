/*
 * Serializable value holding a download's URL, user agent, MIME type and file name.
 */
package com.pridalia.touchbanking

import java.io.Serializable

data class DownloadRequest(val url: String, val userAgent: String, val mimeType: String, val fileName: String) : Serializable
