package com.zenmelix.edustream.utils

object Util {

    /**
     * Rewrites an http:// URL to https://; any other URL is returned unchanged.
     */
    fun convertToHttps(url: String): String {
        return if (url.startsWith("http://")) "https://" + url.removePrefix("http://") else url
    }
}
