/*
 * Sign-in screen offering Facebook, Google, email, phone and legacy email login, which routes each
 * result into the stored user session. A Facebook login fetches the user's id and email from the
 * Graph API. It then asks the backend, through a Presenter, for a client with that id, and
 * depending on the returned status it logs in, records login data or creates a client. Presenter
 * replies arrive in getResponse, which dispatches on a method tag, while a Google sign-in returns
 * through onActivityResult and is handed to AuthenticateUser. Each resume also queries app status
 * and can redirect to the maintenance screen, and the field fbid carries the Facebook id between
 * the asynchronous steps.
 */
package com.priretia.mytarotadvisornet.ui.credentail;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.volley.VolleyError;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.priretia.mytarotadvisornet.AdvisorList_MVP.Advisorlist_View;
import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.Object.GetNewClient.NewClientResponse;
import com.priretia.mytarotadvisornet.Object.PromoCodeReponse;
import com.priretia.mytarotadvisornet.PubNub.PubnubManager;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.PaperSession;
import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.ActivityAccountMaintenance;
import com.priretia.mytarotadvisornet.ui.FaqTosPp;
import com.priretia.mytarotadvisornet.ui.TermsOfServices;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity;
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents;
import com.priretia.mytarotadvisornet.utils.CommonKt;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.PromocodeDiscountUtils.AlarmReceiver;
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton;
import com.priretia.mytarotadvisornet.utils.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;

