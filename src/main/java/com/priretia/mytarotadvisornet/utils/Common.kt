/*
 * Top-level state and helpers shared across the app: media URIs, the sound pool manager, the user
 * session, the global stream room list and the gift list, plus login handling, stream list
 * filtering, tab sorting and time conversion. userSession must be assigned before loginUser or
 * removeTestAdvisorFromStreamList run, since every session access goes through a safe call and
 * otherwise does nothing. removeTestAdvisorFromStreamList prunes videoRoomListGlobal, which
 * getAvailAdvisorForStream then searches.
 */
package com.priretia.mytarotadvisornet.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.Object.Agora.Gifts
import com.priretia.mytarotadvisornet.Object.Datum
import com.priretia.mytarotadvisornet.Object.FragmentObject
import com.priretia.mytarotadvisornet.Object.LoginResponse
import com.priretia.mytarotadvisornet.Object.VideoRooms
import com.priretia.mytarotadvisornet.PubNub.SoundPoolManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.Orders.MainActivity
import com.ixnerio.psychictxtapplication.extensions.getAdvisorInfo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.TimeZone
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk

@JvmField var videoUri: Uri? = null
@JvmField var picURI: Uri? = null
@JvmField var soundPoolManager: SoundPoolManager? = null
@JvmField var userSession: UserSession? = null
var file: File? = null
val videoRoomListGlobal: MutableList<Datum> = ArrayList()
@JvmField val giftList: MutableList<Gifts> = ArrayList()

fun getSoundPoolManager(): SoundPoolManager? {
            return soundPoolManager
        }

fun setSoundPoolManager(soundPoolManager: SoundPoolManager?) {
            // The parameter shadows the top-level property, so the fully qualified name is needed
            // to assign the property instead of the parameter.
            com.priretia.mytarotadvisornet.utils.soundPoolManager = soundPoolManager
        }

fun getVideoUri(): Uri? {
            return videoUri
        }

fun setVideoUri(videoUri: Uri?) {
            com.priretia.mytarotadvisornet.utils.videoUri = videoUri
        }

fun getPicURI(): Uri? {
            return picURI
        }

fun setPicURI(picURI: Uri?) {
            com.priretia.mytarotadvisornet.utils.picURI = picURI
        }

fun getGiftList(): MutableList<Gifts> {
            return giftList
        }

/**
 * A null context makes the !! throw, which the catch turns into false, as it does for any other
 * failure.
 */
fun isGooglePlayServicesAvailable(context: Context?): Boolean {
           return try {
               GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context!!) == ConnectionResult.SUCCESS
           } catch (e: Exception) {
              Logs.e("Util","isGooglePlayServicesAvailable",e)
               false
           }
       }

/**
 * Runs only when the session's test-client flag is "0". It walks videoRooms.data but removes from
 * videoRoomListGlobal, so the passed object is left as it was and entries absent from the global
 * list are no-ops.
 */
fun removeTestAdvisorFromStreamList(videoRooms: VideoRooms) {
        if (userSession?.get_test_client() == "0") {
            for (datum in videoRooms.data) {
                val advisorInfo: AdvisorInfo? = getAdvisorInfo(datum.advisorId)
                // A null advisorInfo gives a null value here, and Kotlin's nullable equals returns
                // false, so unknown advisors are kept.
                if (advisorInfo?.is_test_advisor.equals("1")) {
                    videoRoomListGlobal.remove(datum)
                }
            }
        }
    }

/**
 * Returns the platform ANDROID_ID, or an empty string if the lookup throws.
 */
fun getDeviceID(context: Context): String {
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            ""
        }
    }

/**
 * Parses the login JSON into LoginResponse. Result 1 fills the session and branches on user type;
 * any other result shows the server message as a toast.
 */
