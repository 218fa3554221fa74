/*
 * Holds string constants in four groups: top-level names plus the nested classes Actions,
 * EventValue and Keys. At runtime only the values matter. Fields declared final with a literal are
 * compile-time constants that Java inlines into code using them, so changing one means recompiling
 * that code. The non-final ones are read from this class at runtime, and any code can reassign
 * them. Several names map to identical or near-identical strings, so compare with equals() on the
 * exact value.
 */
package com.priretia.mytarotadvisornet.utils.Clevertaputils;

public class CtEvents {

    /**
     * Declared without final, unlike its neighbours, so it cannot serve as a switch case label and
     * any code can reassign it.
     */
    public static String AccountDeleted = "Account Deleted";
    public static final String ActivateCoupon="Activate Coupon";
    /**
     * Distinct from LogOut below: "Logout" and "Log Out" are different strings, and equals()
     * between them is false.
     */
    public static final String Logout = "Logout";
    public static final String LOW_BALANCE = "Low Balance";
    public static final String LogOut = "Log Out";
    public static final String Support = "Support";
    public static final String TERMSOFSERVICE ="Terms of Service";
    public static final String PrivacyPolicy= "Privacy Policy";
    /**
     * The value ends with a space, which is part of the string; trimming it would change what
     * matches it.
     */
    public static final String TutorialScreen = "Tutorial Screen ";
    /**
     * From here through Offer_Applied the fields are non-final, so none of them is a compile-time
     * constant.
     */
    public static String purchase_made = "purchase_made";
    /**
     * Same value as EventValue.liveChat, so the two fields are interchangeable by value.
     */
    public static String Live_Chat = "Live Chat";
    public static String PersonalInfo = "Personal Info";
    public static String Leave_Rating = "Leave Rating";
    /**
     * Same value as EventValue.spinWheel, with no space, unlike spinWheelPage's "Spin Wheel Page".
     */
    public static String SpinWheel = "SpinWheel";
    public static String ShowGifts = "Show Gifts";
    public static String DismissGifts = "Dismiss Gifts";
    public static String GiftSent = "Gift Sent";
    public static String SendGift = "Send Gift";
    public static String JoinSession = "Join Session";
    public static String Charged = "Charged";
    /**
     * The value is "Leave Session", whatever the field name says; the value is what gets compared.
     */
    public static String LeftSession = "Leave Session";
    /**
     * Differs from PageViewed only by a space versus an underscore; PAGE_NAME below is a separate
     * string.
     */
    public static String PAGE_VIEWED = "Page Viewed";
    public static String PAGE_NAME = "Page Name";
    public static String Action = "Action";
    public static String purchaseCancelled = "Purchase Cancelled";
    public static String DeleteAccount = "Delete Account";
    public static String QuizMFPage = "Quiz M/F Page";
    public static String QuizInterestPage = "Quiz Interest Page";
    public static String Category_Viewed = "Category Viewed";
    public static String Purchase_Initiated = "Purchase Initiated";
    public static String Order_Placed = "Order Placed";
    /**
     * Lower-case value; EventValue.joinChatRoom is "Join Chat Room", so the two are not equal.
     */
    public static String JoinChatRoom = "join chat room";
    public static String Searched = "Searched";
    public static String Like = "Like";
    public static String Scammer = "Scammer";
    public static String ShareWin = "Share & Win";
    public static String PageViewed = "Page_Viewed";
    public static String StreamQuestionCancelled = "Stream Question Cancelled";
    public static String StreamQuestionPopup = "Stream Question Popup";
    public static String Registered = "Registered";
    public static String Quiz_Completed = "Quiz Completed";

    /**
     * Ends with Offer_Applied's text but is a separate string: equals() tells them apart, while
     * endsWith() would match both.
     */
    public static String Wheel_Spin_Offer_Applied = "Wheel Spin Offer Applied";
    public static String Offer_Applied = "Offer Applied";

    /**
     * Final constants resume here and stay final through all the nested classes.
     */
    public static final String spinWheelPage = "Spin Wheel Page";
    public static final String coupon = "Coupon";
    public static final String advisorProfileViewed = "Advisor Profile Viewed";
    public static final String profileUpdated = "Profile Updated";

    public static final String requestService = "Request Service";


    public static final String TopUpBalance="Top Up Balance";
    public static final String NO_TAROT_ID = "No Tarot ID";
    public static final String TAROT_ID_EXISTS = "Tarot ID Exists";


    /**
     * Nested holder of final strings, reached as CtEvents.Actions.X; it has no instances and no
     * state.
     */
    public static class Actions {
        public static final String LOGIN = "Login";
        public static final String LEGACY = "Legacy";
        public static final String FACEBOOK = "Facebook";
        public static final String GOOGLE = "Google";
        public static final String PHONE = "Phone";
        public static final String EMAIL = "Email";
        /**
         * "Phone Number" is distinct from PHONE's "Phone".
         */
        public static final String phoneNumber = "Phone Number";
    }

