/*
 * Advisor pay screen: the advisor picks a from date and a to date, requests the pay summary for
 * that range and sees it rendered as HTML. Each date field opens a DatePickerDialog. The choice is
 * written into the field as year-month-day text and kept in per-field year, month and day values
 * so the dialog reopens on it. The get-pay button sends both texts through Presenter under the
 * getAdvisorPay tag. getResponse routes that reply to getPayDetails and the getAppStatus reply
 * from the onResume maintenance check to setAppStatusResponse. Opening the screen also logs a
 * pay-page-viewed activity.
 */
package com.priretia.mytarotadvisornet.AdvisorPay;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.priretia.mytarotadvisornet.AdvisorActivities.AdvisorActivities;
import com.priretia.mytarotadvisornet.AdvisorActivities.AdvisorActivityManager;
import com.priretia.mytarotadvisornet.AppController;
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompactAdvisor;
import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.ui.ActivityAccountMaintenance;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;
import com.priretia.mytarotadvisornet.utils.Utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class AdvisorPayActivity extends CustomCompactAdvisor implements IPresenter, View.OnClickListener {
    private EditText et_datefrom,et_dateto;
    private AppCompatButton btn_getpay;
    private AppCompatTextView tv_paydetails;
    DatePickerDialog datePickerDialogfrom,datePickerDialogto;
    /**
     * Start values for the dialogs. The month holds a zero-based value before the first pick and
     * the one-based picked month after it.
     */
    int yearfrom,monthfrom,dayfrom,yearto,monthto,dayto;
    /**
     * True until a date is chosen in the from dialog. Once it is false, DatePickerfrom turns the
     * stored one-based month back into a zero-based one before reopening.
     */
    boolean savedate_from=true;
    boolean savedate_to=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisorpay);
        // Registers this screen in the app-wide activity list held by AppController.
        AppController.getInstance().getActivityArrayList().add(this);
        setViews();

        // Both dialogs start at today's date, split from a yyyy-MM-dd string into year, month and
        // day.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        // If parsing fails, the exception is swallowed and any fields not yet set stay 0.
        try {
            String[] parts = date.split("-");
            yearfrom=Integer.parseInt(parts[0]);
            yearto=Integer.parseInt(parts[0]);
            monthfrom=Integer.parseInt(parts[1]);
            monthto=Integer.parseInt(parts[1]);
            dayfrom=Integer.parseInt(parts[2]);
            dayto=Integer.parseInt(parts[2]);
            // DatePickerDialog expects a zero-based month
            monthfrom-=1;
            monthto-=1;
            // Keeps the month at 0 or above.
            if (monthfrom<1){
                monthfrom=0;
            }
            if (monthto<1){
                monthto=0;
            }
        }catch (Exception e){

        }
    }

    private void setViews() {

        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(this.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.toolbar_bg));
        setHeader();
        et_datefrom=findViewById(R.id.et_datefrom);
        et_dateto=findViewById(R.id.et_dateto);
        btn_getpay=findViewById(R.id.btn_getpay);
        tv_paydetails=findViewById(R.id.tv_paydetails);
        btn_getpay.setOnClickListener(this);
        // The fields take no focus, so taps reach the click listeners below and no keyboard opens.
        // The focus listeners still hide the keyboard and open the picker if focus arrives some
        // other way.
        et_datefrom.setFocusable(false);
        et_dateto.setFocusable(false);
        et_datefrom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && view != null ) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(),0);
                    DatePickerfrom();
                }            }
        });
        et_dateto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerto();

            }
        });
        et_dateto.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && view != null ) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(),0);
                    DatePickerto();
                }            }
        });
        et_datefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerfrom();

            }
        });

                // Resolves to the (Context, IPresenter, Activity) constructor, so this activity is
                // the IPresenter for the reply. getResponse's switch acts only on the getAppStatus
                // and getAdvisorPay tags.
                new AdvisorActivityManager(this,this,this).sendActivity(AdvisorActivities.PAY_PAGE_VIEWED,"");
    }

    private void setHeader() {
        View view= findViewById(R.id.toolbar);
        ImageView btnback=view.findViewById(R.id.btnback);
        ImageView btn_search=view.findViewById(R.id.btn_search);
        TextView toolbar_title=view.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Pay");
        btn_search.setVisibility(View.GONE);
        btnback.setVisibility(View.VISIBLE);
        btnback.setOnClickListener(this);
    }


    /**
     * Asks for the app status; a getAppStatus reply with result 0 opens the maintenance screen.
     */
    private void getMaintenanceUpdate() {
        Presenter presenter = new Presenter(AdvisorPayActivity.this,this,this);
        presenter.getMaintenanceUpdate();
    }
    /**
     * Sends the field texts exactly as shown. Example: picking the third month, day 5, sends
     * year-3-5 with no zero padding.
     */
    private void getPay() {

        Presenter presenter = new Presenter(AdvisorPayActivity.this,this,this);
        presenter.getPay(Constants.GETPAY,"getAdvisorPay",et_datefrom.getText().toString(),et_dateto.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, so coming back to this screen can also redirect to
        // maintenance.
        getMaintenanceUpdate();

    }
    /**
     * Before the first pick, monthfrom is already zero-based. After a pick it holds monthOfYear +
     * 1, so one is subtracted before reopening. Example: picking month index 2 stores 3, and
     * reopening passes 2 again.
     */
    private void DatePickerfrom() {
        if (!savedate_from) {
            monthfrom-=1;
            if (monthfrom<1){
                monthfrom=0;
            }
        }
            datePickerDialogfrom =
                new DatePickerDialog(AdvisorPayActivity.this,
                        android.R.style.Theme_Holo_Light_Dialog,
                        new DatePickerDialog.OnDateSetListener() {

                            public void onDateSet(DatePicker view,
                                                  int year,
                                                  int monthOfYear,
                                                  int dayOfMonth) {
                                savedate_from=false;
                                yearfrom=year;
                                // Stored one-based, matching the text written below.
                                monthfrom=monthOfYear +1;
                                dayfrom=dayOfMonth;
                                et_datefrom.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }, yearfrom, monthfrom, dayfrom);

        datePickerDialogfrom.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialogfrom.show();
        // The dialog cannot be cancelled and its negative button is hidden, so it closes through
        // the positive button, which fires onDateSet.
        datePickerDialogfrom.setCancelable(false);
        datePickerDialogfrom.getButton(DatePickerDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
    }
    /**
     * Same scheme as DatePickerfrom, using the to values and savedate_to.
     */
    private void DatePickerto() {
        if (!savedate_to) {
            monthto-=1;
            if (monthto<1){
                monthto=0;
            }
        }
            datePickerDialogto =
                new DatePickerDialog(AdvisorPayActivity.this,
                        android.R.style.Theme_Holo_Light_Dialog,
                        new DatePickerDialog.OnDateSetListener() {


                            public void onDateSet(DatePicker view,
                                                  int year,
                                                  int monthOfYear,
                                                  int dayOfMonth) {
                                savedate_to=false;
                                yearto=year;
                                monthto=monthOfYear +1;
                                dayto=dayOfMonth;
                                et_dateto.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }, yearto, monthto, dayto);

        datePickerDialogto.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialogto.show();
        datePickerDialogto.setCancelable(false);
        datePickerDialogto.getButton(DatePickerDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
    }
    /**
     * Only result 0 acts, by opening ActivityAccountMaintenance. Other results and parse failures
     * are ignored.
     */
    private void setAppStatusResponse(String mResult) {
        try {
            JSONObject jsonObject = new JSONObject(mResult);
            if (jsonObject.getInt("result") == 0) {
                Intent intent = new Intent(AdvisorPayActivity.this, ActivityAccountMaintenance.class);
                // CLEAR_TOP closes the activities above an existing maintenance instance in the
                // task instead of stacking a new one on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

        } catch (Exception ignore) {

        }
    }
    /**
     * Progress is hidden before the reply is read. Result 1 renders the unescaped message_html.
     * Result -1 toasts the error object as JSON, and every other code toasts the error string. A
     * reply that isn't JSON, or lacks a key, toasts that something went wrong.
     */
    private void getPayDetails(String mResult) {
        Util.showProgress(this,false,"");
        try {
            JSONObject jsonObject = new JSONObject(mResult);
            if (jsonObject.getInt("result") == 1) {
                // runOnUiThread runs the setText at once when already on the UI thread and posts
                // it otherwise. A failure inside only prints the stack trace and shows no toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            tv_paydetails.setText(Html.fromHtml(new Utilities(AdvisorPayActivity.this).unescapeJavaString(jsonObject.getString("message_html"))));
                        }catch (Exception e){e.printStackTrace();}
                    }
                });
            }
            else if (jsonObject.getInt("result") == 0) {

                Toast.makeText(this, jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
            }
            else if (jsonObject.getInt("result") == -1) {
                Toast.makeText(this, jsonObject.getJSONObject("error").toString(), Toast.LENGTH_SHORT).show();
            }
            else
                Toast.makeText(this, jsonObject.getString("error"), Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open pickers are dismissed so no dialog window outlives the activity. Progress is also
        // hidden in case a pay request was still pending.
        if (datePickerDialogfrom != null && datePickerDialogfrom.isShowing()){
            datePickerDialogfrom.dismiss();
        }
        if (datePickerDialogto != null && datePickerDialogto.isShowing()){
            datePickerDialogto.dismiss();
        }
        Util.showProgress( this, false,"" );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onError(String requestType, String error) {

    }

    /**
     * Routes replies by tag without checking status; any other tag falls through with no action.
     */
    @Override
    public void getResponse(boolean status, String tag, String response) {
        switch (tag){
            case "getAppStatus": setAppStatusResponse(response);break;
            case "getAdvisorPay": getPayDetails(response);break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Back finishes the screen with only an exit animation for the leaving screen.
            case R.id.btnback:finish();
                overridePendingTransition(0,R.anim.exit_anim);break;
            case R.id.btn_getpay:
                // Both dates must be non-empty, but their order is not checked. Progress is shown
                // before the request and hidden again in getPayDetails.
                if (et_dateto.getText().toString().equals("")||et_datefrom.getText().toString().equals(""))
                    Toast.makeText(this,"Enter Valid Dates",Toast.LENGTH_SHORT).show();
                else {
                    Util.showProgress(this,true,"");
                    getPay();
                }
                break;

        }
    }
}
