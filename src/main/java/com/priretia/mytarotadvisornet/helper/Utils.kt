/*
 * Holds shared helpers: two setters that raise a popup flag and bump its counter in PaperSession
 * unless the user logged in with credentials, and date helpers. getTimeElapsedSince and
 * getTimeDifferenceFromUtc detect a timestamp's pattern through getDateFormat and return the
 * absolute distance from now in seconds. The currentDate getter reads the birth date from
 * userSession.
 */
package com.priretia.mytarotadvisornet.helper

import com.priretia.mytarotadvisornet.utils.userSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object Utils {
    /**
     * Every qualifying call increments sessionCount again, so repeated calls keep adding to the
     * count.
     */
    @JvmStatic
    fun setShouldShowAfterChatPopup() {
        if ( !PaperSession.isLoginWithCredential)
        {
            PaperSession.shouldShowAfterChatPopup = true
            PaperSession.sessionCount = PaperSession.sessionCount+1
        }
    }

    @JvmStatic
    fun setShouldShowAfterPurchase() {
        if (!  PaperSession.isLoginWithCredential)
        {
            PaperSession.shouldShowAfterPurchase = true
            PaperSession.sessionCountPurchase = PaperSession.sessionCountPurchase+1

        }
    }

    /**
     * Despite its name, this returns the user's birth date as epoch milliseconds at local
     * midnight. A null or empty DOB uses the fixed default string, and an unparsable value yields
     * 0.
     */
    val currentDate: Long

        get() {

            var date = 0L

            var clientDate = "2000-01-01"
            if (userSession?.userDOB != "") {
                if (userSession?.userDOB != null) {
                    clientDate = userSession?.userDOB!!
                }
            }


            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val convertedDate = sdf.parse(clientDate)
                date = convertedDate!!.time
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return date
        }


    /**
     * Returns seconds: input 90 s in the past or future gives 90. Empty input, no matching pattern
     * (a null format makes SimpleDateFormat throw) or any parse error gives 0.
     */
    fun getTimeElapsedSince(inputTime: String): Long {
        if (inputTime.isEmpty()) return 0
        var inputMilliseconds: Long
        inputMilliseconds = try {
            val nowMilliseconds: Long =
                Date().time // Get the now time in milliseconds
            val sdf = SimpleDateFormat(getDateFormat(inputTime), Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val ist = sdf.parse(inputTime)
            val now = Date(nowMilliseconds - TimeZone.getTimeZone("UTC").rawOffset)
            return Math.abs(now.time - (ist ?: Date()).time) / 1000
        } catch (e: Exception) {
            0L
        }
        return inputMilliseconds
    }


    /**
     * Parses the value as UTC, formats it in the device zone, parses that back, then returns the
     * absolute seconds from now; a failure gives 0.
     */
    fun getTimeDifferenceFromUtc(utcTime: String): Long {
        if (utcTime.isEmpty()) return 0
        return try {
            val sdf = SimpleDateFormat(getDateFormat(utcTime), Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val ist = sdf.parse(utcTime)
            sdf.timeZone = TimeZone.getDefault()
            val time = sdf.format(ist)
            val localDate = sdf.parse(time).time
            return abs(Date().time - localDate) / 1000

        } catch (e: Exception) {
            0
        }

    }

    /**
     * Longer patterns come first because parse(String) accepts a matching prefix, so the plain
     * seconds pattern would also take input with milliseconds and drop them. Returns null when
     * nothing matches.
     */
    fun getDateFormat(dateString: String): String? {
        val formats = arrayOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss.SSS",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy/MM/dd HH:mm:ss.SSS",
            "yyyy/MM/dd HH:mm:ss",
            "EEE MMM dd HH:mm:ss z yyyy"
        )
        // The first pattern that parses the input is taken as its format
        for (format in formats) try {
            val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
            simpleDateFormat.parse(dateString)
            return format
        } catch (ignore: Exception) {
        }
        return null
    }

}
