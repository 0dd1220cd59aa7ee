/*
 * Process-wide mutable analytics state, read and written directly as a singleton.
 */
package com.zenmelix.edustream

object AnalyticsDataHolder {
  var deviceId: String = ""
  var userId: Int = 0
  var companyId: Int = 0
  var timeWhenEducationStarted: Long = 0L
  var timeWhenEducationStopped: Long = 0L
}
