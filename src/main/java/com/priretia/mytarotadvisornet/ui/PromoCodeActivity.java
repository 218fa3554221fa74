/*
 * Runs the coupon screen: the user types a code, Presenter sends it to the server, and the reply
 * comes back through getResponse under the "applyPromocode" tag. setPromocodeResponse reads the
 * reply and branches on its category. A "credit" code raises the credit or free-second counts in
 * UserSession and then syncs them with the server, either through Presenter's update_credits or
 * through a Volley POST. A "discount" code is stored with an expiry alarm. Both branches record a
 * transaction that compares the credit snapshot taken in onCreate with the new UserSession values.
 * Each success hides the input views and shows the main-menu button.
 */
package com.priretia.mytarotadvisornet.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.priretia.mytarotadvisornet.AppController;
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompact;
import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.Object.PromoCodeReponse;
import com.priretia.mytarotadvisornet.PubNub.IPubNub;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity;
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.PromocodeDiscountUtils.AlarmReceiver;
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton;
import com.priretia.mytarotadvisornet.utils.Transactiontype;
import com.priretia.mytarotadvisornet.utils.Util;
import com.priretia.mytarotadvisornet.utils.alertdialogs.No_InternetDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Server replies arrive as getResponse or onError calls, and the request-code string chosen when
 * the call was made picks the branch that handles them.
 */
public class PromoCodeActivity extends CustomCompact implements IPresenter, View.OnClickListener,IPubNub {

