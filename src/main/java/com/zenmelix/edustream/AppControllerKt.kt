@file:JvmName("AppControllerKt")

package com.zenmelix.edustream

/**
 * Compared with BuildConfig.BUILD_TYPE so Firebase analytics setup runs only in release.
 */
internal const val RELEASE_BUILD_TYPE = "release"
