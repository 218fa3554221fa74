/*
 * Persists session flags, strings, counters and objects in the default Paper book, so values
 * survive app restarts. Every getter reads storage again on each access rather than caching a
 * value. Each property maps to one fixed key and falls back to a default when that key is absent.
 * Some flags use a read-only property paired with a same-named setter function instead of a var.
 * Popup data and the chat request are stored as JSON text and parsed with Gson when read.
 */
package com.priretia.mytarotadvisornet.helper

import com.ralvoza.livechat3.model.AdvisorChatRequest
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.Object.GenericPopupData
import com.priretia.mytarotadvisornet.Object.StreamSessionModel
import io.paperdb.Paper

object PaperSession {

    @JvmStatic
    fun destroyBook() {
        // Deletes every key in the book, so all properties here return their defaults again,
        // including the true defaults of shouldCreateClient and isAppLaunchedFirstTime.
        Paper.book().destroy()
    }

    @JvmStatic
    var fcmToken: String
        get() = Paper.book().read("FCM", "")
        set(token) {
            Paper.book().write("FCM", token)
        }

    @JvmStatic
    var sessionId: String
        get() = Paper.book().read("sessionId", "")
        set(id) {
            Paper.book().write("sessionId", id)
        }

    @JvmStatic
    var adminNotification: String
        get() = Paper.book().read("admin-notify-msg", "")
        set(message) {
            Paper.book().write("admin-notify-msg", message)
        }

    @JvmStatic
    fun shouldCreateClient(): Boolean {
        // Defaults to true, so the answer is yes until something writes "icc"; the overload below
        // stores whatever Boolean it receives under that same key.
        return Paper.book().read<Boolean>("icc", true)
    }

    @JvmStatic
    fun shouldCreateClient(isClientCreated: Boolean) {
        Paper.book().write("icc", isClientCreated)
    }

    @JvmStatic
    val isLoginWithCredential: Boolean
        get() = Paper.book().read<Boolean>("ilwc", false)

    /**
     * A read-only property and a function may share a name in Kotlin, so this function serves as
     * the setter for the isLoginWithCredential property above.
     */
    @JvmStatic
    fun isLoginWithCredential(isLoginWithCredential: Boolean) {
        Paper.book().write("ilwc", isLoginWithCredential)
    }

    @JvmStatic
    var shouldShowLoginScreen: Boolean
        get() = Paper.book().read<Boolean>("ssls", false)
        set(message) {
            Paper.book().write("ssls", message)
        }

    // Only shown during the first session
    @JvmStatic
    var shouldShowAfterChatPopup: Boolean
        get() = Paper.book().read<Boolean>("ssacp", false) && sessionCount == 1
        set(message) {
            // Writes only the stored flag; the getter also requires sessionCount == 1, so a stored
            // true with sessionCount 2 still reads false.
            Paper.book().write("ssacp", message)
        }

    /**
     * Uses the same gate as shouldShowAfterChatPopup but checks sessionCountPurchase, so it is
     * true only while that counter is exactly 1.
     */
    @JvmStatic
    var shouldShowAfterPurchase: Boolean
        get() = Paper.book().read<Boolean>("ssap", false) && sessionCountPurchase == 1
        set(message) {
            Paper.book().write("ssap", message)
        }

    @JvmStatic
    var homeScreenPopup: String
        get() = Paper.book().read("hsp", "")
        set(message) {
            Paper.book().write("hsp", message)
        }

    /**
     * Starts at 0 when unset, and nothing in this object increments it, so the popup gates above
     * depend on callers assigning it.
     */
    @JvmStatic
    var sessionCount: Int
        get() = Paper.book().read("cc", 0)
        set(message) {
            Paper.book().write("cc", message)
        }

    @JvmStatic
    var sessionCountPurchase: Int
        get() = Paper.book().read("ccp", 0)
        set(message) {
            Paper.book().write("ccp", message)
        }

    @JvmStatic
    fun getHomeScreenPopupObject(): GenericPopupData? {
        // Reads storage twice, once for the check and once to parse; malformed stored JSON makes
        // Gson throw instead of returning null.
        return if (homeScreenPopup.isNotEmpty()) {
            Gson().fromJson(homeScreenPopup, GenericPopupData::class.java)
        } else {
            null
        }
    }

    @JvmStatic
    var liveChatPopup: String
        get() = Paper.book().read("lcp", "")
        set(message) {
            Paper.book().write("lcp", message)
        }

    @JvmStatic
    fun getLiveChatPopupObject(): GenericPopupData? {
        return if (liveChatPopup.isNotEmpty()) {
            Gson().fromJson(liveChatPopup, GenericPopupData::class.java)
        } else {
            null
        }
    }

    fun getAdvisorChatRequest(): AdvisorChatRequest? {
  return Gson().fromJson(Paper.book().read<String>("advisorChatRequest", ""), AdvisorChatRequest::class.java)
    }

    fun setAdvisorChatRequest(advisorChatRequest: AdvisorChatRequest?) {
        // Gson serialises a null request as the text "null", so passing null overwrites the key
        // rather than removing it.
        val toJson = Gson().toJson(advisorChatRequest)
        Paper.book().write("advisorChatRequest", toJson)
    }

    @JvmStatic
    var isLiveChatRunning: Boolean
        get() = Paper.book().read<Boolean>("isLiveChatRunning", false)
        set(isLiveChatRunning) {
            Paper.book().write("isLiveChatRunning", isLiveChatRunning)
        }

    @JvmStatic
    var isApplicationChannelSubscribed: Boolean
        get() = Paper.book().read("app_channel", false)
        set(isApplicationChannelSubscribed) {
            Paper.book().write("app_channel", isApplicationChannelSubscribed)
        }

    @JvmStatic
    val isAppLaunchedFromStart: Boolean
        get() = Paper.book().read<Boolean>("ialfs", false)

    @JvmStatic
    fun isAppLaunchedFromStart(b: Boolean) {
        Paper.book().write("ialfs", b)
    }

    @JvmStatic
    val isTarotIdExist: Boolean
        get() = Paper.book().read<Boolean>("itie", false)

    @JvmStatic
    fun isTarotIdExist(b: Boolean) {
        Paper.book().write("itie", b)
    }

    /**
     * Defaults to true, so the first read after install or destroyBook reports a first launch
     * until false is written.
     */
    @JvmStatic
    val isAppLaunchedFirstTime: Boolean
        get() = Paper.book().read<Boolean>("isAppLaunchedFirstTime", true)

    @JvmStatic
    fun isAppLaunchedFirstTime(b: Boolean) {
        Paper.book().write("isAppLaunchedFirstTime", b)
    }


    @JvmStatic
    val isNewUser: Boolean
        get() = Paper.book().read<Boolean>("inu", false)

    @JvmStatic
    fun isNewUser(b: Boolean) {
        Paper.book().write("inu", b)
    }

    @JvmStatic
    var loginBanner: String
        get() = Paper.book().read("lb", "")
        set(message) {
            Paper.book().write("lb", message)
        }

    @JvmStatic
    var isRtcDestroyed: Boolean
        get() = Paper.book().read("isRtcDestroyed", false)
        set(value) {
            Paper.book().write("isRtcDestroyed", value)
        }

    /**
     * Paper stores this object directly rather than as JSON text; when the key is unset, each read
     * builds a new default StreamSessionModel, so changes to it are lost unless assigned back.
     */
    var streamSessionModel: StreamSessionModel
        get() = Paper.book().read("streamSessionModel", StreamSessionModel())
        set(value) {
            Paper.book().write("streamSessionModel", value)
        }


}
