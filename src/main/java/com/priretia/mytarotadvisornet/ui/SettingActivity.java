/*
 * Shows the signed-in client's stored name, e-mail, date of birth and gender in editable fields
 * and sends the edited values to the server. The fields are filled from UserSession in onCreate.
 * The date field opens a picker limited by Util's bounds. save() checks the name and e-mail and
 * then sends one updateClient call; the session is written only when the server answers with
 * result 1, after which the screen closes. While that call runs, the save button is disabled and a
 * progress indicator shows, and each callback restores both.
 */
package com.priretia.mytarotadvisornet.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.priretia.mytarotadvisornet.Object.UpdateClientResponse;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.databinding.ToolbarHomescreenBinding;
import com.priretia.mytarotadvisornet.helper.APIService;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;

import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Personal info of the signed-in client (MoreFragment's edit button): name, e-mail, date of birth
 * and gender, saved by Client_API/updateClient as AccountDetails does and then kept in the session.
 */
public class SettingActivity extends AppCompatActivity {

    /**
     * Tag for failures logged from the update callback.
     */
    private static final String TAG = "SettingActivity";

    private EditText etName, etEmail, etDob;
    private RadioGroup rgGender;
    private Button btnSave;
    /**
     * The session that fills the fields, supplies the id, current e-mail and password sent with
     * the update, and receives the new values once the server accepts them.
     */
    private UserSession userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        userSession = UserSession.getInstance(this);

        // The home screen's toolbar is reused: search is made INVISIBLE, which keeps its space,
        // and back goes through onBackPressed so it plays the same exit animation.
        ToolbarHomescreenBinding toolbar = ToolbarHomescreenBinding.bind(findViewById(R.id.toolbar));
        toolbar.toolbarTitle.setText(R.string.setting_title);
        toolbar.btnSearch.setVisibility(View.INVISIBLE);
        toolbar.btnback.setVisibility(View.VISIBLE);
        toolbar.btnback.setOnClickListener(v -> onBackPressed());

        etName = findViewById(R.id.et_setting_name);
        etEmail = findViewById(R.id.et_setting_email);
        etDob = findViewById(R.id.et_setting_dob);
        rgGender = findViewById(R.id.rg_setting_gender);
        btnSave = findViewById(R.id.btn_setting_save);

        etName.setText(userSession.getUserName());
        etEmail.setText(userSession.getUserEmail());
        String dob = userSession.getUserDOB();
        // "0000-00-00" is what the session keeps when no date of birth is known.
        etDob.setText(dob == null || dob.startsWith("0000") ? "" : dob);
        // Any other gender value, including null or empty, leaves both buttons unchecked, and
        // save() then sends it as an empty string.
        if ("Male".equals(userSession.getGender())) {
            rgGender.check(R.id.rb_setting_male);
        } else if ("Female".equals(userSession.getGender())) {
            rgGender.check(R.id.rb_setting_female);
        }

        etDob.setOnClickListener(v -> pickDob());
        btnSave.setOnClickListener(v -> save());
    }

    /**
     * Opens the picker at the date already in the field, or at today minus 18 years when the field
     * is empty or is not three dash-separated numbers. For example, "1990-07-15" opens on 15 July
     * 1990.
     */
    private void pickDob() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -18);
        // An empty field splits into a single part, so the eighteen-years-ago default is kept.
        String[] parts = etDob.getText().toString().split("-");
        if (parts.length == 3) {
            try {
                // Calendar months count from zero, hence the -1 (7 becomes 6). All three parts are
                // parsed before set runs, so one bad part leaves the default date untouched.
                calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            } catch (NumberFormatException ignored) {
            }
        }
        // The picker reports a zero-based month and the callback adds 1 back and zero-pads, e.g.
        // 1990, 6, 15 gives "1990-07-15". That is the same form pickDob parses and save sends.
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) ->
                etDob.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Util supplies both bounds in milliseconds, as DatePicker expects.
        dialog.getDatePicker().setMaxDate(Util.getMaxDate());
        dialog.getDatePicker().setMinDate(Util.getMinDate());
        dialog.show();
    }

    /**
     * Reads and trims the fields, stops at the first failed check with an error on that field,
     * then sends the update. An unchecked gender is sent as "".
     */
    private void save() {
        final String name = etName.getText().toString().trim();
        final String email = etEmail.getText().toString().trim();
        final String dob = etDob.getText().toString().trim();
        int checked = rgGender.getCheckedRadioButtonId();
        final String gender = checked == R.id.rb_setting_male ? "Male"
                : checked == R.id.rb_setting_female ? "Female" : "";

        if (name.isEmpty()) {
            etName.setError(getString(R.string.setting_name_empty));
            return;
        }
        // The e-mail must be non-empty and match Android's EMAIL_ADDRESS pattern.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError(getString(R.string.setting_email_invalid));
            return;
        }
        // Accounts without their own password are sent the shared one, as AccountDetails does.
        String password = userSession.getUSER_PASSWORD();
        if (password == null || password.isEmpty()) {
            password = Constants.PASSWORD;
        }

        // A Retrofit client is built on each save, pointed at the client API and parsing the reply
        // with Gson into UpdateClientResponse.
        APIService service = new Retrofit.Builder()
                .baseUrl(Constants.CLIENT_API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
        // Disabling the button prevents a second tap from sending a second update while this one
        // runs.
        btnSave.setEnabled(false);
        Util.showProgress(this, true, "");
        // Both the session's stored e-mail and the newly typed one are sent. An empty date goes
        // out as "0000-00-00", the value onCreate hides.
        service.updateClient(userSession.getUserId(), name, password, userSession.getUserEmail(), email,
                dob.isEmpty() ? "0000-00-00" : dob, Constants.authKey, "1", gender,
                Util.getTarotId(this), Constants.deviceType, Constants.appVersion)
                .enqueue(new Callback<UpdateClientResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<UpdateClientResponse> call, @NonNull Response<UpdateClientResponse> response) {
                        Util.showProgress(SettingActivity.this, false, "");
                        btnSave.setEnabled(true);
                        UpdateClientResponse reply = response.body();
                        // Only a result of exactly 1 counts as success. A null body, a missing
                        // result or any other value falls to the else branch.
                        if (reply != null && reply.getResult() != null && reply.getResult() == 1) {
                            // The session changes only after the server has accepted the values,
                            // so a refused update leaves it as it was.
                            userSession.setUserName(name);
                            userSession.setUserEmail(email);
                            userSession.setUserDOB(dob.isEmpty() ? "0000-00-00" : dob);
                            userSession.setGender(gender);
                            // Util is handed the updated profile, with null as its first argument.
                            Util.getInstance().setProfileToCleverTap(null, SettingActivity.this);
                            Toast.makeText(SettingActivity.this, R.string.setting_saved, Toast.LENGTH_SHORT).show();
                            // Closing after success plays the same exit animation as back.
                            finish();
                            overridePendingTransition(0, R.anim.exit_anim);
                        } else {
                            // The server's message is shown when it has one; otherwise the generic
                            // error text is shown.
                            String message = reply != null ? reply.getMessage() : null;
                            Toast.makeText(SettingActivity.this,
                                    message == null || message.isEmpty() ? getString(R.string.something_went_wrong) : message,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UpdateClientResponse> call, @NonNull Throwable t) {
                        // A network or conversion failure is logged and the screen is restored so
                        // the user can try again.
                        Logs.e(TAG, "updateClient", t);
                        Util.showProgress(SettingActivity.this, false, "");
                        btnSave.setEnabled(true);
                        Toast.makeText(SettingActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.exit_anim);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides a progress indicator that is still showing if the screen goes away while the
        // update runs.
        Util.showProgress(this, false, "");
    }
}
