/*
 * Runs the order step where a client picks a standard or enhanced reading, sees its price after
 * any active discount and places the order. Tier buttons set selectedcredits and video_type.
 * setPromotions and calculateCreditsForPromotion combine those with the promo-code or global
 * promotion singletons, and the promo code takes precedence. On submit, setCredits fixes
 * sale_credits and the free/paid split; then either S3Example uploads the attached media and calls
 * send_message on completion, or send_message runs at once. send_message stores the order locally,
 * deducts credits in UserSession, logs analytics and posts the payload via SendMessageToServer,
 * which retries once before showing the confirmation screen.
 */
package com.priretia.mytarotadvisornet.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.appevents.AppEventsLogger;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.priretia.mytarotadvisornet.AppController;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompact;
import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.Object.GetFAQsResponse;
import com.priretia.mytarotadvisornet.Object.Message;
import com.priretia.mytarotadvisornet.Object.Payload;
import com.priretia.mytarotadvisornet.PubNub.IPubNub;
import com.priretia.mytarotadvisornet.helper.APIService;
import com.priretia.mytarotadvisornet.helper.DatabaseHelper;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.placeorder.ClientSendMessage;
import com.priretia.mytarotadvisornet.ui.topup.InAppPurchaseActivity;
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.GetPromotionsAdvisorGroups;
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton;
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton;
import com.priretia.mytarotadvisornet.utils.Util;
import com.priretia.mytarotadvisornet.utils.Utilities;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity behind the order screen. It receives its own Presenter replies through getResponse and
 * onError, and clicks from the toolbar back button and both tier buttons through onClick.
 */
public class OrderDetails extends CustomCompact implements View.OnClickListener, IPresenter, IPubNub {

    TextView textView,credits;
    Button submitQuestion;
    AmazonS3Client s3Client;
    /**
     * specificQuestion comes from the launching intent and, after the quote and backslash
     * replacement in onCreate, becomes msg_text of the order payload. AdvisorID forms part of the
     * uploaded file key.
     */
    String specificQuestion, AdvisorID, AdvisorName;
    private TransferUtility transferUtility;
    ProgressDialog progressDialog;
    /**
     * Static, so one value is shared by every instance of this screen; S3Example sets it to
     * "photo" when it names an image upload.
     */
    static String MessageType = "photo";
    /**
     * Public static holder for the full bucket URL of the last uploaded file; send_message copies
     * it into the payload as video_url.
     */
    public static String VideoName = "";
    String ref_video;
    CircleImageView mlRoundedImageView;
    /**
     * Labels and detail texts loaded from string resources in setViews. The tier buttons swap
     * CreditTxt450/CreditTxt800 and Credit450/Credit800 for display, while the int selectedcredits
     * carries the numbers used in arithmetic.
     */
    String Credit450,Credit800,standardCredit,enhancedCredit,video_normal,video_indepth,CreditTxt450,CreditTxt800;
    /**
     * Set by S3Example.doInBackground when setting up the upload throws, then read and cleared in
     * onPostExecute on the main thread to show a toast.
     */
    boolean exception = false;
    /**
     * containsVideo picks the upload path on submit. containsImage makes S3Example name the upload
     * with a .png extension when the path is not an mp4.
     */
    Boolean containsVideo, containsImage;
    String tempURI;
    File file;
    UserSession userSession;
    DatabaseHelper databaseHelper;
    ImageView movieView;
    LinearLayout fAQLayout;
    Button btn_pic, btn_video;
    /**
     * Number of SendMessageToServer attempts for the current order. send_message resets it to 0
     * and each attempt adds 1, so an error at count 2 ends the retries.
     */
    int countfail = 0;
    /**
     * isfree, paid_used and free_used are filled by setCredits and copied into the payload. 0
     * means paid credits only, 1 means free credits cover the whole price, and 2 means a mix of
     * both.
     */
    private int isfree = 0;
    private int paid_used = 0;
    private int free_used = 0;
    Uri videoUri;
    Uri videoUri1 = null;
    Dialog dialog;
    /*
     * credits variables list
     * */
    TextView txt_credits_textview;
    TextView live_credits_textview;

    /**
     * Holds a credit label string from resources, while the int selectedcredits below holds the
     * base price used in discount and deduction arithmetic.
     */
    String selectedCredits = "200";
    /**
     * Order type sent as message_type and order_type. It is set from the video_normal or
     * video_indepth resource strings and compared in several places against the literals
     * "video_normal" and "video_indepth".
     */
    String video_type = "photo";
    /**
     * Whole-number copy of UserCredits, refreshed in onStart, onRestart, onResume and on each
     * submit, and compared with sale_credits before an order goes out.
     */
    int UserCreditsInt;
    String UserCredits;
    String previous_credits;
    public TextView minutes;
    String movieURL = Constants.MOVIEURL;
    private UserSession mUserSession;
    IPresenter iGetCredits_presenter;
    Retrofit retrofit, retrofitClientBaseURL;
    String message_type_for_transaction = "";
    String video_name_upload;
    /**
     * Price after discount for the current tier. It starts at 150 and is recomputed by setCredits
     * on each submit and again by deductcredits inside send_message.
     */
    private int sale_credits = 150;
    TextView textview_selectedcreditsdetail;
    /**
     * Base price of the chosen tier: 500 for standard and 750 for enhanced, set in setViews and
     * onClick.
     */
    int selectedcredits = 0;
    TextView credits_discount;

