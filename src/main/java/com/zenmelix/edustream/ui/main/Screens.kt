/*
 * Enumerates five screens: home, notifications, educations, profile and settings.
 */
package com.zenmelix.edustream.ui.main

enum class Screens {
    HOME, NOTIFICATIONS, EDUCATIONS, PROFILE, SETTINGS
}
