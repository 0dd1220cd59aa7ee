/*
 * Models an education item and derives display text from it. durationTime turns duration seconds
 * into elapsed-time text with a " min" suffix, and getDurationTimeAndNumberOfQuestions joins that
 * text with questionCount. getFormattedDate parses createdAt as an ISO 8601 timestamp with
 * milliseconds and reprints it as a short month, day and year string.
 */
package com.zenmelix.edustream.data.apiModel

import android.text.format.DateUtils
import androidx.annotation.Keep
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

@Keep
data class MainEducation(
    val id:Int,
    val title:String,
    val description:String,
    val authorId:Int,
    val questionCount:Int,
    val step:Int,
    val totalSteps: Int,
    val currentRating:Int,
    val ratingsCount:Int,
    val status:String,
    val thumbnailURL: String?,
    val published:Boolean,
    val createdAt: String?,
    val viewCount: Int?,
    val userRating: Int?,
    val message: String?,
    val completed:Boolean?,
    val duration: Long?,
    val points:Int? = null

){

    val durationTime: String? get() {
        var timeFormatted: String? = null
        duration?.let {//let me pass long
            val data = DateUtils.formatElapsedTime(it) //EXPECTS SECONDS!!
            // The elapsed text itself serves as the format string, so a duration of 65 gives "1:05
            // min" and 3725 gives "1:02:05 min".
            timeFormatted = String.format(data, "MM:SS") + " min"
        }
        return timeFormatted
    }

   fun getDurationTimeAndNumberOfQuestions():String{
       // When duration is null, the output reads "null / 5 " for five questions.
       return "${durationTime} / ${questionCount.toString()} "
   }

    @Throws(ParseException::class)
    private fun getFullDateFromString():Date{
        //Dates .ISO8601Format -> dates comes here as String
        val  formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX")
        // Throws NullPointerException when createdAt is null. The trailing Z reads the time as UTC.
        return formatter.parse(createdAt!!);
    }

    @Throws(ParseException::class)
    fun getFormattedDate(): String {
        // Throws ParseException when createdAt does not match the pattern, for example when it has
        // no milliseconds part.
        return SimpleDateFormat("MMM dd,yyyy").format(getFullDateFromString())
    }

}