    /**
     * The progress dialog is dismissed when the screen leaves the foreground, so it is not left
     * showing while the activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

    }

    /**
     * Local broadcast receiver registered in onCreate under the refresh_reciever action. Each
     * broadcast re-reads the promotion and refreshes the price display through setGlobalPromotion.
     */
    private final BroadcastReceiver refresh_reciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setGlobalPromotion(intent);
        }
    };

    private final BroadcastReceiver promotion_reciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


        }
    };

    /**
     * Builds the screen from the launching intent: advisor name, id, picture and description, the
     * question text and, for media orders, the file path. UserSession must hold a numeric credit
     * balance, since it is parsed as a Double before any click.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on each creation because the field is static; otherwise a URL left from an
        // earlier order would go into this order's payload.
        VideoName = "";
        iGetCredits_presenter = this;
        setContentView(R.layout.order_details);

        Bundle params = new Bundle();
        params.putString("ORDER_STEP_2", "TRIGGERED");
        // Logs reaching this step to the Facebook app-events logger, and records a page view
        // through Util.
        AppEventsLogger.newLogger(this).logEvent("ORDER_STEP_2", params);
        Util.getInstance().pushClevertapPageViewed(OrderDetails.this, "Video Reading Details");
        userSession = new UserSession(this);
        progressDialog = null;
        // One progress dialog serves both the text send and the media upload; S3Example later
        // switches it to a horizontal percentage bar.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Sending Message...");
        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        window.setNavigationBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.toolbar_bg));

        mUserSession = new UserSession(this);
        setViews();
        UserCredits = mUserSession.getUserCredits();
        // The balance is stored as text, so it is parsed as a double and truncated: "450.75"
        // becomes 450. A non-numeric value throws NumberFormatException here.
        UserCreditsInt = new Double(UserCredits).intValue();
        previous_credits = "" + new Double(UserCredits).intValue();

        databaseHelper = new DatabaseHelper(getApplicationContext());
        // Picasso runs only when the intent carries a non-empty picture URL; otherwise the
        // layout's default image stays.
        if (getIntent().getStringExtra("advisor_picture") != null && !getIntent().getStringExtra("advisor_picture").isEmpty()) {
            Picasso.get().load(getIntent().getStringExtra("advisor_picture")).fit().into(mlRoundedImageView);
        }
        AdvisorName = getIntent().getStringExtra("advisor_name");
        AdvisorID = getIntent().getStringExtra("advisor_id");
        // The caller must supply specificQuestion, because a null here makes the contains checks
        // below throw.
        specificQuestion = getIntent().getStringExtra("specificQuestion");
        Logs.e("specificQuestion", specificQuestion);


        // Double quotes become '*' and backslashes become '/', so the text stored and posted as
        // msg_text contains neither character. For example, say "hi" becomes say *hi*.
        if (specificQuestion.contains("\"")) {
            specificQuestion = specificQuestion.replace('"', '*');
        }

        if (specificQuestion.contains("\\")) {
            specificQuestion = specificQuestion.replace('\\', '/');
        }

        containsVideo = getIntent().getBooleanExtra("containsVideo", false);
        containsImage = getIntent().getBooleanExtra("containsImage", false);
        // For media orders the videoUri extra is a file path. It becomes both the File handed to
        // the uploader and a Uri used for the media-scan broadcast after the upload.
        if (containsVideo) {
            tempURI = getIntent().getStringExtra("videoUri");
            file = new File(tempURI);
            videoUri1 = Uri.parse(tempURI);
        }

        retrofitClientBaseURL = new Retrofit.Builder().baseUrl(Constants.CLIENT_API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Submit re-parses the balance and recomputes sale_credits before the check, so the
        // comparison uses the current tier and promotion. For example, a balance of 450 passes for
        // a standard order at 20 percent off (400), but for an undiscounted enhanced order (750)
        // it opens the purchase screen instead.
        submitQuestion.setOnClickListener(view -> {
            UserCreditsInt = new Double(UserCredits).intValue();
            setCredits();
            Logs.e("Credits", UserCredits + "    " + sale_credits);
            if (UserCreditsInt >= sale_credits) {
                // A media order uploads first and sends only once S3Example reports completion. A
                // text order shows the dialog and sends straight away.
                if (containsVideo) {
                    new S3Example().execute();
                } else {
                    showDialog();
                    send_message();
                }
            } else {
                // With too few credits, the purchase screen opens with a message and the videotab
                // extra, and no order is sent.
                Intent forSignUp = new Intent(getApplicationContext(), InAppPurchaseActivity.class);
                forSignUp.putExtra("message", "You do not have enough Credits");
                forSignUp.putExtra("topupcredits", "videotab");
                startActivity(forSignUp);
            }
        });
        movieView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing opens while movieURL is empty.
                if (movieURL.isEmpty())
                    return;

                Intent movie_Intent = new Intent(getApplicationContext(), VideoPlayerActivityTarot.class);
                movie_Intent.putExtra("advisor_video", movieURL);
                startActivity(movie_Intent);
            }
        });
        credits.setText(CreditTxt450);
        // FAQ requests go to a separate base URL, so they get their own Retrofit instance with a
        // Gson converter.
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.FAQS_API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The FAQ list fills in asynchronously, and a failed call leaves the section empty.
        getFAQs();
        transferUtility = Util.getTransferUtility(this);
        // Unregistered in onDestroy. promotion_reciever is registered only when a promo code
        // already exists, and onDestroy checks the same condition before unregistering it.
        LocalBroadcastManager.getInstance(this).registerReceiver(refresh_reciever,
                new IntentFilter("refresh_reciever"));
        if (PromoCodeDiscountSingleton.getInstance().getPromotion() != null)
            LocalBroadcastManager.getInstance(this).registerReceiver(promotion_reciever,
                    new IntentFilter("advisorInfoArrayList"));
    }

    /**
     * Binds the views, styles them with the WorkSans font, fills the advisor header from the
     * intent, and selects the standard tier as the default: label CreditTxt450, price 500, type
     * video_normal. It ends by calling setPromotions, which needs credits, credits_discount and
     * video_type already set, so that call must stay last.
     */
    private void setViews() {
        // handleCredits reads mUserSession, so onCreate must assign mUserSession before calling
        // setViews.
        setToolbar();
        handleCredits();
        textView = (TextView) findViewById(R.id.client_send_message__instruction);
        mlRoundedImageView = (CircleImageView) findViewById(R.id.client_send_meesage_profile_pic);
        credits = (TextView) findViewById(R.id.credits);
        submitQuestion = (Button) findViewById(R.id.button_client_message_submit);
        movieView = (ImageView) findViewById(R.id.ap_line_review);
        btn_pic = (Button) findViewById(R.id.btn_pic);
        btn_video = (Button) findViewById(R.id.btn_video);
        TextView levelselect = (TextView) findViewById(R.id.levelselect);
        TextView username = (TextView) findViewById(R.id.client_send_message_advisor_name);
        fAQLayout = (LinearLayout) findViewById(R.id.ap_faq_layout);
        TextView text = (TextView) findViewById(R.id.client_send_message__instruction);
        textview_selectedcreditsdetail = (TextView) findViewById(R.id.textview_selectedcreditsdetail);
        credits_discount = (TextView) findViewById(R.id.credits_discount);
        btn_pic.setOnClickListener(this);
        btn_video.setOnClickListener(this);
        btn_video.setBackgroundResource(R.drawable.deactivate_tab_video_orderdetail);
        btn_pic.setBackgroundResource(R.drawable.activate_tab_pic_orderdetail);
        btn_video.setTextColor(getResources().getColor(R.color.legacycolor));
        btn_pic.setTextColor(getResources().getColor(R.color.white));
        TextView advisor_description = (TextView) findViewById(R.id.client_send_message_advisor_description);
        Utilities utilities = new Utilities(this);
        // The description from the intent is unescaped first and then parsed as HTML, so escaped
        // markup shows formatted.
        advisor_description.setText(Html.fromHtml(utilities.unescapeJavaString(getIntent().getStringExtra("advisor_description"))));
        username.setText(getIntent().getStringExtra("advisor_name"));
        btn_pic.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
        btn_video.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
        levelselect.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
        text.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
        textview_selectedcreditsdetail.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
        advisor_description.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
        username.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
        credits.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
        submitQuestion.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
        credits_discount.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
        btn_video.setBackgroundResource(R.drawable.deactivate_tab_video_orderdetail);
        btn_pic.setBackgroundResource(R.drawable.activate_tab_pic_orderdetail);
        btn_video.setTextColor(getResources().getColor(R.color.legacycolor));
        btn_pic.setTextColor(getResources().getColor(R.color.white));

        SimpleRatingBar ap_ratingbar = (SimpleRatingBar) findViewById(R.id.ap_ratingbar);
        // The rating comes from the advisor_ratings extra as text. A missing or non-numeric value
        // throws, and the empty catch swallows it, leaving the bar at its default and without the
        // touch listener. The listener returns true to consume every touch, so the bar cannot be
        // changed by the user.
        try {
            ap_ratingbar.setRating(Float.parseFloat(getIntent().getStringExtra("advisor_ratings")));
            ap_ratingbar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } catch (Exception e) {
        }
        Credit450 = getResources().getString(R.string.credit450);
        Credit800 = getResources().getString(R.string.credit800);
        video_normal = getResources().getString(R.string.video_normal);
        video_indepth = getResources().getString(R.string.video_indepth);
        CreditTxt450 = getResources().getString(R.string.credittxt450);
        CreditTxt800 = getResources().getString(R.string.credittxt800);
        // These defaults match what btn_pic sets, so an untouched screen orders a standard reading
        // at 500 base credits.
        credits.setText(CreditTxt450);
        selectedCredits = Credit450;
        video_type = video_normal;
        selectedcredits = 500;
        standardCredit = getResources().getString(R.string.standardCredit);
        enhancedCredit = getResources().getString(R.string.enhancedCredit);
        textview_selectedcreditsdetail.setText(standardCredit);
        setPromotions();

    }

    private void setToolbar() {
        View toolbar = findViewById(R.id.toolbar);
        TextView titlebar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        ImageView btnback = (ImageView) toolbar.findViewById(R.id.btnback);
        ImageView btn_search = (ImageView) toolbar.findViewById(R.id.btn_search);
        titlebar.setText("Detail");
        btnback.setVisibility(View.VISIBLE);
        btn_search.setVisibility(View.GONE);
        btnback.setOnClickListener(this);
        titlebar.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Medium.otf"), Typeface.NORMAL);
    }

    /**
     * Shows the two balances from UserSession in the shared credits bar, and passes the same views
     * to the inherited liveCreditsTextview and txtCredits_textview fields.
     */
    private void handleCredits() {

        View credits = findViewById(R.id.view_credits);
        txt_credits_textview = (TextView) credits.findViewById(R.id.textview_txtcredits);
        live_credits_textview = (TextView) credits.findViewById(R.id.textview_livecredits);
        live_credits_textview.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.BOLD);
        txt_credits_textview.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.BOLD);
        liveCreditsTextview = live_credits_textview;
        txtCredits_textview = txt_credits_textview;
        txt_credits_textview.setText(mUserSession.getUserCredits() + " VIDEO Cr");
        live_credits_textview.setText(mUserSession.get_live_credits() + " LIVE CHAT Cr");

    }

    /**
     * Picks the price layout from the active promotion, checking a promo code first and using the
     * global PromotionSingleton only when no code is set. A "both" or "video" promotion always
     * shows the discounted price. A "standard" promotion shows it only when video_type equals
     * "video_normal", and an "enhanced" one only when it equals "video_indepth". With a discount
     * shown, the original price label wraps its height and gets the cross_line_order background.
     * Otherwise the discount text is hidden, and the label returns to the text_view_height
     * dimension with no background.
     */
    private void setPromotions() {

        if (PromoCodeDiscountSingleton.getInstance().getPromotion() != null) {
            if (PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("both") ||
                    PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("video")) {
                // credits_discount carries the reduced price written by
                // calculateCreditsForPromotion, while credits keeps the original price under the
                // cross_line_order background.
                credits_discount.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) credits.getLayoutParams();
                layoutparams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                credits.setLayoutParams(layoutparams);
                credits.setBackgroundResource(R.drawable.cross_line_order);
                calculateCreditsForPromotion();
            } else if (PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("standard")) {
                if (video_type.equals("video_normal")) {
                    credits_discount.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) credits.getLayoutParams();
                    layoutparams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    credits.setLayoutParams(layoutparams);
                    credits.setBackgroundResource(R.drawable.cross_line_order);
                    calculateCreditsForPromotion();
                } else {
                    credits_discount.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) credits.getLayoutParams();
                    layoutparams.height = (int) getResources().getDimensionPixelSize(R.dimen.text_view_height);
                    credits.setLayoutParams(layoutparams);

                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            (int) getResources().getDimensionPixelSize(R.dimen.text_view_height));

                    lp.addRule(RelativeLayout.RIGHT_OF, R.id.coin);
                    credits.setBackgroundResource(0);
                }
            } else if (PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("enhanced")) {
                if (video_type.equals("video_indepth")) {
                    credits_discount.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) credits.getLayoutParams();
                    layoutparams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    credits.setLayoutParams(layoutparams);
                    credits.setBackgroundResource(R.drawable.cross_line_order);
                    calculateCreditsForPromotion();
                } else {
                    credits_discount.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) credits.getLayoutParams();
                    layoutparams.height = (int) getResources().getDimensionPixelSize(R.dimen.text_view_height);
                    credits.setLayoutParams(layoutparams);

                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            (int) getResources().getDimensionPixelSize(R.dimen.text_view_height));

                    lp.addRule(RelativeLayout.RIGHT_OF, R.id.coin);
                    credits.setBackgroundResource(0);
                }
            }

        } else if (PromotionSingleton.getInstance().getPromotion() != null) {

            if (PromotionSingleton.getInstance().getPromotion().getType().equals("both") ||
                    PromotionSingleton.getInstance().getPromotion().getType().equals("video")) {
                credits_discount.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) credits.getLayoutParams();
                layoutparams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                credits.setLayoutParams(layoutparams);
                credits.setBackgroundResource(R.drawable.cross_line_order);
                calculateCreditsForPromotion();
            } else if (PromotionSingleton.getInstance().getPromotion().getType().equals("standard")) {
                if (video_type.equals("video_normal")) {
                    credits_discount.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) credits.getLayoutParams();
                    layoutparams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    credits.setLayoutParams(layoutparams);
                    credits.setBackgroundResource(R.drawable.cross_line_order);
                    calculateCreditsForPromotion();
                } else {
                    credits_discount.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) credits.getLayoutParams();
                    layoutparams.height = (int) getResources().getDimensionPixelSize(R.dimen.text_view_height);
                    credits.setLayoutParams(layoutparams);

                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            (int) getResources().getDimensionPixelSize(R.dimen.text_view_height));

                    lp.addRule(RelativeLayout.RIGHT_OF, R.id.coin);
                    credits.setBackgroundResource(0);
                }
            } else if (PromotionSingleton.getInstance().getPromotion().getType().equals("enhanced")) {
                if (video_type.equals("video_indepth")) {
                    credits_discount.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) credits.getLayoutParams();
                    layoutparams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    credits.setLayoutParams(layoutparams);
                    credits.setBackgroundResource(R.drawable.cross_line_order);
                    calculateCreditsForPromotion();
                } else {
                    credits_discount.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) credits.getLayoutParams();
                    layoutparams.height = (int) getResources().getDimensionPixelSize(R.dimen.text_view_height);
                    credits.setLayoutParams(layoutparams);

                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            (int) getResources().getDimensionPixelSize(R.dimen.text_view_height));

                    lp.addRule(RelativeLayout.RIGHT_OF, R.id.coin);
                    credits.setBackgroundResource(0);
                }
            }

        } else {
            credits_discount.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) credits.getLayoutParams();
            layoutparams.height = (int) getResources().getDimensionPixelSize(R.dimen.text_view_height);
            credits.setLayoutParams(layoutparams);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    (int) getResources().getDimensionPixelSize(R.dimen.text_view_height));

            lp.addRule(RelativeLayout.RIGHT_OF, R.id.coin);
            credits.setBackgroundResource(0);
            if (video_type.equals(video_normal)) {
                textview_selectedcreditsdetail.setText(standardCredit);
            } else if (video_type.equals(video_indepth)) {
                textview_selectedcreditsdetail.setText(enhancedCredit);
            }
        }
    }

    /**
     * Writes the discounted price into credits_discount and the selection text. The discount is a
     * percentage of selectedcredits, subtracted from a fixed 500 when video_type equals
     * "video_normal" and from 750 otherwise. For example, the enhanced tier with a 20 percent
     * promotion gives d = 7.5 * 20 = 150, shown as 750 - 150 = 600 Credits. A promo code uses
     * getDiscountPercentage and wins over the global promotion's getDiscount. A non-numeric
     * percentage throws NumberFormatException from parseInt.
     */
    private void calculateCreditsForPromotion() {

        int Credits = selectedcredits;

        if (PromoCodeDiscountSingleton.getInstance().getPromotion() != null) {
            // Example: the standard tier (500) with a 15 percent code gives d = 5 * 15 = 75, shown
            // as 425 Credits.
            double d = (Credits / 100d) * Integer.parseInt(PromoCodeDiscountSingleton
                    .getInstance().getPromotion().getDiscountPercentage());
            int coins = (int) d;
            credits_discount.setText(coins + " Credits");
            if (video_type.equals("video_normal")) {
                double c = Math.round(500 - d);
                credits_discount.setText((int) c + " Credits");
                textview_selectedcreditsdetail.setText("You have selected a Standard Detail Video reading costing " + (int) c + " Credits");
            } else {
                double enh = Math.round(750 - d);
                credits_discount.setText((int) enh + " Credits");
                textview_selectedcreditsdetail.setText("You have selected a Enhanced Detail Video reading costing " + (int) enh + " Credits");
            }
        } else if (PromotionSingleton.getInstance().getPromotion() != null) {
            double d = (Credits / 100d) * Integer.parseInt(PromotionSingleton
                    .getInstance().getPromotion().getDiscount());
            if (video_type.equals("video_normal")) {
                double c = Math.round(500 - d);
                credits_discount.setText((int) c + " Credits");
                textview_selectedcreditsdetail.setText("You have selected a Standard Detail Video reading costing " + (int) c + " Credits");
            } else {
                double enh = Math.round(750 - d);
                credits_discount.setText((int) enh + " Credits");
                textview_selectedcreditsdetail.setText("You have selected a Enhanced Detail Video reading costing " + (int) enh + " Credits");
            }
        }
    }

    /**
     * Fetches FAQs asynchronously, passing the app constants for auth key, device type and
     * version. On a result of 1, it inflates one faqs_item row per entry into fAQLayout. Retrofit
     * delivers the callback on the main thread, so views can be added there. A failure or any
     * other result adds nothing.
     */
    void getFAQs() {

        APIService api = retrofit.create(APIService.class);

        Call<GetFAQsResponse> call = api.getFAQs(com.priretia.mytarotadvisornet.utils.Constants.authKey
                , com.priretia.mytarotadvisornet.utils.Constants.deviceType
                , com.priretia.mytarotadvisornet.utils.Constants.appVersion);
        call.enqueue(new Callback<GetFAQsResponse>() {
            @Override
            public void onResponse(Call<GetFAQsResponse> call, Response<GetFAQsResponse> response) {

                if (response.body() != null && response.body().getResult() == 1) {
                    ArrayList<GetFAQsResponse.MessageFAQ> messageDaos = new ArrayList();
                    for (int i = 0; i < response.body().getMessage().size(); i++) {
                        messageDaos.add(response.body().getMessage().get(i));
                    }

                    for (int i = 0; i < messageDaos.size(); i++) {
                        View view = LayoutInflater.from(OrderDetails.this)
                                .inflate(R.layout.faqs_item, null, false);
                        TextView question = (TextView) view.findViewById(R.id.question);
                        TextView answer = (TextView) view.findViewById(R.id.answer);

                        // The Java literal "\\\\" is two backslash characters, so each doubled
                        // backslash in the server text collapses to one before unescaping.
                        String q = messageDaos.get(i).getQuestion().replace("\\\\", "\\");
                        String a = messageDaos.get(i).getAnswer().replace("\\\\", "\\");
                        // strip trailing <br> tags
                        String ques = q.replaceAll("(\\s*<[Bb][Rr]\\s*/?>)+\\s*$", "");
                        String ans = a.replaceAll("(\\s*<[Bb][Rr]\\s*/?>)+\\s*$", "");
                        // After the loop, the field holds only the last entry's ref_video.
                        ref_video = messageDaos.get(i).getRef_video();

                        // The text is unescaped and then HTML-parsed, so entities and tags render
                        // as plain characters; the question is also trimmed before display.
                        q = String.valueOf(Html.fromHtml(new Utilities(OrderDetails.this).unescapeJavaString(ques)));
                        a = String.valueOf(Html.fromHtml(new Utilities(OrderDetails.this).unescapeJavaString(ans)));

                        question.setText(q.trim());
                        answer.setText(a);

                        answer.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
                        question.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
                        fAQLayout.addView(view);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetFAQsResponse> call, Throwable t) {
            }
        });
    }

    /**
     * The int copy is re-derived from the stored string here and in onRestart. onResume re-reads
     * the string itself from UserSession.
     */
    @Override
    protected void onStart() {
        super.onStart();
        UserCreditsInt = new Double(UserCredits).intValue();
    }

    /**
     * Unregisters the receivers registered in onCreate and dismisses both dialogs, so no window
     * stays attached to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refresh_reciever);
        if (PromoCodeDiscountSingleton.getInstance().getPromotion() != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(promotion_reciever);
        hideDialog();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        UserCreditsInt = new Double(UserCredits).intValue();
    }


    /**
     * Asks a Presenter for the app status. Its replies come back through getResponse, whose
     * getAppStatus case may open the maintenance screen.
     */
    private void getMaintenanceUpdate() {
        Presenter presenter = new Presenter(this, this, this);
        presenter.getMaintenanceUpdate();
    }

    /**
     * Each return to the foreground checks maintenance status and re-reads both balances from
     * UserSession. This keeps the submit check and the credits bar on the latest stored values,
     * for example after the purchase screen opened by submit closes.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getMaintenanceUpdate();
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);
        txt_credits_textview.setText(mUserSession.getUserCredits() + " VIDEO Cr");
        live_credits_textview.setText(mUserSession.get_live_credits() + " LIVE CHAT Cr");
        UserCredits = mUserSession.getUserCredits();
        UserCreditsInt = new Double(UserCredits).intValue();

    }

    /**
     * Builds the order payload, records it in the local database, deducts the credits in
     * UserSession, logs analytics and posts the order to the server. It relies on setCredits
     * having run for this submit, because isfree, free_used and paid_used are read from the fields
     * that method sets. For media orders it also relies on VideoName holding the uploaded file's
     * URL. Exceptions after the local insert are only logged, so in that case the local row exists
     * without a server post.
     */
    void send_message() {

        final Payload payload = new Payload();
        Payload.Aps aps = new Payload.Aps();
        Payload.PnApns pnApns = new Payload.PnApns();
        Payload.Data data = new Payload.Data();
        Payload.PnGcm pnGcm = new Payload.PnGcm();
        String alertMessage;

        // The push alert text follows the order type: "video_normal", "video_indepth" or "video"
        // reads as a new video order, and "video_mini" or "photo" as a picture order.
        if (video_type.equals("info")) {
            alertMessage = " A Client Has Responded To Your Information Request";
        } else if (video_type.equals("video_normal") || video_type.equals("video_indepth") || video_type.equals("video")) {
            // An empty question, or one equal to the marker text checked here, is sent as "video",
            // so msg_text is not blank in this branch.
            if (specificQuestion.equals("") || specificQuestion.equals("/~*/")) {
                specificQuestion = "video";
            }
            alertMessage = "You have got a new video order";
        } else if (video_type.equals("video_mini") || video_type.equals("photo")) {
            alertMessage = "You have got a new picture order";
        } else {
            alertMessage = "You have got a new order";
        }

        // The same alert, sender id, display name, badge 1 and default sound are set twice: once
        // in the APNs section and once in the GCM data section of the push payload.
        aps.setAlert(alertMessage);
        aps.setAppType("user");
        aps.setBadge(1);
        aps.setSenderId(userSession.getUserId());
        aps.setSenderDisplayname(userSession.getUserName());
        aps.setSound("default");
        pnApns.setAps(aps);
        payload.setPnApns(pnApns);

        data.setAlert(alertMessage);
        data.setAppType("user");
        data.setBadge(1);
        data.setSenderId(userSession.getUserId());
        data.setSenderDisplayname(userSession.getUserName());
        data.setSound("default");
        pnGcm.setData(data);
        payload.setPnGcm(pnGcm);

        // The date uses the device's default locale and ends with the zone offset in +hhmm form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault());
        Date c = Calendar.getInstance().getTime();
        sdf.format(c);
        // Util supplies the review id, which is shared by the payload and the local message row.
        String review_id = Util.getReview_id();
        payload.setMessageType(video_type);
        payload.setMsgDate(sdf.format(c));
        payload.setMsgText(specificQuestion);
        payload.setReceiverDisplayname(getIntent().getStringExtra("advisor_name"));
        payload.setReceiverId(getIntent().getStringExtra("advisor_id"));
        payload.setReceiverType("advisor");
        payload.setSenderDisplayname(userSession.getUserName());
        payload.setSenderId(userSession.getUserId());
        payload.setDob(userSession.getUserDOB());
        payload.setSenderType("client");
        payload.setStatus("0");
        payload.setReviewStatus("0");
        payload.setReviewId(review_id);
        payload.setReponseTime("video");
        payload.setAuth_key(Constants.authKey);
        payload.setClient_gender(userSession.getGender());
        payload.setApp_Version(Constants.appVersion);
        payload.setDevice_Type(Constants.deviceType);
        payload.setIs_free(isfree + "");
        payload.setFree_used(free_used + "");
        payload.setPaid_used(paid_used + "");
        payload.setPaid_used(paid_used + "");
        payload.setDuration("");
        payload.setEmail_notification_enabled("");
        payload.setFree_seconds("");
        payload.setLive_rate("");
        payload.setPaidseconds("");
        payload.setUserminutes("");
        payload.setVideoUrl(VideoName);

        // The local row's first id is the fixed 1000000000, and its sid is one above
        // databaseHelper.LatestSID().
        int sid = databaseHelper.LatestSID() + 1;
        int sidForLocal = 1000000000;
        int offerID = 0;


        // The conversation key is the numeric sum of the receiver and sender ids, so advisor 12
        // and client 34 give "46". Both ids must parse as integers, or this line throws before
        // anything is stored.
        Message message = new Message(sidForLocal, payload.getPnApns().getAps().getSenderId(), payload.getPnApns().getAps().getSenderDisplayname(), payload.getReceiverId(), payload.getReceiverDisplayname(),
                payload.getMsgText(), payload.getMsgDate(), Integer.parseInt(payload.getStatus()), payload.getVideoUrl(), video_type, payload.getSenderType(), payload.getReceiverType(), payload.getReviewStatus(),
                review_id, "" + (Integer.parseInt(payload.getReceiverId()) + Integer.parseInt(payload.getSenderId())), payload.getDob(), userSession.getGender(), sid, offerID, payload.getReponseTime(), "0");
        // The order is stored locally before credits are deducted or the server is contacted.
        databaseHelper.insertMessageToDB(message);
        try {
            PNConfiguration pnConfiguration = new PNConfiguration(new UserSession(this).getUserType() + "_" + new UserSession(this).getUserId());
            pnConfiguration.setSubscribeKey(Constants.PUBNUB_SUBSCRIBE_KEY);
            pnConfiguration.setPublishKey(Constants.PUBNUB_PUBLISH_KEY);
            pnConfiguration.setSecure(true);
            PubNub pubNub = new PubNub(pnConfiguration);

            // Runs before analytics and the server post, so the sale_credits read by
            // setAppboyEvents is the discounted price computed in deductcredits.
            deductcredits();

            final Payload payloadglobal = payload;
            // The order_type request parameter is read from this field when Volley builds the
            // request parameters.
            message_type_for_transaction = video_type ;
            Presenter presenter = new Presenter(this, this, iGetCredits_presenter);
            setAppboyEvents(payloadglobal);
            // Reset so this order gets the full two attempts in SendMessageToServer.
            countfail = 0;
            SendMessageToServer(payloadglobal);

        } catch (Exception e) {
            Logs.e("Message Error", e.toString());
        }
    }

    /**
     * Posts the order payload as form fields to Constants.SAVECHATPAYLOAD through the shared
     * Volley queue, creating the queue first if AppController has none. Volley itself retries
     * nothing, with 0 retries and a 10 second timeout. An error calls this method again once, and
     * the second failure opens the confirmation screen anyway. On a result of 1, the server's free
     * and paid balances replace the locally computed ones before the confirmation screen opens.
     */
    private void SendMessageToServer(final Payload payloadglobal) {

        int users_paid_credits = new Double(mUserSession.get_paid_seconds()).intValue();
        int users_free_credits = new Double(mUserSession.get_free_seconds()).intValue();

        countfail = countfail + 1;
        // Creates the queue only when AppController holds none; later requests reuse the stored
        // one.
        if (AppController.getInstance().getRequestQueue() == null) {
            RequestQueue requestQueue;
            requestQueue = Volley.newRequestQueue(this);
            AppController.getInstance().setRequestQueue(requestQueue);
        }

        StringRequest registerSuccess = new StringRequest(com.android.volley.Request.Method.POST,
                Constants.SAVECHATPAYLOAD,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String messageResponse) {

                        if (messageResponse != null) {

                            try {
                                // Each JSONObject parses the same response text. A result other
                                // than 1 just closes the dialog and keeps the user on this screen.
                                // Malformed JSON is logged by the catch, and the dialog stays
                                // showing.
                                if (new JSONObject(messageResponse).getInt("result") == 1) {
                                    hideDialog();
                                    Intent goToOrderConfirmation = new Intent(getApplicationContext(), VideoOrderConfirmationScreen.class);
                                    userSession.setFreeCredits(new JSONObject(messageResponse).getString("free_credit"));
                                    userSession.setPaidCredits(new JSONObject(messageResponse).getString("paid_credit"));
                                    startActivity(goToOrderConfirmation);
                                    overridePendingTransition(R.anim.enter_anim, 0);
                                    // A promo code of any of these types is spent once the order
                                    // succeeds. An "offer"="end" broadcast goes to the
                                    // advisorInfoArrayList listeners, the singleton and the stored
                                    // promo code are cleared, and setPromotions redraws the plain
                                    // price.
                                    if (PromoCodeDiscountSingleton.getInstance().getPromotion() != null
                                            && (PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("standard")
                                            || PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("enhanced")
                                            || PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("video")
                                            || PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("both")
                                    )) {
                                        Intent intent = new Intent("advisorInfoArrayList");
                                        intent.putExtra("offer", "end");
                                        LocalBroadcastManager.getInstance(OrderDetails.this).sendBroadcast(intent);
                                        PromoCodeDiscountSingleton.getInstance().setPromotion(null);
                                        userSession.setPromocode("0");
                                        Constants.promocodediscount = true;
                                        setPromotions();
                                    }
                                } else {
                                    hideDialog();
                                }
                            } catch (Exception e) {
                                Logs.e("Test", e.toString());
                                e.printStackTrace();
                            }
                        }
                    }
                }, volleyError -> {
            hideDialog();
            // retry once, then move on to the confirmation screen
            if (countfail == 2) {
                // Reached on the second failure. The confirmation screen opens without the
                // server's balances, so UserSession keeps the values set by deductcredits.
                Intent goToOrderConfirmation = new Intent(getApplicationContext(), VideoOrderConfirmationScreen.class);
                startActivity(goToOrderConfirmation);
                overridePendingTransition(R.anim.enter_anim, 0);
            } else {

                showDialog();
                SendMessageToServer(payloadglobal);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("msg_text", payloadglobal.getMsgText());
                params.put("message_type", payloadglobal.getMessageType());
                params.put("msg_date", payloadglobal.getMsgDate());
                params.put("receiver_displayname", payloadglobal.getReceiverDisplayname());
                params.put("receiver_id", payloadglobal.getReceiverId());
                params.put("App_Version", payloadglobal.getApp_Version());
                params.put("Device_Type", payloadglobal.getDevice_Type());
                params.put("client_dob", payloadglobal.getDob());
                params.put("email_notification_enabled", payloadglobal.getEmail_notification_enabled());
                params.put("receiver_type", payloadglobal.getReceiverType());
                params.put("sender_type", payloadglobal.getSenderType());
                params.put("sender_displayname", payloadglobal.getSenderDisplayname());
                params.put("sender_id", payloadglobal.getSenderId());
                params.put("status", payloadglobal.getStatus());
                params.put("review_status", payloadglobal.getReviewStatus());
                params.put("video_url", payloadglobal.getVideoUrl());
                params.put("client_gender", payloadglobal.getClient_gender());
                params.put("message_review_id", payloadglobal.getReviewId());
                params.put("response_time", payloadglobal.getReponseTime());
                params.put("auth_key", payloadglobal.getAuth_key());
                params.put("request_type", "video");
                params.put("order_type", message_type_for_transaction);
                params.put("discount", Util.getOrderDiscount());

                return params;
            }
        };

        // Zero Volley retries leave repeats under the countfail logic alone; each attempt times
        // out after 10000 ms.
        registerSuccess.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The queue's cache is cleared before adding, so no cached response can be served for this
        // request.
        AppController.getInstance().getRequestQueue().getCache().clear();
        AppController.getInstance().getRequestQueue().add(registerSuccess);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends order analytics for the two reading tiers. First it sends an event through
     * Util.pushFirebase with the advisor, tier and sale_credits. Then it sends
     * Util.sendAppflyerevents and Facebook app events, including advisor-specific names built as
     * AdvisorName plus "_" plus the event name. A standard order always sends its standard events,
     * and is_free "1" adds the free events. Any video_type other than "video_normal" or
     * "video_indepth" logs nothing.
     */
    private void setAppboyEvents(Payload payloadglobal) {

        Logs.e(AdvisorName, getIntent().getStringExtra("advisor_name"));
        Logs.e("sale_credits", sale_credits + "");
        if (video_type.equals("video_normal")) {

            HashMap<String, Object> user = new HashMap<String, Object>();
            user.put("Advisor Name", AdvisorName);
            user.put("Reading Type", "Standard");
            user.put("Credits Used", sale_credits);
            Bundle params = new Bundle();
            params.putString("advisor_name", AdvisorName);
            params.putString("reading_type", "Standard");
            params.putInt("credits_used", sale_credits);
            Util.getInstance().pushFirebase(OrderDetails.this, CtEvents.Order_Placed.replace(" ", "_"), params);

            HashMap<String, Object> user1 = new HashMap<String, Object>();
            user1.put("Type", "Order");
            user1.put("order_type", "Standard");
            user1.put("advisor_name", AdvisorName);

            // is_free is "1" only when free credits cover the whole price, as set by setCredits.
            if (payloadglobal.getIs_free().equals("1")) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("freeStandard_Video_OrderPlaced", AdvisorName + "_" + "freeStandard_Video_OrderPlaced");
                com.priretia.mytarotadvisornet.utils.Util.sendAppflyerevents(this, "freeStandard_Video_OrderPlaced", map);
                com.priretia.mytarotadvisornet.utils.Util.sendAppflyerevents(this, AdvisorName + "_" + "freeStandard_Video_OrderPlaced", map);

                String eventName = AdvisorName + "_" + "freeStandard_Video_OrderPlaced";
                AppEventsLogger.newLogger(this);
                AppEventsLogger.newLogger(this).logEvent("" + eventName);

                Map<String, String> eventMap = new HashMap<>();
                eventMap.put("advisor-name", AdvisorName);
                Map<String, Object> facebook = new HashMap<String, Object>();
                facebook.put("freeStandard_Video_OrderPlaced", "freeStandard_Video_OrderPlaced");
                com.priretia.mytarotadvisornet.utils.Util.sendAppflyerevents(this, "freeStandard_Video_OrderPlaced", facebook);
                AppEventsLogger.newLogger(this).logEvent("freeStandard_Video_OrderPlaced");


                map = new HashMap<String, Object>();
                map.put("voice_order_placed", AdvisorName + "_" + "Standard_Video_OrderPlaced");
                com.priretia.mytarotadvisornet.utils.Util.sendAppflyerevents(this, "Standard_Video_OrderPlaced", map);
                com.priretia.mytarotadvisornet.utils.Util.sendAppflyerevents(this, AdvisorName + "_" + "Standard_Video_OrderPlaced", map);

                eventName = AdvisorName + "_" + "Standard_Video_OrderPlaced";
                AppEventsLogger.newLogger(this).logEvent(eventName);

                eventMap = new HashMap<>();
                eventMap.put("advisor-name", AdvisorName);
                facebook = new HashMap<String, Object>();
                facebook.put("Standard_Video_OrderPlaced", "Standard_Video_OrderPlaced");
                com.priretia.mytarotadvisornet.utils.Util.sendAppflyerevents(this, "Standard_Video_OrderPlaced", facebook);
                AppEventsLogger.newLogger(this).logEvent("Standard_Video_OrderPlaced");

            } else {

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("Standard_Video_OrderPlaced", AdvisorName + "_" + "Standard_Video_OrderPlaced");
                com.priretia.mytarotadvisornet.utils.Util.sendAppflyerevents(this, "Standard_Video_OrderPlaced", map);
                com.priretia.mytarotadvisornet.utils.Util.sendAppflyerevents(this, AdvisorName + "_" + "Standard_Video_OrderPlaced", map);

                String eventName = AdvisorName + "_" + "Standard_Video_OrderPlaced";
                AppEventsLogger.newLogger(this).logEvent(eventName);

                Map<String, Object> facebook = new HashMap<String, Object>();
                facebook.put("Voice_Order_Placed", "Voice_Order_Placed");
                com.priretia.mytarotadvisornet.utils.Util.sendAppflyerevents(this, "Standard_Video_OrderPlaced", facebook);
                AppEventsLogger.newLogger(this).logEvent("Voice_Order_Placed");

                Map<String, String> eventMap = new HashMap<>();
                eventMap = new HashMap<>();
                eventMap.put("advisor-name", AdvisorName);

            }
        } else if (video_type.equals("video_indepth")) {
            HashMap<String, Object> user = new HashMap<String, Object>();
            user.put("Advisor Name", AdvisorName);
            user.put("Reading Type", "Enhanced");
            user.put("Credits Used", sale_credits);

            HashMap<String, Object> user1 = new HashMap<String, Object>();
            user1.put("Type", "Order");
            user1.put("order_type", "Enhanced");
            user1.put("advisor_name", AdvisorName);

            Bundle params = new Bundle();
            params.putString("advisor_name", AdvisorName);
            params.putString("reading_type", "Enhanced");
            params.putInt("credits_used", sale_credits);
            Util.getInstance().pushFirebase(OrderDetails.this, CtEvents.Order_Placed.replace(" ", "_"), params);
            // Enhanced orders that are not fully free log only the Util.pushFirebase event above.
            if (payloadglobal.getIs_free().equals("1")) {

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("freeEnhanced_Video_OrderPlaced", AdvisorName + "_" + "freeEnhanced_Video_OrderPlaced");
                com.priretia.mytarotadvisornet.utils.Util.sendAppflyerevents(this, "_freeEnhanced_Video_OrderPlaced", map);
                com.priretia.mytarotadvisornet.utils.Util.sendAppflyerevents(this, AdvisorName + "_" + "freeEnhanced_Video_OrderPlaced", map);

                String eventName = AdvisorName + "_" + "freeEnhanced_Video_OrderPlaced";
                AppEventsLogger.newLogger(this).logEvent(eventName);

                map = new HashMap<String, Object>();
                map.put("freeEnhanced_Video_OrderPlaced", "freeEnhanced_Video_OrderPlaced");
                com.priretia.mytarotadvisornet.utils.Util.sendAppflyerevents(this, "freeEnhanced_Video_OrderPlaced", map);
                AppEventsLogger.newLogger(this).logEvent("freeEnhanced_Video_OrderPlaced");

                Map<String, String> eventMap = new HashMap<>();
                eventMap.put("advisor-name", AdvisorName);

                map = new HashMap<String, Object>();
                map.put("Enhanced_Video_OrderPlaced", AdvisorName + "_" + "Enhanced_Video_OrderPlaced");
                com.priretia.mytarotadvisornet.utils.Util.sendAppflyerevents(this, "_Enhanced_Video_OrderPlaced", map);
                com.priretia.mytarotadvisornet.utils.Util.sendAppflyerevents(this, AdvisorName + "_" + "Enhanced_Video_OrderPlaced", map);

                eventName = AdvisorName + "_" + "Enhanced_Video_OrderPlaced";
                AppEventsLogger.newLogger(this).logEvent(eventName);
                map = new HashMap<String, Object>();
                map.put("Enhanced_Video_OrderPlaced", "Enhanced_Video_OrderPlaced");
                com.priretia.mytarotadvisornet.utils.Util.sendAppflyerevents(this, "Enhanced_Video_OrderPlaced", map);
                AppEventsLogger.newLogger(this).logEvent("Enhanced_Video_OrderPlaced");

                eventMap = new HashMap<>();
                eventMap.put("advisor-name", AdvisorName);
            }
        }
    }

    /**
     * Returns the _data column of the first row that a content query yields for the uri. It
     * returns null when the query gives no cursor or no rows, and the cursor is closed in every
     * case. getColumnIndexOrThrow throws if the result lacks that column.
     */
    public String getDataColumn(Context context, Uri uri, String selection,
                                String[] selectionArgs) {

        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * True only when the uri's authority is the external storage documents provider.
     */
    public boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * Uploads the attached file to S3 with TransferUtility and starts send_message when the
     * transfer completes. doInBackground only sets up the transfer, and the listener callbacks do
     * the rest. So onPostExecute runs before the upload ends and reports only setup errors.
     */
    private class S3Example extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Turns the shared dialog into a percentage bar fed by onProgressChanged; it keeps
            // this style for later sends on this screen.
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setProgressNumberFormat(null);
            progressDialog.setProgressPercentFormat(NumberFormat.getPercentInstance());
            progressDialog.setIndeterminate(false);
            showDialog();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // The network-loss handler is obtained before the upload starts, so
                // TransferUtility can pause and resume transfers when connectivity changes.
                TransferNetworkLossHandler.getInstance(OrderDetails.this);

                final File fileToUpload = file;

                // The extension check is on the path text: ".mp4" anywhere in it gives an .mp4
                // key; otherwise containsImage gives a .png key. With neither, video_name_upload
                // keeps its earlier value.
                boolean isMp4 = tempURI.contains(".mp4");

                String strDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime()).replaceAll("\\s", "");

                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = (c.get(Calendar.MONTH) + 1);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMin = c.get(Calendar.MINUTE);
                int mSec = c.get(Calendar.SECOND);

                // The month is 1-based after the +1 and no field is zero-padded, so a month of 3
                // stays 3 rather than 03. The key reads userId-to-advisorId-Y-M-D-H-M-S.
                String myDate = mYear + "-" + mMonth + "-" + mDay + "-" + mHour + "-" + mMin + "-" + mSec;
                Logs.e("line myDate", myDate);
                if (isMp4) {
                    video_name_upload = mUserSession.getUserId() + "-to-" + AdvisorID + "-" + myDate + ".mp4";
                } else if (containsImage) {

                    MessageType = "photo";
                    video_name_upload = mUserSession.getUserId() + "-to-" + AdvisorID + "-" + myDate + ".png";
                }
                Logs.e("line Video_Name", video_name_upload);
                // VideoName must be set before send_message runs, since the payload's video_url is
                // read from it.
                VideoName = Constants.BUCKET_URL + video_name_upload;
                Logs.e("line __Video-Upload", Constants.BUCKET_NAME + video_name_upload);
                Logs.e("line __VIDEO-NAME", VideoName);
                ClientConfiguration clientConfiguration = new ClientConfiguration();
                clientConfiguration.setMaxErrorRetry(50);
                clientConfiguration.setConnectionTimeout(30000);
                clientConfiguration.setSocketTimeout(30000);
                clientConfiguration.setProtocol(Protocol.HTTPS);
                clientConfiguration.setMaxConnections(7);
                s3Client = new AmazonS3Client(
                        new CognitoCachingCredentialsProvider(
                                OrderDetails.this,
                                Constants.COGNITO_POOL_ID,
                                Regions.US_EAST_1,
                                clientConfiguration
                        )
                );

                // The object is uploaded with public-read access under video_name_upload in
                // Constants.BUCKET_NAME. VideoName above is Constants.BUCKET_URL plus the same
                // key.
                TransferObserver transferObserver = transferUtility.upload(
                        Constants.BUCKET_NAME,
                        video_name_upload,
                        fileToUpload,
                        CannedAccessControlList.PublicRead
                );

                transferObserver.setTransferListener(new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        Log.d("Uploading", "onStateChanged: " + id + ", " + state);
                        // Only the COMPLETED state triggers the send; other states are only
                        // logged.
                        if (TransferState.COMPLETED == state) {
                            // After completion the local file is deleted, and a media-scan
                            // broadcast names ClientSendMessage.videoUri if set, otherwise the Uri
                            // from the intent path. This lets the media store update for the
                            // removed file.
                            if (fileToUpload.exists()) {
                                if (fileToUpload.delete()) {
                                    Intent mediaScanIntent = new Intent(
                                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    if (ClientSendMessage.videoUri != null) {
                                        Uri contentUri = ClientSendMessage.videoUri;
                                        mediaScanIntent.setData(contentUri);
                                    } else {
                                        mediaScanIntent.setData(videoUri1);
                                    }
                                    OrderDetails.this.sendBroadcast(mediaScanIntent);
                                    System.out.println("file Deleted :" + videoUri);
                                } else {
                                    System.out.println("file not Deleted :" + videoUri);

                                }
                            }

                            // send_message runs whether or not the delete succeeded.
                            send_message();
                        }

                    }

                    // Example: 2,500,000 of 10,000,000 bytes gives 25.0, shown as 25 percent. With
                    // both values at 0, the division yields NaN, which the int cast turns into 0.
                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                        float percentDonef = bytesCurrent * 100.0F / bytesTotal;
                        int percentDone = (int) percentDonef;

                        progressDialog.setProgress(percentDone);
                    }

                    // A failed transfer closes the dialog and shows a toast. No order is sent, and
                    // submit can be pressed again.
                    @Override
                    public void onError(int id, Exception ex) {
                        hideDialog();
                        Toast.makeText(OrderDetails.this, "Sending failed, Try Again", Toast.LENGTH_SHORT).show();
                    }
                });

            } catch (Exception e) {
                // Setup failures set exception so that onPostExecute, on the main thread, can show
                // the toast.
                Logs.e("tag", "ex_S3", e);
                exception = true;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The flag is cleared so the next upload attempt starts without a stale error.
            if (exception) {
                exception = false;
                Toast.makeText(OrderDetails.this, "Image Not Supported", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Both helpers check for null and the current state, so they can be called repeatedly without
     * a second show or dismiss.
     */
    public void showDialog() {
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    public void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Recomputes sale_credits from selectedcredits and the active promotion, then deducts that
     * price from the session balances, free credits first. The promo code is checked before the
     * global promotion, and "both" is caught by the first branch of each chain, so later branches
     * see only "standard" or "enhanced". The balances are parsed before the try, so text such as
     * "12.5", or "1,200" (which becomes "1.200"), throws NumberFormatException to the caller.
     */
    private void deductcredits() {

        int video_credits = selectedcredits;
        int free_credits = Integer.parseInt(userSession.getFreeCredits().replace(",", "."));
        int paid_video_credits = Integer.parseInt(userSession.getPaidCredits().replace(",", "."));
        try {



            if (PromoCodeDiscountSingleton.getInstance().getPromotion() != null) {

                if (PromoCodeDiscountSingleton.getInstance().getPromotion().getDiscountPercentage() != null && (PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("both") ||
                        PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("video"))) {

                    double d = (video_credits / 100d) * Integer.parseInt(PromoCodeDiscountSingleton
                            .getInstance().getPromotion().getDiscountPercentage());

                    // Example: the standard tier (500) with a 20 percent promotion gives d = 100,
                    // so 400 credits are deducted and sale_credits becomes 400.
                    video_credits = selectedcredits - (int) d;
                    sale_credits=video_credits;

                } else if (PromoCodeDiscountSingleton.getInstance().getPromotion().getDiscountPercentage() != null && (PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("both")
                        || PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("standard"))) {

                    if (video_type.equals("video_normal")) {
                        double d = (video_credits / 100d) * Integer.parseInt(PromoCodeDiscountSingleton
                                .getInstance().getPromotion().getDiscountPercentage());
                        video_credits = selectedcredits - (int) d;
                        sale_credits=video_credits;

                    }else{
                        sale_credits=video_credits;
                    }

                } else if (PromoCodeDiscountSingleton.getInstance().getPromotion().getDiscountPercentage() != null && (PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("both")
                        || PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("enhanced"))) {

                    if (video_type.equals("video_indepth")) {
                        double d = (video_credits / 100d) * Integer.parseInt(PromoCodeDiscountSingleton
                                .getInstance().getPromotion().getDiscountPercentage());
                        video_credits = selectedcredits - (int) d;
                        sale_credits=video_credits;

                    }else{
                        sale_credits=video_credits;
                    }

                }
            } else if (PromotionSingleton.getInstance().getPromotion() != null) {

                if (PromotionSingleton.getInstance().getPromotion().getDiscount() != null && (PromotionSingleton.getInstance().getPromotion().getType().equals("both") ||
                        PromotionSingleton.getInstance().getPromotion().getType().equals("video"))) {

                    double d = (video_credits / 100d) * Integer.parseInt(PromotionSingleton
                            .getInstance().getPromotion().getDiscount());
                    video_credits = selectedcredits - (int) d;
                    sale_credits=video_credits;

                } else if (PromotionSingleton.getInstance().getPromotion().getDiscount() != null && (PromotionSingleton.getInstance().getPromotion().getType().equals("both")
                        || PromotionSingleton.getInstance().getPromotion().getType().equals("standard"))) {

                    if (video_type.equals("video_normal")) {
                        double d = (video_credits / 100d) * Integer.parseInt(PromotionSingleton
                                .getInstance().getPromotion().getDiscount());
                        video_credits = selectedcredits - (int) d;
                        sale_credits=video_credits;

                    }else{
                        sale_credits=video_credits;
                    }

                } else if (PromotionSingleton.getInstance().getPromotion().getDiscount() != null && (PromotionSingleton.getInstance().getPromotion().getType().equals("both")
                        || PromotionSingleton.getInstance().getPromotion().getType().equals("enhanced"))) {

                    if (video_type.equals("video_indepth")) {
                        double d = (video_credits / 100d) * Integer.parseInt(PromotionSingleton
                                .getInstance().getPromotion().getDiscount());
                        video_credits = selectedcredits - (int) d;
                        sale_credits=video_credits;

                    }else{
                        sale_credits=video_credits;
                    }

                } else {
                    sale_credits=video_credits;
                }
            } else {
                sale_credits=video_credits;
            }

        } catch (Exception e) {
            Logs.e("Ex_deduct_credits", e.toString());
        }
        // free credits are spent first, any shortfall comes out of the paid credits
        if (free_credits > 0) {

            // Example: 300 free and 1000 paid with a price of 400 give free = -100, so paid drops
            // to 900 and free becomes 0.
            free_credits = free_credits - video_credits;

            if (free_credits < 0) {
                paid_video_credits = paid_video_credits + free_credits;
                free_credits = 0;

            }

        } else {

            paid_video_credits = paid_video_credits - video_credits;
        }

        // Clamping to zero means a price above both balances leaves 0 and 0 rather than a negative
        // total.
        if (free_credits < 0) {
            free_credits = 0;
        }

        if (paid_video_credits < 0) {
            paid_video_credits = 0;
        }

        // The total is written as the sum of the two parts, for example 0 + 900 = "900", which
        // onResume later reads back into UserCredits.
        userSession.setFreeCredits("" + free_credits);
        userSession.setPaidCredits("" + paid_video_credits);
        userSession.setUserCredits("" + (free_credits + paid_video_credits));
    }

    /**
     * Back finishes the screen with the exit animation. The two tier buttons swap the highlight,
     * label, base price and video_type.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnback:
                finish();
                overridePendingTransition(0, R.anim.exit_anim);
                break;

            case R.id.btn_pic:
                // Standard tier: base price 500, with the type taken from the video_normal
                // resource.
                selectedcredits = 500;
                textview_selectedcreditsdetail.setText(standardCredit);
                btn_video.setBackgroundResource(R.drawable.deactivate_tab_video_orderdetail);
                btn_pic.setBackgroundResource(R.drawable.activate_tab_pic_orderdetail);
                btn_video.setTextColor(getResources().getColor(R.color.legacycolor));
                btn_pic.setTextColor(getResources().getColor(R.color.white));
                credits.setText(CreditTxt450);
                selectedCredits = Credit450;
                video_type = video_normal;

                break;
            case R.id.btn_video:
                // Enhanced tier: base price 750, with the type taken from the video_indepth
                // resource.
                selectedcredits = 750;
                btn_video.setBackgroundResource(R.drawable.activate_tab_video_orderdetail);
                btn_pic.setBackgroundResource(R.drawable.deactivate_tab_pic_orderdetail);
                btn_pic.setTextColor(getResources().getColor(R.color.legacycolor));
                btn_video.setTextColor(getResources().getColor(R.color.white));
                textview_selectedcreditsdetail.setText(enhancedCredit);
                credits.setText(CreditTxt800);
                selectedCredits = Credit800;
                video_type = video_indepth;

                break;

        }
    }

    /**
     * Handles Presenter replies by method name. "updateCredits" does nothing. "getAppStatus" with
     * result 0 opens the maintenance screen with CLEAR_TOP and finishes this one. Responses that
     * fail to parse are ignored.
     */
    @Override
    public void getResponse(boolean status, String methodName, String response) {
        switch (methodName) {
            case "updateCredits":
                break;
            case "getAppStatus":

                try {
                    if (new JSONObject(response).getInt("result") == 0) {
                        Intent in = new Intent(this, ActivityAccountMaintenance.class);
                        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(in);
                        finish();
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Handles a refresh_reciever broadcast for clients. When the refreshlist text mentions
     * "promotion" and parses as JSON, the global promotion is cleared and rebuilt through
     * GetPromotionsAdvisorGroups. If the text also mentions "discount", the price is redrawn only
     * when no promo code is active, since setPromotions gives a promo code precedence anyway;
     * otherwise it is always redrawn. A broadcast without refreshlist throws at contains, which
     * sits outside the try.
     */
    private void setGlobalPromotion(Intent intent) {

        String promotion = intent.getStringExtra("refreshlist");
        if (userSession.getUserType().equals("client")) {
            if (promotion.contains("promotion")) {
                try {
                    JSONObject legitObject = new JSONObject(promotion);
                    PromotionSingleton.getInstance().setPromotion(null);
                    if (legitObject.toString().contains("discount")) {
                        new GetPromotionsAdvisorGroups(promotion).addTextPromotion();
                        if (PromoCodeDiscountSingleton.getInstance().getPromotion() == null)
                            setPromotions();
                    } else {
                        new GetPromotionsAdvisorGroups(promotion).addTextPromotion();
                        setPromotions();
                        PromoCodeDiscountSingleton.getInstance().getPromotion();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Presenter errors are ignored on this screen.
     */
    @Override
    public void onError(String error, String errorType) {

    }

    /**
     * Computes sale_credits for the submit check and splits it between free and paid credits into
     * isfree, free_used and paid_used for the payload. A promo code is priced by
     * setCopounDiscountPromotion. Otherwise the global promotion's percentage applies: "both" and
     * "video" discount either tier, while "standard" and "enhanced" discount only their own tier.
     * The balances are parsed before the try, so non-integer text throws to the submit listener.
     */
    private void setCredits() {
        int video_credits = selectedcredits;
        int free_credits = Integer.parseInt(userSession.getFreeCredits().replace(",", "."));
        int paid_video_credits = Integer.parseInt(userSession.getPaidCredits().replace(",", "."));
        try {

            if (PromoCodeDiscountSingleton.getInstance().getPromotion() != null) {
                setCopounDiscountPromotion();
            } else if (PromotionSingleton.getInstance().getPromotion() != null) {

                if (PromotionSingleton.getInstance().getPromotion().getDiscount() != null && (PromotionSingleton.getInstance().getPromotion().getType().equals("both") ||
                        PromotionSingleton.getInstance().getPromotion().getType().equals("video"))) {

                    double d = (video_credits / 100d) * Integer.parseInt(PromotionSingleton
                            .getInstance().getPromotion().getDiscount());

                    sale_credits = video_credits - (int) d;
                } else if (PromotionSingleton.getInstance().getPromotion().getDiscount() != null && (PromotionSingleton.getInstance().getPromotion().getType().equals("both")
                        || PromotionSingleton.getInstance().getPromotion().getType().equals("standard"))) {

                    if (video_type.equals("video_normal")) {
                        double d = (video_credits / 100d) * Integer.parseInt(PromotionSingleton
                                .getInstance().getPromotion().getDiscount());
                        sale_credits = video_credits - (int) d;
                    } else {
                        sale_credits = video_credits;
                    }

                } else if (PromotionSingleton.getInstance().getPromotion().getDiscount() != null && (PromotionSingleton.getInstance().getPromotion().getType().equals("both")
                        || PromotionSingleton.getInstance().getPromotion().getType().equals("enhanced"))) {

                    if (video_type.equals("video_indepth")) {
                        double d = (video_credits / 100d) * Integer.parseInt(PromotionSingleton
                                .getInstance().getPromotion().getDiscount());
                        sale_credits = video_credits - (int) d;
                    } else {
                        sale_credits = video_credits;
                    }

                } else {
                    sale_credits = video_credits;
                }
            } else {
                sale_credits = video_credits;
            }

        } catch (Exception e) {
            Logs.e("Button_credits", e.toString());
        }
        if (sale_credits == 500) {
            sale_credits = 500;
        } else if (sale_credits == 750) {
            sale_credits = 750;
        }

        // Example: 300 free against a price of 400 gives isfree 2, free_used 300 and paid_used
        // 100, while 500 free gives isfree 1 and free_used 400.
        if (free_credits > 0) {
            if (free_credits >= sale_credits) {
                isfree = 1;
                free_used = sale_credits;
                paid_used = 0;

            } else {
                isfree = 2;
                free_used = free_credits;
                paid_used = sale_credits - free_credits;
            }

        } else {
            // With no positive free balance, the whole price is paid, including when the free
            // balance is negative.
            isfree = 0;
            paid_used = sale_credits;
            free_used = 0;

        }

        Logs.e(isfree + "", paid_used + "  " + free_used);
    }

    /**
     * Promo-code counterpart of the global-promotion branch in setCredits. It must run only when
     * PromoCodeDiscountSingleton holds a promotion, since it dereferences it at once. A null
     * percentage or an unmatched type leaves the undiscounted selectedcredits. Example: the
     * enhanced tier (750) with a 10 percent "enhanced" code gives d = 75 and sale_credits 675.
     */
    private void setCopounDiscountPromotion(){

        int video_credits = selectedcredits;

        if (PromoCodeDiscountSingleton.getInstance().getPromotion().getDiscountPercentage() != null && (PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("both") ||
                PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("video"))) {

            double d = (video_credits / 100d) * Integer.parseInt(PromoCodeDiscountSingleton
                    .getInstance().getPromotion().getDiscountPercentage());

            sale_credits=selectedcredits- (int) d;

        } else if (PromoCodeDiscountSingleton.getInstance().getPromotion().getDiscountPercentage() != null && (PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("both")
                || PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("standard"))) {

            if (video_type.equals("video_normal")) {
                double d = (video_credits / 100d) * Integer.parseInt(PromoCodeDiscountSingleton
                        .getInstance().getPromotion().getDiscountPercentage());
                sale_credits=selectedcredits- (int) d;

            }else{
                sale_credits=selectedcredits;
            }

        } else if (PromoCodeDiscountSingleton.getInstance().getPromotion().getDiscountPercentage() != null && (PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("both")
                || PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("enhanced"))) {

            if (video_type.equals("video_indepth")) {
                double d = (video_credits / 100d) * Integer.parseInt(PromoCodeDiscountSingleton
                        .getInstance().getPromotion().getDiscountPercentage());
                sale_credits=selectedcredits- (int) d;

            }else{
                sale_credits=selectedcredits;
            }

        } else {
            sale_credits=selectedcredits;
        }


    }

}