    private View toolbar, creditsview;
    private TextView headerTitle;
    ImageView imageButton_back;
    private TextView MyCredits;
    EditText editText;
    TextView textView_enter_promocode;
    Button button,button_mainmenu;
    Retrofit retrofit;
    UserSession userSession;
    private ProgressDialog progressDialog;
    private No_InternetDialog no_internetDialog;
    private Presenter presenter;
    private TextView textview_coponcode , textview_livecredits;
    /**
     * Holds the credit amount of the last text coupon. It is set before update_credits is sent, so
     * the success message in getResponse can show it once the reply arrives.
     */
    String copoun_cr;
    /**
     * The two previous_credits values are captured once in onCreate, before any coupon is applied,
     * so setTransaction can send the balances from before and after. promocode_id is re-read from
     * the text field at several points, so it always matches what the user typed.
     */
    String previous_credits_text, previous_credits_live, promocode_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_code);
        userSession = new UserSession(this);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, so older devices
        // keep their default window colors.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(this.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_bg));
        }
        // setMyCredits must run before the Presenter is built, because that constructor reads
        // creditsview, and setMyCredits is what assigns it.
        setHeader();
        setMyCredits();

        textView_enter_promocode = (TextView)findViewById(R.id.textView_enter_promocode);
        button = (Button)findViewById(R.id.button_apply_promocode);
        button_mainmenu = (Button)findViewById(R.id.button_mainmenu);
        textview_coponcode = (TextView)findViewById(R.id.textview_coponcode);
        // The screen starts in input mode, with Apply visible and Main Menu hidden. Each success
        // path swaps the two.
        button_mainmenu.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
        textView_enter_promocode.setTypeface(Typeface.create("WorkSans-Regular",Typeface.NORMAL));
        textview_coponcode.setTypeface(Typeface.create("WorkSans-Regular",Typeface.NORMAL));


        no_internetDialog = new No_InternetDialog(this, this);
        // This Presenter gets both credit TextViews and is reused for applyPromocode and
        // update_credits. Other calls build a fresh Presenter of their own.
        presenter = new Presenter(this, getApplicationContext(), (TextView) creditsview.findViewById(R.id.textview_txtcredits), (TextView) creditsview.findViewById(R.id.textview_livecredits), this);

        // Credits are truncated to a whole number, so a stored 12.7 becomes "12".
        previous_credits_text = "" + (new Double(userSession.getUserCredits()).intValue());
        // Paid and free seconds are truncated one at a time and then added, so 90.5 and 30 give
        // "120".
        previous_credits_live = "" + (new Double(userSession.get_paid_seconds()).intValue() + new Double(userSession.get_free_seconds()).intValue());

        // A lenient Gson lets the Retrofit converter accept JSON that strict parsing would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.CLIENT_API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        // One non-cancelable progress dialog is shared by showDialog, hideDialog and
        // UpdateFreeSeconds, so the user cannot act while a request is pending.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");

        editText = (EditText)findViewById(R.id.editText_promocode);

        // Both buttons go to the same onClick, which switches on the view id.
        button.setOnClickListener(this);
        button_mainmenu.setOnClickListener(this);
    }

    private void setHeader(){
        toolbar = (View) findViewById(R.id.toolbar);
        headerTitle = (TextView)toolbar.findViewById(R.id.toolbar_title);
        ImageView imageButton_search = (ImageView) toolbar.findViewById(R.id.btn_search);
        imageButton_search.setVisibility(View.INVISIBLE);
        imageButton_search.setEnabled(false);
        imageButton_back = (ImageView)toolbar.findViewById(R.id.btnback);
        headerTitle.setText("Activate Coupon");
        headerTitle.setTypeface(Typeface.create("WorkSans-Medium",Typeface.BOLD));
        imageButton_back.setVisibility(View.VISIBLE);

        // If AppController has no home screen on record, the back arrow starts HomeScreenActivity
        // with CLEAR_TOP, so leaving this screen does not close the app. Otherwise finishing is
        // enough to return to the existing home screen.
        imageButton_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppController.getInstance().getHomescreenActivity() == null) {
                    Intent intent = new Intent(PromoCodeActivity.this, HomeScreenActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }
            }
        });
    }

    private void setMyCredits(){
        creditsview = (View)findViewById(R.id.view_credits);
        textview_livecredits = (TextView) creditsview.findViewById(R.id.textview_livecredits);
        MyCredits = (TextView) creditsview.findViewById(R.id.textview_txtcredits);
        // These fields are not declared in this class, so they are inherited. This line gives the
        // inherited fields the same credit views used here.
        liveCreditsTextview = textview_livecredits;
        txtCredits_textview = MyCredits;

        // Both labels start from the stored UserSession values. setLiveCredits later rewrites the
        // live label from seconds after a live coupon is applied.
        MyCredits.setText( userSession.getUserCredits()+" VIDEO Cr");
        ((TextView)creditsview.findViewById(R.id.textview_livecredits)).setText( userSession.get_live_credits()+" LIVE CHAT Cr");
        ((TextView)creditsview.findViewById(R.id.textview_txtcredits)).setTypeface(Typeface.create("WorkSans-Regular.otf", Typeface.NORMAL));
        ((TextView)creditsview.findViewById(R.id.textview_livecredits)).setTypeface(Typeface.create("WorkSans-Regular.otf", Typeface.NORMAL));
    }

    /**
     * Builds a fresh Presenter for each status check. getResponse handles the "getAppStatus" reply
     * by opening the maintenance screen when the result is 0.
     */
    private void getMaintenanceUpdate() {
        Presenter presenter = new Presenter(PromoCodeActivity.this,PromoCodeActivity.this, this);
        presenter.getMaintenanceUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen checks the app status again.
        getMaintenanceUpdate();
    }

    /**
     * Free seconds are already raised in UserSession by setPromoCredits before this runs. This
     * method only posts the stored value, and livecredits is used only in the success message. The
     * request queue is created here and saved in AppController if none exists yet.
     */
    private void UpdateFreeSeconds(final String livecredits) {
        progressDialog.setMessage("Please wait ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (AppController.getInstance().getRequestQueue() == null) {
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            AppController.getInstance().setRequestQueue(requestQueue);
        }
        StringRequest strReq = new StringRequest(Request.Method.POST,
                Constants.CLIENT_API_BASE_URL+"updateFreeSeconds", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // setTransaction runs before the result field is checked, so a transaction
                    // request is sent for every reply Volley delivers here.
                    promocode_id = editText.getText().toString();
                    setTransaction();
                    progressDialog.dismiss();
                    JSONObject responseobj = new JSONObject(response);
                    // Only result 1 switches the screen to the success state and recomputes the
                    // live label. Any other result just dismisses the dialog and leaves the form
                    // as it was. A parse error is printed and does not reach the user.
                    if (responseobj.getInt("result") == 1) {
                        textView_enter_promocode.setText("Congratulations " + livecredits + " live credits have been added to your account");
                        textView_enter_promocode.setTextSize(15);
                        button_mainmenu.setVisibility(View.VISIBLE);
                        button.setVisibility(View.GONE);
                        editText.setVisibility(View.GONE);
                        textview_coponcode.setVisibility(View.GONE);
                        setLiveCredits();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure or timeout dismisses the dialog and shows the Volley error
                // text in a toast.
                progressDialog.dismiss();
                Toast.makeText(PromoCodeActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the request body, so free_seconds is read
                // from UserSession at that moment and already includes the coupon's seconds.
                Map<String, String> params = new HashMap<>();
                params.put("auth_key", Constants.authKey);
                params.put("id", userSession.getUserId());
                params.put("free_seconds", userSession.get_free_seconds());
                params.put("device_type", Constants.deviceType);
                params.put("app_version", Constants.appVersion);
                return params;
            }
        };
        // A 30-second timeout with 0 retries means only one attempt is made, so a slow reply never
        // causes the same seconds to be posted twice.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        strReq.setRetryPolicy(policy);
        // The shared queue's cache is cleared before the POST is queued.
        AppController.getInstance().getRequestQueue().getCache().clear();
        AppController.getInstance().getRequestQueue().add(strReq);
    }

    /**
     * Live credits are worked out as two per minute of stored time. For example, 90 paid plus 30
     * free seconds gives 120 × 2 / 60 = 4.00. Long.parseLong throws on a decimal string, and when
     * called from onResponse that error lands in its catch. Locale.ENGLISH keeps the decimal point
     * as '.' on every device.
     */
    private void setLiveCredits(){
        Long paid = Long.parseLong(userSession.get_paid_seconds());
        Long unpaid = Long.parseLong(userSession.get_free_seconds());
        float livecredits = ((paid + unpaid) * 2f) / 60f;
        String livecredits1 = String.format(Locale.ENGLISH, "%.2f", livecredits);
        ((TextView)creditsview.findViewById(R.id.textview_livecredits)).setText(livecredits1+" LIVE Credits");
    }

    @Override
    public void getResponse(boolean status, String requestCode, String data) {
        // requestCode is the tag given when each Presenter call was made. Tags with no case here
        // are ignored.
        switch (requestCode) {
            // A false status does nothing here. Failures of update_credits arrive through onError
            // instead.
            case "updateCredits":
                if (status) {
                    hideDialog();
                    setTransaction();
                    textView_enter_promocode.setText("Congratulations " + copoun_cr + " video credits have been added to your account");
                    button_mainmenu.setVisibility(View.VISIBLE);
                    button.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    textview_coponcode.setVisibility(View.GONE);
                    textView_enter_promocode.setTextSize(15);

                }
                break;
            case "applyPromocode":
                Logs.e("response",data);
                setPromocodeResponse(data);
                break;
            // A result of 0 sends the user to the maintenance screen. A reply that cannot be
            // parsed is ignored, and the user stays on this screen.
            case "getAppStatus":
                try {
                    JSONObject res = new JSONObject(data);
                    if (res.getInt("result") == 0) {
                        Intent intent = new Intent(PromoCodeActivity.this, ActivityAccountMaintenance.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }catch (Exception e){

                }
                break;
        }
    }

    @Override
    public void onError(String error, String type) {

        // An updateCredits failure opens a retry dialog. An applyPromocode failure shows a generic
        // toast. Other types are ignored.
        switch (type) {
            case "updateCredits":
                hideDialog();
                setErrorMessage(error, type);
                break;
            case "applyPromocode":
                hideDialog();
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * The checks keep show from running on a dialog that is null or already visible. Any
     * exception, for example from a window that is no longer valid, is logged instead of crashing.
     */
    private void showDialog() {
        try {
            if (progressDialog != null && !progressDialog.isShowing())
                progressDialog.show();
        }catch (Exception e){
            Logs.e("Ex_showdialog",e.toString());
        }
    }

    /**
     * Dismisses only a dialog that is actually showing, and logs any exception the same way
     * showDialog does.
     */
    private void hideDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        }catch (Exception e){
            Logs.e("Ex_hidedialog",e.toString());
        }
    }

    /**
     * The dialog text is fixed, whatever error and type are passed in. OK sends update_credits
     * again with the current UserSession values, which already include the coupon. The new reply
     * goes back through getResponse or onError, so a retry can fail and be offered again.
     */
    private void setErrorMessage(String error, final String type) {
        no_internetDialog.showDialog("Error", "Failed to update credits ");
        no_internetDialog.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.setMessage("Please Wait");
                showDialog();
                presenter.update_credits(Constants.CLIENT_API_BASE_URL+"updateCredits", userSession.getUserId(),
                        "updateCredits", userSession.getPaidCredits(),userSession.get_paid_seconds(),userSession.gethas_made_inapp_purchase(), userSession.getFreeCredits());
                no_internetDialog.dialog.dismiss();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops the progress dialog from staying attached to a destroyed window.
        hideDialog();
    }

    /**
     * Records the coupon with the snapshot balances from onCreate as the before values and the
     * current UserSession values as the after values. The after live value is paid plus free
     * seconds, each truncated, so 150 and 30.9 give "180".
     */
    private void setTransaction()
    {
        promocode_id = editText.getText().toString();
        int seconds = new Double(userSession.get_paid_seconds()).intValue() + new Double(userSession.get_free_seconds()).intValue();
        Transactiontype transactiontype = new Transactiontype();
        new Presenter(PromoCodeActivity.this, this).createTransaction_Request(Constants.CREATE_TRANSACTION, "createTransaction",
                userSession.getUserId(), previous_credits_text, userSession.getUserCredits(), previous_credits_live, seconds + "", "", "",
                userSession.getUserName(), "", "", promocode_id, transactiontype.applied_promocode);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            case R.id.button_apply_promocode :

                // These static flags are raised before the request is sent, so they are set even
                // if the code turns out to be rejected.
                setActionclevertap("Activate", editText.getText().toString());
                Constants.refresh = true;
                Constants.setnewfm = true;
                // The keyboard is hidden before the dialog appears, using the clicked button's
                // window token.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                showDialog();
                promocode_id = editText.getText().toString();
                // The reply comes back to getResponse under the "applyPromocode" tag.
                presenter.applyPromocode(Constants.Promocode_API_URL_V2, "applyPromocode", userSession.getUserId(), editText.getText().toString(),"0");
                break;

            case R.id.button_mainmenu:
                finish();
                // Finishing with exit_anim replaces the default close animation.
                overridePendingTransition(0,R.anim.exit_anim);
                break;
        }
    }


    /**
     * A status of "1" reads every field with getString, which throws if a key is missing. That
     * aborts the whole apply step, which is only logged. A category other than "credit" or
     * "discount" does nothing further. Any other status shows the server's message in a toast.
     */
    private void setPromocodeResponse(String response){

        if( response != null) {
            try {
                JSONObject res = new JSONObject(response);
                PromoCodeReponse promoCodeReponse = new PromoCodeReponse();
                promoCodeReponse.setStatus(res.getString("status"));
                if (promoCodeReponse.getStatus().equals("1")) {
                    promoCodeReponse.setCategory(res.getString("category"));
                    promoCodeReponse.setCredit(res.getString("credit"));
                    promoCodeReponse.setLiveCredit(res.getString("live_credit"));
                    promoCodeReponse.setType(res.getString("type"));
                    promoCodeReponse.setExpiryHours(res.getString("expiry_hours"));
                    promoCodeReponse.setMessage(res.getString("message"));
                    promoCodeReponse.setDescription(res.getString("description"));
                    promoCodeReponse.setGradient_text(res.getString("gradient_text"));
                    promoCodeReponse.setImage(res.getString("image"));
                    promoCodeReponse.setDestroyable(res.getString("destroyable"));
                    promoCodeReponse.setDiscountPercentage(res.getString("discount_percentage"));

                    switch (promoCodeReponse.getCategory()){
                        case "credit":
                            setPromoCredits(promoCodeReponse.getType(),promoCodeReponse);
                            break;
                        case "discount":
                            setPromoDiscount(promoCodeReponse);
                            break;
                    }
                }else {
                    hideDialog();
                    Toast.makeText(this, res.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Logs.e("Ex_Promocode", e.toString());
            }
        }

    }

    /**
     * For "text", the coupon credit is added to the free credits, and the total becomes paid plus
     * free. For example, paid 10, free 5 and a credit of 20 give free 25 and a total of 35. A
     * value that is not an integer throws, and the exception reaches the catch in
     * setPromocodeResponse. For "live", credits become seconds at 30 seconds each, so 5 credits
     * give 150 seconds. With 30 free seconds already stored, 180 is saved after the int cast, then
     * posted.
     */
    private void setPromoCredits(String type,PromoCodeReponse promoCodeReponse){

        switch (type) {
            case "text":
                promocode_id = editText.getText().toString();
                userSession.setFreeCredits("" + (Integer.parseInt(userSession.getFreeCredits()) + Integer.parseInt(promoCodeReponse.getCredit())));
                copoun_cr = promoCodeReponse.getCredit();
                userSession.setUserCredits(""+(Integer.parseInt(userSession.getPaidCredits())+Integer.parseInt(userSession.getFreeCredits())));
                MyCredits.setText( userSession.getUserCredits()+" VIDEO Cr");
                presenter.update_credits(Constants.CLIENT_API_BASE_URL+"updateCredits", userSession.getUserId(), "updateCredits", userSession.getPaidCredits(),userSession.get_paid_seconds(),userSession.gethas_made_inapp_purchase(), userSession.getFreeCredits());
                break;

            case "live":
                promocode_id = editText.getText().toString();
                float discountSeconds = (Float.parseFloat(promoCodeReponse.getLiveCredit()) / 2f) * 60f;
                float remaining_seconds = Float.parseFloat(userSession.get_free_seconds());
                remaining_seconds = remaining_seconds + discountSeconds;
                userSession.set_free_seconds(""+(int) remaining_seconds);
                UpdateFreeSeconds(promoCodeReponse.getLiveCredit());
                break;

        }

        // Runs for every type after the local balances change, before the server has confirmed the
        // update.
        Util.getInstance().appboyeventsforTextMsg(PromoCodeActivity.this,promoCodeReponse,promocode_id);

    }

    /**
     * An expiry under 1 hour is replaced by 8760 hours (365 days) before the coupon is logged,
     * serialized and stored. That way the saved JSON, the singleton and the alarm all use the same
     * value. Both setPromotion calls pass the same object.
     */
    private void setPromoDiscount(PromoCodeReponse promoCodeReponse){

        hideDialog();
        PromoCodeDiscountSingleton.getInstance().setPromotion(promoCodeReponse);
        if(Integer.parseInt(promoCodeReponse.getExpiryHours()) < 1){
            promoCodeReponse.setExpiryHours("8760");
        }
        appboyeventsforTextMsg(promoCodeReponse);
        Gson gson = new Gson();
        String promo = gson.toJson(promoCodeReponse);
        userSession.setPromocode(promo);
        PromoCodeDiscountSingleton.getInstance().setPromotion(promoCodeReponse);

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR,Integer.parseInt(promoCodeReponse.getExpiryHours()));


        AlarmManager alarmManager  = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // Request code 300 with FLAG_UPDATE_CURRENT means a later discount reuses the same
        // PendingIntent. FLAG_IMMUTABLE satisfies the mutability flag that Android 12 and later
        // require.
        PendingIntent pin = PendingIntent.getBroadcast(this, 300, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Converts the expiry hours to milliseconds, so 24 hours gives 24 × 3600 × 1000 =
        // 86,400,000. RTC_WAKEUP fires the first alarm at wall-clock time now plus that span, even
        // while the device sleeps.
        long time = 1 * Long.parseLong(promoCodeReponse.getExpiryHours()) * 60 *60 * 1000; //time in ms
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,System.currentTimeMillis()+time,System.currentTimeMillis()+time,pin);
        String mCurrentTime;
        // The activation time is stored as text like "5/3/2024 13:07:09". kk writes hours as 1 to
        // 24, and the default locale is used.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy kk:mm:ss");
        sdf.setLenient(false);
        mCurrentTime = sdf.format(new Date());
        userSession.setPromocode_Time(mCurrentTime);

        textView_enter_promocode.setText(promoCodeReponse.getMessage());
        button_mainmenu.setVisibility(View.VISIBLE);
        editText.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
        textview_coponcode. setVisibility(View.GONE);
        // This static flag is raised so other screens can see that a discount was just applied.
        Constants.refreshlist_onpromocode = true;
        Transactiontype transactiontype = new Transactiontype();
        // Unlike setTransaction, the before live value, the after live value and the previous
        // credit fields are sent empty, and the type is discount_coupon.
        new Presenter(PromoCodeActivity.this, this).createTransaction_Request(Constants.CREATE_TRANSACTION, "createTransaction",
                userSession.getUserId(),"", userSession.getUserCredits(),"", "", "", "", userSession.getUserName(), "", "", promocode_id, transactiontype.discount_coupon);

    }

    /**
     * Sends the same coupon details under two event names: "Coupon_Redeem_" plus the entered code
     * (for example "Coupon_Redeem_SAVE10") and the plain "Coupon_Redeem". The discount case sends
     * "0" for both credit fields.
     */
    private void appboyeventsforTextMsg(PromoCodeReponse promoCodeReponse){

        switch (promoCodeReponse.getCategory()){
            case "credit":

                Map<String, String> appsflyerevents1 = new HashMap<>();
                appsflyerevents1.put("category", promoCodeReponse.getCategory());
                appsflyerevents1.put("type", promoCodeReponse.getType());
                appsflyerevents1.put("live_credit", promoCodeReponse.getLiveCredit());
                appsflyerevents1.put("credit", promoCodeReponse.getCredit());
                Util.sendAppflyerevents(getApplicationContext(), "Coupon_Redeem_" + promocode_id, appsflyerevents1);
                Util.sendAppflyerevents(getApplicationContext(), "Coupon_Redeem", null);

                AppEventsLogger logger1 = AppEventsLogger.newLogger(PromoCodeActivity.this);
                Bundle parameters1 = new Bundle();
                parameters1.putString("category", promoCodeReponse.getCategory());
                parameters1.putString("type", promoCodeReponse.getType());
                parameters1.putString("live_credit", promoCodeReponse.getLiveCredit());
                parameters1.putString("credit", promoCodeReponse.getCredit());
                logger1.logEvent("Coupon_Redeem_" + promocode_id, parameters1);
                logger1.logEvent("Coupon_Redeem");

                JSONObject properties = new JSONObject();

                try {
                    properties.put("category", promoCodeReponse.getCategory());
                    properties.put("type", promoCodeReponse.getType());
                    properties.put("live_credit", promoCodeReponse.getLiveCredit());
                    properties.put("credit", promoCodeReponse.getCredit());
                } catch (Exception e) {
                }

                Bundle bundle_credit = new Bundle();
                HashMap<String , Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("Coupon Code",promocode_id);

                // Any type other than "live" is reported as "video". The amount is joined with no
                // space, as in "5credits".
                if(promoCodeReponse.getType().equals("live")){
                    stringObjectMap.put("Type","live");
                    stringObjectMap.put("Amount",promoCodeReponse.getLiveCredit()+"credits");
                    bundle_credit.putString("amount",promoCodeReponse.getLiveCredit()+"credits");
                    bundle_credit.putString("Type","live");
                }else {
                    stringObjectMap.put("Type","video");
                    stringObjectMap.put("Amount",promoCodeReponse.getCredit()+"credits");
                    bundle_credit.putString("amount",promoCodeReponse.getCredit()+"credits");
                    bundle_credit.putString("Type","video");
                }
                // Spaces in the event name are replaced with underscores before it is pushed.
                Util.getInstance().pushFirebase(PromoCodeActivity.this,CtEvents.Order_Placed.replace(" ","_"),bundle_credit);

                break;
            case "discount" :

                Map<String, String> appsflyerevents = new HashMap<>();
                appsflyerevents.put("category", promoCodeReponse.getCategory());
                appsflyerevents.put("type", promoCodeReponse.getType());
                appsflyerevents.put("live_credit", "0");
                appsflyerevents.put("credit", "0");
                appsflyerevents.put("expiry_hours", promoCodeReponse.getExpiryHours());
                appsflyerevents.put("discount_percentage", promoCodeReponse.getDiscountPercentage());
                Util.sendAppflyerevents(getApplicationContext(), "Coupon_Redeem_" + promocode_id, appsflyerevents);
                Util.sendAppflyerevents(getApplicationContext(), "Coupon_Redeem", null);

                AppEventsLogger logger = AppEventsLogger.newLogger(PromoCodeActivity.this);
                Bundle parameters = new Bundle();
                parameters.putString("category", promoCodeReponse.getCategory());
                parameters.putString("type", promoCodeReponse.getType());
                parameters.putString("live_credit", "0");
                parameters.putString("credit", "0");
                parameters.putString("expiry_hours", promoCodeReponse.getExpiryHours());
                parameters.putString("discount_percentage", promoCodeReponse.getDiscountPercentage());
                logger.logEvent("Coupon_Redeem_" + promocode_id, parameters);
                logger.logEvent("Coupon_Redeem");

                JSONObject properties1 = new JSONObject();

                try {
                    properties1.put("category", promoCodeReponse.getCategory());
                    properties1.put("type", promoCodeReponse.getType());
                    properties1.put("live_credit", "0");
                    properties1.put("credit", "0");
                    properties1.put("expiry_hours", promoCodeReponse.getExpiryHours());
                    properties1.put("discount_percentage", promoCodeReponse.getDiscountPercentage());
                } catch (Exception e) {
                }
                Bundle bundle_offer = new Bundle();
                HashMap<String , Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("Coupon Code", promocode_id);
                stringObjectHashMap.put("Type", promoCodeReponse.getType() + " discount");
                bundle_offer.putString("coupon_code", promoCodeReponse.getType() + " discount");
                bundle_offer.putString("type","video");


                // The 8760 set by setPromoDiscount for coupons without an expiry is reported here
                // as expiry 0, so those coupons can be told apart from ones with a real expiry.
                if(promoCodeReponse.getExpiryHours().equals("8760")){
                    stringObjectHashMap.put("Coupon Expiry Date", 0);
                    bundle_offer.putString("coupon_expiry_date" , "0");
                }else {
                    stringObjectHashMap.put("Coupon Expiry Date", promoCodeReponse.getExpiryHours());
                    bundle_offer.putString("coupon_expiry_date" , promoCodeReponse.getExpiryHours());
                }
                stringObjectHashMap.put("Amount", promoCodeReponse.getDiscountPercentage());
                bundle_offer.putString("amount" , promoCodeReponse.getDiscountPercentage());
                Util.getInstance().pushFirebase(PromoCodeActivity.this,CtEvents.Offer_Applied.replace(" ", "_"),bundle_offer);

                break;
        }



    }

    private void setActionclevertap (String category,String action){
        HashMap<String,Object> stringObjectHashMap = new HashMap<String,Object>();
        stringObjectHashMap.put("name",category);
        stringObjectHashMap.put("promocode",action);

    }

    @Override
    public void onBackPressed() {
        // Mirrors the toolbar back arrow. The home screen is opened only when AppController has
        // none on record.
        if (AppController.getInstance().getHomescreenActivity() == null) {
            Intent intent = new Intent(PromoCodeActivity.this, HomeScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else {
            finish();
        }
    }

}
