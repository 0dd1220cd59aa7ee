/*
 * Models a notification that may carry an education item and formats that item's duration,
 * question count and creation date for display. It works like MainEducation's helpers but first
 * checks that an education is present.
 */
package com.zenmelix.edustream.data.apiModel

import android.text.format.DateUtils
import androidx.annotation.Keep
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

@Keep
data class Notification(
    val id:Int,
    val title:String,
    val content:String,
    val type:String,
    val education: MainEducation?,
    val message: String?
){
    private fun getDurationTime(): String? {
        var timeFormatted: String? = null
        education?.let {
            it.duration?.let {
                val data = DateUtils.formatElapsedTime(it) // expects seconds!
                timeFormatted = String.format(data, "MM:SS") + " min"
            }
        }
        return timeFormatted
    }

    fun getDurationTimeAndNumberOfQuestions():String{
        // With no education, both parts print as "null", giving "null / null ".
        return "${getDurationTime()} / ${education?.questionCount.toString()} "
    }

    @Throws(ParseException::class)
    private fun getFullDateFromString(): Date {
        //Dates .ISO8601Format -> dates comes here as String
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX")
        return formatter.parse(education?.createdAt);
    }

    @Throws(ParseException::class)
    fun getFormattedDate(): String? {
        return education?.let {
            // Checking createdAt here keeps a null timestamp from reaching the parser. A missing
            // education or createdAt returns null instead.
            if (it.createdAt != null){
                it.let {
                    SimpleDateFormat("MMM dd,yyyy").format(getFullDateFromString())
                }
            }else {
                null
            }
        }
    }
}
