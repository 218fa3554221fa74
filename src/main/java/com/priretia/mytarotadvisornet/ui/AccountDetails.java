/*
 * Shows a dialog that collects the user's name and date of birth, prefilled from UserSession, and
 * sends them to the client update endpoint through Retrofit. onCreate must create the session
 * before setUIViews reads it. setUIViews wires the submit button, whose handler runs the field
 * checks, then validate for the age rule, then UpdateClient. The fields year1, month1, day1 and
 * savedate carry the picker's position from one opening of DatePicker to the next. On a successful
 * response the dialog stores the values in the session, sends analytics, sets RESULT_OK on the
 * host activity, dismisses itself and resumes any pending stream, live chat or order step.
 */
package com.priretia.mytarotadvisornet.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.priretia.mytarotadvisornet.AppController;
import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.Object.Datum;
import com.priretia.mytarotadvisornet.Object.UpdateClientResponse;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.APIService;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.golive.StreamTokenManager;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity;
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AccountDetails extends Dialog implements View.OnClickListener, IPresenter {

    EditText et_dob, et_name, et_gender;
    DatePickerDialog datePickerDialog;
    /**
     * hour_ receives the 12-hour clock value computed by showTime.
     */
    int hour_, hour1;
    int minute1 = 0;

    /**
     * Starting date handed to the DatePickerDialog. month1 is passed as the picker's 0-based month
     * index, but after a pick it holds the 1-based month written into the field. That is why
     * DatePicker shifts it back when savedate is false.
     */
    int year1 = 1980;
    int month1 = 1;
    int day1 = 1;

    /**
     * True until the first date is picked. False means month1 is 1-based and must be decremented
     * before the picker reopens. It is set back to true after a successful update.
     */
    boolean savedate = true;
    /**
     * Sent as the gender parameter and stored in the session. UpdateClient turns a blank or
     * "Select" value into an empty string, and an empty value skips the gender analytics event.
     */
    private String selected_gender = "";
    /**
     * When false, the cancel icon and cancel button are hidden and the submit label is forced to
     * Submit.
     */
    private boolean cancelable = true;
    private Activity activity;
    String getname;
    private UserSession userSession;
    private Retrofit retrofit;

    /**
     * When true, a successful update also requests a stream token for data and reads its advisor
     * id, so data needs to be non-null in that case.
     */
    Boolean isFromStream = false;
    Datum data;


    public AccountDetails(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public AccountDetails(Activity activity, Datum data, Boolean isFromstream) {
        super(activity);
        this.activity = activity;
        this.data = data;
        isFromStream = isFromstream;
    }

    public AccountDetails(Activity activity, boolean cancelable) {
        super(activity);
        this.activity = activity;
        this.cancelable = cancelable;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session is created before setContentView and setUIViews, which read the stored name
        // and date of birth from it.
        userSession = new UserSession(activity);
        setContentView(R.layout.live_chat_enter_detailss);
        appboyevents("More_Info_Scrn");
        HashMap<String, Object> propertieeventss = new HashMap();
        propertieeventss.put("Name", "User Info Popup");
        Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.PAGE_VIEWED, propertieeventss);
        setUIViews();
    }

    private void setUIViews() {
        et_dob = findViewById(R.id.et_dob);
        et_name = findViewById(R.id.et_name);
        Button button_submit = findViewById(R.id.button_submit);
        Button btnCancel = findViewById(R.id.btnCancel);
        ImageView ivCancel = findViewById(R.id.ivCancel);
        LinearLayout viewMain = findViewById(R.id.viewMain);
        View view = findViewById(R.id.et_dob);
        // A pending place-order dialog in AppController changes the submit label, because a
        // successful update goes on to submit that order.
        if (AppController.getInstance().getPlaceOrderDialog() != null) {
            button_submit.setText("Place Order");
        }
        // The non-cancelable branch runs after the place-order check, so it overrides that label
        // with Submit.
        if (cancelable) {
            ivCancel.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            button_submit.setText("Submit");
            ivCancel.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        }

        et_dob.setText(userSession.getUserDOB());
        // A stored all-zero date means no birth date and is shown as an empty field, so the submit
        // check asks for one.
        if (userSession.getUserDOB().equals("0000-00-00")) {
            et_dob.setText("");
        }
        et_name.setText(userSession.getUserName());

        setViews();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.YEAR, 1980);
        SubmitUserDetails(et_dob, et_name, button_submit, btnCancel, view);

        ivCancel.setOnClickListener(v -> {
            dismiss();
            HashMap<String, Object> proptres = new HashMap();
            proptres.put("Name", "User Info Popup Dismissed");
            Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.Action, proptres);
        });

        // The focus listener handles the tap that first focuses the field, which does not fire a
        // click. The click listener handles later taps. Both toggle the keyboard and open the
        // picker.
        et_dob.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                DatePicker();
            }
        });
        et_dob.setOnClickListener(v -> {
            InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            DatePicker();
        });
        // Hides any keyboard tied to the name field's window once the dialog is set up.
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
    }

    /**
     * Submit runs the checks in this order and stops at the first failure with a toast: date
     * present and not all zeros, name present, name at least three characters, name not an email
     * and without @, then validate for the age rule. Only when all pass is UpdateClient called.
     */
    private void SubmitUserDetails(EditText et_dob, EditText et_name, Button button_submit, Button btnCancel, View view) {
        button_submit.setOnClickListener(v -> {
            InputMethodManager mgrr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgrr.hideSoftInputFromWindow(v.getWindowToken(), 0);
            if (et_dob.getText().toString().isEmpty() || et_dob.getText().toString().equals("0000-00-00")) {
                Toast.makeText(activity, "Please Provide  Date of Birth", Toast.LENGTH_SHORT).show();
            } else if (et_name.getText().toString().isEmpty()) {
                Toast.makeText(activity, "Please Provide Your Name", Toast.LENGTH_SHORT).show();
            } else if (et_name.getText().toString().length() < 3) {
                Toast.makeText(activity, "Username should be at least three characters long", Toast.LENGTH_SHORT).show();
            } else if (isValidEmail(getname = et_name.getText().toString()) || getname.contains("@")) {
                Toast.makeText(activity, "Please enter valid username", Toast.LENGTH_SHORT).show();
            } else {
                if (validate()) {
                    String mDob = et_dob.getText().toString();
                    String mName = et_name.getText().toString();
                    // An empty stored password is replaced by Constants.PASSWORD before the
                    // request.
                    String mPassword = userSession.getUSER_PASSWORD();
                    if (mPassword.equals(""))
                        mPassword = Constants.PASSWORD;
                    UpdateClient(mDob, mName, mPassword);
                }
            }
        });
        btnCancel.setOnClickListener(v -> {
            HashMap<String, Object> propertiess = new HashMap();
            propertiess.put("Name", "User Info Popup Dismissed");
            Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.Action, propertiess);
            dismiss();
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Returns false for null or empty input; otherwise the whole text must match the platform
     * email pattern.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Returns true only when the date text contains a dash, splits into year, month and day
     * integers, gives an age of at least 18, and is 4 to 50 characters long. A non-numeric part or
     * fewer than three parts throws into the empty catch, which returns false without a toast.
     */
    public boolean validate() {
        boolean valid = false;
        try {

            if (et_dob.getText().toString().contains("-")) {
                String[] userage = et_dob.getText().toString().split("-");
                // the entered month is 1-based, the calendar month is 0-based
                if (((AccountDetails.this).getAge(Integer.parseInt(userage[0]), Integer.parseInt(userage[1]) - 1, Integer.parseInt(userage[2]))) < 18) {
                    Toast.makeText(activity, "Adults Only.Restricted to age 18 and above.", Toast.LENGTH_SHORT).show();
                } else if (et_dob.getText().toString().isEmpty() || et_dob.getText().toString().length() < 4 || et_dob.getText().toString().length() > 50) {
                    Toast.makeText(activity, "enter valid user date of birth", Toast.LENGTH_SHORT).show();
                } else {
                    valid = true;
                }
            } else {
                Toast.makeText(activity, "enter valid user date of birth", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
        return valid;
    }

    /**
     * Zero-pads month and day to two digits, so month 3 and day 5 are written as 03 and 05 after
     * the year. The month is written as given, with no 0-based shift.
     */
    private void showDate(int year, int month, int day) {
        et_dob.setText(new StringBuilder().append(year).append("-")
                .append(String.format(Locale.ENGLISH, "%02d", month)).append("-")
                .append(String.format(Locale.ENGLISH, "%02d", day)));
    }

    /**
     * Computes whole years from the birth date (month 0-based) to today. It takes the difference
     * in years and subtracts one when today's month is earlier than the birth month, or is the
     * same month with an earlier day. Example: a birth year 18 below the current year, in the
     * current month but one day later than today, gives 18 - 1 = 17.
     */
    public int getAge(int year, int month, int day) {
        GregorianCalendar cal = new GregorianCalendar();
        int y, m, d, a;

        y = cal.get(Calendar.YEAR);
        m = cal.get(Calendar.MONTH);
        d = cal.get(Calendar.DAY_OF_MONTH);
        // Reuses the calendar for the birth date after today's fields have been read from it.
        cal.set(year, month, day);
        a = y - cal.get(Calendar.YEAR);
        if ((m < cal.get(Calendar.MONTH))
                || ((m == cal.get(Calendar.MONTH)) && (d < cal
                .get(Calendar.DAY_OF_MONTH)))) {
            --a;
        }
        return a;
    }

    /**
     * Converts a 24-hour value to 12-hour form in hour_: 13 becomes 1, 0 becomes 12, and 1 to 12
     * stay as they are.
     */
    private void showTime(int hour, int min) {
        if (hour > 12) {
            hour_ = hour - 12;
        } else if (hour == 0) {
            hour_ = 12;
        } else {
            hour_ = hour;
        }
    }


    /**
     * Resets the picker's starting date to the defaults when the session has no birth date or has
     * the all-zero one. Otherwise the fields keep their values.
     */
    private void setViews() {

        if (userSession.getUserDOB().isEmpty() || (userSession.getUserDOB().equals("0000-00-00"))) {

            year1 = 1980;
            month1 = 1;
            day1 = 1;
        }
    }

    /**
     * Builds a fresh Retrofit client on each submit. The progress indicator shown here is hidden
     * once the call returns a response or fails.
     */
    private void UpdateClient(final String mDob, String mName, String mPassword) {

        // Logs the submit action before any network work, so it is recorded even when the request
        // fails.
        HashMap<String, Object> propertiess = new HashMap();
        propertiess.put("Name", "User Info Submitted");
        Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.Action, propertiess);

        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.CLIENT_API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);

        if (selected_gender.equals("") || selected_gender.equals("Select"))
            selected_gender = "";

        final String mname = mName;
        Util.showProgress(activity, true, "");
        // The device's ANDROID_ID is sent with the update, together with the session's user id and
        // email.
        String android_id = Settings.Secure.getString((activity).getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so the handlers
        // below can touch views and the dialog directly.
        service.updateClient(userSession.getUserId(), mname, mPassword, userSession.getUserEmail(), userSession.getUserEmail(), mDob, Constants.authKey, "1", selected_gender, android_id, Constants.deviceType, Constants.appVersion).enqueue(new Callback<UpdateClientResponse>() {
            @Override
            public void onResponse(Call<UpdateClientResponse> call, Response<UpdateClientResponse> response) {
                Util.showProgress(activity, false, "");
                try {
                    // A null body does nothing more. A result other than 1 shows the server's message
                    // and leaves the dialog open.
                    if (response.body() != null) {
                        if (response.body().getResult() == 1) {

                            // Session values are written first because setProfileToCleverTap reads
                            // the name, date of birth and gender back from the session.
                            userSession.setIsLoggedIn(true);
                            userSession.setUserDOB(mDob);
                            userSession.setUserName(mname);
                            userSession.setGender(selected_gender);

                            // Tokenizing expects three dash-separated parts, which validate
                            // already required. A shorter value would throw NoSuchElementException
                            // into the catch below and skip every later step.
                            StringTokenizer st = new StringTokenizer(mDob, "-");
                            String month = st.nextToken();
                            month = String.valueOf(Integer.parseInt(st.nextToken()) - 1);
                            String day = st.nextToken();

                            if (!selected_gender.equals("")) {
                                appboyeventsforTextMsg(selected_gender);
                            }

                            setProfileToCleverTap();

                            Map<String, Object> eventAttributes = new HashMap<>();
                            eventAttributes.put("registration_full", "registration_full");
                            Util.sendAppflyerevents(activity, "registration_full", eventAttributes);
                            AppEventsLogger logger = AppEventsLogger.newLogger(activity);
                            logger.logEvent("registration_full");

                            appboyevents("More_Info_Submit");
                            Util.getInstance().pushclevertap_event(activity, "User Info Updated");
                            Constants.setDetails = true;
                            Intent returnIntent = new Intent();
                            // RESULT_OK is set on the host activity, not on the dialog. It reaches
                            // a caller only if that activity was started for a result and later
                            // finishes.
                            activity.setResult(Activity.RESULT_OK, returnIntent);
                            Util.showProgress(activity, false, "");
                            // The dialog is dismissed before the follow-up actions run.
                            dismiss();
                            // Joining a stream needs data, which only the three-argument
                            // constructor supplies.
                            if (isFromStream) {
                                HashMap<String, Object> proptres = new HashMap();
                                proptres.put("name", CtEvents.JoinChatRoom);
                                proptres.put("advisor_id", data.getAdvisorId());
                                Util.getInstance().pushClevertapAction(activity, proptres);
                                StreamTokenManager.getClientTokenForAgoraStream(activity, data);
                            }
                            // A pending live chat dialog is resumed by clicking its connect
                            // button, and a pending place-order dialog by submitting its order.
                            if (AppController.getInstance().getAdvisorLivechatDialog() != null) {
                                AppController.getInstance().getAdvisorLivechatDialog().binding.btnConnect.performClick();
                            }
                            if (AppController.getInstance().getPlaceOrderDialog() != null) {
                                AppController.getInstance().getPlaceOrderDialog().submitOrder();
                            }

                            // The cast below assumes the host is HomeScreenActivity. Any other
                            // host throws ClassCastException into the catch, after all the steps
                            // above have already run.
                            savedate = true;
                            ((HomeScreenActivity) activity).updateUserName();
                        } else {
                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UpdateClientResponse> call, Throwable t) {
                // A network failure leaves the dialog open with the entered values, so the user
                // can submit again.
                Util.showProgress(activity, false, "");
                Toast.makeText(activity, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Sends a gender_ event named after the value, for example gender_Male, with that name as both
     * key and value, to both analytics loggers.
     */
    private void appboyeventsforTextMsg(String user_gender) {

        Map<String, Object> eventAttributess = new HashMap<>();
        eventAttributess.put("gender_" + user_gender, "gender_" + user_gender);
        Util.sendAppflyerevents(activity, "gender_" + user_gender, eventAttributess);

        AppEventsLogger logger = AppEventsLogger.newLogger(activity);
        logger.logEvent("gender_" + user_gender);
    }


    /**
     * Builds a new picker on each call from year1, month1 and day1. After a pick, month1 holds the
     * 1-based month, so it is shifted back to the picker's 0-based index. For example, picking
     * index 2 stores 3, and reopening passes 2 again. The result is clamped at 0.
     */
    private void DatePicker() {

        if (!savedate) {
            month1 = month1 - 1;
            if (month1 < 1) {
                month1 = 0;
            }
        }

        datePickerDialog = new DatePickerDialog(activity,
                android.R.style.Theme_Holo_Light_Dialog, (view, year, month, day) -> {
            year1 = year;
            month1 = month + 1;
            day1 = day;
            savedate = false;

            // Writes the date unpadded as year-month-day with a 1-based month, so month index 2
            // and day 5 end in -3-5. validate and the request use this text.
            et_dob.setText(String.valueOf(year1) + "-" + String.valueOf(month1) + "-" + String.valueOf(day1));

        }, year1, month1, day1);

        // Each picker is limited to Util's min and max dates, ignores back and outside touches,
        // and hides its negative button, so it closes only when a date is chosen. The button is
        // looked up after show because AlertDialog creates its buttons only when shown.
        try {
            datePickerDialog.getDatePicker().setMaxDate(Util.getMaxDate());
            datePickerDialog.getDatePicker().setMinDate(Util.getMinDate());
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            datePickerDialog.show();
            datePickerDialog.setCancelable(false);
            datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
        } catch (Exception e) {
            Logs.e(getClass().getSimpleName(), "DatePicker", e);
            if (datePickerDialog != null && datePickerDialog.isShowing()) {
                datePickerDialog.dismiss();
            }
        }
    }


    /**
     * Logs the event name to the app-events logger and sends it, with the name as both key and
     * value, through Util.sendAppflyerevents.
     */
    private void appboyevents(String event) {

        AppEventsLogger logger = AppEventsLogger.newLogger(activity);
        logger.logEvent(event);
        Map<String, Object> eventAttributess = new HashMap<>();
        eventAttributess.put(event, event);
        Util.sendAppflyerevents(activity, event, eventAttributess);

    }


    /**
     * Identity is the session user id parsed as an int, so a non-numeric id throws
     * NumberFormatException up to the caller's catch.
     */
    private void setProfileToCleverTap() {
        HashMap<String, Object> profileUpdate = new HashMap<String, Object>();
        profileUpdate.put("Identity", Integer.parseInt(UserSession.getInstance(activity).getUserId())); // String or number
        profileUpdate.put("Name", UserSession.getInstance(activity).getUserName());   // String
        profileUpdate.put("Email", UserSession.getInstance(activity).getUserEmail()); // Email address of the user
        profileUpdate.put("user_id", UserSession.getInstance(activity).getUserId());
        profileUpdate.put("client_id", UserSession.getInstance(activity).getUserId());
        profileUpdate.put("client_name", UserSession.getInstance(activity).getUserName());
        SimpleDateFormat formatt = new SimpleDateFormat("yyyy-MM-dd");
        Date dates = null;
        try {
            // SimpleDateFormat accepts single-digit month and day here, so unpadded picker text
            // still parses. Any other failure is logged and sends a null DOB.
            dates = formatt.parse(UserSession.getInstance(activity).getUserDOB());
        } catch (Exception e) {
            Logs.e("Exception", e.getLocalizedMessage());
        }
        // Tz is the device's default time zone id at the moment of the push.
        TimeZone timeZonee = TimeZone.getDefault();
        profileUpdate.put("DOB", dates);
        profileUpdate.put("Tz", timeZonee.getID());

        // Only Male and Female are mapped, to M and F; any other non-empty gender adds no Gender
        // entry.
        if (UserSession.getInstance(activity).getGender() != null && !UserSession.getInstance(activity).getGender().equals("")) {
            String gender = UserSession.getInstance(activity).getGender();
            if (gender.equals("Male")) {
                profileUpdate.put("Gender", "M");
            } else if (gender.equals("Female")) {
                profileUpdate.put("Gender", "F");
            }
        }

        Util.getInstance().pushCleverTapProfile(activity, profileUpdate);
    }
}