/**
 * Acts as its own Presenter callback: it implements IPresenter for getResponse and
 * Advisorlist_View for the progress and error hooks, and passes itself to every Presenter it
 * builds.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, Advisorlist_View, IPresenter {

    public static String live_time = "";
    public static boolean appStarted = false;
    /**
     * Created in onCreate before setViews registers the Facebook callback on it; onActivityResult
     * forwards every result here so that the callback fires.
     */
    private CallbackManager callbackManager;
    LoginButton facebook_login;
    AppEventsLogger logger;
    /**
     * Facebook id of the current attempt, set by getClientFromAccountId and login and read later
     * when the backend replies; starts empty.
     */
    String fbid = "";
    private GoogleSignInClient mGoogleSignInClient;
    View btn_email, btn_facebook;
    private TextView textview_legacylogin;
    private TextView textview_legacytxt;
    private View textview_phone;
    public static int APP_REQUEST_CODE = 99;
    public static String Credits__ = "";
    private UserSession mUserSession;
    /**
     * Always this activity, assigned in setViews and passed as the third Presenter argument.
     */
    IPresenter iGetCredits_presenter;


    /**
     * The callback manager must exist before setViews runs, since setViews registers the Facebook
     * login callback on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.login_activity);
        callbackManager = CallbackManager.Factory.create();
        setViews();
        //cleverTap implementation
        HashMap<String, Object> metadata = new HashMap<String, Object>();
        metadata.put(CtEvents.PAGE_NAME, "Registration Page");
        Util.getInstance().cleverTap_Events_with_metadata(this, CtEvents.PAGE_VIEWED, metadata);
    }


    /**
     * Wires every login control and sends the page-shown analytics; it also creates mUserSession,
     * which the later response handlers read, so it must run from onCreate before any login can
     * start.
     */
    private void setViews() {
        // Hides the keyboard only when a view already holds focus; with no focused view there is
        // no window token to hide it from.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        // The same Registration_Page_Shown event is sent through Util.sendAppflyerevents and
        // through the Facebook event logger.
        Map<String, Object> params__ = new HashMap<>();
        params__.put("Registration_Page_Shown", "Registration_Page_Shown");
        Util.sendAppflyerevents(getApplicationContext(), "Registration_Page_Shown", params__);
        logger = AppEventsLogger.newLogger(getApplicationContext());
        logger.logEvent("Registration_Page_Shown");

        /**
         * facebook start
         */

        logger = AppEventsLogger.newLogger(this);

        textview_phone = findViewById(R.id.viewPhone);
        textview_legacytxt = (TextView) findViewById(R.id.legacytxt);
        textview_legacylogin = (TextView) findViewById(R.id.login_txt);
        btn_email = findViewById(R.id.viewEmail);
        btn_facebook = findViewById(R.id.viewFacebook);


        facebook_login = (LoginButton) findViewById(R.id.login_button_facebook);
        // Google tap: sets Constants.loginFromMenu to true, rebuilds the sign-in client and starts
        // the chooser under RC_SIGN_IN (101), which onActivityResult matches.
        findViewById(R.id.viewGoogle).setOnClickListener((it) -> {
            Util.getInstance().pushClevertapAction(this,"Google");
            Constants.loginFromMenu = true;
            initGoogleSignIn();
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        });
        AppCompatTextView tvAgree = (AppCompatTextView) findViewById(R.id.tvAgree);
        AppCompatTextView tvFreeaccount = (AppCompatTextView) findViewById(R.id.tvFreeaccount);
        // An optional secureAccount extra replaces the heading text; without it the layout text
        // stays.
        if (getIntent().getStringExtra("secureAccount") != null)
            tvFreeaccount.setText(getIntent().getStringExtra("secureAccount"));
        // Requesting the email permission is what lets the later /me request return an email
        // field.
        facebook_login.setReadPermissions("email");
        facebook_login.setHeight(300);
        facebook_login.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The first request is wrapped so that an exception thrown while building it does
                // not stop the other two requests below from being sent.
                try {
                    RequestGraphAPIFacebook(loginResult.getAccessToken());
                } catch (Exception e) {

                }
                RequestGraphAPIFacebook2(loginResult.getAccessToken());
                // Takes the user id from the login token, while the request itself uses the SDK's
                // current token.
                UserAPICallFacebook(loginResult.getAccessToken().getUserId());

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                // Errors are only logged; a cancelled login leaves the screen unchanged.
                Logs.e("error", error.toString());
            }
        });
        /**
         * facebook end
         */
        iGetCredits_presenter = this;
        // The legacy login link and its caption are forced visible whatever the layout sets.
        textview_legacylogin.setVisibility(View.VISIBLE);
        textview_legacytxt.setVisibility(View.VISIBLE);
        mUserSession = new UserSession(this);


        textview_phone.setOnClickListener(this);
        btn_email.setOnClickListener(this);
        btn_facebook.setOnClickListener(this);
        textview_legacylogin.setOnClickListener(this);
        setTosPp(tvAgree);
    }

    /**
     * Builds a Google client that asks for an ID token and the email; it runs on every Google tap,
     * so each tap gets a fresh client.
     */
    private void initGoogleSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        // Revokes access previously granted to the app under these options before the stored
        // client is built, so an earlier grant is not reused.
        GoogleSignIn.getClient(this,
                gso).revokeAccess();
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * Turns the agreement sentence into two tappable links: Terms of Service opens TermsOfServices
     * and Privacy policy opens FaqTosPp, each with its URL from Constants. Any failure is logged
     * and the view keeps its layout text.
     */
    private void setTosPp(AppCompatTextView textView) {
        try {

            Spannable wordtoSpan = new SpannableString(Html.fromHtml("By Continuing, you are indicating that you accept our Terms of Service and Privacy policy "));
            ClickableSpan clickableSpanTos = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    Intent intent = new Intent(LoginActivity.this, TermsOfServices.class);
                    intent.putExtra("screenname", "Terms of Service");
                    intent.putExtra("url", Constants.TOSUrl);
                    startActivity(intent);
                    Util.enterExitAnimator(LoginActivity.this, true);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                }
            };
            ClickableSpan clickableSpanPp = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    Intent intent = new Intent(LoginActivity.this, FaqTosPp.class);
                    intent.putExtra("screenname", "Privacy Policy");
                    intent.putExtra("url", Constants.PrivacyUrl);
                    startActivity(intent);
                    Util.enterExitAnimator(LoginActivity.this, true);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                }
            };
            // Character ranges of "Terms of Service" and "Privacy policy" in the sentence above
            wordtoSpan.setSpan(new ForegroundColorSpan(Color.BLUE), 54, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Worked range: "Terms" begins at index 54 and "Service" ends before 70, so 54 to 70
            // covers 16 characters; "Privacy policy" runs from 75 to 89, 14 characters. Changing
            // the wording means recounting these indices.
            wordtoSpan.setSpan(new ForegroundColorSpan(Color.BLUE), 75, 89, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordtoSpan.setSpan(new UnderlineSpan(), 54, 70, 0);
            wordtoSpan.setSpan(new UnderlineSpan(), 75, 89, 0);
            wordtoSpan.setSpan(clickableSpanTos, 54, 70, 0);


            wordtoSpan.setSpan(clickableSpanPp, 75, 89, 0);
            textView.setText(wordtoSpan);
            // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the
            // links render but do nothing.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            Logs.e("hyper", "ex", e);
        }
    }

    /**
     * Sends an asynchronous GET to the user's photos edge using the SDK's current access token.
     */
    private void UserAPICallFacebook(String facebookUserID) {


        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                facebookUserID + "/photos",
                null,
                HttpMethod.GET,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                    }
                }
        ).executeAsync();
    }

    /**
     * FACEBOOK CALL start
     */

    private void RequestGraphAPIFacebook2(AccessToken accessToken) {

        // A /me request and a friends-list request go out together in one batch.
        GraphRequest request1 = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(
                            JSONObject object,
                            GraphResponse response) {

                    }

                });

        GraphRequest request2 = GraphRequest.newMyFriendsRequest(
                accessToken,
                new GraphRequest.GraphJSONArrayCallback() {
                    @Override
                    public void onCompleted(JSONArray jsonArray, GraphResponse response) {

                    }
                });

        // Create Batch Request with multiple request
        GraphRequestBatch requestBatch = new GraphRequestBatch(request1, request2);
        requestBatch.addCallback(new GraphRequestBatch.Callback() {
            @Override
            public void onBatchCompleted(GraphRequestBatch graphRequests) {
            }
        });
        // Runs asynchronously; results come back on the registered callbacks.
        requestBatch.executeAsync();
    }

    /**
     * Fetches the logged-in user's id and email. When both parse, it saves the email to the
     * session and starts the backend lookup by that id.
     */
    private void RequestGraphAPIFacebook(AccessToken accessToken) {

        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(
                            JSONObject object,
                            GraphResponse response) {
                        try {

                            URL profile_pic = null;
                            Bundle bundle = new Bundle();

                            // getString throws if id is absent, which sends control to the outer
                            // catch.
                            String id__ = object.getString("id");
                            try {
                                // Profile picture URL for the user at 200 by 150, built from the
                                // id; a malformed URL is only printed.
                                profile_pic = new URL("https://graph.facebook.com/" + id__ + "/picture?width=200&height=150");
                                bundle.putString("profile_pic", profile_pic.toString());
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            bundle.putString("idFacebook", id__);
                            if (object.has("email"))
                                bundle.putString("email", object.getString("email"));

                            String email = "";
                            if (id__ != null) {

                                // Unlike the has check above, getString throws when no email was
                                // returned. The outer catch then ends the flow before
                                // getClientFromAccountId, so no backend call is made.
                                email = object.getString("email");
                                mUserSession.setUserEmail(email);
                                getClientFromAccountId(id__);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

        Bundle parameters = new Bundle();
        // Restricts the /me response to the only two fields read in the callback.
        parameters.putString("fields", "id,email");
        request.setParameters(parameters);
        request.executeAsync();
    }


    /**
     * Handles a Google result first, by request code, then hands every result to the Facebook
     * callback manager; exceptions from either are swallowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // RC_SIGN_IN is 101, distinct from the codes 1 and 2 that onClick uses for email and
            // phone.
            if (requestCode == RC_SIGN_IN) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
                Logs.e("test", task.toString());

            }
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
    }

    /**
     * Stores a promotion in the singleton and, as JSON, in the session, then schedules an
     * AlarmReceiver broadcast for its expiry and records the store time.
     */
    private void setPromoDiscount(PromoCodeReponse response) {
        //store promo data in singleton class
        PromoCodeDiscountSingleton.getInstance().setPromotion(response);

        // Expiry must be a numeric string or parseInt throws. Zero or negative hours becomes 8760,
        // and because the response is changed first, that value is what gets serialized below.
        if (Integer.parseInt(response.getExpiryHours()) < 1) {
            response.setExpiryHours("8760");
        }

        //for current session
        Gson gson = new Gson();
        String promotion = gson.toJson(response);
        UserSession.getInstance(this).setPromocode(promotion);
        PromoCodeDiscountSingleton.getInstance().setPromotion(response);

        //for next session or when app is closed
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, (int) Integer.parseInt(response.getExpiryHours()));
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // A fixed request code with FLAG_UPDATE_CURRENT means a later call reuses the same
        // PendingIntent, replacing this alarm rather than adding another.
        int requestCode = 300; // requestCode to identify the alarm
        Intent alarmIntent = new Intent(this, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestCode,
                alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Hours are converted to milliseconds in long arithmetic. For 8760 hours, 8760 * 3,600,000
        // = 31,536,000,000, which would overflow an int (max 2,147,483,647). The first trigger is
        // now plus this span.
        long intervalHour = Long.parseLong(response.getExpiryHours()) * 60 * 60 * 1000;
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                + intervalHour, System.currentTimeMillis() + intervalHour, pendingIntent);
        // In this pattern, kk gives hours 1 to 24, M gives an unpadded month, and non-lenient
        // parsing is switched on.
        DateFormat dateFormat = new SimpleDateFormat("dd/M/yyyy kk:mm:ss");
        dateFormat.setLenient(false);
        String timeToStore = dateFormat.format(new Date());
        UserSession.getInstance(this).setPromocode_Time(timeToStore);

    }

    /**
     * Shows progress and asks the backend to create a client from the session email and the given
     * Facebook id, leaving the three middle fields empty.
     */
    private void createClient(String id) {
        Util.showProgress(this, true, "");
        Presenter iAdvisorlist_controller = new Presenter(this, this, iGetCredits_presenter);
        iAdvisorlist_controller.createClient(Constants.CREATECLIENT, mUserSession.getUserEmail(), "", "", "", id);
    }


    /**
     * Remembers the id in fbid for the response handler, then looks up a client by account id; the
     * reply is tagged getClientFromAccountId.
     */
    private void getClientFromAccountId(String id) {
        fbid = id;
        Util.showProgress(this, true, "");
        Presenter iAdvisorlist_controller = new Presenter(this, this, iGetCredits_presenter);
        iAdvisorlist_controller.getClientFromAccountId(Constants.GETCLIENTFROMACCOUNTID, "getClientFromAccountId", id);

    }


    /**
     * Legacy login with the session email, Constants.PASSWORD and the Facebook id; the reply is
     * tagged login and ends in setLoginresponse.
     */
    private void login(String accountKitId) {
        fbid = accountKitId;

        Presenter iAdvisorlist_controller = new Presenter(this, this, iGetCredits_presenter);
        iAdvisorlist_controller.legacylogin(Constants.LOGIN, "login", this.mUserSession.getUserEmail(), Constants.PASSWORD, "", accountKitId);

    }

    /**
     * Records a facebook login for fbid with the backend; the reply, tagged addClientLoginData,
     * goes to setUpdateClientData.
     */
    public void updateClientLoginData() {
        Presenter iAdvisorlist_controller = new Presenter(this, this, iGetCredits_presenter);
        iAdvisorlist_controller.updateClientLoginData("https://backend.example/API/v25/Client_API/addClientLoginData", "addClientLoginData", "", "", "facebook", fbid);

    }

    /**
     * Hides the shared progress indicator so it does not outlive the activity that showed it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Util.showProgress(this, false, "");
    }

    private void getMaintenanceUpdate() {
        Presenter iAdvisorlist_controller = new Presenter(this, this, iGetCredits_presenter);
        iAdvisorlist_controller.getMaintenanceUpdate();
    }

    /**
     * Hides the keyboard again and checks app status on every resume, so a maintenance switch is
     * caught even when returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getMaintenanceUpdate();
    }

    /**
     * A result of 0 opens the maintenance screen with CLEAR_TOP. Any other value leaves this
     * screen alone, and replies where result is missing or not a number are ignored by the catch.
     */
    private void setAppStatusResponse(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            int result = jsonObject.getInt("result");

            if (result == 0) {
                Intent i = new Intent(this, ActivityAccountMaintenance.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Branches on status. Status 1 means the client exists, so its fields go into the session and
     * login follows. Status 0 means none exists, so a logged-in user gets login data added and
     * anyone else gets a new client. Any other status closes the screen.
     */
    private void getclientfromaccountidresponse(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("status").equals("1")) {
                JSONArray data = jsonObject.optJSONArray("user");
                try {

                    // Only the first user in the array is read; an empty or missing array throws,
                    // the error is printed, and login is not attempted.
                    JSONObject userObject = data.getJSONObject(0);

                    String ID = userObject.getString("id");
                    // getString throws when a key is missing, so udid, created_at and tarot_id
                    // must be present even though only the other fields are stored.
                    userObject.getString("udid");
                    String CREDITS = userObject.getString("total_credit");
                    String ORDERS = userObject.getString("total_orders");
                    String USERNAME = userObject.getString("username");
                    String USERPASSWORD = userObject.getString("password");
                    String EMAILID = userObject.getString("email");
                    String DOB = userObject.getString("dob");
                    userObject.getString("created_at");
                    userObject.getString("tarot_id");
                    // This local fbid shadows the field. The session gets the server's
                    // fb_accountkit_id, while login below is passed this.fbid, the Graph id saved
                    // by getClientFromAccountId.
                    String fbid = userObject.getString("fb_accountkit_id");
                    mUserSession.setUserId(ID);
                    mUserSession.setUserEmail(EMAILID);
                    mUserSession.setUserDOB(DOB);
                    mUserSession.setUserName(USERNAME);
                    mUserSession.setUserCredits(CREDITS);
                    mUserSession.setUserOrders(ORDERS);
                    mUserSession.setUserType("client");
                    mUserSession.setUserPassword(USERPASSWORD);
                    mUserSession.setFacebookId(fbid);
                    // The channel name is derived from the stored id; for example, id 42 gives
                    // Channel_User_42.
                    mUserSession.setUserChannelName("Channel_User_" + mUserSession.getUserId());


                    login(this.fbid);


                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Returns so that the status-0 check and the finish below are skipped.
                return;
            }
            if (jsonObject.optString("status").equals("0")) {

                // Login state is read through CommonKt.userSession here rather than through
                // mUserSession.
                if (CommonKt.userSession.getIsUserLoggedIn()) {
                    updateClientLoginData();
                } else {
                    createClient(this.fbid);
                }
                return;
            }
            // Reached only when status is neither 1 nor 0, including when it is missing, since
            // optString then yields an empty string.
            finish();
        } catch (Exception e) {

        }
    }

    /**
     * Saves the field fbid as the session's Facebook id, replacing the value stored from the
     * lookup reply. It then hands the raw reply to Util.login with the stored password and
     * new-user flag.
     */
    private void setLoginresponse(String response) {
        mUserSession.setFacebookId(fbid);
        Util.getInstance().login(response, this, mUserSession.getUSER_PASSWORD(), mUserSession.getIsNewUser(), true);
    }


    /**
     * Parses the addClientLoginData reply with Gson into NewClientResponse and copies the user
     * into a fresh UserSession, marked logged in and not new.
     */
    private void setUpdateClientData(String response) {

        try {
            UserSession userSession = new UserSession(this);
            Gson gson = new Gson();
            NewClientResponse newClientResponse = gson.fromJson(response, NewClientResponse.class);
            userSession.setIsLoggedIn(true);
            com.priretia.mytarotadvisornet.helper.PaperSession.shouldCreateClient(false);
            userSession.setIsNewUser(false);
            userSession.setUserId(newClientResponse.getUser().getId());
            userSession.setUserEmail(newClientResponse.getUser().getEmail());
            if (newClientResponse.getUser().getDob() != null) {
                userSession.setUserDOB(newClientResponse.getUser().getDob());
            } else {
                // A null date of birth is stored as 0000-00-00, so the session never holds null
                // for it.
                userSession.setUserDOB("0000-00-00");
            }
            userSession.setUserName(newClientResponse.getUser().getUsername());
            userSession.setUserType(newClientResponse.getType());
            userSession.sethas_made_inapp_purchase(newClientResponse.getUser().getHasMadeInappPurchase());
            userSession.setGender(newClientResponse.getUser().getGender());
            userSession.set_test_client(newClientResponse.getUser().getIsTestClient());
            // Only client accounts get a per-user channel name; other types keep whatever was
            // stored before.
            if (newClientResponse.getType().equals("client"))
                userSession.setUserChannelName("Channel_User_" + newClientResponse.getUser().getId());
            // The support identity is tied to the user id as an anonymous identity.
            Identity identity = new AnonymousIdentity.Builder()
                    .withNameIdentifier(userSession.getUserId())
                    .build();
            Zendesk.INSTANCE.setIdentity(identity);
            com.priretia.mytarotadvisornet.helper.PaperSession.isLoginWithCredential(true);
            userSession.setAuthValue("facebook");
            PaperSession.setLiveChatPopup("");
            PaperSession.setShouldShowAfterChatPopup(false);
            // When loginFromMenu is set, the task is cleared and the home screen starts fresh.
            // Otherwise the user's channel is subscribed, the flag is set for next time, and
            // RESULT_OK goes back to whichever screen started this one for a result.
            if (Constants.loginFromMenu) {
                Intent intent = new Intent(this, HomeScreenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finishAffinity();
            } else {
                PubnubManager.getInstance().subScribeChannel(userSession.getUserChannelName());
                Constants.loginFromMenu = true;
                Intent intent_ = new Intent();
                setResult(RESULT_OK, intent_);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empty; progress for this screen is shown through Util.showProgress in the request methods
     * instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(VolleyError error) {

    }

    /**
     * Finishes explicitly and plays only the exit animation, with none for the screen underneath.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, R.anim.exit_anim);
    }

    @Override
    public void onError(String tag, String error) {

    }


    /**
     * Each button first logs its Type and Name to analytics, then starts its flow. Facebook clicks
     * the SDK login button so that its registered callback handles the result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_txt:
                HashMap<String, Object> metadata = new HashMap<String, Object>();
                metadata.put("Type", "Legacy");
                metadata.put("Name", "Email");
                Util.getInstance().pushClevertapAction(this,metadata);
                Intent intent = new Intent(getApplicationContext(), ClientLoginActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter_anim, 0);
                break;
            case R.id.viewEmail:
                HashMap<String, Object> metadata1 = new HashMap<String, Object>();
                metadata1.put("Type", "Login");
                metadata1.put("Name", "Email");
                Util.getInstance().pushClevertapAction(this,metadata1);
                // Email and phone share EmailSmsActivity and are told apart by the verify_user
                // extra and by request codes 1 and 2.
                intent = new Intent(getApplicationContext(), EmailSmsActivity.class);
                intent.putExtra("verify_user", true);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.enter_anim, 0);
                break;
            case R.id.viewFacebook:
                HashMap<String, Object> metadata2 = new HashMap<String, Object>();
                metadata2.put("Type", "Login");
                metadata2.put("Name", "Facebook");
                Util.getInstance().pushClevertapAction(this,metadata2);
                facebook_login.performClick();
                break;
            case R.id.viewPhone:
                HashMap<String, Object> metadata3 = new HashMap<String, Object>();
                metadata3.put("Type", "Login");
                metadata3.put("Name", "Phone");
                Util.getInstance().pushClevertapAction(this,metadata3);
                intent = new Intent(getApplicationContext(), EmailSmsActivity.class);
                intent.putExtra("verify_user", false);
                startActivityForResult(intent, 2);
                overridePendingTransition(R.anim.enter_anim, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Routes Presenter replies by method tag. The status flag is not consulted, unknown tags are
     * ignored, and any exception ends the call quietly.
     */
    @Override
    public void getResponse(boolean status, String method, String response) {
        try {
            switch (method) {
                case "getClientFromAccountId":
                    getclientfromaccountidresponse(response);
                    break;
                case "addClientLoginData":
                    setUpdateClientData(response);
                    break;
                case "login":
                    setLoginresponse(response);
                    break;
                case "getAppStatus":
                    setAppStatusResponse(response);
                    break;
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Request code for the Google chooser, matched in onActivityResult.
     */
    private static final int RC_SIGN_IN = 101;

    /**
     * Passes the account email (as both the second and last arguments), the provider name google,
     * and the account id as the token to AuthenticateUser. A failed task, or a null email or id,
     * throws and closes the screen.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String personName = account.getEmail();
            Objects.requireNonNull(personName);

            String token = account.getId();
            Objects.requireNonNull(token);
            String email = account.getEmail();
            new AuthenticateUser(this, personName, "google", token, "", email).getClientFromAuthValue();
        } catch (Exception e) {
            finish();
        }
    }
}