    /**
     * Final string values grouped under CtEvents.EventValue; some match a top-level constant, as
     * liveChat and spinWheel do.
     */
    public static class EventValue {
        public static final String PushEnabled = "Push Enabled";
        public static final String pushDisabled = "Push Disabled";
        public static final String STANDERD_ORDER = "Standard Order";
        public static final String STREAM_QUESTION = "Stream Question";
        public static final String STREAM_VOICE_CALL = "Stream Voice Call";
        public static final String STREAM_GIFT = "Stream Gift";
        public static final String enhancedOrderPopup = "Enhanced Order Popup";
        public static final String ENHANCED_ORDER = "Enhanced Order";
        public static final String enhancedVideoReading = "Enhanced Video Reading";
        public static final String faastVideoReading = "Faast Video Reading";
        public static final String followLiveStream = "Follow Live Stream";
        public static final String unFollowLiveStream = "Un Follow Live Stream";
        public static final String seeAllAdvisors = "See All Advisors";
        public static final String messagesTab = "Messages Tab";
        public static final String myTickets = "My Tickets";

        public static final String standard = "Standard";
        public static final String faast = "Faast";
        public static final String enhanced = "Enhanced";
        public static final String faastOrderPopup = "Faast Order Popup";
        public static final String FAAST_ORDER = "Faast Order";
        public static final String cancel = "Cancel";
        public static final String extend = "Extend";
        public static final String extendedLiveCredits = "Extended Live Credits";
        public static final String liveChat = "Live Chat";
        public static final String liveChatPopup = "Live Chat Popup";
        public static final String liveChatCredits = "Live Chat Credits";
        public static final String loadMore = "Load More";
        public static final String helpCenter = "Help Center";
        public static final String reportAnIssue = "Report An Issue";
        public static final String findBestAdvisor = "Find Best Advisor";
        public static final String messages = "Messages";
        public static final String search = "Search";
        public static final String searchCancel = "Search Cancel";
        public static final String sendOrder = "Send Order";
        public static final String connect = "Connect";
        public static final String standardOrderPopup = "Standard Order Popup";
        public static final String standardVideoReading = "Standard Video Reading";
        public static final String notifyWhenAvailable = "Notify When Available";
        public static final String viewProfile = "View Profile";
        public static final String startTyping = "Start Typing";
        public static final String start = "Start";
        public static final String registrationPage = "Registration Page";
        public static final String loginTried = "Login Tried";
        public static final String loginCancel = "Login Cancel";
        public static final String registrationPopupDismissed = "Registration Popup Dismissed";
        public static final String registrationPopup = "Registration Popup";
        public static final String readingType = "Reading Type";
        public static final String readingCredits="Reading Credits";
        public static final String mediaAttached="Media Attached";
        public static final String showMoeReviews="Show More Reviews";
        public static final String userInfoPopup="User Info Popup";
        public static final String userInfoSubmitted="User Info Submitted";
        public static final String userInfoPopupDismissed="User Info Popup Dismissed";
        public static final String userInfoUpdated="User Info Updated";
        public static final String spinWheel="SpinWheel";
        public static final String welcome="Welcome";
        /**
         * Title-case counterpart of the top-level JoinChatRoom, and not equal to it.
         */
        public static final String joinChatRoom="Join Chat Room";
        public static final String playVideo="Play Video";


        public static final String forgotPassword="Forgot Password";

    }
    /**
     * Final strings grouped under CtEvents.Keys; the field names are Java identifiers, and the
     * values are the spaced text.
     */
    public static class Keys {

        public static final String type = "Type";
        public static final String value = "Value";
        public static final String sessionID = "Session ID";
        public static final String duration = "Duration";
        public static final String name = "Name";
        public static final String source = "Source";
        public static final String currency = "Currency";
        public static final String rate = "Rate";
        public static final String amount = "Amount";
        public static final String clientId="Client Id";
        public static final String productId = "Product Id";
        public static final String productType = "Product Type";
        public static final String orderType = "Order Type";
        public static final String advisor_name = "Advisor Name";
        public static final String advisorId="Advisor Id";
        /**
         * credits and Credits below both hold "Credits", so either yields an equal string.
         */
        public static final String credits="Credits";
        public static final String creditsUsed = "Credits Used";
        public static final String couponExpiryDate = "Coupon Expiry Date";
        public static final String couponCode="Coupon Code";
        public static final String isPromoApplied = "Is Promo Applied";
        public static final String price = "Price";
        public static final String productPrice = "Product Price";
        public static final String rewardWon = "Reward Won";
        public static final String paymentMode="Payment Mode";
        public static final String giftName="Gift Name";
        public static final String giftCost="Gift Cost";
        public static final String itemId="Item Id";
        /**
         * Same value as credits above; the two fields differ only in the case of their names.
         */
        public static final String Credits="Credits";
        public static final String Rating="Rating";
    }
}
