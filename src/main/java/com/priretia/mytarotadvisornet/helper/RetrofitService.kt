/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation whose methods
 * each return an unexecuted Call<ResponseBody>; the caller runs it with execute or enqueue and
 * parses the raw body itself. Apart from getAndroidVersion, a plain GET with no parameters, every
 * method is a form-encoded POST, and each of those sends auth_key, device_type and app_version
 * alongside its own fields. Relative paths resolve against the base URL of the Retrofit instance,
 * while calls whose @POST holds a full URL ignore that base and go to the host written there. The
 * interface keeps no state, and any order between requests is left to callers.
 */
package com.priretia.mytarotadvisornet.helper

import com.priretia.mytarotadvisornet.utils.userSession
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface RetrofitService {
    /**
     * Only live_bonus and free_credit are nullable here, so passing null drops just those keys,
     * while every other field is always present, even when it is an empty string, which is still
     * sent as key=.
     */
    @FormUrlEncoded
    @POST("Client_API/createClient")
    fun createClient(
        @Field("username") name: String,
        @Field("password") password: String,
        @Field("email") email: String,
        @Field("udid") udid: String,
        @Field("paid_credit") paid_credit: String,
        @Field("live_bonus") live_bonus: String?,
        @Field("total_orders") total_orders: String,
        @Field("tarot_id") tarot_id: String,
        @Field("dob") dob: String,
        @Field("is_updated") is_updated: String,
        @Field("fb_accountkit_id") fb_accountkit_id: String,
        @Field("firebase_id") firebase_id: String,
        @Field("free_credit") free_credit: String?,
        @Field("discount_cents") discount_cents: String,
        @Field("auth_value") auth_value: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * The wire keys differ from the parameter names: udid is sent as cemail and tarot_id as
     * deviceId. The id, username, cemail, email and gender values may be null and are then omitted
     * from the body.
     */
    @FormUrlEncoded
    @POST("Client_API/updateClient")
    fun updateClient(
        @Field("id") id: String?,
        @Field("username") name: String?,
        @Field("password") password: String,
        @Field("cemail") udid: String?,
        @Field("email") email: String?,
        @Field("dob") dob: String,
        @Field("auth_key") auth_key: String,
        @Field("is_updated") is_updated: String,
        @Field("gender") gender: String?,
        @Field("deviceId") tarot_id: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Uses the same identity fields as createClient (tarot_id, udid, fb_accountkit_id,
     * firebase_id, auth_value, password), plus client_id and auth_type. None of them is nullable,
     * so every key is always sent.
     */
    @FormUrlEncoded
    @POST("Client_API/addClientLoginData")
    fun addClientLoginData(
        @Field("tarot_id") tarot_id: String,
        @Field("udid") udid: String,
        @Field("client_id") client_id: String,
        @Field("fb_accountkit_id") fb_accountkit_id: String,
        @Field("firebase_id") firebase_id: String,
        @Field("auth_value") auth_value: String,
        @Field("auth_type") auth_type: String,
        @Field("password") password: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * All tags travel in the single tags field, so the caller must join them into one string
     * before the call.
     */
    @FormUrlEncoded
    @POST("Client_API/saveClientTags")
    fun saveClientTags(
        @Field("client_id") client_id: String,
        @Field("tags") tags: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Here lang comes after app_version, so positional callers must keep this order rather than
     * the one used by createClient.
     */
    @FormUrlEncoded
    @POST("Client_API/updateClientLanguage")
    fun updateClientLanguage(
        @Field("id") id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String,
        @Field("lang") lang: String
    ): Call<ResponseBody>

    /**
     * client_id is nullable; without an id the key is omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST("Client_API/updateEmailSubscription")
    fun updateEmailSubscription(
        @Field("client_id") client_id: String?,
        @Field("status") status: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * The client id goes under the key id, not client_id, and the credit and seconds amounts are
     * strings whose number formatting the caller decides.
     */
    @FormUrlEncoded
    @POST("Client_API/updateWheelCredits")
    fun updateWheelCredits(
        @Field("id") clientId: String?,
        @Field("credit_type") credit_type: String,
        @Field("free_credit") free_credit: String,
        @Field("free_seconds") free_seconds: String,
        @Field("tarot_id") tarot_id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Looks a client up by auth_value together with firebase_id.
     */
    @FormUrlEncoded
    @POST("Client_API/getClientFromAuthValue")
    fun getClientFromAuthValue(
        @Field("auth_value") auth_value: String,
        @Field("firebase_id") firebase_id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Looks a client up by fb_accountkit_id together with password.
     */
    @FormUrlEncoded
    @POST("Client_API/getClientFromAccountId")
    fun getClientFromAccountId(
        @Field("password") password: String,
        @Field("fb_accountkit_id") fb_accountkit_id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Two overloads post to the same getNewClient path, and Kotlin picks between them by argument
     * count; this one sends no lang key.
     */
    @FormUrlEncoded
    @POST("Client_API/getNewClient")
    fun getNewClient(
        @Field("tarot_id") tarot_id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * The same request with a lang field appended after the common trio.
     */
    @FormUrlEncoded
    @POST("Client_API/getNewClient")
    fun getNewClient(
        @Field("tarot_id") tarot_id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String,
        @Field("lang") lang: String
    ): Call<ResponseBody>

    /**
     * The path comes from Api.getSignUpBonus instead of a literal; annotation arguments must be
     * compile-time constants, so that member has to remain one.
     */
    @FormUrlEncoded
    @POST(Api.getSignUpBonus)
    fun getSignUpBonus(
        @Field("tarot_id") tarot_id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * The client id goes under id, as in updateClientLanguage and deleteAccount, whereas most
     * other client calls use client_id.
     */
    @FormUrlEncoded
    @POST("Client_API/getClientInfo")
    fun getClientInfo(
        @Field("id") client_id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * id is nullable; a null still sends the request, but without any id key.
     */
    @FormUrlEncoded
    @POST("Client_API/deleteAccount")
    fun deleteAccount(
        @Field("id") id: String?,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * The first parameter, named name, is sent as email, and fb_accountkit_id and auth_value
     * travel with the credentials.
     */
    @FormUrlEncoded
    @POST("Client_API/login")
    fun loginUser(
        @Field("email") name: String,
        @Field("password") password: String,
        @Field("auth_key") auth_key: String,
        @Field("tarot_id") tarot_id: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String,
        @Field("fb_accountkit_id") fb_accountkit_id: String,
        @Field("auth_value") auth_value: String
    ): Call<ResponseBody>

    /**
     * The parameter client_id is posted under the key email, so the address belongs in that
     * argument.
     */
    @FormUrlEncoded
    @POST("Client_API/forgetPassword")
    fun forgetPassword(
        @Field("email") client_id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String,
        @Field("lang") lang: String
    ): Call<ResponseBody>


    @GET("ApplicationInfo_API/getAndroidVersion")
    fun getAndroidVersion(): Call<ResponseBody>

    /**
     * lang sits after app_version, as in forgetPassword and addReferralBonus.
     */
    @FormUrlEncoded
    @POST("Review_API/reportReview")
    fun reportReview(
        @Field("client_id") client_id: String,
        @Field("review_id") review_id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String,
        @Field("lang") lang: String
    ): Call<ResponseBody>


    /**
     * page is a string, so the caller converts its page index to text and chooses where the
     * numbering starts.
     */
    @FormUrlEncoded
    @POST("Advisor_API/getReviews")
    fun getReviews(
        @Field("advisor_id") advisor_id: String,
        @Field("page") page: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * advisor_ids is one field, so the caller must join several ids into a single string.
     */
    @FormUrlEncoded
    @POST("Advisor_API/addRecentAdvisor")
    fun addRecentAdvisor(
        @Field("client_id") client_id: String,
        @Field("advisor_ids") advisor_ids: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * id identifies the advisor; client_id may be null and is then omitted.
     */
    @FormUrlEncoded
    @POST("Advisor_API/getAdvisorWithoutReviews")
    fun getAdvisorWithoutReviews(
        @Field("id") id: String,
        @Field("client_id") client_id: String?,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Sends only client_id besides the common trio.
     */
    @FormUrlEncoded
    @POST("Advisor_API/getAdvisorGroups")
    fun getAdvisorGroups(
        @Field("client_id") client_id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Same shape as updateClientLanguage, posted to the advisor route.
     */
    @FormUrlEncoded
    @POST("Advisor_API/updateAdvisorLanguage")
    fun updateAdvisorLanguage(
        @Field("id") id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String,
        @Field("lang") lang: String
    ): Call<ResponseBody>


    /**
     * Same fields as getAdvisorWithoutReviews, posted to a different path.
     */
    @FormUrlEncoded
    @POST("Advisor_API/getAdvisorFullProfile")
    fun getAdvisorFullProfile(
        @Field("id") id: String,
        @Field("client_id") client_id: String?,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Carries nothing but the common trio.
     */
    @FormUrlEncoded
    @POST("Tag_API/getTags")
    fun getTags(
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * The parameter names do not match the keys: clientId is sent as user_id, credit_type as
     * promocode and free_credit as is_wheel_promocode.
     */
    @FormUrlEncoded
    @POST("Promocode_API/applyPromocode")
    fun applyPromocode(
        @Field("user_id") clientId: String?,
        @Field("promocode") credit_type: String,
        @Field("is_wheel_promocode") free_credit: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Takes no client id, only the common trio; the path string has to match the server route
     * exactly as written.
     */
    @FormUrlEncoded
    @POST("Promocode_API/isCoupunAvailable")
    fun isCoupunAvailable(
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * clientId is nullable and is sent as client_id.
     */
    @FormUrlEncoded
    @POST("Promocode_API/getCouponInbox")
    fun getCouponInbox(
        @Field("client_id") clientId: String?,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>


    /**
     * The Kotlin name getWheelsItem maps to the path getWheelItems; promocode_included is a string
     * flag whose value the caller supplies.
     */
    @FormUrlEncoded
    @POST("Wheel_API/getWheelItems")
    fun getWheelsItem(
        @Field("client_id") clientId: String?,
        @Field("promocode_included") promocode_included: String,
        @Field("tarot_id") tarot_id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Posts client_id and friend_id together, along with tarot_id and a trailing lang.
     */
    @FormUrlEncoded
    @POST("Refer_Friend_API/addReferralBonus")
    fun addReferralBonus(
        @Field("client_id") client_id: String,
        @Field("friend_id") friend_id: String,
        @Field("tarot_id") tarot_id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String,
        @Field("lang") lang: String
    ): Call<ResponseBody>

    /**
     * Posts to the getChatHead_v3 route. type may be null and is then omitted, while search is
     * always sent, so an empty string still appears as search=.
     */
    @FormUrlEncoded
    @POST("Message_API/getChatHead_v3")
    fun getChatHead(
        @Field("id") id: String,
        @Field("type") type: String?,
        @Field("page") page: String,
        @Field("search") search: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Same fields as getChatHead, sent to the re-engagement route.
     */
    @FormUrlEncoded
    @POST("Message_API/getChatHeadReEngagement")
    fun getChatHeadReEngagement(
        @Field("id") id: String,
        @Field("type") type: String?,
        @Field("page") page: String,
        @Field("search") search: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>


    /**
     * The path is relative, unlike the live-streaming calls written with a full URL, so this
     * request goes to the base URL host.
     */
    @FormUrlEncoded
    @POST("Live_Streaming_API/clientSentQuestion")
    fun clientSentQuestion(
        @Field("video_room_id") video_room_id: String,
        @Field("client_id") client_id: String?,
        @Field("uuid") uuid: String,
        @Field("message") message: String,
        @Field("message_type") message_type: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>


    /**
     * Same room, client and uuid triple as clientSentQuestion, without the message fields.
     */
    @FormUrlEncoded
    @POST("Live_Streaming_API/clientSentChatRequest")
    fun clientSentChatRequest(
        @Field("video_room_id") video_room_id: String,
        @Field("client_id") client_id: String?,
        @Field("uuid") uuid: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>


    /**
     * The parameter named type is sent under the key uuid.
     */
    @FormUrlEncoded
    @POST("Live_Streaming_API/updateClientChatStatus")
    fun updateClientChatStatus(
        @Field("video_room_id") video_room_id: String,
        @Field("activity") activity: String,
        @Field("uuid") type: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Here type is posted as uid, not as uuid like in the question and chat calls.
     */
    @FormUrlEncoded
    @POST("Live_Streaming_API/clientLiked")
    fun clientLiked(
        @Field("video_room_id") video_room_id: String,
        @Field("client_id") client_id: String?,
        @Field("uid") type: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Same fields as clientSentChatRequest, on the call-request route.
     */
    @FormUrlEncoded
    @POST("Live_Streaming_API/clientSentCallRequest")
    fun clientSentCallRequest(
        @Field("video_room_id") video_room_id: String,
        @Field("client_id") client_id: String?,
        @Field("uuid") uuid: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * The full URL overrides the base URL. type is sent as client_id and event_name as
     * live_stream_subscription.
     */
    @FormUrlEncoded
    @POST("https://live.stream-api.example/API/v25/Advisor_API/addLiveStreamSubscriber")
    fun addLiveStreamSubscriber(
        @Field("advisor_id") advisor_id: String,
        @Field("client_id") type: String,
        @Field("live_stream_subscription") event_name: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Because of the full URL, the room list always comes from that host, whatever the base URL
     * is.
     */
    @FormUrlEncoded
    @POST("https://live.stream-api.example/API/v25/Live_Streaming_API/getVideoRooms")
    fun getVideoRooms(
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * The path is relative, so room creation goes to the base host even though getVideoRooms uses
     * a full URL. All settings, including the enable flags and rates, are sent as strings.
     */
    @FormUrlEncoded
    @POST("Live_Streaming_API/createVideoRoom")
    fun createVideoRoom(
        @Field("advisor_id") advisor_id: String,
        @Field("type") type: String?,
        @Field("event_name") event_name: String,
        @Field("language") language: String,
        @Field("description") description: String,
        @Field("call_enabled") call_enabled: String,
        @Field("question_enabled") question_enabled: String,
        @Field("call_rate") call_rate: String,
        @Field("chat_rate") chat_rate: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * client_id is non-null here, unlike most other live calls, so the caller needs an id before
     * requesting the token.
     */
    @FormUrlEncoded
    @POST("https://live.stream-api.example/API/v25/Live_Streaming_API/getClientToken")
    fun getClientTokenForAgoraStream(
        @Field("video_room_id") video_room_id: String,
        @Field("client_id") client_id: String,
        @Field("type") type: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * uuid is posted as uid. clientJoined takes the same fields and differs only in its path.
     */
    @FormUrlEncoded
    @POST("https://live.stream-api.example/API/v25/Live_Streaming_API/clientLeft")
    fun clientLeft(
        @Field("video_room_id") video_room_id: String,
        @Field("client_id") client_id: String?,
        @Field("uid") uuid: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Same fields as clientLeft, sent to the join route.
     */
    @FormUrlEncoded
    @POST("https://live.stream-api.example/API/v25/Live_Streaming_API/clientJoined")
    fun clientJoined(
        @Field("video_room_id") video_room_id: String,
        @Field("client_id") client_id: String?,
        @Field("uid") uuid: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * The Kotlin name sendGift maps to the clientSentGift path, which is relative.
     */
    @FormUrlEncoded
    @POST("Live_Streaming_API/clientSentGift")
    fun sendGift(
        @Field("video_room_id") video_room_id: String,
        @Field("client_id") client_id: String?,
        @Field("gift_id") gift_id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * The argument named client_id fills the status key; no client id is sent at all.
     */
    @FormUrlEncoded
    @POST("https://live.stream-api.example/API/v25/Live_Streaming_API/updateRoomStatus")
    fun updateRoomStatus(
        @Field("video_room_id") video_room_id: String,
        @Field("status") client_id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * advisor_id is nullable and is omitted when null.
     */
    @FormUrlEncoded
    @POST("https://live.stream-api.example/API/v25/Live_Streaming_API/getAvailableRatesForAdvisor")
    fun getAvailableRatesForAdvisor(
        @Field("advisor_id") advisor_id: String?,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * id is sent as video_room_id and name as client_id; clientUnMuted takes the same pair.
     */
    @FormUrlEncoded
    @POST("https://live.stream-api.example/API/v25/Live_Streaming_API/clientMuted")
    fun clientMuted(
        @Field("video_room_id") id: String,
        @Field("client_id") name: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Same mapping as clientMuted, sent to the unmute route.
     */
    @FormUrlEncoded
    @POST("https://live.stream-api.example/API/v25/Live_Streaming_API/clientUnMuted")
    fun clientUnMuted(
        @Field("video_room_id") id: String,
        @Field("client_id") name: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Its state key is status, while updateClientCallStatus and updateClientChatStatus use
     * activity.
     */
    @FormUrlEncoded
    @POST("https://live.stream-api.example/API/v25/Live_Streaming_API/updateClientQuestionStatus")
    fun updateClientQuestionStatus(
        @Field("video_room_id") video_room_id: String,
        @Field("status") status: String,
        @Field("uuid") uuid: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * Mirrors updateClientChatStatus with the same activity and uuid fields, but goes through the
     * full URL.
     */
    @FormUrlEncoded
    @POST("https://live.stream-api.example/API/v25/Live_Streaming_API/updateClientCallStatus")
    fun updateClientCallStatus(
        @Field("video_room_id") video_room_id: String,
        @Field("activity") activity: String,
        @Field("uuid") uuid: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * This Review_API route goes through the full URL. The comment text is passed in the parameter
     * uuid, and video_room_id, option_id, option_value and message_id are all required strings.
     */
    @FormUrlEncoded
    @POST("https://live.stream-api.example/API/v25/Review_API/createReview")
    fun createReview(
        @Field("advisor_id") advisor_id: String,
        @Field("client_id") client_id: String?,
        @Field("comment") uuid: String,
        @Field("video_room_id") video_room_id: String,
        @Field("option_id") option_id: String,
        @Field("option_value") option_value: String,
        @Field("message_id") message_id: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>

    /**
     * client_id defaults to userSession?.userId, which is read at call time, and the key is
     * dropped if there is no session or id. Because this parameter comes first, a Kotlin caller
     * relying on the default must name the later arguments. Java callers get no default.
     */
    @FormUrlEncoded
    @POST("Favourite_Advisor_API/markAsFavourite")
    fun markAsFavourite(
        @Field("client_id") client_id: String? = userSession?.userId,
        @Field("advisor_id") advisor_ids: String,
        @Field("status") status: String,
        @Field("auth_key") auth_key: String,
        @Field("device_type") device_type: String,
        @Field("app_version") app_version: String
    ): Call<ResponseBody>


}