fun loginUser(it: String, activity: Activity){
    try {
        val response = Gson().fromJson(it, LoginResponse::class.java)
        if (response != null) {
            when (response.result) {
                1 -> {
                    userSession?.setIsLoggedIn(true)
                    userSession?.userId=(response.user.id)
                    userSession?.userEmail=(response.user.email)
                    userSession?.userDOB=(response.user.dob)
                    userSession?.userName=(response.user.username)
                    userSession?.userOrders=(response.user.totalOrders)
                    userSession?.userType=(response.type)
                    userSession?.superAdvisor=(response.user.super_advisor)

                    // The Zendesk identity is keyed on the user id stored just above, so that line
                    // must come first.
                    val identity: Identity = AnonymousIdentity.Builder()
                        .withNameIdentifier(userSession?.userId)
                        .build()
                    Zendesk.INSTANCE.setIdentity(identity)
                    if (response.type == "client") {
                        try {
                            userSession?.paidCredits=(response.user.paid_credit)
                            userSession?.freeCredits=(response.user.free_credit)

                            // Total credits are the two values summed as doubles, for example paid
                            // "5" and free "2.5" give "7.5". If either fails to parse, the paid
                            // and free values are already stored but userCredits keeps its old
                            // value.
                            userSession?.userCredits=(
                                response.user.paid_credit.toDouble() +
                                        response.user.free_credit.toDouble()).toString()

                        } catch (e: Exception) {
                            Logs.e("Number_format_exception", e.toString())
                        }
                        // For example, user id 42 gives "Channel_User_42"; advisors get the
                        // "Channel_Advisor_" prefix instead.
                        userSession?.userChannelName=("Channel_User_" + response.user.id)
                    } else if (response.type == "advisor") {

                        userSession?.advisorProfileImg=(response.user.profilePicture)
                        userSession?.showPay=(response.user.show_pay)
                        userSession?.userChannelName=("Channel_Advisor_" + response.user.id)
                        userSession?.setADVISOR_STATUS(response.user.status)

                        // Only the advisor branch opens MainActivity and closes the current
                        // screen; the client branch stays on it.
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                        activity.overridePendingTransition(R.anim.enter_anim, 0)
                    }
                    else {
                        Toast.makeText(activity, "Invalid Login attempt", Toast.LENGTH_SHORT).show()
                    }
                }
                0 -> {
                    Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    } catch (ex: Exception) {
    }
}
/**
 * Sorts the list in place by tag read as an integer, so tags "10" and "2" order as 2 then 10, and
 * returns that same list. A null or non-numeric tag throws out of the sort.
 */
fun tabs(list: MutableList<FragmentObject>): MutableList<FragmentObject> {
        Collections.sort(list, object : Comparator<FragmentObject?> {
            override fun compare(z1: FragmentObject?, z2: FragmentObject?): Int {
                if (z1?.tag!!.toInt() > z2?.tag!!.toInt()) return +1
                else if (z1.tag!!.toInt() < z2.tag!!.toInt()) return -1
                else return 0
            }
        })
        return list
    }

/**
 * Returns the first global room whose advisorId matches, or null when none does.
 */
fun getAvailAdvisorForStream(advisorId:String): Datum? {
    return try {
        videoRoomListGlobal.first { it.advisorId ==advisorId }
    }
    catch (e:NoSuchElementException){
        e.printStackTrace()
        null
    }
}
@Throws(Exception::class)
fun toEpoch(str:String):Long {
    val str = str.trim { it <= ' ' }

    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val date: Date = sdf.parse(str)
    val epoch = date.time
    println(epoch)
    return epoch
    }
/**
 * Reads time as UTC using format and writes it back in the same format in the device time zone.
 * Any failure, including a null time or format, returns the fixed string below.
 */
fun getDefaultTimeZone(time:String?,format:String?):String{

    return try {
        val utcFormat = SimpleDateFormat(format)
        utcFormat.timeZone =TimeZone.getTimeZone("UTC")
        val date = utcFormat.parse(time)
        val pstFormat = SimpleDateFormat(format)
        pstFormat.timeZone =TimeZone.getDefault()
        pstFormat.format(date)

    }catch (e:Exception){
        Log.e("Common","getDefaultTimeZone",e)
        "00-00-0000 00:00"
    }

}

fun getAppVersion():String{
    return "4.4.0"
}
const val TAG = "Common"

const val CAMERA_RQ=6969
const val VIDEO_RQ=1101
const val LOGIN_RQ=401
const val PURCHASE_RQ=400
const val RESULT="result"
const val MESSAGE="message"
const val PAYLOAD="payload"
