/*
 * Wraps each RetrofitService endpoint in a one-line method that fills in the session user, the
 * auth key, the device type and the app version, then hands the built call to callApi. callApi
 * captures that call, awaits it on the IO dispatcher and switches to the main thread. There
 * sendResponse reads the body and re-indents it as JSON for the caller. Each wrapper returns
 * before its request has even started, so any work that depends on the result belongs inside the
 * callback.
 */
package com.priretia.mytarotadvisornet.helper

import android.content.Context
import android.util.Log
import com.priretia.mytarotadvisornet.ui.golive.VideoRoomCallActivity
import com.priretia.mytarotadvisornet.ui.golive.VideoRoomChatActivity
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Constants.appVersion
import com.priretia.mytarotadvisornet.utils.Constants.authKey
import com.priretia.mytarotadvisornet.utils.Constants.deviceType
import com.priretia.mytarotadvisornet.utils.Constants.deviceid
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.userSession
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Every wrapper stores its request in the shared call field and then starts it through callApi. A
 * caller only hears back through its callback, which runs on the main thread with the response
 * JSON as its argument. Failures are only logged, and the callback is not invoked.
 */
object ApiHelper {

    val TAG = ApiHelper::class.java.simpleName
    /**
     * Receives any exception thrown inside the coroutine that callApi launches, such as an
     * IOException from awaitResponse when the network fails, and only hands it to sendError; the
     * callback is then never invoked.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception -> sendError(exception) }
    private var job: Job? = null

    /**
     * Built once, when the object is first used, from the shared Retrofit client; every wrapper
     * below goes through this single service instance.
     */
    private var apiServices = RetrofitClient.getClient().create(RetrofitService::class.java)
    /**
     * Each wrapper assigns it immediately before calling callApi, which takes it at once.
     */
    var call: Call<ResponseBody>? = null


