/*
 * Collects the server routes as compile-time string constants built by joining shared prefixes.
 * Routes that start from baseUrl are full URLs. The rest are relative paths such as
 * "Client_API/login" with no host, so they only resolve when joined to a base URL. RetrofitClient
 * sets that base URL to the same text that baseUrl evaluates to. Every member is a const val built
 * only from other constants, so each one can also appear inside annotation arguments.
 */
package com.priretia.mytarotadvisornet.helper

object Api {
    /* Api Routes */
    const val appUrl = "https://api.advisorservice.example/"
    const val baseUrl = appUrl + "API/v25/"
    /**
     * Folder prefixes end in a slash so a route joins with a plain +, e.g. advisorApi +
     * "getReviews" becomes "Advisor_API/getReviews", a relative path.
     */
    const val advisorApi = "Advisor_API/"
    const val clientApi = "Client_API/"
    const val reviewApi = "Review_API/"
    const val updateAdvisorLanguage = advisorApi + "updateAdvisorLanguage"
    /**
     * Most Live_Streaming_API routes here are absolute, yet clientSentChatRequest,
     * updateClientChatStatus and createVideoRoom further down are relative, so check which form a
     * caller expects before moving a route between the two styles.
     */
    const val getVideoRooms = baseUrl + "Live_Streaming_API/getVideoRooms"
    const val getClientTokenForAgoraStream = baseUrl + "Live_Streaming_API/getClientToken"
    const val updateClientCallStatus = baseUrl + "Live_Streaming_API/updateClientCallStatus"
    const val updateRoomStatus = baseUrl + "Live_Streaming_API/updateRoomStatus"
    const val updateEmailSubscription = clientApi + "updateEmailSubscription"
    const val getAvailableRatesForAdvisor = baseUrl + "Live_Streaming_API/getAvailableRatesForAdvisor"
    const val getNewClient = clientApi + "getNewClient"
    const val login = clientApi + "login"
    const val getReviews = advisorApi + "getReviews"
    const val getTags = "Tag_API/getTags"
    const val getAdvisorFullProfile = advisorApi + "getAdvisorFullProfile"
    const val getAdvisorGroups = advisorApi + "getAdvisorGroups"
    const val getSignUpBonus = "Signupbonus_API/getSignUpBonus/"
    /**
     * A folder prefix rather than a full route; getAndroidVersion below writes the same folder out
     * as a literal instead of using it.
     */
    const val applicationBaseUrl = "ApplicationInfo_API/"
    /**
     * Written as a literal, but it is the same string as clientApi + "updateClient".
     */
    const val updateClient = "Client_API/updateClient"
    const val getWheelsItem = "Wheel_API/getWheelItems"

    const val forgetPassword = clientApi + "forgetPassword"
    const val getClientInfo = clientApi + "getClientInfo"
    const val getAdvisorWithoutReviews = advisorApi + "getAdvisorWithoutReviews"
    const val deleteAccount = clientApi + "deleteAccount"
    const val updateWheelCredits = clientApi + "updateWheelCredits"

    const val getClientFromAccountId = clientApi + "getClientFromAccountId"
    const val createClient = clientApi + "createClient"

    const val Promocode_API_URL_V2 = "Promocode_API/applyPromocode"
    const val reportReview = reviewApi + "reportReview"
    const val getCouponInbox = "Promocode_API/getCouponInbox"
    const val addRecentAdvisor = advisorApi + "addRecentAdvisor"

    const val isCoupunAvailable = "Promocode_API/isCoupunAvailable"
    const val getAndroidVersion = "ApplicationInfo_API/getAndroidVersion"
    const val getChatHead_v3 = "Message_API/getChatHead_v3"
    const val addClientLoginData = "Client_API/addClientLoginData"
    const val getChatHeadReEngagement = "Message_API/getChatHeadReEngagement"

    const val markAsFavourite = "Favourite_Advisor_API/markAsFavourite"
    const val saveClientTags = "Client_API/saveClientTags"
    const val clientSentChatRequest = "Live_Streaming_API/clientSentChatRequest"
    const val clientSentCallRequest = "Live_Streaming_API/clientSentCallRequest"
    const val clientSentQuestion = "Live_Streaming_API/clientSentQuestion"
    const val clientSendGift = "Live_Streaming_API/clientSentGift"
    const val clientLiked = "Live_Streaming_API/clientLiked"
    const val updateClientQuestionStatus = baseUrl + "Live_Streaming_API/updateClientQuestionStatus"
    const val addReferralBonus = "Refer_Friend_API/addReferralBonus"
    const val updateClientChatStatus = "Live_Streaming_API/updateClientChatStatus"
    const val updateClientLanguage = clientApi + "updateClientLanguage"

    const val clientJoined = baseUrl + "Live_Streaming_API/clientJoined"
    const val clientLeft = baseUrl + "Live_Streaming_API/clientLeft"
    const val clientMuted = baseUrl + "Live_Streaming_API/clientMuted"
    const val clientUnMuted = baseUrl + "Live_Streaming_API/clientUnMuted"
    /**
     * Absolute, even though its folder is Advisor_API, which the relative advisorApi routes also
     * use.
     */
    const val addLiveStreamSubscriber = baseUrl + "Advisor_API/addLiveStreamSubscriber"
    const val createVideoRoom = "Live_Streaming_API/createVideoRoom"
    const val createReview = baseUrl + "Review_API/createReview"
    const val getClientFromAuthValue = clientApi + "getClientFromAuthValue"

}
