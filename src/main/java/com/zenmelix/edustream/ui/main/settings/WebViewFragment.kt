package com.zenmelix.edustream.ui.main.settings

private const val TERMS_OF_SERVICE_URL = "https://generator.lorem-ipsum.info/terms-and-conditions"
/**
 * Loaded from the app's bundled assets rather than over the network.
 */
private const val PRIVACY_POLICY_FILE_PATH = "file:///android_asset/privacy_policy.html"
private const val WEB_SOURCE = "source"