    @JvmStatic
    fun getAdvisorWithoutReviews(id: String, callBack:(String) -> Unit) {
        // The caller's id comes from userSession rather than a parameter; with no session the
        // service method receives null for it.
        call = apiServices?.getAdvisorWithoutReviews(
            id, userSession?.userId, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    fun getAdvisorFullProfile(id: String?, callBack:(String) -> Unit) {
        // A null id is replaced by an empty string, so a request is still built and sent.
        call = apiServices?.getAdvisorFullProfile(
            id ?: "", userSession?.userId, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun getAdvisorGroups(id: String, callBack:(String) -> Unit) {
        call = apiServices?.getAdvisorGroups(
            id, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    fun getChatHead(id: String, page: String, search: String, callBack:(String) -> Unit) {
        // The session's userType is sent with id, page and search; getChatHeadReEngagement sends
        // the same arguments to its own endpoint.
        call = apiServices?.getChatHead(
            id, userSession?.userType, page, search, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    fun getChatHeadReEngagement(id: String, page: String, search: String, callBack:(String) -> Unit) {
        call = apiServices?.getChatHeadReEngagement(
            id, userSession?.userType, page, search, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun getReviews(advisorId: String, page: String, callBack:(String) -> Unit) {
        call = apiServices?.getReviews(
            advisorId, page, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    fun getClientInfo(clientId: String, callBack:(String) -> Unit) {
        call = apiServices?.getClientInfo(
            clientId, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun updateClientChatStatus(video_room_id: String, activity: VideoRoomChatActivity, uuid: String, callBack:(String) -> Unit) {
        // Written at error level through Logs only to show the room id and the activity's name
        // before the request is built.
        Logs.e("PARAMS", "$video_room_id ${activity.name}")
        // The server receives activity.name in lower case, not the activity value itself.
        call = apiServices?.updateClientChatStatus(
            video_room_id, activity.name.lowercase(), uuid, authKey, deviceType, appVersion
        )
        callApi(callBack)

    }


    @JvmStatic
    fun clientUnMuted(video_room_id: String, clientId: String, callBack:(String) -> Unit) {
        call = apiServices?.clientUnMuted(
            video_room_id, clientId, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun clientMuted(video_room_id: String, clientId: String, callBack:(String) -> Unit) {
        call = apiServices?.clientMuted(
            video_room_id, clientId, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun updateClientQuestionStatus(uuid: String, status: String, video_room_id: String, callBack:(String) -> Unit) {
        // The wrapper takes uuid first but the service method takes the room id first; keep this
        // reordering in step if either signature changes.
        call = apiServices?.updateClientQuestionStatus(
            video_room_id, status, uuid, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun updateClientCallStatus(video_room_id: String, activity: VideoRoomCallActivity, uuid: String, callBack:(String) -> Unit) {
        // Same lowercase-name conversion as updateClientChatStatus, applied to a
        // VideoRoomCallActivity.
        call = apiServices?.updateClientCallStatus(
            video_room_id, activity.name.lowercase(), uuid, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun clientJoined(video_room_id: String, uid: String, callBack:(String) -> Unit) {
        // Pairs the session user id with the separate uid argument; clientLeft, clientLiked,
        // sendGift and the clientSent* wrappers send the session id in the same second slot.
        call = apiServices?.clientJoined(
            video_room_id, userSession?.userId, uid, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun clientLeft(video_room_id: String, uid: String, callBack:(String) -> Unit) {
        call = apiServices?.clientLeft(
            video_room_id, userSession?.userId, uid, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun updateRoomStatus(video_room_id: String, status: String, callBack:(String) -> Unit) {
        call = apiServices?.updateRoomStatus(
            video_room_id, status, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun createReview(
        advisor_id: String,
        comment: String,
        video_room_id: String,
        option_id: String,
        option_value: String,
        message_id: String,
        callBack:(String) -> Unit
    ) {
        // The reviewer is always the session user; the other review fields pass through unchanged,
        // in the order the service method expects.
        call = apiServices?.createReview(
            advisor_id,
            userSession?.userId,
            comment,
            video_room_id,
            option_id,
            option_value,
            message_id,
            authKey,
            deviceType,
            appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun getClientTokenForAgoraStream(video_room_id: String, client_id: String, type: String, callBack:(String) -> Unit) {
        call = apiServices?.getClientTokenForAgoraStream(
            video_room_id,
            client_id,
            type,
            authKey,
            deviceType,
            appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun clientLiked(video_room_id: String, uid: String, callBack:(String) -> Unit) {
        call = apiServices?.clientLiked(
            video_room_id, userSession?.userId, uid, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun sendGift(video_room_id: String, gift_id: String,  callBack:(String) -> Unit) {
        call = apiServices?.sendGift(
            video_room_id, userSession?.userId, gift_id, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun getAvailableRatesForAdvisor(callBack:(String) -> Unit) {
        call = apiServices?.getAvailableRatesForAdvisor(
            userSession?.userId, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun getNewClient(context: Context, callBack:(String) -> Unit) {
        // The client is identified by Util.getTarotId(context) rather than by the session, which
        // is why this wrapper needs a Context.
        call = apiServices?.getNewClient(
            Util.getTarotId(context), authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun addLiveStreamSubscriber(advisor_id: String, client_id: String, live_stream_subscription: String,callBack:(String) -> Unit) {
        call = apiServices?.addLiveStreamSubscriber(
            advisor_id, client_id, live_stream_subscription, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    fun addRecentAdvisor(client_id: String, advisor_ids: String,callBack:(String) -> Unit) {
        call = apiServices?.addRecentAdvisor(
            client_id, advisor_ids, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    fun markAsFavourite(advisor_id: String, status: String, callBack:(String) -> Unit) {
        call = apiServices?.markAsFavourite(
            userSession?.userId, advisor_id, status, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    fun getTags(callBack:(String) -> Unit) {
        call = apiServices?.getTags(
            authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    fun saveClientTags(clientId: String, tags: String, callBack:(String) -> Unit) {
        call = apiServices?.saveClientTags(
            clientId, tags, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    fun updateEmailSubscription(status: String, callBack:(String) -> Unit) {
        call = apiServices?.updateEmailSubscription(
            userSession?.userId, status, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun createVideoRoom(
        event_name: String,
        language: String,
        description: String,
        call_enabled: String,
        question_enabled: String,
        call_rate: String,
        chat_rate: String,
        callBack:(String) -> Unit
    ) {
        // userId is forced non-null here, so with no session user this throws a
        // NullPointerException on the caller's thread before any request exists, and callApi never
        // runs.
        call = apiServices?.createVideoRoom(
            userSession?.userId!!,
            userSession?.userType,
            event_name,
            language,
            description,
            call_enabled,
            question_enabled,
            call_rate,
            chat_rate,
            authKey,
            deviceType,
            appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun clientSentQuestion(video_room_id: String, uuid: String, message: String, callBack:(String) -> Unit) {
        // The message type is fixed to text, so only the message string varies between calls.
        call = apiServices?.clientSentQuestion(
            video_room_id, userSession?.userId, uuid, message, "text", authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun clientSentCallRequest(video_room_id: String, uuid: String,callBack:(String) -> Unit) {
        call = apiServices?.clientSentCallRequest(
            video_room_id, userSession?.userId, uuid, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun clientSentChatRequest(video_room_id: String, uuid: String, callBack:(String) -> Unit) {
        call = apiServices?.clientSentChatRequest(
            video_room_id, userSession?.userId, uuid, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun updateClient(dob: String,callBack:(String) -> Unit) {
        // Every profile field except the date of birth is taken from the session, and the session
        // email fills two argument slots; the overload below takes name, email and gender from the
        // caller instead.
        call = apiServices?.updateClient(
            userSession?.userId,
            userSession?.userName,
            Constants.PASSWORD,
            userSession?.userEmail,
            userSession?.userEmail,
            dob,
            authKey,
            "1",
            userSession?.gender,
            deviceid,
            deviceType,
            appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun updateClient(username: String, email: String, dob: String, gender: String, callBack:(String) -> Unit) {
        call = apiServices?.updateClient(
            userSession?.userId,
            username,
            Constants.PASSWORD,
            email,
            email,
            dob,
            authKey,
            "1",
            gender,
            deviceid,
            deviceType,
            appVersion
        )
        callApi(callBack)
    }

    @JvmStatic
    fun getVideoRooms(callBack:(String) -> Unit) {
        call = apiServices?.getVideoRooms(
            authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    fun isCoupunAvailable(callBack:(String) -> Unit) {
        call = apiServices?.isCoupunAvailable(
            authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    fun deleteAccount(callBack:(String) -> Unit) {
        call = apiServices?.deleteAccount(
            userSession?.userId, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    fun getCouponInbox(callBack:(String) -> Unit) {
        call = apiServices?.getCouponInbox(
            userSession?.userId, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    fun getWheelsItem(callBack:(String) -> Unit) {
        // Apart from the session user id, only fixed values go out: a literal "1" and the device
        // id from Constants.
        call = apiServices?.getWheelsItem(
            userSession?.userId, "1", deviceid, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }


    fun updateWheelCredits(creditsType: String, free_credits: String, free_seconds: String, callBack:(String) -> Unit) {
        call = apiServices?.updateWheelCredits(
            userSession?.userId, creditsType, free_credits, free_seconds, deviceid, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }

    fun getClientFromAuthValue(authValue: String, firebaseId: String, callBack:(String) -> Unit) {
        call = apiServices?.getClientFromAuthValue(
            authValue, firebaseId, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }


    fun getClientFromAccountId(fbId: String, callBack:(String) -> Unit) {
        call = apiServices?.getClientFromAccountId(
            Constants.PASSWORD, fbId, authKey, deviceType, appVersion
        )
        callApi(callBack)
    }


    @JvmStatic
    fun updateClientLoginData(userId: String, firebaseid: String, auth_value: String, authType: String, fbId: String, callBack:(String) -> Unit) {
        // deviceid fills the first two slots; the string literals among the arguments are passed
        // exactly as written.
        call = apiServices?.addClientLoginData(
            deviceid,
            deviceid,
            userId,
            fbId,
            firebaseid,
            auth_value,
            authType,
            "YOUR_SECRET",
            authKey,
            deviceType,
            appVersion
        )
        callApi(callBack)
    }


    /**
     * Unlike the other wrappers, the auth key, device id, device type and app version all come
     * from the caller, and the deviceid parameter shadows the imported Constants.deviceid inside
     * this method. device_type is passed before app_version, the reverse of the parameter order.
     */
    fun login(userEmail: String, password: String, auth_key: String, deviceid: String, app_version: String, device_type: String, fb_accountkit_id: String, auth_value: String, callBack:(String) -> Unit) {
        call = apiServices?.loginUser(
            userEmail,
            password,
            auth_key,
            deviceid,
            device_type,
            app_version,
            fb_accountkit_id,
            auth_value
        )
        callApi(callBack)
    }

    fun createClient(userEmail: String, fb_accountkit_id: String, fireBaseId: String, auth_value: String, callBack:(String) -> Unit) {
        // The new client is built from the caller's email and ids, the device id (sent in two
        // slots) and the session's liveBonus and signupBonus. Those bonuses go out as null when no
        // session is set; the string literals are passed as written.
        call = apiServices?.createClient(
            "",
            Constants.PASSWORD,
            userEmail,
            deviceid,
            "0",
            userSession?.liveBonus,
            "0",
            deviceid,
            "",
            "1",
            fb_accountkit_id,
            fireBaseId,
            userSession?.signupBonus,
            "1",
            auth_value,
            authKey,
            deviceType,
            appVersion
        )
        callApi(callBack)
    }

    fun applyPromocode(promocode: String, is_wheel_promocode: String, callBack:(String) -> Unit) {
        call = apiServices?.applyPromocode(
            userSession?.userId,
            promocode,
            is_wheel_promocode,
            authKey,
            deviceType,
            appVersion
        )
        callApi(callBack)
    }

    fun getSignUpBonus(callBack:(String) -> Unit) {
        // Keyed by device id alone, so this request needs no session user.
        call = apiServices?.getSignUpBonus(
            deviceid,
            authKey,
            deviceType,
            appVersion
        )
        callApi(callBack)
    }

    // Runs the pending call on IO and handles the result on the main thread.
    private fun callApi(callBack: (String) -> Unit) {
        // A new scope is created for each request, so nothing cancels it when the calling screen
        // goes away.
        // The call is taken now: the next request replaces the shared field before this one runs.
        val pending = call
        // exceptionHandler belongs to this scope, so an exception from awaitResponse or from the
        // main-thread block below is logged and the coroutine ends without calling back.
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            // pending is null only when the wrapper's service call came back null; response is
            // then null as well.
            val response = pending?.awaitResponse()
            withContext(Dispatchers.Main) {
                // With a null response the !! throws a NullPointerException that ends up in
                // exceptionHandler. Any 2xx status counts as success, so a 204 with no content is
                // still passed to sendResponse.
                if (response?.isSuccessful!!) {
                    sendResponse(response, callBack)
                } else {
                    // A non-2xx status is only logged as the raw OkHttp response, which shows the
                    // status code and URL; the body is never read and the callback is not called.
                    Logs.e(TAG, "callApi: Error",  Throwable(""+response.raw()+response.raw()))
                }
            }
        }
    }

    /**
     * Shared sink for coroutine exceptions and the empty-body case; it only writes to the log.
     */
    private fun sendError(e: Throwable) {
        Logs.e(TAG, "sendError", e)
    }


    /**
     * The body is read exactly once with string(), which also closes it, so nothing else can read
     * it afterwards.
     */
    private fun sendResponse(response: Response<ResponseBody>?, callBack: (String) -> Unit) {

        try {
            val body = response?.body()?.string()
            val url = response?.raw()

            // A null body, as from a 204 success, makes body!! throw; the outer catch swallows
            // that with no log. An empty string is reported through sendError instead.
            if (body!!.isNotEmpty()) {

                try {
                    // Parsing needs a JSON object at the top level: a JSON array or plain text
                    // throws here and is logged with the raw body. toString(1) re-indents with one
                    // space per level, so callers get reformatted text, e.g. {"a":1} arrives
                    // spread over three lines.
                    val json = JSONObject(body).toString(1)
                    Logs.e(TAG, "API  -> send Response :$url")
                    Logs.e(TAG, "API Response -> send Response :$json")
                    // An exception thrown by the callback itself is caught by the inner catch
                    // below and logged as if the response had failed to parse.
                    callBack(json)
                } catch (e: Exception) {
                    Log.e(TAG, "sendResponse: $url")
                    Logs.e(TAG, "API Response -> send Response :$body", e)
                }
            } else {
                sendError(Throwable("Nothing to display."))
            }
        } catch (e: Exception) {

        }
    }

}
